/*
 * Wraps one list of family records under the element name Eligibility, with index 0 as the only
 * position. It uses the same ArrayOfFamilyDetails list type as FamilyMemberClaims, but under
 * another element name. register maps this class and then that list type.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class FamilyMembersEligibility extends BaseObject {
	
	public ArrayOfFamilyDetails Eligibility;
	
	@Override
	public Object getProperty(int index) {
		Object result = null;
		
		switch(index) {
		// Any index other than 0 returns null.
		case 0: result = Eligibility; break;
		}
		
		return result;
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		
		switch(index) {
		case 0:
			info.name = "Eligibility";
			info.type = ArrayOfFamilyDetails.class;
			break;
		}
		
	}

	@Override
	public void setProperty(int index, Object value) {
		switch(index) {
		case 0: Eligibility = (ArrayOfFamilyDetails)value; break;
		}
		
	}
	
	public void register(SoapSerializationEnvelope ssEnvelope) {
		ssEnvelope.addMapping("http://www.planservice.example/", "FamilyMembersEligibility", getClass());
		// Registering the same list type from more than one wrapper only repeats the same mapping.
		new ArrayOfFamilyDetails().register(ssEnvelope);
	}

}
