/*
 * Parses the registration status reply into an EOBRegistrationStatus under one index; register
 * maps this element and chains into EOBRegistrationStatus.register, so one call on the root before
 * parsing covers the nested type.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Result of GetEOBRegistrationStatus: the paperless EOB status, at index 0.
 */
public class eobregroot extends BaseObject {

	public EOBRegistrationStatus RegistrationStatus;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return RegistrationStatus;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Only index 0 is read or written; other indexes give null from getProperty and are
		// ignored by setProperty.
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "RegistrationStatus";
			info.type = EOBRegistrationStatus.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// Throws ClassCastException unless the value is an EOBRegistrationStatus.
			RegistrationStatus = (EOBRegistrationStatus) value;
			break;
		}
	}

	/**
	 * EOBRegistrationStatus is registered too, so the nested element reads as that class.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.benefitsadmin.example/", "eobregroot", this.getClass());
		(new EOBRegistrationStatus()).register(envelope);
	}
}
