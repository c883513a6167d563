/*
 * Declares a SOAP array of Trust items by giving the LiteralArrayVector base the item name and
 * class. register maps only the array name.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ArrayOfTrust extends LiteralArrayVector
{
	@Override
	protected String getItemDescriptor()
	{
		return "Trust";
	}

	@Override
	protected Class getElementClass()
	{
		return Trust.class;
	}

	public void register(SoapSerializationEnvelope envelope)
	{
		super.register(envelope, "http://www.nwadmin.com/", "ArrayOfTrust");
	}
}
