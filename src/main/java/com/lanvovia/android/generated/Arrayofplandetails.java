/*
 * Describes a SOAP array of HourBankPlan items, tagged with that name.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class Arrayofplandetails extends LiteralArrayVector {
	@Override
	protected String getItemDescriptor() {
        return "HourBankPlan";
    }

	@Override
	protected Class getElementClass() {
		return HourBankPlan.class;
	}
	
	/**
	 * Registers this array type and then the HourBankPlan mapping on the same envelope.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		super.register(envelope, "http://www.healthplan.example/", "Arrayofplandetails");
		(new HourBankPlan()).register(envelope);
	}
}
