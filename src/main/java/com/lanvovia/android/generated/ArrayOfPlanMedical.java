/*
 * Declares a SOAP array of PlanMedical items for the LiteralArrayVector base. register maps the
 * array name and then has a new element instance register its mapping.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ArrayOfPlanMedical extends LiteralArrayVector
{
	@Override
	protected String getItemDescriptor()
	{
		return "PlanMedical";
	}

	@Override
	protected Class getElementClass()
	{
		return PlanMedical.class;
	}

	public void register(SoapSerializationEnvelope envelope)
	{
		super.register(envelope, "http://www.nwadmin.com/", "ArrayOfPlanMedical");
		new PlanMedical().register(envelope);
	}
}
