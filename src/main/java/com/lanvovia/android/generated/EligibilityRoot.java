/*
 * Carries the eligibility reply for ksoap2 with one nested EligibleDetails object at index 0.
 * getPropertyCount and getPropertyInfo tell the envelope what to expect, setProperty stores the
 * built object and getProperty returns it. register must run on the envelope before parsing so
 * that both the outer and nested elements become these classes.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Result of GetEligibilityDetails: the eligibility by benefit type, at index 0. Not the
 * type of BenefitRoot.EligibilityRoot, which is EligibleMultiPlans.
 */
public class EligibilityRoot extends BaseObject {

	public EligibleDetails Eligibility;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return Eligibility;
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
			info.name = "Eligibility";
			info.type = EligibleDetails.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// Throws ClassCastException if the value is not an EligibleDetails.
			Eligibility = (EligibleDetails) value;
			break;
		}
	}

	/**
	 * EligibleDetails is registered too, so the nested element reads as that class.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.benefitsadmin.example/", "EligibilityRoot", this.getClass());
		(new EligibleDetails()).register(envelope);
	}
}
