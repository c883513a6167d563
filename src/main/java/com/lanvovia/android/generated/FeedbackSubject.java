/*
 * Maps a feedback subject element for ksoap2 to an object whose property count is 0.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * One feedback subject. Has no properties: only the number of items is used.
 */
public class FeedbackSubject extends BaseObject {

	@Override
	public Object getProperty(int index) {
		// Returns null for every index, and setProperty discards every value; both fit a count of
		// 0.
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 0;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
	}

	@Override
	public void setProperty(int index, Object value) {
	}

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.nwadmin.com/", "FeedbackSubject", this.getClass());
	}
}
