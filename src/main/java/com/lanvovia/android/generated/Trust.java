/*
 * Holds one string name at index 0, read and set by ksoap2 serialization through the index
 * accessors after register maps the element name; toString exposes that name as the object's text.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * One plan of the feedback details, at index 0. toString() returns the name, because the
 * list is shown and sent as text.
 */
public class Trust extends BaseObject {

	public String TrustName;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return TrustName;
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
			info.name = "TrustName";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			TrustName = (String) value;
			break;
		}
	}

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.nwadmin.com/", "Trust", this.getClass());
	}

	/**
	 * The plan name, as shown in the plan list and joined into SendFeedbackDetails.planName.
	 */
	@Override
	public String toString() {
		// Returns null, not an empty string, when TrustName was never set.
		return TrustName;
	}
}
