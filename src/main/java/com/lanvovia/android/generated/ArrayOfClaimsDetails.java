/*
 * Declares a SOAP array of ClaimsDetails items for the LiteralArrayVector base. register maps the
 * array name and then has a new element instance register its mapping.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ArrayOfClaimsDetails extends LiteralArrayVector
{
	@Override
	protected String getItemDescriptor()
	{
		return "ClaimsDetails";
	}

	@Override
	protected Class getElementClass()
	{
		return ClaimsDetails.class;
	}

	public void register(SoapSerializationEnvelope envelope)
	{
		super.register(envelope, "http://www.nwadmin.com/", "ArrayOfClaimsDetails");
		new ClaimsDetails().register(envelope);
	}
}
