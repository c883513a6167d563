/*
 * Declares a SOAP array of BenefitVision items for the LiteralArrayVector base. register maps the
 * array name and then has a new element instance register its mapping.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ArrayOfBenefitVision extends LiteralArrayVector
{
	@Override
	protected String getItemDescriptor()
	{
		return "BenefitVision";
	}

	@Override
	protected Class getElementClass()
	{
		return BenefitVision.class;
	}

	public void register(SoapSerializationEnvelope envelope)
	{
		super.register(envelope, "http://www.nwadmin.com/", "ArrayOfBenefitVision");
		new BenefitVision().register(envelope);
	}
}
