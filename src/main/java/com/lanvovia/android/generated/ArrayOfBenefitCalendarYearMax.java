/*
 * Declares a SOAP array of BenefitCalendarYearMax items for the LiteralArrayVector base. register
 * maps the array name and then has a new element instance register its own mapping.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ArrayOfBenefitCalendarYearMax extends LiteralArrayVector
{
	@Override
	protected String getItemDescriptor()
	{
		return "BenefitCalendarYearMax";
	}

	@Override
	protected Class getElementClass()
	{
		return BenefitCalendarYearMax.class;
	}

	public void register(SoapSerializationEnvelope envelope)
	{
		super.register(envelope, "http://www.nwadmin.com/", "ArrayOfBenefitCalendarYearMax");
		new BenefitCalendarYearMax().register(envelope);
	}
}
