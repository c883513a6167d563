/*
 * Carries the reply of a password change for ksoap2 as one ResultStatus at index 0.
 * getPropertyInfo tells the envelope the element name and class, setProperty stores the parsed
 * object and getProperty returns it; all three ignore indexes other than 0.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Result of ChangeCurrentPassword: the outcome of the change, at index 0.
 */
public class ChangePassword extends BaseObject {

	public ResultStatus ChangePasswordResult;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return ChangePasswordResult;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "ChangePasswordResult";
			info.type = ResultStatus.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			ChangePasswordResult = (ResultStatus) value;
			break;
		}
	}

	/**
	 * ResultStatus is registered too, so the nested element reads as that class.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		// The namespace must match the one in the reply; classes in this package use several
		// different namespaces, so check it when editing.
		envelope.addMapping("http://www.healthplan.example/", "ChangePassword", this.getClass());
		(new ResultStatus()).register(envelope);
	}
}
