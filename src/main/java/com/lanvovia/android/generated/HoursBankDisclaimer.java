/*
 * Carries one disclaimer for ksoap2 as a single string property at index 0, read as a plain string
 * as STRING_CLASS directs.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * One disclaimer message, as HTML text, at index 0.
 */
public class HoursBankDisclaimer extends BaseObject {

	public String Message;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return Message;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "Message";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			Message = (String) value;
			break;
		}
	}

	public void register(SoapSerializationEnvelope envelope) {
		// Maps only this class; its one property is a string, so there is no nested type to
		// register.
		envelope.addMapping("http://www.healthplan.example/", "HoursBankDisclaimer", this.getClass());
	}
}
