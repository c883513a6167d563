/*
 * Carries an alternate postal address of eight string fields to and from a SOAP envelope. The
 * getProperty, getPropertyInfo and setProperty switches share one index order, from 0 for Address1
 * to 7 for CountryCode, and getPropertyCount must equal the number of cases.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

@SuppressWarnings("rawtypes")
public class AlternateInfoAddress extends BaseObject
{
	public String Address1;
	public String Address2;
	public String City;
	public String State;
	/**
	 * StateCode and CountryCode are separate fields from State and Country, and nothing here keeps
	 * each pair consistent.
	 */
	public String StateCode;
	public String Zip;
	public String Country;
	public String CountryCode;

	/**
	 * Any index outside 0 to 7 returns null.
	 */
	public Object getProperty(int index)
	{
		switch (index)
		{
			case 0:
				return Address1;
			case 1:
				return Address2;
			case 2:
				return City;
			case 3:
				return State;
			case 4:
				return StateCode;
			case 5:
				return Zip;
			case 6:
				return Country;
			case 7:
				return CountryCode;
			default:
				return null;
		}
	}

	public int getPropertyCount()
	{
		return 8;
	}

	/**
	 * An unknown index leaves info untouched.
	 */
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		switch (index)
		{
			case 0:
				info.name = "Address1";
				info.type = String.class;
				break;
			case 1:
				info.name = "Address2";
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
				info.name = "StateCode";
				info.type = String.class;
				break;
			case 5:
				info.name = "Zip";
				info.type = String.class;
				break;
			case 6:
				info.name = "Country";
				info.type = String.class;
				break;
			case 7:
				info.name = "CountryCode";
				info.type = String.class;
				break;
			default:
				break;
		}

	}

	/**
	 * A non-String value throws ClassCastException, a null value is stored as null, and an unknown
	 * index changes nothing.
	 */
	public void setProperty(int index, Object value)
	{
		switch (index)
		{
			case 0:
				Address1 = (String) value;
				break;
			case 1:
				Address2 = (String) value;
				break;
			case 2:
				City = (String) value;
				break;
			case 3:
				State = (String) value;
				break;
			case 4:
				StateCode = (String) value;
				break;
			case 5:
				Zip = (String) value;
				break;
			case 6:
				Country = (String) value;
				break;
			case 7:
				CountryCode = (String) value;
				break;
			default:
				break;
		}

	}

	/**
	 * Only this class is mapped, since every field is a String.
	 */
	public void register(SoapSerializationEnvelope envelope)
	{
		envelope.addMapping("http://www.nwadmin.com/", "AlternateInfoAddress", this.getClass());
	}

}
