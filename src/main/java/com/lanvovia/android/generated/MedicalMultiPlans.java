/*
 * Holds the medical plan list as an ArrayOfPlanMedical under one index; ksoap2 serialization reads
 * and sets it through the index accessors, and register maps this element name to the class before
 * parsing.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * The medical plans of a benefit status, at index 0.
 */
public class MedicalMultiPlans extends BaseObject {

	public ArrayOfPlanMedical MedicalPlan;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return MedicalPlan;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// A count of 1 limits the envelope to index 0; other indexes give null from getProperty
		// and are ignored by setProperty.
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "MedicalPlan";
			info.type = ArrayOfPlanMedical.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// Throws ClassCastException unless the value is an ArrayOfPlanMedical.
			MedicalPlan = (ArrayOfPlanMedical) value;
			break;
		}
	}

	/**
	 * ArrayOfPlanMedical is registered too, so the nested element reads as that class.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.healthplan.example/", "MedicalMultiPlans", this.getClass());
		(new ArrayOfPlanMedical()).register(envelope);
	}
}
