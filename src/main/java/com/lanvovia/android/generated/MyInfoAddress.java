/*
 * Carries an address and phone record of twelve String fields, mapped to the MyInfoAddress element
 * so a SOAP envelope can read and set them by index 0 to 11. The same index must name the same
 * field in getProperty, getPropertyInfo and setProperty, and getPropertyCount must stay 12, so
 * adding a field means extending all four together. register adds only this class, since no field
 * is a nested type.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class MyInfoAddress extends BaseObject {

	public String Address1;
	public String Address2;
	public String City;
	public String State;
	public String StateCode;
	public String Zip;
	public String Country;
	public String CountryCode;
	public String HomePhone;
	public String WorkPhone;
	public String CellPhone;
	public String WorkExtension;

	public Object getProperty(int index) {
		Object ret = null;
		// Indexes outside 0 to 11 match no case and return null.
		switch (index) {
		case 0:
			ret = Address1;
			break;
		case 1:
			ret = Address2;
			break;
		case 2:
			ret = City;
			break;
		case 3:
			ret = State;
			break;
		case 4:
			ret = StateCode;
			break;
		case 5:
			ret = Zip;
			break;
		case 6:
			ret = Country;
			break;
		case 7:
			ret = CountryCode;
			break;
		case 8:
			ret = HomePhone;
			break;
		case 9:
			ret = WorkPhone;
			break;
		case 10:
			ret = CellPhone;
			break;
		case 11:
			ret = WorkExtension;
			break;
		}
		return ret;
	}

	/**
	 * Must equal the number of cases in each switch, 12 here, so every field is visited and no
	 * index is read past the last case.
	 */
	public int getPropertyCount() {
		return 12;
	}

	public void getPropertyInfo(int index, Hashtable table,PropertyInfo info) {
		// An unknown index leaves info untouched, keeping whatever name and type the caller had
		// set.
		switch (index) {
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
		case 8:
			info.name = "HomePhone";
			info.type = String.class;
			break;
		case 9:
			info.name = "WorkPhone";
			info.type = String.class;
			break;
		case 10:
			info.name = "CellPhone";
			info.type = String.class;
			break;
		case 11:
			info.name = "WorkExtension";
			info.type = String.class;
			break;
		}
	}

	public void setProperty(int index, Object value) {
		// Every case casts to String, so a non-String value throws ClassCastException while null
		// simply clears the field; unknown indexes are ignored.
		switch (index) {
		case 0:
			Address1 = (String)value;
			break;
		case 1:
			Address2 = (String)value;
			break;
		case 2:
			City = (String)value;
			break;
		case 3:
			State = (String)value;
			break;
		case 4:
			StateCode = (String)value;
			break;
		case 5:
			Zip = (String)value;
			break;
		case 6:
			Country = (String)value;
			break;
		case 7:
			CountryCode = (String)value;
			break;
		case 8:
			HomePhone = (String)value;
			break;
		case 9:
			WorkPhone = (String)value;
			break;
		case 10:
			CellPhone = (String)value;
			break;
		case 11:
			WorkExtension =(String)value;
			break;
		}
	}

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.nwadmin.com/", "MyInfoAddress", this.getClass());
	}

}
