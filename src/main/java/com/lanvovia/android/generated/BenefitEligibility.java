/*
 * Carries one member's benefit eligibility record as twelve string fields, from subscriber and
 * department identifiers through to carrier and plan names. The three indexed accessors share one
 * order, 0 to 11, which getPropertyCount reports as 12, so a property's name, value and setter all
 * meet at the same index. register maps the element name to this class on an envelope.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class BenefitEligibility extends BaseObject {	
	/**
	 * All fields are strings, including MostRecentCoveredMonth and CarrierURL, so no date or
	 * address parsing happens in this class.
	 */
	public String SubscriberID;
	public String DeptNumber;
	public String BenefitType;
	public String BenefitFund;
	public String BenefitPlan;	
	public String PlanCategory;
	public String CarrierName;
	public String CarrierURL;
	public String ParticipantName;
	public String MostRecentCoveredMonth;
	public String GroupName;
	public String PlanName;

	@Override
	public Object getProperty(int index) {
		// Example: index 9 returns MostRecentCoveredMonth here, getPropertyInfo names it
		// MostRecentCoveredMonth, and case 9 sets it in setProperty.
		switch (index) {
		case 0: 
			return SubscriberID;
		case 1: 
			return DeptNumber;
		case 2: 
			return BenefitType;
		case 3: 
			return BenefitFund;
		case 4: 
			return BenefitPlan;
		case 5: 
			return PlanCategory;
		case 6: 
			return CarrierName;
		case 7: 
			return CarrierURL;
		case 8: 
			return ParticipantName;
		case 9: 
			return MostRecentCoveredMonth;
		case 10: 
			return GroupName;
		case 11: 
			return PlanName;
		}	
		// A negative index, or one of 12 or above, returns null.
		return null;
	}
	
	@Override
	public int getPropertyCount() {
		// Keep this equal to the highest case plus one; a smaller count would leave trailing
		// fields such as PlanName outside the indexed range.
		return 12;
	}
	
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Every field is declared as a string type; unmatched indices leave info as passed in.
		switch (index) {
		case 0:
			info.name = "SubscriberID";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 1:
			info.name = "DeptNumber";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 2:
			info.name = "BenefitType";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 3:
			info.name = "BenefitFund";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 4:
			info.name = "BenefitPlan";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 5:
			info.name = "PlanCategory";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 6:
			info.name = "CarrierName";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 7:
			info.name = "CarrierURL";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 8:
			info.name = "ParticipantName";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 9:
			info.name = "MostRecentCoveredMonth";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 10:
			info.name = "GroupName";
			info.type = PropertyInfo.STRING_CLASS;
			break;	
		case 11:
			info.name = "PlanName";
			info.type = PropertyInfo.STRING_CLASS;
			break;	
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		// Each value is cast to String, so a wrong type throws ClassCastException; an unknown
		// index changes nothing.
		switch (index) {
		case 0: 
			SubscriberID = (String)value;
			break;
		case 1: 
			DeptNumber = (String)value;
			break;
		case 2: 
			BenefitType = (String)value;
			break;
		case 3: 
			BenefitFund = (String)value;
			break;
		case 4: 
			BenefitPlan = (String)value;
			break;
		case 5: 
			PlanCategory = (String)value;
			break;
		case 6: 
			CarrierName = (String)value;
			break;
		case 7: 
			CarrierURL = (String)value;
			break;
		case 8: 
			ParticipantName = (String)value;
			break;
		case 9: 
			MostRecentCoveredMonth = (String)value;
			break;
		case 10: 
			GroupName = (String)value;
			break;
		case 11: 
			PlanName = (String)value;
			break;
		}
	}
	
	public void register(SoapSerializationEnvelope envelope){
		envelope.addMapping("http://www.healthplan.example/", "BenefitEligibility", this.getClass());
	}
}
