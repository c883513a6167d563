/*
 * Parses the notification change reply into a NotifyMessageStatus held at one index; calling
 * register on this root before parsing maps both this element and the nested status type, so
 * callers need to register only this class.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Result of ChangeMessageNotification: the outcome of the change, at index 0.
 */
public class MessageNotificationPreferences extends BaseObject {

	public NotifyMessageStatus NotifyMessage;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return NotifyMessage;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Count 1: the envelope visits index 0 only, and other indexes return null or are ignored.
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "NotifyMessage";
			info.type = NotifyMessageStatus.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// Throws ClassCastException unless the value is a NotifyMessageStatus.
			NotifyMessage = (NotifyMessageStatus) value;
			break;
		}
	}

	/**
	 * NotifyMessageStatus is registered too, so the nested element reads as that class.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.soapservice.example/", "MessageNotificationPreferences", this.getClass());
		(new NotifyMessageStatus()).register(envelope);
	}
}
