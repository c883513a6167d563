/*
 * Maps one Deductibles element holding eight string fields that describe a benefit and its
 * deductible total, used and remaining amounts. All three index-based methods must keep the same
 * order 0 to 7, and getPropertyCount must stay 8, or values land in the wrong fields.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class Deductibles extends BaseObject {

	public String BenefitType;
	public String BenefitFund;
	public String BenefitPlan;
	public String PlanCategory;
	public String DeductibleFor;
	/**
	 * Amounts stay as the received text and nothing here parses them, so callers must convert them
	 * before doing arithmetic.
	 */
	public String DeductibleTotal;
	public String DeductibleUsed;
	public String DeductibleRemaining;

	public Object getProperty(int i) {
		switch (i) {
		case 0:
			return BenefitType;
		case 1:
			return BenefitFund;
		case 2:
			return BenefitPlan;
		case 3:
			return PlanCategory;
		case 4:
			return DeductibleFor;
		case 5:
			return DeductibleTotal;
		case 6:
			return DeductibleUsed;
		case 7:
			return DeductibleRemaining;
		}
		// Indexes outside 0 to 7 return null.
		return null;
	}

	public int getPropertyCount() {
		return 8;
	}

	/**
	 * Each case sets both type and name; an unmatched index leaves info as passed in.
	 */
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = String.class;
			info.name = "BenefitType";
			break;
		case 1:
			info.type = String.class;
			info.name = "BenefitFund";
			break;
		case 2:
			info.type = String.class;
			info.name = "BenefitPlan";
			break;
		case 3:
			info.type = String.class;
			info.name = "PlanCategory";
			break;
		case 4:
			info.type = String.class;
			info.name = "DeductibleFor";
			break;
		case 5:
			info.type = String.class;
			info.name = "DeductibleTotal";
			break;
		case 6:
			info.type = String.class;
			info.name = "DeductibleUsed";
			break;
		case 7:
			info.type = String.class;
			info.name = "DeductibleRemaining";
			break;

		}
	}

	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// Every case is a String cast, so a non-String value throws ClassCastException, while
			// null simply clears the field.
			BenefitType = (String) value;
			break;
		case 1:
			BenefitFund = (String) value;
			break;
		case 2:
			BenefitPlan = (String) value;
			break;
		case 3:
			PlanCategory = (String) value;
			break;
		case 4:
			DeductibleFor = (String) value;
			break;
		case 5:
			DeductibleTotal = (String) value;
			break;
		case 6:
			DeductibleUsed = (String) value;
			break;
		case 7:
			DeductibleRemaining = (String) value;
			break;

		}
	}

	/**
	 * No nested types are registered, since all fields are strings.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.soapservice.example/", "Deductibles", this.getClass());
	}
}
