/*
 * Declares a SOAP array of Claims items for the LiteralArrayVector base. register maps the array
 * name and then has a new Claims instance register its mapping.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ArrayOfClaims extends LiteralArrayVector
{
	@Override
	protected String getItemDescriptor()
	{
		return "Claims";
	}

	@Override
	protected Class getElementClass()
	{
		return Claims.class;
	}

	public void register(SoapSerializationEnvelope envelope)
	{
		super.register(envelope, "http://www.nwadmin.com/", "ArrayOfClaims");

		new Claims().register(envelope);
	}
}
