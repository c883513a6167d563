package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * ChangeEOBStatusResult element of the response.
 * This class maps to the ChangeEOBStatusResponse element in the target namespace
 * for the ChangeEOBStatus operation
 */
public class ChangeEOBStatusResponse extends BaseObject {

	public Eocroot ChangeEOBStatusResult;

	/**
	 * The response carries one property, so the index is never checked and every index reads or
	 * writes ChangeEOBStatusResult.
	 */
	public Object getProperty(int index) {
		return ChangeEOBStatusResult;
	}

	public int getPropertyCount() {
		return 1;
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.name = "ChangeEOBStatusResult";
		info.type = Eocroot.class;
	}

	public void setProperty(int index, Object value) {
		ChangeEOBStatusResult = (Eocroot) value;
	}

	/**
	 * Registers this class and associated classes with the incoming envelope.
	 *
	 * @param envelope The SoapSerializationEnvelope containing the mappings for all of the classes for this application.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		// Maps the response element to this class. Eocroot is registered too, so the nested result
		// is built as that type.
		envelope.addMapping("http://www.healthplan.example/", "ChangeEOBStatusResponse", this.getClass());
		(new Eocroot()).register(envelope);
	}
}
