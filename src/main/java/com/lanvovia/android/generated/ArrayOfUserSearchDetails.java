/*
 * Describes a SOAP array of UserSearchDetails items: the overrides give the item tag and element
 * class, and register passes the array's type name to the base class.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ArrayOfUserSearchDetails extends LiteralArrayVector {
	@Override
	protected String getItemDescriptor() {
        return "UserSearchDetails";
    }
	
	@Override
	protected Class getElementClass() {
		return UserSearchDetails.class;
	}

	public void register(SoapSerializationEnvelope envelope) {
		super.register(envelope, "http://www.healthplan.example/", "ArrayOfUserSearchDetails");
	}
}
