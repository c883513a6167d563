/*
 * Parses the address verification reply into a Getverifyaddress under one index; register maps
 * this element and chains into Getverifyaddress.register, so registering the root once before
 * parsing covers the nested type.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Result of VerifyParticipantAddress: whether the address is valid, at index 0.
 */
public class Verifiyparticipantroot extends BaseObject {

	public Getverifyaddress VerifyAddress;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return VerifyAddress;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Only index 0 is read or written; other indexes give null or are ignored.
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "VerifyAddress";
			info.type = Getverifyaddress.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// Throws ClassCastException unless the value is a Getverifyaddress.
			VerifyAddress = (Getverifyaddress) value;
			break;
		}
	}

	/**
	 * Getverifyaddress is registered too, so the nested element reads as that class.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.benefits-portal.example/", "Verifiyparticipantroot", this.getClass());
		(new Getverifyaddress()).register(envelope);
	}
}
