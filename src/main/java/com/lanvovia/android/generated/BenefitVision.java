/*
 * Carries one vision benefit entry as five strings exposed by index: fund, category, track code,
 * last claims date and plan. getProperty, getPropertyInfo and setProperty share order 0 to 4,
 * which matches the count of 5; register maps the element name to this class.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class BenefitVision extends BaseObject {
	public String BenefitFund;
	public String PlanCategory;
	public String TrackCode;
	public String LastClaimsDate;
	/**
	 * BenefitPlan sits last, at index 4, whereas BenefitCalendarYearMax places it before
	 * PlanCategory.
	 */
	public String BenefitPlan;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0: 
			return BenefitFund;
		case 1:
			return PlanCategory;
		case 2: 
			return TrackCode;
		case 3: 
			return LastClaimsDate;
		case 4: 
			return BenefitPlan;
		}
		// Indices outside 0 to 4 return null.
		return null;
	}
	
	@Override
	public int getPropertyCount() {
		return 5;
	}
	
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "BenefitFund";
	        info.type = PropertyInfo.STRING_CLASS;
	        break;
		case 1:
			info.name = "PlanCategory";
	        info.type = PropertyInfo.STRING_CLASS;
	        break;
		case 2: 
			info.name = "TrackCode";
	        info.type = PropertyInfo.STRING_CLASS;
	        break;
		case 3: 
			info.name = "LastClaimsDate";
	        info.type = PropertyInfo.STRING_CLASS;
	        break;
		case 4: 
			info.name = "BenefitPlan";
            info.type = PropertyInfo.STRING_CLASS;
            break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		// A non-string value throws ClassCastException; unknown indices change nothing.
		switch (index) {
		case 0:
			BenefitFund = (String)value;
			break;
		case 1:
			PlanCategory = (String)value;
			break;
		case 2:
			TrackCode = (String)value;
			break;
		case 3:
			LastClaimsDate = (String)value;
			break;
		case 4:
			BenefitPlan = (String)value;
			break;
		}
	}
	
	public void register(SoapSerializationEnvelope envelope){
		envelope.addMapping("http://www.healthplan.example/", "BenefitVision", this.getClass());
	}
}
