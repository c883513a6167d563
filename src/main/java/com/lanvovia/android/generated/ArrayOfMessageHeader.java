/*
 * Declares a SOAP array of MessageHeader items by giving the LiteralArrayVector base the item name
 * and class. register maps only the array name.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ArrayOfMessageHeader extends LiteralArrayVector
{
	@Override
	protected String getItemDescriptor()
	{
		return "MessageHeader";
	}

	@Override
	protected Class getElementClass()
	{
		return MessageHeader.class;
	}

	public void register(SoapSerializationEnvelope envelope)
	{
		super.register(envelope, "http://www.nwadmin.com/", "ArrayOfMessageHeader");
	}
}
