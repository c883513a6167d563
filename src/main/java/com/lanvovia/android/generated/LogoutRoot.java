/*
 * Parses the logout reply into a ResultStatus held at the only index; the root's register must run
 * before parsing, and it also registers the nested type, so one call covers the whole reply.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Result of LogOut: the outcome of the logout, at index 0.
 */
public class LogoutRoot extends BaseObject {

	public ResultStatus Logout;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return Logout;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// One property, so only index 0 is read or written; getProperty returns null and
		// setProperty does nothing for any other index.
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "Logout";
			info.type = ResultStatus.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// Throws ClassCastException if the envelope hands over anything other than a
			// ResultStatus.
			Logout = (ResultStatus) value;
			break;
		}
	}

	/**
	 * ResultStatus is registered too, so the nested element reads as that class.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.nwadmin.com/", "LogoutRoot", this.getClass());
		(new ResultStatus()).register(envelope);
	}
}
