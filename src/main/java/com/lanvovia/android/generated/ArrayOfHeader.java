/*
 * Declares a SOAP array of Header items by giving the LiteralArrayVector base the item name and
 * class. register maps only the array name.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ArrayOfHeader extends LiteralArrayVector
{
	@Override
	protected String getItemDescriptor()
	{
		return "Header";
	}

	@Override
	protected Class getElementClass()
	{
		return Header.class;
	}

	public void register(SoapSerializationEnvelope envelope)
	{
		super.register(envelope, "http://www.nwadmin.com/", "ArrayOfHeader");
	}
}
