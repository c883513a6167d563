/*
 * Carries the reply with the feedback form data for ksoap2, holding one nested FeedbackDetails
 * object at index 0. The envelope asks getPropertyInfo for the element name and class, then hands
 * the built object to setProperty.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Result of GetFeedbackDetails: the plans, subjects and phone numbers, at index 0.
 */
public class FeedbackRoot extends BaseObject {

	public FeedbackDetails Feedback;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return Feedback;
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
			info.name = "Feedback";
			info.type = FeedbackDetails.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// Throws ClassCastException if the value is not a FeedbackDetails.
			Feedback = (FeedbackDetails) value;
			break;
		}
	}

	/**
	 * FeedbackDetails is registered too, so the nested element reads as that class.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.benefitsadmin.example/", "FeedbackRoot", this.getClass());
		(new FeedbackDetails()).register(envelope);
	}
}
