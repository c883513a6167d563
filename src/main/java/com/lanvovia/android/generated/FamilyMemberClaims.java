/*
 * Wraps one list of family records under the element name Family, with index 0 as the only
 * position ksoap2 uses. register maps this class and then the family list type, so the nested list
 * is built as ArrayOfFamilyDetails when parsed.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class FamilyMemberClaims extends BaseObject {
	
	public ArrayOfFamilyDetails Family;
	
	@Override
	public Object getProperty(int index) {
		Object result = null;
		
		switch(index) {
		case 0: result = Family; break;
		}
		
		return result;
	}

	@Override
	public int getPropertyCount() {
		// The envelope asks only for index 0, because the count is 1.
		return 1;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		
		switch(index) {
		case 0:
			info.name = "Family";
			info.type = ArrayOfFamilyDetails.class;
			break;
		}
		
	}

	@Override
	public void setProperty(int index, Object value) {
		switch(index) {
		case 0: Family = (ArrayOfFamilyDetails)value; break;
		}
		
	}
	
	public void register(SoapSerializationEnvelope ssEnvelope) {
		ssEnvelope.addMapping("http://www.planservice.example/", "FamilyMemberClaims", getClass());
		// Without this step the nested list would not be mapped to ArrayOfFamilyDetails, and the
		// cast in setProperty would fail.
		new ArrayOfFamilyDetails().register(ssEnvelope);
	}

}
