/*
 * Parses the office address reply into an ArrayOfAddress under one index; registering this root
 * chains into the array's own register, so one call before parsing maps the whole reply.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Result of GetOfficeAddress: the office addresses, at index 0.
 */
public class OfficeAddress extends BaseObject {

	public ArrayOfAddress AddressDetails;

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
		// Count 1: only index 0 is read or written, and other indexes give null or are ignored.
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "AddressDetails";
			info.type = ArrayOfAddress.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// Throws ClassCastException unless the value is an ArrayOfAddress.
			AddressDetails = (ArrayOfAddress) value;
			break;
		}
	}

	/**
	 * ArrayOfAddress is registered too, so the nested element reads as that class.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.benefits.example/", "OfficeAddress", this.getClass());
		(new ArrayOfAddress()).register(envelope);
	}
}
