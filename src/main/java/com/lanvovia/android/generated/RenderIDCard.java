/*
 * Parses the ID card reply into an IDCardDetails under one index; register maps this element and
 * then chains into IDCardDetails.register, so one call on the root before parsing covers the
 * nested type.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Result of GetRenderIDCard and of RenderIDCardForAndroid: the ID card image, at index 0.
 * Not the activity com.lanvovia.android.RenderIDCard.
 */
public class RenderIDCard extends BaseObject {

	public IDCardDetails RenderDetails;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return RenderDetails;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Only index 0 exists; other indexes give null from getProperty and are ignored by
		// setProperty.
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "RenderDetails";
			info.type = IDCardDetails.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// Throws ClassCastException unless the value is an IDCardDetails.
			RenderDetails = (IDCardDetails) value;
			break;
		}
	}

	/**
	 * IDCardDetails is registered too, so the nested element reads as that class.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.benefits.example/", "RenderIDCard", this.getClass());
		(new IDCardDetails()).register(envelope);
	}
}
