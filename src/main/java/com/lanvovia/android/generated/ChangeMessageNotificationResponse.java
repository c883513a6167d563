package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * ChangeMessageNotificationResult element of the response.
 * This class maps to the ChangeMessageNotificationResponse element in the target namespace
 * for the ChangeMessageNotification operation
 */
public class ChangeMessageNotificationResponse extends BaseObject {

	public MessageNotificationPreferences ChangeMessageNotificationResult;

	/**
	 * There is a single property, so getProperty, getPropertyInfo and setProperty all ignore the
	 * index and target ChangeMessageNotificationResult.
	 */
	public Object getProperty(int index) {
		return ChangeMessageNotificationResult;
	}

	public int getPropertyCount() {
		return 1;
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.name = "ChangeMessageNotificationResult";
		info.type = MessageNotificationPreferences.class;
	}

	/**
	 * A value of another type throws ClassCastException. Null is accepted.
	 */
	public void setProperty(int index, Object value) {
		ChangeMessageNotificationResult = (MessageNotificationPreferences) value;
	}

	/**
	 * Registers this class and associated classes with the incoming envelope.
	 *
	 * @param envelope The SoapSerializationEnvelope containing the mappings for all of the classes for this application.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		// MessageNotificationPreferences is registered as well, so ksoap2 builds the nested result
		// as that class rather than a generic SoapObject.
		envelope.addMapping("http://www.soapservice.example/", "ChangeMessageNotificationResponse", this.getClass());
		(new MessageNotificationPreferences()).register(envelope);
	}
}
