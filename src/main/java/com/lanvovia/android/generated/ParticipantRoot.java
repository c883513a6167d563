/*
 * Parses the eligibility reply into a ParticipantEligibility under one index; register maps this
 * element and chains into ParticipantEligibility.register, so registering the root once before
 * parsing covers the nested type.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Result of GetParticipantEligibility: the eligibility for one benefit type, at index 0.
 */
public class ParticipantRoot extends BaseObject {

	public ParticipantEligibility Eligibility;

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
		// Only index 0 exists; getProperty returns null and setProperty does nothing for other
		// indexes.
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "Eligibility";
			info.type = ParticipantEligibility.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// Throws ClassCastException unless the value is a ParticipantEligibility.
			Eligibility = (ParticipantEligibility) value;
			break;
		}
	}

	/**
	 * ParticipantEligibility is registered too, so the nested element reads as that class.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.benefits.example/", "ParticipantRoot", this.getClass());
		(new ParticipantEligibility()).register(envelope);
	}
}
