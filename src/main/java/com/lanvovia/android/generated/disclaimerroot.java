/*
 * Parses the disclaimer reply into an Arrayofdiscmessages under one index; register maps this
 * element and chains into Arrayofdiscmessages.register, so one call on the root before parsing
 * covers the nested list.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Result of GetHourBankDisclaimerMessage: the disclaimer messages, at index 0.
 */
public class disclaimerroot extends BaseObject {

	public Arrayofdiscmessages Messages;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return Messages;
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
			info.name = "Messages";
			info.type = Arrayofdiscmessages.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// Throws ClassCastException unless the value is an Arrayofdiscmessages.
			Messages = (Arrayofdiscmessages) value;
			break;
		}
	}

	/**
	 * Arrayofdiscmessages is registered too, so the nested element reads as that class.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.benefits.example/", "disclaimerroot", this.getClass());
		(new Arrayofdiscmessages()).register(envelope);
	}
}
