/*
 * Maps one Document element: a title, a location, an integer DocumentType at index 2 and a URL,
 * each read and written at the same index in all three accessor methods.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class Document extends BaseObject {

	public String DocumentTitle;
	public String DocumentLocation;
	public int DocumentType;
	public String DocumentURL;

	public Object getProperty(int i) {
		switch (i) {
		case 0:
			return DocumentTitle;
		case 1:
			return DocumentLocation;
		case 2:
			// The int is boxed to an Integer; indexes outside 0 to 3 fall through to null.
			return DocumentType;
		case 3:
			return DocumentURL;

		}
		return null;
	}

	public int getPropertyCount() {
		return 4;
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = String.class;
			info.name = "DocumentTitle";
			break;
		case 1:
			info.type = String.class;
			info.name = "DocumentLocation";
			break;
		case 2:
			info.type = int.class;
			info.name = "DocumentType";
			break;

		case 3:
			info.type = String.class;
			info.name = "DocumentURL";
			break;
		}
	}

	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// String fields are cast, so another type throws ClassCastException.
			DocumentTitle = (String) value;
			break;
		case 1:
			DocumentLocation = (String) value;
			break;
		case 2:
			// Parsed from the value's text, so "2" becomes 2; a null value throws
			// NullPointerException and non-numeric text throws NumberFormatException.
			DocumentType = Integer.parseInt(value.toString());
			break;

		case 3:
			DocumentURL = (String) value;
			break;
		}
	}

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.soapservice.example/", "Document", this.getClass());
	}
}
