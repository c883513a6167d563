/*
 * Declares a SOAP array of BenefitEligibility items for the LiteralArrayVector base. register maps
 * the array name and then has a new element instance register its own mapping.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ArrayOfBenefitEligibility extends LiteralArrayVector
{
	@Override
	protected String getItemDescriptor()
	{
		return "BenefitEligibility";
	}

	@Override
	protected Class getElementClass()
	{
		return BenefitEligibility.class;
	}

	public void register(SoapSerializationEnvelope envelope)
	{
		super.register(envelope, "http://www.nwadmin.com/", "ArrayOfBenefitEligibility");
		new BenefitEligibility().register(envelope);
	}
}
