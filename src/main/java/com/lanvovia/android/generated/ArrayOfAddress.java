/*
 * Declares a SOAP array of Address items by giving the LiteralArrayVector base the item name and
 * class. register maps only the array name.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ArrayOfAddress extends LiteralArrayVector
{
	@Override
	protected String getItemDescriptor()
	{
		return "Address";
	}

	@Override
	protected Class getElementClass()
	{
		return Address.class;
	}

	public void register(SoapSerializationEnvelope envelope)
	{
		super.register(envelope, "http://www.nwadmin.com/", "ArrayOfAddress");
	}
}
