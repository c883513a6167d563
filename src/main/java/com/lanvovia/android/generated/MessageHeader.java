/*
 * Holds one string field at index 0, which ksoap2 serialization reads and fills through the index
 * accessors once register has mapped the element name to this class.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * One message board header: the trust it belongs to, at index 0.
 */
public class MessageHeader extends BaseObject {

	public String TrustDescription;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return TrustDescription;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Only index 0 exists; getProperty returns null and setProperty ignores every other index.
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "TrustDescription";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// The value must be a String or the cast throws ClassCastException.
			TrustDescription = (String) value;
			break;
		}
	}

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.nwadmin.com/", "MessageHeader", this.getClass());
	}
}
