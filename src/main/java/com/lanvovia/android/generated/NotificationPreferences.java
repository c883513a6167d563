/*
 * Parses the preference change reply into a MessagePreference under one index; registering this
 * root also maps the nested MessagePreference, so the reply needs only this register call before
 * parsing.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Result of ChangeMessagePreference: the message preference, at index 0.
 */
public class NotificationPreferences extends BaseObject {

	public MessagePreference Preference;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return Preference;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Index 0 is the only property; other indexes give null or are ignored.
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "Preference";
			info.type = MessagePreference.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// Throws ClassCastException unless the value is a MessagePreference.
			Preference = (MessagePreference) value;
			break;
		}
	}

	/**
	 * MessagePreference is registered too, so the nested element reads as that class.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.soapservice.example/", "NotificationPreferences", this.getClass());
		(new MessagePreference()).register(envelope);
	}
}
