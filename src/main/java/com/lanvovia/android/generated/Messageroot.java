/*
 * Parses the message status update reply into a ResultStatus under one index; register maps this
 * element and then the nested ResultStatus, so registering this root before the call covers the
 * whole reply.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Result of UpdateMessageStatus: the outcome of the update, at index 0. The property is
 * named UpdateMessageStatus, but its type is ResultStatus, not the request class.
 */
public class Messageroot extends BaseObject {

	public ResultStatus UpdateMessageStatus;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return UpdateMessageStatus;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// One property: only index 0 is read or written, and other indexes yield null or are
		// ignored.
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			// The element is read and written under this name, while info.type decides the class
			// it becomes.
			info.name = "UpdateMessageStatus";
			info.type = ResultStatus.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// Throws ClassCastException unless the value is a ResultStatus.
			UpdateMessageStatus = (ResultStatus) value;
			break;
		}
	}

	/**
	 * ResultStatus is registered too, so the nested element reads as that class.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.benefits-portal.example/", "Messageroot", this.getClass());
		(new ResultStatus()).register(envelope);
	}
}
