/*
 * Defines a list of HoursBankDisclaimer items whose element name and class come from the two
 * overrides; register maps the list under disclaimerdetails and then registers the item class.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class disclaimerdetails extends LiteralArrayVector {

	@Override
	protected String getItemDescriptor() {
		return "HoursBankDisclaimer";
	}

	@Override
	protected Class getElementClass() {
		return HoursBankDisclaimer.class;
	}

	public void register(SoapSerializationEnvelope envelope)
	{
		super.register(envelope, "http://www.benefits-portal.example/", "disclaimerdetails");
		
		(new HoursBankDisclaimer()).register(envelope);		
	}
}
