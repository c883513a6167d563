/*
 * Maps the Claims element, which groups five arrays. Medical, dental and vision claims share
 * ArrayOfClaimsDetails, while disability and prescription entries have their own array types.
 * getProperty, getPropertyInfo and setProperty use the same index order 0 to 4, and
 * getPropertyCount must equal the number of cases.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class Claims extends BaseObject {

	/**
	 * Fields 0 to 2 share a type, so only the element names set in getPropertyInfo route data to
	 * the right field.
	 */
	public ArrayOfClaimsDetails MedicalClaim;
	public ArrayOfClaimsDetails DentalClaim;
	public ArrayOfClaimsDetails VisionClaim;
	public ArrayOfDisabilityDetails ShortTermDisablity;
	public ArrayOfPrescriptionDetails Prescription;

	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return MedicalClaim;
		case 1:
			return DentalClaim;
		case 2:
			return VisionClaim;
		case 3:
			return ShortTermDisablity;
		case 4:
			return Prescription;
		}
		// An index outside 0 to 4 returns null, and getPropertyInfo and setProperty likewise
		// ignore it.
		return null;
	}

	public int getPropertyCount() {
		return 5;
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "MedicalClaim";
			info.type = ArrayOfClaimsDetails.class;
			break;
		case 1:
			info.name = "DentalClaim";
			info.type = ArrayOfClaimsDetails.class;
			break;
		case 2:
			info.name = "VisionClaim";
			info.type = ArrayOfClaimsDetails.class;
			break;
		case 3:
			info.name = "ShortTermDisablity";
			info.type = ArrayOfDisabilityDetails.class;
			break;
		case 4:
			info.name = "Prescription";
			info.type = ArrayOfPrescriptionDetails.class;
			break;
		}
	}

	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			MedicalClaim = (ArrayOfClaimsDetails) value;
			break;
		case 1:
			DentalClaim = (ArrayOfClaimsDetails) value;
			break;
		case 2:
			VisionClaim = (ArrayOfClaimsDetails) value;
			break;
		case 3:
			ShortTermDisablity = (ArrayOfDisabilityDetails) value;
			break;
		case 4:
			Prescription = (ArrayOfPrescriptionDetails) value;
			break;
		}

	}

	public void register(SoapSerializationEnvelope envelope) {
		// ArrayOfClaimsDetails is registered once below although it backs three fields, since a
		// mapping is made per type.
		envelope.addMapping("http://www.soapservice.example/", "Claims", this.getClass());
		(new ArrayOfClaimsDetails()).register(envelope);
		(new ArrayOfPrescriptionDetails()).register(envelope);
		(new ArrayOfDisabilityDetails()).register(envelope);
	}
}
