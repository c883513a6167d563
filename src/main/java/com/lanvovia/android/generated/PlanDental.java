/*
 * Groups two nested lists under the PlanDental element, ArrayOfDeductibles at index 0 and
 * ArrayOfBenefitCalendarYearMax at index 1, for a SOAP envelope to read and set by index. register
 * maps this class, then both list types. PlanMedical registers ArrayOfDeductibles too, so either
 * class can map that list when registered on its own.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class PlanDental extends BaseObject {

	public ArrayOfDeductibles DentalDeductibles;
	public ArrayOfBenefitCalendarYearMax DentalCalendarYearMaximum;

	public Object getProperty(int index) {
		Object ret = null;
		switch (index) {
		case 0:
			ret = DentalDeductibles;
			break;
		case 1:
			ret = DentalCalendarYearMaximum;
			break;
		}
		return ret;
	}

	public int getPropertyCount() {
		return 2;
	}

	public void getPropertyInfo(int index, Hashtable table,PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "DentalDeductibles";
			info.type = ArrayOfDeductibles.class;
			break;
		case 1:
			info.name = "DentalCalendarYearMaximum";
			info.type = ArrayOfBenefitCalendarYearMax.class;
			break;
		}
	}

	public void setProperty(int index, Object value) {
		// Each index casts to its own list type, so swapping the two values throws
		// ClassCastException.
		switch (index) {
		case 0:
			DentalDeductibles = (ArrayOfDeductibles) value;
			break;
		case 1:
			DentalCalendarYearMaximum = (ArrayOfBenefitCalendarYearMax) value;
			break;
		}
	}

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.nwadmin.com/", "PlanDental", this.getClass());
		new ArrayOfDeductibles().register(envelope);
		new ArrayOfBenefitCalendarYearMax().register(envelope);
	}
}
