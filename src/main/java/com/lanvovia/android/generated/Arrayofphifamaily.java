/*
 * Describes a SOAP array of PHIUserFamilyDetails items.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class Arrayofphifamaily extends LiteralArrayVector {
	@Override
	protected String getItemDescriptor() {
        return "PHIUserFamilyDetails";
    }

	@Override
	protected Class getElementClass() {
		return PHIUserFamilyDetails.class;
	}
	
	/**
	 * Registers the array under its own name, then PHIUserFamilyDetails on the same envelope, so a
	 * single call covers both types.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		super.register(envelope, "http://www.healthplan.example/", "Arrayofphifamaily");
		(new PHIUserFamilyDetails()).register(envelope);
	}
}
