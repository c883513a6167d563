/*
 * Carries one benefit's out-of-pocket maximum figures as eight strings: the fund, plan and
 * category, plus the OOP for, total, used and remaining values. getProperty, getPropertyInfo and
 * setProperty share index order 0 to 7, which matches the count of 8. register maps the element
 * name to this class.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class BenefitPocketMax extends BaseObject {
	public String BenefitType;
	public String BenefitFund;
	public String BenefitPlan;
	public String PlanCategory;
	/**
	 * The OOP figures are kept as the strings received; no arithmetic in this class links them.
	 */
	public String OOPFor;
	public String OOPTotal;
	public String OOPUsed;
	public String OOPRemaining;
	
	@Override
	public Object getProperty(int index) {
		// Index 6 returns OOPUsed here, and the same index names it and sets it in the other two
		// switches.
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
			return OOPFor;
		case 5: 
			return OOPTotal;
		case 6: 
			return OOPUsed;
		case 7: 
			return OOPRemaining;
		}	
		// Indices outside 0 to 7 return null.
		return null;
	}
	
	@Override
	public int getPropertyCount() {
		return 8;
	}
	
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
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
			info.name = "OOPFor";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 5:
			info.name = "OOPTotal";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 6:
			info.name = "OOPUsed";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 7:
			info.name = "OOPRemaining";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		}
	}
	
	@Override
	public void setProperty(int index, Object value) {
		// A non-string value throws ClassCastException on the cast; unknown indices are ignored.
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
			OOPFor = (String)value;
			break;
		case 5: 
			OOPTotal = (String)value;
			break;
		case 6: 
			OOPUsed = (String)value;
			break;
		case 7: 
			OOPRemaining = (String)value;
			break;
		}		
	}
	
	public void register(SoapSerializationEnvelope envelope){
		envelope.addMapping("http://www.healthplan.example/", "BenefitPocketMax", this.getClass());
	}
}
