/*
 * Pairs an Error string with an ArrayOfParticipantEligibilityDetails list under the
 * ParticipantEligibility element, and both are reachable by index for the SOAP envelope. register
 * maps this class and then the nested array type, so one call on an instance sets up both.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ParticipantEligibility extends BaseObject {

	public String Error;
	public ArrayOfParticipantEligibilityDetails EligibilityDetails;

	public Object getProperty(int index) {
		Object ret = null;
		switch (index) {
		case 0:
			ret = Error;
			break;
		case 1:
			ret = EligibilityDetails;
			break;
		}
		return ret;
	}

	public int getPropertyCount() {
		return 2;
	}

	public void getPropertyInfo(int index, Hashtable table,PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "Error";
			info.type = String.class;
			break;
		case 1:
			info.name = "EligibilityDetails";
			info.type = ArrayOfParticipantEligibilityDetails.class;
			break;
		}
	}

	public void setProperty(int index, Object value) {
		// Index 0 is the error text and index 1 the list; any other index is ignored.
		switch (index) {
		case 0:
			Error = (String) value;
			break;
		case 1:
			EligibilityDetails = (ArrayOfParticipantEligibilityDetails) value;
			break;
		}
	}

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.nwadmin.com/", "ParticipantEligibility", this.getClass());
		new ArrayOfParticipantEligibilityDetails().register(envelope);
	}
}
