/*
 * Declares a SOAP array of PrescriptionDetails items for the LiteralArrayVector base. register
 * maps the array name and then has a new element instance register its own mapping.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ArrayOfPrescriptionDetails extends LiteralArrayVector
{
	@Override
	protected String getItemDescriptor()
	{
		return "PrescriptionDetails";
	}

	@Override
	protected Class getElementClass()
	{
		return PrescriptionDetails.class;
	}

	public void register(SoapSerializationEnvelope envelope)
	{
		super.register(envelope, "http://www.nwadmin.com/", "ArrayOfPrescriptionDetails");
		new PrescriptionDetails().register(envelope);
	}
}
