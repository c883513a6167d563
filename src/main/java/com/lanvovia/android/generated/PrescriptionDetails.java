/*
 * Holds one prescription claim record as nine string fields and exposes them through index-based
 * property methods so a SOAP envelope can read and fill the object. getPropertyCount,
 * getPropertyInfo, getProperty and setProperty all use one index order, from 0 for ClaimType
 * through 8 for ContactNumber. register binds the PrescriptionDetails element in the service
 * namespace to this class.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class PrescriptionDetails extends BaseObject {
	public String ClaimType;
	public String DateFilled;
	public String PharmacyName;
	public String RXNo;
	public String ClaimsStatus;
	public String Charge;
	public String TotalPaidAmount;
	public String ProcessedDate;
	public String ContactNumber;
	/**
	 * Returns the field at the given index; an index outside 0 to 8 falls past the switch to null,
	 * so index 9 yields null rather than an error.
	 */
	@Override
	public Object getProperty(int index) {
		
		switch(index)
		{
		case 0:
			return ClaimType;
		case 1:
			return DateFilled;
		case 2:
			return PharmacyName;
		case 3:
			return RXNo;
		case 4:
			return ClaimsStatus;
		case 5:
			return Charge;
		case 6:
			return TotalPaidAmount;
		case 7:
			return ProcessedDate;
		case 8:
			return ContactNumber;
		}
		return null;
	}

	/**
	 * Must equal the number of cases in the three switches; a tenth field added without raising
	 * this to 10 would never be read or written by the envelope.
	 */
	@Override
	public int getPropertyCount() {
		
		return 9;
	}

	/**
	 * Fills info with the element name and string type for the index, and leaves info unchanged
	 * for an unknown index. The names are what incoming elements are matched against, so each must
	 * keep the service's exact spelling.
	 */
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
			PropertyInfo info) {
		
		switch(index)
		{
		case 0:
			info.name = "ClaimType";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 1:
			info.name = "DateFilled";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 2:
			info.name = "PharmacyName";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 3:
			info.name = "RXNo";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 4:
			info.name = "ClaimsStatus";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 5:
			info.name = "Charge";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 6:
			info.name = "TotalPaidAmount";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 7:
			info.name = "ProcessedDate";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 8:
			info.name = "ContactNumber";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		}
		
	}

	/**
	 * Stores the value in the field for the index. A non-String value makes the cast throw
	 * ClassCastException, a null value clears the field, and an unknown index is ignored.
	 */
	@Override
	public void setProperty(int index, Object objValue) {
		
		switch(index)
		{
		case 0:
			ClaimType = (String)objValue;
			break;
		case 1:
			DateFilled = (String)objValue;
			break;
		case 2:
			PharmacyName = (String)objValue;
			break;
		case 3:
			RXNo = (String)objValue;
			break;
		case 4:
			ClaimsStatus = (String)objValue;
			break;
		case 5:
			Charge = (String)objValue;
			break;
		case 6:
			TotalPaidAmount = (String)objValue;
			break;
		case 7:
			ProcessedDate = (String)objValue;
			break;
		case 8:
			ContactNumber = (String)objValue;
			break;
		}
		
	}

	/**
	 * Must run on an envelope before a response is parsed, so that PrescriptionDetails elements in
	 * the service namespace are built as this class.
	 */
	@SuppressWarnings("unchecked")
	public void register(SoapSerializationEnvelope envelope)
	{
		envelope.addMapping("http://www.trustservice.example/", "PrescriptionDetails", this.getClass());
		
	}
}
