/*
 * Holds one string at index 0, which ksoap2 serialization reads and sets through the index
 * accessors after register maps the element name to this class.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * The default message preference, at index 0; "true" or "false" as text.
 */
public class MessagePreference extends BaseObject {

	public String DefaultPreference;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return DefaultPreference;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Only index 0 exists; every other index gives null from getProperty and is ignored by
		// setProperty.
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "DefaultPreference";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// The text is kept as given and never parsed to a boolean; a value that is not a
			// String makes the cast throw ClassCastException.
			DefaultPreference = (String) value;
			break;
		}
	}

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.soapservice.example/", "MessagePreference", this.getClass());
	}
}
