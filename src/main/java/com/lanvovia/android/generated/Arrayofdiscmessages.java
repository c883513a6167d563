/*
 * Describes a SOAP array of HoursBankDisclaimer items; the item tag comes from getItemDescriptor,
 * not from this class's name.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class Arrayofdiscmessages extends LiteralArrayVector {
	@Override
	protected String getItemDescriptor() {
        return "HoursBankDisclaimer";
    }

	@Override
	protected Class getElementClass() {
		return HoursBankDisclaimer.class;
	}
	
	/**
	 * Registers the array first and then the HoursBankDisclaimer element type on the given
	 * envelope.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		super.register(envelope, "http://www.healthplan.example/", "Arrayofdiscmessages");
		(new HoursBankDisclaimer()).register(envelope);
	}
}
