/*
 * Carries one document list header for ksoap2 as two string properties. Indexes 0 and 1 mean
 * HeaderID and HeaderName in all four property methods, so reordering them in one method alone
 * would swap the values.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * One header of a forms or trustee document list: its id and its name, at indexes 0 and 1.
 */
public class Header extends BaseObject {

	public String HeaderID;
	public String HeaderName;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return HeaderID;
		case 1:
			return HeaderName;
		}
		// Any index outside 0 and 1 gives null, and setProperty drops such values.
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "HeaderID";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 1:
			info.name = "HeaderName";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			HeaderID = (String) value;
			break;
		case 1:
			HeaderName = (String) value;
			break;
		}
	}

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.nwadmin.com/", "Header", this.getClass());
	}
}
