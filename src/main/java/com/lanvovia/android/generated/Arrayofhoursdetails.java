/*
 * Describes a SOAP array of HoursBank items.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class Arrayofhoursdetails extends LiteralArrayVector {
	@Override
	protected String getItemDescriptor() {
        return "HoursBank";
    }

	@Override
	protected Class getElementClass() {
		return HoursBank.class;
	}
	
	/**
	 * Registers the array type and then HoursBank, so one call prepares the envelope for both
	 * types.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		super.register(envelope, "http://www.healthplan.example/", "Arrayofhoursdetails");
		(new HoursBank()).register(envelope);
	}
}
