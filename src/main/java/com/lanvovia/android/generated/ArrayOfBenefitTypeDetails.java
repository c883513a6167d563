/*
 * Declares a SOAP array of BenefitTypeDetails items for the LiteralArrayVector base. register maps
 * the array name and then has a new element instance register its own mapping.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ArrayOfBenefitTypeDetails extends LiteralArrayVector
{
	@Override
	protected String getItemDescriptor()
	{
		return "BenefitTypeDetails";
	}

	@Override
	protected Class getElementClass()
	{
		return BenefitTypeDetails.class;
	}

	public void register(SoapSerializationEnvelope envelope)
	{
		super.register(envelope, "http://www.nwadmin.com/", "ArrayOfBenefitTypeDetails");
		new BenefitTypeDetails().register(envelope);
	}
}
