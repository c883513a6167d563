/*
 * Declares a SOAP array of PensionHeader items by giving the LiteralArrayVector base the item name
 * and class. register maps only the array name.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ArrayOfPensionHeader extends LiteralArrayVector
{

	@Override
	protected String getItemDescriptor()
	{
		return "PensionHeader";
	}

	@Override
	protected Class getElementClass()
	{
		return PensionHeader.class;
	}

	public void register(SoapSerializationEnvelope envelope)
	{
		super.register(envelope, "http://www.nwadmin.com/", "ArrayOfPensionHeader");

	}
}
