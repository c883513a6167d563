/*
 * Maps the ChangeRegistrationResult element, a wrapper around one RegistrationResult that is read
 * and written at index 0.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ChangeRegistrationResult extends BaseObject {

	public RegistrationResult Registration;

	public Object getProperty(int i) {
		switch (i) {
		case 0:
			return Registration;
		}
		// Other indexes yield null.
		return null;
	}

	public int getPropertyCount() {
		return 1;
	}

	public void getPropertyInfo(int index, Hashtable properties,
			PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "Registration";
			info.type = RegistrationResult.class;
			break;
		}
	}

	public void setProperty(int i, Object value) {
		switch (i) {
		case 0:
			// A value of any other type throws ClassCastException, while null is accepted and
			// clears the field.
			Registration = (RegistrationResult) value;
			break;

		}
	}

	public void register(SoapSerializationEnvelope envelope) {
		// The nested RegistrationResult is registered right after, so its element also maps to a
		// class.
		envelope.addMapping("http://www.soapservice.example/", "ChangeRegistrationResult", this.getClass());
		(new RegistrationResult()).register(envelope);
	}
}
