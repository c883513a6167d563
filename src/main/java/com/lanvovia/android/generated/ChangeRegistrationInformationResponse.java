package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * ChangeRegistrationInformationResult element of the response.
 * This class maps to the ChangeRegistrationInformationResponse element in the target namespace
 * for the ChangeRegistrationInformation operation
 */
public class ChangeRegistrationInformationResponse extends BaseObject {

	public ChangeRegistrationResult ChangeRegistrationInformationResult;

	/**
	 * Any index resolves to the single result field.
	 */
	public Object getProperty(int index) {
		return ChangeRegistrationInformationResult;
	}

	public int getPropertyCount() {
		return 1;
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// info.name is the element name on the wire. info.type is the class built from it, which
		// here differs from that name.
		info.name = "ChangeRegistrationInformationResult";
		info.type = ChangeRegistrationResult.class;
	}

	public void setProperty(int index, Object value) {
		ChangeRegistrationInformationResult = (ChangeRegistrationResult) value;
	}

	/**
	 * Registers this class and associated classes with the incoming envelope.
	 *
	 * @param envelope The SoapSerializationEnvelope containing the mappings for all of the classes for this application.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		// ChangeRegistrationResult must be registered too, or the nested element is not built as
		// that class.
		envelope.addMapping("http://www.soapservice.example/", "ChangeRegistrationInformationResponse", this.getClass());
		(new ChangeRegistrationResult()).register(envelope);
	}
}
