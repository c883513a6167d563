/*
 * Declares a SOAP array of Eligible items for the LiteralArrayVector base. register maps the array
 * name and then has a new Eligible instance register its mapping.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ArrayOfEligible extends LiteralArrayVector
{
	@Override
	protected String getItemDescriptor()
	{
		return "Eligible";
	}

	@Override
	protected Class getElementClass()
	{
		return Eligible.class;
	}

	public void register(SoapSerializationEnvelope envelope)
	{
		super.register(envelope, "http://www.nwadmin.com/", "ArrayOfEligible");
		new Eligible().register(envelope);
	}
}
