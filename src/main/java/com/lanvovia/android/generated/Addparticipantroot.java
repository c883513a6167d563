/*
 * Carries the reply of an address save for ksoap2. ksoap2 asks getPropertyCount, then asks
 * getPropertyInfo for each index to learn the element name and class, and passes each parsed value
 * to setProperty. Index 0 is the only property, so its name, type and field must stay aligned
 * across the four methods.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Result of AddParticipantAddress: the status of the save, at index 0.
 */
public class Addparticipantroot extends BaseObject {

	public AddressStatusResult AddressStatus;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return AddressStatus;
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
			info.name = "AddressStatus";
			info.type = AddressStatusResult.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// The cast throws ClassCastException if the value is not an AddressStatusResult.
			AddressStatus = (AddressStatusResult) value;
			break;
		}
	}

	/**
	 * AddressStatusResult is registered too, so the nested element reads as that class.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.nwadmin.com/", "Addparticipantroot", this.getClass());
		(new AddressStatusResult()).register(envelope);
	}
}
