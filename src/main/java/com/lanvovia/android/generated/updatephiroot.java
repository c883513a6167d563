/*
 * Parses the PHI update reply into an Updatephifamily under one index; register maps this element
 * and chains into Updatephifamily.register, so one call on the root before parsing covers the
 * nested type.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Result of UpdateDependentsForPHIAuthorization: the outcome of the update, at index 0.
 */
public class updatephiroot extends BaseObject {

	public Updatephifamily UpdateFamily;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return UpdateFamily;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Only index 0 is read or written; other indexes give null or are ignored.
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "UpdateFamily";
			info.type = Updatephifamily.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// Throws ClassCastException unless the value is an Updatephifamily.
			UpdateFamily = (Updatephifamily) value;
			break;
		}
	}

	/**
	 * Updatephifamily is registered too, so the nested element reads as that class.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.trustservice.example/", "updatephiroot", this.getClass());
		(new Updatephifamily()).register(envelope);
	}
}
