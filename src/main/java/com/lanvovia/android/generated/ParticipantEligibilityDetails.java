/*
 * Holds one eligibility entry of eight String fields, mapped to the ParticipantEligibilityDetails
 * element and exchanged with the SOAP envelope by index 0 to 7. The four index methods share one
 * field order, so reordering a case in one of them without the others would swap values between
 * fields. register adds only this class, as no field is a nested type.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ParticipantEligibilityDetails extends BaseObject {

	public String CarrierName;
	public String ParticipantName;
	public String GroupName;
	public String PlanName;
	public String PlanBenefit;
	public String Status;
	public String Reason;
	public String ContactNumber;


	public Object getProperty(int index) {
		Object ret = null;
		// Out-of-range indexes return null rather than throwing.
		switch (index) {
		case 0:
			ret = CarrierName;
			break;
		case 1:
			ret = ParticipantName;
			break;
		case 2:
			ret = GroupName;
			break;
		case 3:
			ret = PlanName;
			break;
		case 4:
			ret = PlanBenefit;
			break;
		case 5:
			ret = Status;
			break;
		case 6:
			ret = Reason;
			break;
		case 7:
			ret = ContactNumber;
			break;
		}
		return ret;
	}

	/**
	 * Kept equal to the eight cases in each switch.
	 */
	public int getPropertyCount() {
		return 8;
	}

	public void getPropertyInfo(int index, Hashtable table,PropertyInfo info) {
		// Every entry is typed String, so the envelope gets no numeric or date typing for any of
		// them.
		switch (index) {
		case 0:
			info.name = "CarrierName";
			info.type = String.class;
			break;
		case 1:
			info.name = "ParticipantName";
			info.type = String.class;
			break;
		case 2:
			info.name = "GroupName";
			info.type = String.class;
			break;
		case 3:
			info.name = "PlanName";
			info.type = String.class;
			break;
		case 4:
			info.name = "PlanBenefit";
			info.type = String.class;
			break;
		case 5:
			info.name = "Status";
			info.type = String.class;
			break;
		case 6:
			info.name = "Reason";
			info.type = String.class;
			break;
		case 7:
			info.name = "ContactNumber";
			info.type = String.class;
			break;
		}
	}

	public void setProperty(int index, Object value) {
		// All cases cast to String, so null clears a field and any other type throws
		// ClassCastException; indexes past 7 are ignored.
		switch (index) {
		case 0:
			CarrierName = (String) value;
			break;
		case 1:
			ParticipantName = (String) value;
			break;
		case 2:
			GroupName = (String) value;
			break;
		case 3:
			PlanName = (String) value;
			break;
		case 4:
			PlanBenefit = (String) value;
			break;
		case 5:
			Status = (String) value;
			break;
		case 6:
			Reason = (String) value;
			break;
		case 7:
			ContactNumber = (String) value;
			break;
		}
	}

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.nwadmin.com/", "ParticipantEligibilityDetails", this.getClass());
	}
}
