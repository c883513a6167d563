/*
 * Carries the reply of a feedback send for ksoap2, holding one SendFeedbackStatus object at index
 * 0. getPropertyInfo gives the envelope the element name and class, setProperty stores the parsed
 * object and getProperty returns it; all three ignore indexes other than 0.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Result of SendFeedbackDetails: the outcome of the send, at index 0. The property is named
 * FeedbackDetails, but its type is SendFeedbackStatus, not the FeedbackDetails class.
 */
public class FeedbackResult extends BaseObject {

	public SendFeedbackStatus FeedbackDetails;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return FeedbackDetails;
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
			info.name = "FeedbackDetails";
			info.type = SendFeedbackStatus.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			FeedbackDetails = (SendFeedbackStatus) value;
			break;
		}
	}

	/**
	 * SendFeedbackStatus is registered too, so the nested element reads as that class.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		// The namespace must match the one in the reply, and it differs from those of other
		// classes here, so check it when editing.
		envelope.addMapping("http://www.trustservice.example/", "FeedbackResult", this.getClass());
		(new SendFeedbackStatus()).register(envelope);
	}
}
