/*
 * Describes a SOAP array of Location items; register names only the array type and does not
 * register Location itself.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class Arrayoflocations extends LiteralArrayVector {
	@Override
	protected String getItemDescriptor() {
        return "Location";
    }

	@Override
	protected Class getElementClass() {
		return Location.class;
	}
	
	public void register(SoapSerializationEnvelope envelope) {
		super.register(envelope, "http://www.healthplan.example/", "Arrayoflocations");
	}
}
