/*
 * Holds one string outcome at index 0, which ksoap2 serialization reads and fills through the
 * index accessors after register maps the element name to this class.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Outcome of ChangeRegistrationInformation, at index 0.
 */
public class RegistrationResult extends BaseObject {

	public String ChangeResult;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return ChangeResult;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Only index 0 exists; other indexes yield null or are ignored.
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "ChangeResult";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// A value that is not a String makes this cast throw ClassCastException.
			ChangeResult = (String) value;
			break;
		}
	}

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.soapservice.example/", "RegistrationResult", this.getClass());
	}
}
