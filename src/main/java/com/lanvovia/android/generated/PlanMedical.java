/*
 * Follows PlanDental's layout for medical data, with ArrayOfDeductibles at index 0 and
 * ArrayOfBenefitPocketMax at index 1 under the PlanMedical element. register maps this class and
 * then the two list types, so the nested elements can be mapped when only this class is
 * registered.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class PlanMedical extends BaseObject {

	public ArrayOfDeductibles MedicalDeductibles;
	public ArrayOfBenefitPocketMax MedicalOutOfPocketMaximum;

	public Object getProperty(int index) {
		Object ret = null;
		switch (index) {
		// The shared ArrayOfDeductibles type sits at index 0 in both plan classes; only the second
		// list type differs.
		case 0:
			ret = MedicalDeductibles;
			break;
		case 1:
			ret = MedicalOutOfPocketMaximum;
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
			info.name = "MedicalDeductibles";
			info.type = ArrayOfDeductibles.class;
			break;
		case 1:
			info.name = "MedicalOutOfPocketMaximum";
			info.type = ArrayOfBenefitPocketMax.class;
			break;
		}
	}

	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			MedicalDeductibles = (ArrayOfDeductibles) value;
			break;
		case 1:
			MedicalOutOfPocketMaximum = (ArrayOfBenefitPocketMax) value;
			break;
		}
	}

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.nwadmin.com/", "PlanMedical", this.getClass());
		new ArrayOfDeductibles().register(envelope);
		new ArrayOfBenefitPocketMax().register(envelope);
	}
}
