/*
 * Receives one user search record of seven string fields through the envelope's index-based
 * property protocol. getPropertyCount bounds the index range to 0 through 6, getPropertyInfo names
 * each slot for the XML element it matches, and setProperty stores the parsed text into the same
 * slot; the three switches must keep the same index order for values to land in the right field.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class UserSearchDetails extends BaseObject {
	
	/**
	 * Each field stays null until setProperty fills it, and BirthDate and Enrolled are kept as raw
	 * strings with no parsing.
	 */
	public String UserName;  
	public String UserDetails;  
	public String BirthDate;  
	public String SSN;  
	public String MemberID;  
	public String Enrolled;  
	public String AnnualEnrollment;
	
	@Override
	public Object getProperty(int index) {
		
		switch (index) {
		case 0:
			return UserName;
		case 1:
			return UserDetails;
		case 2:
			return BirthDate;
		case 3:
			return SSN;
		case 4:
			return MemberID;
		case 5:
			return Enrolled;
		case 6:
			return AnnualEnrollment;
		default:
			return null;
		}
	}

	@Override
	public int getPropertyCount() {
		// Must equal the number of cases in the switches; an index with no case leaves info
		// unfilled and makes getProperty return null.
		return 7;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		
		switch (index) {
		case 0:
			info.name = "UserName";
			info.type = String.class;
			break;
		case 1:
			info.name = "UserDetails";
			info.type = String.class;
			break;
		case 2:
			info.name = "BirthDate";
			info.type = String.class;
			break;
		case 3:
			info.name = "SSN";
			info.type = String.class;
			break;
		case 4:
			info.name = "MemberID";
			info.type = String.class;
			break;
		case 5:
			info.name = "Enrolled";
			info.type = String.class;
			break;
		case 6:
			info.name = "AnnualEnrollment";
			info.type = String.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
			
		switch (index) {
		case 0:
			UserName = (String) value;
			break;
		case 1:
			UserDetails = (String) value;
			break;
		case 2:
			BirthDate = (String) value;
			break;
		case 3:
			SSN = (String) value;
			break;
		case 4:
			MemberID = (String) value;
			break;
		case 5:
			Enrolled = (String) value;
			break;
		case 6:
			AnnualEnrollment = (String) value;
			break;
		}		
	}

	public void register(SoapSerializationEnvelope envelope) {
		
		envelope.addMapping("http://www.benefits-portal.example/", "UserSearchDetails", this.getClass());
	}
}
