/*
 * Carries one benefit type for ksoap2 with a single property, the eligibility list at index 0. The
 * envelope reads the element name and class from getPropertyInfo, builds the list and stores it
 * through setProperty; getProperty returns the same stored reference.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * One item of ArrayOfBenefitTypeDetails: the monthly eligibility of one benefit type, at index 0.
 */
public class BenefitTypeDetails extends BaseObject {

	public ArrayOfEligibilityDetails EligibilityBenefit;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return EligibilityBenefit;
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
			info.name = "EligibilityBenefit";
			info.type = ArrayOfEligibilityDetails.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// Casting null succeeds, so a null value clears the field rather than failing; any
			// other type throws ClassCastException.
			EligibilityBenefit = (ArrayOfEligibilityDetails) value;
			break;
		}
	}

	/**
	 * ArrayOfEligibilityDetails is registered too, so the nested element reads as that class.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.nwadmin.com/", "BenefitTypeDetails", this.getClass());
		(new ArrayOfEligibilityDetails()).register(envelope);
	}
}
