/*
 * Declares a SOAP array of BenefitPocketMax items for the LiteralArrayVector base. register maps
 * the array name and then has a new element instance register its own mapping.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ArrayOfBenefitPocketMax extends LiteralArrayVector
{
	@Override
	protected String getItemDescriptor()
	{
		return "BenefitPocketMax";
	}

	@Override
	protected Class getElementClass()
	{
		return BenefitPocketMax.class;
	}

	public void register(SoapSerializationEnvelope envelope)
	{
		super.register(envelope, "http://www.nwadmin.com/", "ArrayOfBenefitPocketMax");
		new BenefitPocketMax().register(envelope);
	}
}
