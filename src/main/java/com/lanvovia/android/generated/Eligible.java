/*
 * Carries one plan's eligibility for ksoap2 with a single list property at index 0. The envelope
 * learns its name and list class through getPropertyInfo, builds the list and stores it through
 * setProperty; getProperty returns that stored reference.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * One item of ArrayOfEligible: the eligibility details of one plan, at index 0.
 */
public class Eligible extends BaseObject {

	public ArrayOfBenefitEligibility EligibilityDetails;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return EligibilityDetails;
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
			info.name = "EligibilityDetails";
			info.type = ArrayOfBenefitEligibility.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// Casting null succeeds and clears the field; any type other than
			// ArrayOfBenefitEligibility throws ClassCastException.
			EligibilityDetails = (ArrayOfBenefitEligibility) value;
			break;
		}
	}

	/**
	 * ArrayOfBenefitEligibility is registered too, so the nested element reads as that class.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.nwadmin.com/", "Eligible", this.getClass());
		(new ArrayOfBenefitEligibility()).register(envelope);
	}
}
