/*
 * Gives each mapped SOAP type an error string kept beside its parsed properties, and a register
 * hook that maps the type on an envelope.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Base of every mapped SOAP type. The error string is set by MWSServiceSoap when the call could not
 * be made or ended in a fault; it is not a SOAP property.
 */
public abstract class BaseObject implements KvmSerializable {
	/**
	 * No subclass getProperty index returns this, so it never goes into or comes from the XML; it
	 * stays null until setErrorString runs.
	 */
	private String errorString;

	public String getErrorString() {
		return errorString;
	}

	public void setErrorString(String errorString) {
		this.errorString = errorString;
	}

	/**
	 * Maps this type, and the types it holds, on the envelope.
	 */
	public abstract void register(SoapSerializationEnvelope envelope);
}
