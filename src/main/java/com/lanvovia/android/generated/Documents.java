/*
 * Maps the Documents element, which pairs an Error string with an ArrayOfDocument of details,
 * indexed 0 and 1 alike in all three accessors.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class Documents extends BaseObject {
	public String Error;
	public ArrayOfDocument DocumentDetails;

	public Object getProperty(int i) {
		switch (i) {
		case 0:
			return Error;
		case 1:
			return DocumentDetails;
		}
		// Indexes other than 0 and 1 return null.
		return null;
	}

	public int getPropertyCount() {
		return 2;
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = String.class;
			info.name = "Error";
			break;
		case 1:
			info.type = ArrayOfDocument.class;
			info.name = "DocumentDetails";
			break;
		}
	}

	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			Error = (String) value;
			break;
		case 1:
			// A value that is not an ArrayOfDocument throws ClassCastException.
			DocumentDetails = (ArrayOfDocument) value;
			break;
		}
	}

	public void register(SoapSerializationEnvelope envelope) {
		// ArrayOfDocument is registered next, so the nested list element also maps to its class.
		envelope.addMapping("http://www.soapservice.example/", "Documents", this.getClass());
		(new ArrayOfDocument()).register(envelope);
	}

}
