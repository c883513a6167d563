/*
 * Holds the ChangePassword result of a password-change response and maps the response element to
 * this class on an envelope.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ChangeCurrentPasswordResponse extends BaseObject {
	public ChangePassword ChangeCurrentPasswordResult;
	
	/**
	 * Every index returns the one result field, which matches the count of one.
	 */
	@Override
	public Object getProperty(int index) {
		return ChangeCurrentPasswordResult;
	}
	
	@Override
	public int getPropertyCount() {
		return 1;
	}
	
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.name = "ChangeCurrentPasswordResult";
        info.type = ChangePassword.class;
	}

	/**
	 * Any index sets the result; a value that is not a ChangePassword throws ClassCastException.
	 */
	@Override
	public void setProperty(int index, Object value) {
		ChangeCurrentPasswordResult = (ChangePassword)value;
	}
	
	/**
	 * Registers ChangePassword as well, so the nested result has a mapping on the same envelope.
	 */
	public void register(SoapSerializationEnvelope envelope){
		envelope.addMapping("http://www.healthplan.example/", "ChangeCurrentPasswordResponse", this.getClass());
		(new ChangePassword()).register(envelope);
	}
}
