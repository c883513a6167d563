/*
 * Holds one family member's record of three Strings and a Boolean flag, mapped to the
 * PHIUserFamilyDetails element. The SOAP envelope reads and sets these fields through indexes 0 to
 * 3, and all four index methods share that order.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class PHIUserFamilyDetails extends BaseObject {

	public String Name;
	public String BirthDate;
	public String DepSSN;
	/**
	 * A boxed Boolean, so it can hold null as well as true or false.
	 */
	public Boolean AllowPHI;

	public Object getProperty(int index) {
		Object ret = null;
		switch (index) {
		case 0:
			ret = Name;
			break;
		case 1:
			ret = BirthDate;
			break;
		case 2:
			ret = DepSSN;
			break;
		case 3:
			ret = AllowPHI;
			break;
		}
		return ret;
	}

	public int getPropertyCount() {
		return 4;
	}

	public void getPropertyInfo(int index, Hashtable table,PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "Name";
			info.type = String.class;
			break;
		case 1:
			info.name = "BirthDate";
			info.type = String.class;
			break;
		case 2:
			info.name = "DepSSN";
			info.type = String.class;
			break;
		case 3:
			info.name = "AllowPHI";
			info.type = Boolean.class;
			break;
		}
	}

	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			Name = (String) value;
			break;
		case 1:
			BirthDate = (String) value;
			break;
		case 2:
			DepSSN = (String) value;
			break;
		case 3:
			// A null value leaves AllowPHI null; a String such as "true" is not parsed here and
			// throws ClassCastException.
			AllowPHI = (Boolean) value;
			break;
		}
	}

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.nwadmin.com/", "PHIUserFamilyDetails", this.getClass());
	}
}
