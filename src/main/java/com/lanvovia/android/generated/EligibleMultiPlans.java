/*
 * Groups three eligibility lists, medical at index 0, dental at 1 and vision at 2, for reading and
 * writing by ksoap2. All three fields share the ArrayOfEligible type, so register maps this class
 * and then that one list type. The same index-to-field order must be kept in every switch, with
 * getPropertyCount matching it.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class EligibleMultiPlans extends BaseObject {
	
	public ArrayOfEligible MedicalEligibility;
	public ArrayOfEligible DentalEligibility;
	public ArrayOfEligible VisionEligibility;
	
	@Override
	public Object getProperty(int index) {
		Object result = null;
		
		switch(index) {
		case 0: result = MedicalEligibility; break;
		case 1: result = DentalEligibility; break;
		case 2: result = VisionEligibility; break;
		}
		
		return result;
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		
		// The three positions differ only in name, and that name is the element name for that
		// field, so a wrong name sends a value under another field.
		switch(index) {
		case 0:
			info.name = "MedicalEligibility";
			info.type = ArrayOfEligible.class;
			break;
		case 1:
			info.name = "DentalEligibility";
			info.type = ArrayOfEligible.class;
			break;
		case 2:
			info.name = "VisionEligibility";
			info.type = ArrayOfEligible.class;
			break;
		}
		
	}

	@Override
	public void setProperty(int index, Object value) {
		switch(index) {
		case 0: MedicalEligibility = (ArrayOfEligible)value; break;
		case 1: DentalEligibility = (ArrayOfEligible)value; break;
		case 2: VisionEligibility = (ArrayOfEligible)value; break;
		}
		
	}
	
	public void register(SoapSerializationEnvelope ssEnvelope) {
		ssEnvelope.addMapping("http://www.planservice.example/", "EligibleMultiPlans", getClass());
		// Mapping works by element type rather than by field, so one registration covers all three
		// lists.
		new ArrayOfEligible().register(ssEnvelope);
	}

}
