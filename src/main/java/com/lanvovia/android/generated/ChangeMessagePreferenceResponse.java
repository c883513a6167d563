package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * ChangeMessagePreferenceResult element of the response.
 * This class maps to the ChangeMessagePreferenceResponse element in the target namespace
 * for the ChangeMessagePreference operation
 */
public class ChangeMessagePreferenceResponse extends BaseObject {

	public NotificationPreferences ChangeMessagePreferenceResult;

	/**
	 * There is only one property, so all three accessors ignore the index argument.
	 */
	public Object getProperty(int index) {
		return ChangeMessagePreferenceResult;
	}

	public int getPropertyCount() {
		return 1;
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.name = "ChangeMessagePreferenceResult";
		info.type = NotificationPreferences.class;
	}

	public void setProperty(int index, Object value) {
		ChangeMessagePreferenceResult = (NotificationPreferences) value;
	}

	/**
	 * Registers this class and associated classes with the incoming envelope.
	 *
	 * @param envelope The SoapSerializationEnvelope containing the mappings for all of the classes for this application.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		// The response element and the nested NotificationPreferences type must both be mapped
		// before parsing.
		envelope.addMapping("http://www.soapservice.example/", "ChangeMessagePreferenceResponse", this.getClass());
		(new NotificationPreferences()).register(envelope);
	}
}
