/*
 * Carries the text status of an address save for ksoap2. Indexes 0 and 1 mean Status and Error in
 * all four property methods; changing the order in one of them without the others puts values into
 * the wrong field.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Status of an address save: the status text and an error text, at indexes 0 and 1.
 */
public class AddressStatusResult extends BaseObject {

	public String Status;
	public String Error;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return Status;
		case 1:
			return Error;
		}
		// Indexes outside 0 and 1 give null, and setProperty silently drops them.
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
			info.name = "Status";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 1:
			info.name = "Error";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			Status = (String) value;
			break;
		case 1:
			Error = (String) value;
			break;
		}
	}

	public void register(SoapSerializationEnvelope envelope) {
		// Maps only this class, since both properties are plain strings with no nested mapped
		// type.
		envelope.addMapping("http://www.nwadmin.com/", "AddressStatusResult", this.getClass());
	}
}
