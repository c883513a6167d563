/*
 * Describes a SOAP array of TrustDetails items: the overrides supply the item tag and element
 * class, and register hands the array's type name to the base class.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ArrayOfTrustDetails extends LiteralArrayVector {
	@Override
	protected String getItemDescriptor() {
        return "TrustDetails";
    }
	
	@Override
	protected Class getElementClass() {
		return TrustDetails.class;
	}

	public void register(SoapSerializationEnvelope envelope) {
		super.register(envelope, "http://www.healthplan.example/", "ArrayOfTrustDetails");
	}
}
