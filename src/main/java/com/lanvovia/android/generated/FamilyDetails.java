/*
 * Holds three text values for one family member record, at indices 0 to 2, so ksoap2 can read and
 * write them by position. register maps this class alone, since every field is a String and needs
 * no mapping of its own.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class FamilyDetails extends BaseObject {
	
	public String UserName;
	public String UserDetails;
	public String LoggedInUser;
	
	@Override
	public Object getProperty(int index) {
		Object result = null;
		
		// An unknown index falls through every case, and null is returned.
		switch(index) {
		case 0: result = UserName; break;
		case 1: result = UserDetails; break;
		case 2: result = LoggedInUser; break;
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
		
		// Each position reports String.class, which matches the casts in setProperty.
		switch(index) {
		case 0:
			info.name = "UserName";
			info.type = String.class;
			break;
		case 1:
			info.name = "UserDetails";
			info.type = String.class;
			break;
		case 2:
			info.name = "LoggedInUser";
			info.type = String.class;
			break;
		}
		
	}

	@Override
	public void setProperty(int index, Object value) {
		switch(index) {
		// A non-String value at any known index makes the cast throw ClassCastException.
		case 0: UserName = (String)value; break;
		case 1: UserDetails = (String)value; break;
		case 2: LoggedInUser = (String)value; break;
		}
		
	}
	
	public void register(SoapSerializationEnvelope ssEnvelope) {
		ssEnvelope.addMapping("http://www.planservice.example/", "FamilyDetails", getClass());
	}

}
