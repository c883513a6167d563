/*
 * Maps the ContextBoundObject element as a type with zero properties: getProperty returns null,
 * getPropertyInfo leaves info unchanged and setProperty ignores its input, so only the name
 * mapping in register does anything.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ContextBoundObject extends BaseObject {

	public Object getProperty(int i) {
		return null;
	}

	public int getPropertyCount() {
		return 0;
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {

	}

	public void setProperty(int index, Object value) {

	}

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.soapservice.example/", "ContextBoundObject", this.getClass());
	}
}
