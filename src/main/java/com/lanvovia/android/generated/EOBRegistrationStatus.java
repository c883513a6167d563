/*
 * Carries the paperless EOB status text for ksoap2 as a single string property. The envelope reads
 * it as a plain string, as STRING_CLASS in getPropertyInfo directs, and stores it through
 * setProperty.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * The paperless EOB registration status, at index 0.
 */
public class EOBRegistrationStatus extends BaseObject {

	public String EEOBsStatus;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return EEOBsStatus;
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
			info.name = "EEOBsStatus";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			EEOBsStatus = (String) value;
			break;
		}
	}

	public void register(SoapSerializationEnvelope envelope) {
		// Maps only this class, since its one property is a plain string with no nested mapped
		// type.
		envelope.addMapping("http://www.benefitsadmin.example/", "EOBRegistrationStatus", this.getClass());
	}
}
