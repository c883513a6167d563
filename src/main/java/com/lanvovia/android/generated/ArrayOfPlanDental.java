/*
 * Declares a SOAP array of PlanDental items for the LiteralArrayVector base. register maps the
 * array name and then has a new element instance register its mapping.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ArrayOfPlanDental extends LiteralArrayVector
{
	@Override
	protected String getItemDescriptor()
	{
		return "PlanDental";
	}

	@Override
	protected Class getElementClass()
	{
		return PlanDental.class;
	}

	public void register(SoapSerializationEnvelope envelope)
	{
		super.register(envelope, "http://www.nwadmin.com/", "ArrayOfPlanDental");
		new PlanDental().register(envelope);
	}
}
