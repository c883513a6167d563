/*
 * Holds one eligibility record of six text values. ksoap2 serialization reads and writes the
 * record by position, with BenefitType at index 0 through CarrierUrl at index 5. getProperty,
 * getPropertyInfo and setProperty must all use that same index order, and getPropertyCount must
 * equal the number of cases. register maps the element name in the service namespace to this class
 * so a parsed response can be built as an instance of it; no nested types need mapping.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class EligibilityDetails extends BaseObject {
	
	public String BenefitType;
	public String CoverageMonth;
	public String Covered;
	public String Coverage;
	public String ClaimsPayer;
	public String CarrierUrl;
	
	@Override
	public Object getProperty(int index) {
		// An index outside 0 to 5 matches no case, so null is returned.
		Object result = null;
		
		switch(index) {
		case 0: result = BenefitType; break;
		case 1: result = CoverageMonth; break;
		case 2: result = Covered; break;
		case 3: result = Coverage; break;
		case 4: result = ClaimsPayer; break;
		case 5: result = CarrierUrl; break;
		}
		
		return result;
	}

	@Override
	public int getPropertyCount() {
		return 6;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		
		// The name set here is the child element name used for that position; an unknown index
		// leaves info as passed in.
		switch(index) {
		case 0:
			info.name = "BenefitType";
			info.type = String.class;
			break;
		case 1:
			info.name = "CoverageMonth";
			info.type = String.class;
			break;
		case 2:
			info.name = "Covered";
			info.type = String.class;
			break;
		case 3:
			info.name = "Coverage";
			info.type = String.class;
			break;
		case 4:
			info.name = "ClaimsPayer";
			info.type = String.class;
			break;
		case 5:
			info.name = "CarrierUrl";
			info.type = String.class;
			break;
		}
		
	}

	@Override
	public void setProperty(int index, Object value) {
		switch(index) {
		case 0: BenefitType = (String)value; break;
		case 1: CoverageMonth = (String)value; break;
		case 2: Covered = (String)value; break;
		case 3: Coverage = (String)value; break;
		case 4: ClaimsPayer = (String)value; break;
		case 5: CarrierUrl = (String)value; break;
		}
		
	}
	
	public void register(SoapSerializationEnvelope ssEnvelope) {
		// Without this mapping, the envelope has no class to build for this element name.
		ssEnvelope.addMapping("http://www.planservice.example/", "EligibilityDetails", getClass());
	}

}
