/*
 * Maps one DisabilityDetails element of seven fields: six strings and the integer DocumentType at
 * index 5. The indexes in getProperty, getPropertyInfo and setProperty must match, and
 * getPropertyCount returns 7 to match cases 0 to 6.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class DisabilityDetails extends BaseObject {

	public String ClaimType;
	public String DisabilityDate;
	public String BenefitPeriod;
	public String ClaimDetails;
	public String ClaimStatus;
	public int DocumentType;
	public String ContactNumber;

	public Object getProperty(int i) {
		switch (i) {
		case 0:
			return ClaimType;
		case 1:
			return DisabilityDate;
		case 2:
			return BenefitPeriod;
		case 3:
			return ClaimDetails;
		case 4:
			return ClaimStatus;
		case 5:
			// Boxed to an Integer on output.
			return DocumentType;
		case 6:
			return ContactNumber;

		}
		// Indexes outside 0 to 6 return null.
		return null;
	}

	public int getPropertyCount() {
		return 7;
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = String.class;
			info.name = "ClaimType";
			break;
		case 1:
			info.type = String.class;
			info.name = "DisabilityDate";
			break;
		case 2:
			info.type = String.class;
			info.name = "BenefitPeriod";
			break;
		case 3:
			info.type = String.class;
			info.name = "ClaimDetails";
			break;
		case 4:
			info.type = String.class;
			info.name = "ClaimStatus";
			break;
		case 5:
			info.type = int.class;
			info.name = "DocumentType";
			break;

		case 6:
			info.type = String.class;
			info.name = "ContactNumber";
			break;
		}

	}

	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// String fields are cast directly, so another type throws ClassCastException.
			ClaimType = (String) value;
			break;
		case 1:
			DisabilityDate = (String) value;
			break;
		case 2:
			BenefitPeriod = (String) value;
			break;
		case 3:
			ClaimDetails = (String) value;
			break;
		case 4:
			ClaimStatus = (String) value;
			break;
		case 5:
			// Parses the value's text, so a String such as "12" and a boxed number both yield 12;
			// null throws NullPointerException and non-numeric text throws NumberFormatException.
			DocumentType = Integer.parseInt(value.toString());
			break;
		case 6:
			ContactNumber = (String) value;
			break;

		}
	}
			

	public void register(SoapSerializationEnvelope envelope) {
		// Only this class is mapped, since it has no nested complex types to register.
		envelope.addMapping("http://www.soapservice.example/", "DisabilityDetails", this.getClass());

	}

}
