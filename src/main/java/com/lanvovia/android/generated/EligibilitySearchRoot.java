/*
 * Carries the eligibility search reply for ksoap2, holding one EligibilitySearch object at index
 * 0. The envelope asks getPropertyInfo for the element name and class, then passes the built
 * object to setProperty.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Result of GetEligibilitySearchLookups: the matching users, at index 0.
 */
public class EligibilitySearchRoot extends BaseObject {

	public EligibilitySearch EligibleSearch;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return EligibleSearch;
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
			info.name = "EligibleSearch";
			info.type = EligibilitySearch.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			EligibleSearch = (EligibilitySearch) value;
			break;
		}
	}

	/**
	 * EligibilitySearch is registered too, so the nested element reads as that class.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		// The namespace must match the reply; classes in this package use several namespaces, so
		// each one must be checked against the service.
		envelope.addMapping("http://www.benefitsadmin.example/", "EligibilitySearchRoot", this.getClass());
		(new EligibilitySearch()).register(envelope);
	}
}
