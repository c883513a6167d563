/*
 * Describes a SOAP array of MyInfoAddress items, each tagged with that name.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ArrayofMyinfoAdress extends LiteralArrayVector {
	@Override
	protected String getItemDescriptor() {
        return "MyInfoAddress";
    }
	
	@Override
	protected Class getElementClass() {
		return MyInfoAddress.class;
	}

	/**
	 * Registers the array type under its own spelling, then registers the MyInfoAddress element
	 * type on the same envelope.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		super.register(envelope, "http://www.healthplan.example/", "ArrayofMyinfoAdress");
		(new MyInfoAddress()).register(envelope);
	}
}
