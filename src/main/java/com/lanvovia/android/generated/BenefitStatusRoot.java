/*
 * Carries the reply of a benefit status request for ksoap2, holding one nested BenefitRoot at
 * index 0. The envelope learns the element name and class through getPropertyInfo and hands the
 * parsed object to setProperty. register must run on the envelope before parsing so that the outer
 * and nested elements map to these classes.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Result of GetBenefitStatusDetails: the benefit details by plan kind, at index 0.
 */
public class BenefitStatusRoot extends BaseObject {

	public BenefitRoot BenefitStatusDetails;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return BenefitStatusDetails;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "BenefitStatusDetails";
			info.type = BenefitRoot.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// Throws ClassCastException if the parsed value is not a BenefitRoot.
			BenefitStatusDetails = (BenefitRoot) value;
			break;
		}
	}

	/**
	 * BenefitRoot is registered too, so the nested element reads as that class.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.planservice.example/", "BenefitStatusRoot", this.getClass());
		(new BenefitRoot()).register(envelope);
	}
}
