/*
 * Carries the saved address reply for ksoap2 with one nested GetAdress object at index 0. The
 * envelope learns the element name and class through getPropertyInfo, then stores the built object
 * through setProperty.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Result of GetParticipantAddress: the participant's saved addresses, at index 0.
 */
public class Getparticipantroot extends BaseObject {

	public GetAdress AddressDetails;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return AddressDetails;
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
			info.name = "AddressDetails";
			info.type = GetAdress.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// A null value clears the field; any type other than GetAdress throws
			// ClassCastException.
			AddressDetails = (GetAdress) value;
			break;
		}
	}

	/**
	 * GetAdress is registered too, so the nested element reads as that class.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.benefits.example/", "Getparticipantroot", this.getClass());
		(new GetAdress()).register(envelope);
	}
}
