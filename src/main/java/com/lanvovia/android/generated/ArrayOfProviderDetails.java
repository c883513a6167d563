/*
 * Declares a SOAP array of ProviderDetails items for the LiteralArrayVector base, supplying the
 * item name and class. register maps only the array name.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ArrayOfProviderDetails extends LiteralArrayVector
{
	@Override
	protected String getItemDescriptor()
	{
		return "ProviderDetails";
	}

	@Override
	protected Class getElementClass()
	{
		return ProviderDetails.class;
	}

	public void register(SoapSerializationEnvelope envelope)
	{
		super.register(envelope, "http://www.nwadmin.com/", "ArrayOfProviderDetails");

	}
}
