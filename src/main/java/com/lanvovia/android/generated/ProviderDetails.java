/*
 * Carries one provider listing as thirteen string fields, covering names, address lines, city,
 * state, postal code, phone, services, coordinates, distance and priority, mapped by index for
 * SOAP serialization. The four property methods share one index order, from 0 for FullName through
 * 12 for Priority. register binds the ProviderDetails element in the service namespace to this
 * class.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ProviderDetails extends BaseObject {

	public String FullName;
	public String NameLine2;
	public String AddressLine1;
	public String AddressLine2;
	public String City;
	public String State;
	public String PostalCode;
	public String OfficePhone;
	public String ServicesProvided;
	/**
	 * Latitude, Longitude and Distance are kept as text exactly as received, so any numeric use
	 * needs a parse by the caller; for example the text 40.5 must be parsed to the number 40.5.
	 */
	public String Latitude;
	public String Longitude;
	public String Distance;
	public String Priority;
	
	/**
	 * Returns the field for the index; any index outside 0 to 12 returns null.
	 */
	@Override
	public Object getProperty(int index) {
		
		switch(index)
		{
		case 0:
			return FullName;
		case 1:
			return NameLine2;
		case 2:
			return AddressLine1;
		case 3:
			return AddressLine2;
		case 4:
			return City;
		case 5:
			return State;
		case 6:
			return PostalCode;
		case 7:
			return OfficePhone;
		case 8:
			return ServicesProvided;
		case 9:
			return Latitude;
		case 10:
			return Longitude;
		case 11:
			return Distance;
		case 12:
			return Priority;
		}
		return null;
	}

	/**
	 * Must equal the highest case index plus one, here 12 + 1 = 13. A smaller value hides the
	 * trailing fields from serialization.
	 */
	@Override
	public int getPropertyCount() {
		return 13;
	}

	/**
	 * Sets the element name and string type for the index. The names are matched against incoming
	 * elements, so renaming one stops that field from being read. An unknown index leaves info
	 * untouched.
	 */
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
			PropertyInfo info) {
		
		switch(index)
		{
		case 0:
			info.name = "FullName";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 1:
			info.name = "NameLine2";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 2:
			info.name = "AddressLine1";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 3:
			info.name = "AddressLine2";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 4:
			info.name = "City";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 5:
			info.name = "State";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 6:
			info.name = "PostalCode";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 7:
			info.name = "OfficePhone";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 8:
			info.name = "ServicesProvided";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 9:
			info.name = "Latitude";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 10:
			info.name = "Longitude";
			info.type = PropertyInfo.STRING_CLASS;
			break;	
		case 11:
			info.name = "Distance";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 12:
			info.name = "Priority";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		}
		
	}

	/**
	 * Casts and stores by index. A non-String value throws ClassCastException, null clears the
	 * field, and an unknown index does nothing.
	 */
	@Override
	public void setProperty(int index, Object objValue) {
		
		switch(index)
		{
		case 0:
			FullName = (String)objValue;
			break;
		case 1:
			NameLine2 = (String)objValue;
			break;
		case 2:
			AddressLine1 = (String)objValue;
			break;
		case 3:
			AddressLine2 = (String)objValue;
			break;
		case 4:
			City = (String)objValue;
			break;
		case 5:
			State = (String)objValue;
			break;
		case 6:
			PostalCode = (String)objValue;
			break;
		case 7:
			OfficePhone = (String)objValue;
			break;
		case 8:
			ServicesProvided = (String)objValue;
			break;
		case 9:
			Latitude = (String)objValue;
			break;
		case 10:
			Longitude = (String)objValue;
			break;
		case 11:
			Distance = (String)objValue;
			break;
		case 12:
			Priority = (String)objValue;
			break;
		}
		
	}

	/**
	 * Must be called before parsing a response that contains ProviderDetails elements; otherwise
	 * the envelope has no mapping from them to this class.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void register(SoapSerializationEnvelope envelope) {
		
		envelope.addMapping("http://www.trustservice.example/", "ProviderDetails", this.getClass());
		
	}
}
