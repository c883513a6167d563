/*
 * Holds the single LoginResult carried by an Authenticate response, and maps the response element
 * to this class on a SOAP envelope.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class AuthenticateResponse extends BaseObject {
	public LoginResult AuthenticateResult;
	
	/**
	 * Ignores index: every index yields AuthenticateResult, which matches the count of one.
	 */
	@Override
	public Object getProperty(int index) {
		return AuthenticateResult;
	}
	
	@Override
	public int getPropertyCount() {
		return 1;
	}
	
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.name = "AuthenticateResult";
        info.type = LoginResult.class;
	}

	/**
	 * Any index overwrites AuthenticateResult; a value that is not a LoginResult throws
	 * ClassCastException.
	 */
	@Override
	public void setProperty(int index, Object value) {
		AuthenticateResult = (LoginResult)value;
	}
	
	/**
	 * Registers LoginResult as well, so the nested result also has a mapping on this envelope.
	 */
	public void register(SoapSerializationEnvelope envelope){
		envelope.addMapping("http://www.healthplan.example/", "AuthenticateResponse", this.getClass());
		(new LoginResult()).register(envelope);
	}
}
