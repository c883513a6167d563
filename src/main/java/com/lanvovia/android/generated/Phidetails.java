/*
 * Pairs an Error string with an Arrayofphifamaily list under the Phidetails element, which the
 * SOAP envelope accesses as indexes 0 and 1. register maps this class and then the nested list
 * type.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class Phidetails extends BaseObject {

	public String Error;
	public Arrayofphifamaily FamilyDetails;

	public Object getProperty(int index) {
		Object ret = null;
		switch (index) {
		case 0:
			ret = Error;
			break;
		case 1:
			ret = FamilyDetails;
			break;
		}
		return ret;
	}

	public int getPropertyCount() {
		return 2;
	}

	public void getPropertyInfo(int index, Hashtable table,PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "Error";
			info.type = String.class;
			break;
		case 1:
			info.name = "FamilyDetails";
			info.type = Arrayofphifamaily.class;
			break;
		}
	}

	public void setProperty(int index, Object value) {
		// Index 0 takes a String and index 1 an Arrayofphifamaily. A value of another type throws
		// ClassCastException, null clears the field, and other indexes are ignored.
		switch (index) {
		case 0:
			Error = (String) value;
			break;
		case 1:
			FamilyDetails = (Arrayofphifamaily) value;
			break;
		}
	}

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.nwadmin.com/", "Phidetails", this.getClass());
		new Arrayofphifamaily().register(envelope);
	}
}
