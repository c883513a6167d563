/*
 * Maps the login reply element to three string fields that ksoap2 serialization reads and fills by
 * index through the accessors below; register must be called on the envelope before parsing so
 * that the element becomes this class.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Outcome of Authenticate: the result text, the session token and the user id, at indexes 0
 * to 2. The user id is kept as a string.
 */
public class Login extends BaseObject {

	public String Result;
	public String Token;
	public String UserID;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return Result;
		case 1:
			return Token;
		case 2:
			return UserID;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must match the switch cases: the envelope visits indexes 0 up to this count minus one,
		// so 3 covers all three fields.
		return 3;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "Result";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 1:
			info.name = "Token";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 2:
			info.name = "UserID";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// Each value must be a String or the cast throws ClassCastException; indexes past 2
			// are ignored here, and getProperty returns null for them.
			Result = (String) value;
			break;
		case 1:
			Token = (String) value;
			break;
		case 2:
			UserID = (String) value;
			break;
		}
	}

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.nwadmin.com/", "Login", this.getClass());
	}
}
