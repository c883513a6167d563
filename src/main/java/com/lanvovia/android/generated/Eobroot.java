/*
 * Carries the EOB availability reply for ksoap2, holding one GetEob object at index 0.
 * getPropertyInfo names the element and its class, setProperty stores the parsed object and
 * getProperty returns it.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Result of GetEOBAvailability: which account features are available, at index 0.
 */
public class Eobroot extends BaseObject {

	public GetEob EOBAuthorizationStatus;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return EOBAuthorizationStatus;
		}
		// Indexes other than 0 give null, consistent with a property count of 1.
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
			info.name = "EOBAuthorizationStatus";
			info.type = GetEob.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			EOBAuthorizationStatus = (GetEob) value;
			break;
		}
	}

	/**
	 * GetEob is registered too, so the nested element reads as that class.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.benefitsadmin.example/", "Eobroot", this.getClass());
		(new GetEob()).register(envelope);
	}
}
