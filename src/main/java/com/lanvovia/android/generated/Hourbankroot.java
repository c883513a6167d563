/*
 * Carries the hour bank reply for ksoap2 with one nested Hoursdetails object at index 0.
 * getPropertyInfo names the element and its class, setProperty stores the parsed object and
 * getProperty returns it.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Result of GetHourBankDetails: the plans and their hours, at index 0.
 */
public class Hourbankroot extends BaseObject {

	public Hoursdetails HoursBankDetails;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return HoursBankDetails;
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
			info.name = "HoursBankDetails";
			info.type = Hoursdetails.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// Throws ClassCastException if the parsed value is not a Hoursdetails.
			HoursBankDetails = (Hoursdetails) value;
			break;
		}
	}

	/**
	 * Hoursdetails is registered too, so the nested element reads as that class.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.benefitsadmin.example/", "Hourbankroot", this.getClass());
		(new Hoursdetails()).register(envelope);
	}
}
