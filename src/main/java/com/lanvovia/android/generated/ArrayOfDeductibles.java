/*
 * Declares a SOAP array of Deductibles items for the LiteralArrayVector base. register maps the
 * array name and then has a new element instance register its mapping.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ArrayOfDeductibles extends LiteralArrayVector
{
	@Override
	protected String getItemDescriptor()
	{
		return "Deductibles";
	}

	@Override
	protected Class getElementClass()
	{
		return Deductibles.class;
	}

	public void register(SoapSerializationEnvelope envelope)
	{
		super.register(envelope, "http://www.nwadmin.com/", "ArrayOfDeductibles");
		new Deductibles().register(envelope);
	}
}
