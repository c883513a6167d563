/*
 * Holds one string outcome at index 0, read and set by ksoap2 serialization through the index
 * accessors; the register methods of LogoutRoot and Messageroot also call this register, so those
 * replies need no separate call.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Outcome of an operation, at index 0; "Success" when it was made.
 */
public class ResultStatus extends BaseObject {

	public String Result;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return Result;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Only index 0 exists; other indexes yield null or are ignored.
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "Result";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// A value that is not a String makes this cast throw ClassCastException.
			Result = (String) value;
			break;
		}
	}

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.nwadmin.com/", "ResultStatus", this.getClass());
	}
}
