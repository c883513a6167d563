/*
 * Parses the PHI settings reply into a Phidetails under one index; register maps this element and
 * chains into Phidetails.register, so one call on the root before parsing covers the nested type.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Result of GetDependentsForPHIAuthorization: the family's PHI settings, at index 0.
 */
public class dependentphiroot extends BaseObject {

	public Phidetails PHIDetails;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return PHIDetails;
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
			info.name = "PHIDetails";
			info.type = Phidetails.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// Throws ClassCastException unless the value is a Phidetails.
			PHIDetails = (Phidetails) value;
			break;
		}
	}

	/**
	 * Phidetails is registered too, so the nested element reads as that class.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.benefitsadmin.example/", "dependentphiroot", this.getClass());
		(new Phidetails()).register(envelope);
	}
}
