/*
 * Carries one office location record of ten string fields between a SOAP envelope and the app.
 * ksoap2 reads it through getPropertyCount, getPropertyInfo and getProperty for each index, and
 * fills it back through setProperty. The three switches share one index order, from 0 for
 * OfficeName to 9 for Distance, so adding or moving a field means changing all three switches and
 * the count together.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

@SuppressWarnings("rawtypes")
public class Address extends BaseObject
{
	public String OfficeName;
	public String OfficeAddress;
	public String City;
	public String State;
	public String ZipCode;
	public String Phone;
	public String OperationHours;
	/**
	 * Coordinates and distance stay as text, and nothing in this class parses them into numbers.
	 */
	public String Latitude;
	public String Longitude;
	public String Distance;

	/**
	 * Any index outside 0 to 9 returns null instead of throwing.
	 */
	public Object getProperty(int index)
	{
		switch (index)
		{
			case 0:
				return OfficeName;
			case 1:
				return OfficeAddress;
			case 2:
				return City;
			case 3:
				return State;
			case 4:
				return ZipCode;
			case 5:
				return Phone;
			case 6:
				return OperationHours;
			case 7:
				return Latitude;
			case 8:
				return Longitude;
			case 9:
				return Distance;
			default:
				return null;
		}
	}

	public int getPropertyCount()
	{
		return 10;
	}

	/**
	 * An unknown index leaves info untouched, so the caller keeps whatever name and type it
	 * already held.
	 */
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		switch (index)
		{
			case 0:
				info.name = "OfficeName";
				info.type = String.class;
				break;
			case 1:
				info.name = "OfficeAddress";
				info.type = String.class;
				break;
			case 2:
				info.name = "City";
				info.type = String.class;
				break;
			case 3:
				info.name = "State";
				info.type = String.class;
				break;
			case 4:
				info.name = "ZipCode";
				info.type = String.class;
				break;
			case 5:
				info.name = "Phone";
				info.type = String.class;
				break;
			case 6:
				info.name = "OperationHours";
				info.type = String.class;
				break;
			case 7:
				info.name = "Latitude";
				info.type = String.class;
				break;
			case 8:
				info.name = "Longitude";
				info.type = String.class;
				break;
			case 9:
				info.name = "Distance";
				info.type = String.class;
				break;
			default:
				break;
		}

	}

	/**
	 * Each value is cast to String, so null is stored as null and any other type throws
	 * ClassCastException. Unknown indexes are ignored.
	 */
	public void setProperty(int index, Object value)
	{
		switch (index)
		{
			case 0:
				OfficeName = (String) value;
				break;
			case 1:
				OfficeAddress = (String) value;
				break;
			case 2:
				City = (String) value;
				break;
			case 3:
				State = (String) value;
				break;
			case 4:
				ZipCode = (String) value;
				break;
			case 5:
				Phone = (String) value;
				break;
			case 6:
				OperationHours = (String) value;
				break;
			case 7:
				Latitude = (String) value;
				break;
			case 8:
				Longitude = (String) value;
				break;
			case 9:
				Distance = (String) value;
				break;
			default:
				break;
		}

	}

	/**
	 * Maps only this class to the Address element name under the service namespace. Every field is
	 * a String, so there are no nested types to map.
	 */
	public void register(SoapSerializationEnvelope envelope)
	{
		envelope.addMapping("http://www.nwadmin.com/", "Address", this.getClass());

	}
}
