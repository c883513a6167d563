/*
 * Wraps the dental plan list of a benefit status for ksoap2 and exposes it as its single property
 * at index 0. The envelope fills DentalPlan through setProperty after learning its name and class
 * from getPropertyInfo.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * The dental plans of a benefit status, at index 0.
 */
public class DentalMultiPlans extends BaseObject {

	public ArrayOfPlanDental DentalPlan;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return DentalPlan;
		}
		// Indexes other than 0 give null here, and getPropertyInfo and setProperty ignore them,
		// which matches a count of 1.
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
			info.name = "DentalPlan";
			info.type = ArrayOfPlanDental.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			DentalPlan = (ArrayOfPlanDental) value;
			break;
		}
	}

	/**
	 * ArrayOfPlanDental is registered too, so the nested element reads as that class.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.healthplan.example/", "DentalMultiPlans", this.getClass());
		(new ArrayOfPlanDental()).register(envelope);
	}
}
