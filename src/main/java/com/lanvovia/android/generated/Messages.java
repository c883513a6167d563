/*
 * Holds one message record of six flat fields that a SOAP envelope reads and writes by index 0 to
 * 5. getProperty, getPropertyInfo and setProperty must keep the same index order, and
 * getPropertyCount must match it, or values land in the wrong fields.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class Messages extends BaseObject {

	public int MessageID;
	public String UserMessage;
	public String StartDate;
	public String DocumentLocation;
	public int DocType;
	public String Status;
	

	public Object getProperty(int index) {
		Object ret = null;
		switch (index) {
		case 0:
			// The int is boxed to an Integer here, as DocType is at index 4.
			ret = MessageID;
			break;
		case 1:
			ret = UserMessage;
			break;
		case 2:
			ret = StartDate;
			break;
		case 3:
			ret = DocumentLocation;
			break;
		case 4:
			ret = DocType;
			break;
		case 5:
			ret = Status;
			break;
		}
		return ret;
	}

	public int getPropertyCount() {
		return 6;
	}

	public void getPropertyInfo(int index, Hashtable table,PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "MessageID";
			info.type = int.class;
			break;
		case 1:
			info.name = "UserMessage";
			info.type = String.class;
			break;
		case 2:
			info.name = "StartDate";
			info.type = String.class;
			break;
		case 3:
			info.name = "DocumentLocation";
			info.type = String.class;
			break;
		case 4:
			info.name = "DocType";
			info.type = int.class;
			break;
		case 5:
			info.name = "Status";
			info.type = String.class;
			break;
		}
	}

	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// Parses the text form, so a String "42" or an Integer 42 both give 42. A null value
			// throws NullPointerException, and non-numeric text throws NumberFormatException; the
			// same holds for DocType at index 4.
			MessageID = Integer.parseInt(value.toString());
			break;
		case 1:
			UserMessage = (String)value;
			break;
		case 2:
			StartDate = (String)value;
			break;
		case 3:
			DocumentLocation = (String)value;
			break;
		case 4:
			DocType = Integer.parseInt(value.toString());
			break;
		case 5:
			Status = (String)value;
			break;
		}
	}

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.nwadmin.com/", "Messages", this.getClass());
	}

}
