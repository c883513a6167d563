/*
 * Carries a rendered ID card reply for ksoap2 as two string properties, Error at index 0 and
 * FileContentFront at index 1. All four property methods keep the same index order; changing it in
 * one alone would swap the values.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * A rendered ID card: an error text, or the front image as base64 text, at indexes 0 and 1.
 */
public class IDCardDetails extends BaseObject {

	public String Error;
	public String FileContentFront;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return Error;
		case 1:
			return FileContentFront;
		}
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
			info.name = "Error";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 1:
			info.name = "FileContentFront";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			Error = (String) value;
			break;
		case 1:
			FileContentFront = (String) value;
			// Both fields start null and stay null unless setProperty receives their index.
			break;
		}
	}

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.benefits.example/", "IDCardDetails", this.getClass());
	}
}
