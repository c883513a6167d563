/*
 * Maps one ClaimsDetails element of eight fields: seven strings and the integer DocumentType at
 * index 6. The switch cases in getProperty, getPropertyInfo and setProperty must list the fields
 * in the same order, since the index matched by name in getPropertyInfo is the one passed to
 * setProperty.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ClaimsDetails extends BaseObject {

	public String ClaimType;
	public String DateOfService;
	public String ProviderName;
	public String Status;
	public String Responsibility;
	public String ClaimDetails;
	public int DocumentType;
	public String ContactNumber;

	public Object getProperty(int index) {

		switch (index) {
		case 0:
			return ClaimType;
		case 1:
			return DateOfService;
		case 2:
			return ProviderName;
		case 3:
			return Status;
		case 4:
			return Responsibility;
		case 5:
			return ClaimDetails;
		case 6:
			// The int is boxed to an Integer here.
			return DocumentType;
		case 7:
			return ContactNumber;
		}
		// Indexes outside 0 to 7 return null.
		return null;
	}

	public int getPropertyCount() {

		return 8;
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {

		switch (index) {
		case 0:
			info.type = String.class;
			info.name = "ClaimType";
			break;
		case 1:
			info.type = String.class;
			info.name = "DateOfService";
			break;
		case 2:
			info.type = String.class;
			info.name = "ProviderName";
			break;
		case 3:
			info.type = String.class;
			info.name = "Status";
			break;
		case 4:
			info.type = String.class;
			info.name = "Responsibility";
			break;
		case 5:
			info.type = String.class;
			info.name = "ClaimDetails";
			break;
		case 6:
			info.type = int.class;
			info.name = "DocumentType";
			break;
		case 7:
			info.type = String.class;
			info.name = "ContactNumber";
			break;
		}
	}

	public void setProperty(int index, Object value) {

		switch (index) {
		case 0:
			// Fields other than DocumentType are cast, so a non-String value throws
			// ClassCastException.
			ClaimType = (String) value;
			break;
		case 1:
			DateOfService = (String) value;
			break;
		case 2:
			ProviderName = (String) value;
			break;
		case 3:
			Status = (String) value;
			break;
		case 4:
			Responsibility = (String) value;
			break;
		case 5:
			ClaimDetails = (String) value;
			break;
		case 6:
			// Parsing the value's text accepts both a String and a boxed number, so "3" gives 3; a
			// null value throws NullPointerException and non-numeric text throws
			// NumberFormatException.
			DocumentType = Integer.parseInt(value.toString());
			break;
		case 7:
			ContactNumber = (String) value;
			break;
		}
	}

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.soapservice.example/", "ClaimsDetails", this.getClass());
	}
}
