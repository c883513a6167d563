/*
 * Carries the claims reply for ksoap2 with one property, the ArrayOfClaims list at index 0. The
 * envelope asks getPropertyCount and getPropertyInfo for the element name and class, then passes
 * the built list to setProperty. register maps this class and the list class together, so a single
 * call prepares the envelope.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Result of GetClaimDetails: the participant's claims, grouped by kind, at index 0.
 */
public class ClaimsRoot extends BaseObject {

	public ArrayOfClaims ParticipantClaims;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return ParticipantClaims;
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
			info.name = "ParticipantClaims";
			info.type = ArrayOfClaims.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// Throws ClassCastException for any non-null value that is not an ArrayOfClaims.
			ParticipantClaims = (ArrayOfClaims) value;
			break;
		}
	}

	/**
	 * ArrayOfClaims is registered too, so the nested element reads as that class.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.planservice.example/", "ClaimsRoot", this.getClass());
		(new ArrayOfClaims()).register(envelope);
	}
}
