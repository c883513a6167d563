/*
 * Carries one benefit's calendar-year maximum figures as eight string fields and exposes them to
 * SOAP serialization by index. getProperty, getPropertyInfo and setProperty share one index order,
 * 0 to 7, and getPropertyCount reports that size. register maps the element name to this class on
 * an envelope.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class BenefitCalendarYearMax extends BaseObject {
	/**
	 * Every field is a string, even amounts such as CalMaxYearTotal, so no numeric parsing happens
	 * in this class.
	 */
	public String BenefitType;
	public String BenefitFund;
	public String BenefitPlan;
	public String PlanCategory;
	public String CalMaxYearFor;
	public String CalMaxYearTotal;
	public String CalMaxYearUsed;
	public String CalMaxYearRemaining;
	
	@Override
	public Object getProperty(int index) {
		// This index order must match getPropertyInfo and setProperty; for example, index 5 is
		// CalMaxYearTotal in all three.
		switch (index) {
		case 0: 
			return BenefitType;
		case 1:
			return BenefitFund;
		case 2: 
			return BenefitPlan;
		case 3: 
			return PlanCategory;
		case 4: 
			return CalMaxYearFor;
		case 5: 
			return CalMaxYearTotal;
		case 6: 
			return CalMaxYearUsed;
		case 7: 
			return CalMaxYearRemaining;
		}
		// Indices outside 0 to 7 return null rather than failing.
		return null;
	}
	
	@Override
	public int getPropertyCount() {
		// Must equal the number of cases; adding a field means raising this count and extending
		// all three switches at the same index.
		return 8;
	}
	
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Unmatched indices leave info as it was passed in.
		switch (index) {
		case 0:
			info.name = "BenefitType";
	        info.type = PropertyInfo.STRING_CLASS;
	        break;
		case 1:
			info.name = "BenefitFund";
	        info.type = PropertyInfo.STRING_CLASS;
	        break;
		case 2:
			info.name = "BenefitPlan";
	        info.type = PropertyInfo.STRING_CLASS;
	        break;
		case 3:
			info.name = "PlanCategory";
	        info.type = PropertyInfo.STRING_CLASS;
	        break;
		case 4:
			info.name = "CalMaxYearFor";
	        info.type = PropertyInfo.STRING_CLASS;
	        break;
		case 5:
			info.name = "CalMaxYearTotal";
	        info.type = PropertyInfo.STRING_CLASS;
	        break;
		case 6:
			info.name = "CalMaxYearUsed";
	        info.type = PropertyInfo.STRING_CLASS;
	        break;
		case 7:
			info.name = "CalMaxYearRemaining";
	        info.type = PropertyInfo.STRING_CLASS;
	        break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		// Each case casts to String, so a non-string value throws ClassCastException; an
		// out-of-range index is silently ignored.
		switch (index) {
		case 0:
			BenefitType = (String)value;
			break;
		case 1:
			BenefitFund = (String)value;
			break;
		case 2:
			BenefitPlan = (String)value;
			break;
		case 3:
			PlanCategory = (String)value;
			break;
		case 4:
			CalMaxYearFor = (String)value;
			break;
		case 5:
			CalMaxYearTotal = (String)value;
			break;
		case 6:
			CalMaxYearUsed = (String)value;
			break;
		case 7:
			CalMaxYearRemaining = (String)value;
			break;
		}
	}
	
	public void register(SoapSerializationEnvelope envelope){
		envelope.addMapping("http://www.healthplan.example/", "BenefitCalendarYearMax", this.getClass());
	}
}
