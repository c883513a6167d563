/*
 * Describes a SOAP array of AlternateInfoAddress items, each tagged with that name.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ArrayofAlternateAddressDetails extends LiteralArrayVector {
    @Override
    protected String getItemDescriptor() {

        return "AlternateInfoAddress";
    }

    @Override
    protected Class getElementClass() {
        return AlternateInfoAddress.class;
    }

    /**
     * Also registers AlternateInfoAddress on the same envelope, so one call sets up both the array
     * and its element type.
     */
    public void register(SoapSerializationEnvelope envelope) {
        super.register(envelope, "http://www.healthplan.example/", "ArrayofAlternateAddressDetails");
        (new AlternateInfoAddress()).register(envelope);
    }
}
