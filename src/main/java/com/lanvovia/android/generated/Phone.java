/*
 * Holds one string at index 0, which ksoap2 serialization reads and sets through the index
 * accessors once register maps the element name to this class.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * One contact phone number, at index 0. "--X" stands for no number.
 */
public class Phone extends BaseObject {

	public String Number;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return Number;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Only index 0 exists; other indexes give null or are ignored.
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "Number";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// The text is stored as given, "--X" included; a value that is not a String makes the
			// cast throw ClassCastException.
			Number = (String) value;
			break;
		}
	}

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.nwadmin.com/", "Phone", this.getClass());
	}
}
