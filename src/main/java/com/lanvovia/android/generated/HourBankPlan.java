/*
 * Carries one hour-bank plan record of eight text fields, exposed to ksoap2 as properties 0 to 7
 * in declaration order. getProperty, getPropertyInfo and setProperty share one index mapping, and
 * getPropertyCount returns 8, so adding or reordering a field means editing all four together.
 * register maps only this element, since every field is a String and needs no nested mapping.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

    public class HourBankPlan extends BaseObject
    {
	    public String GroupName;
	    public String ParticipantName;
	    public String PlanName;
	    public String FundName;
	    public String FundPlan;
	    /**
	     * Month values are plain strings; nothing here parses them as dates.
	     */
	    public String MostRecentCoveredMonth;
	    /**
	     * The balance is whatever text the service sends, so any numeric use needs parsing by the
	     * caller.
	     */
	    public String HoursBankBalance;
	    public String MonthOfCoverage;
	
	    public Object getProperty(int propertyIndex) 
	    {
		    Object Result = null;
		    // For example, index 6 returns HoursBankBalance, while an index below 0 or above 7
		    // returns null.
		    switch(propertyIndex)
		    {
		    case 0:
			    Result = GroupName;
			    break;		    case 1:
			    Result = ParticipantName;
			    break;		    case 2:
			    Result = PlanName;
			    break;		    case 3:
			    Result = FundName;
			    break;		    case 4:
			    Result = FundPlan;
			    break;		    case 5:
			    Result = MostRecentCoveredMonth;
			    break;		    case 6:
			    Result = HoursBankBalance;
			    break;		    case 7:
			    Result = MonthOfCoverage;
			    break;
		    }
			    return Result; 
	    }
	    
	    public int getPropertyCount() 
	    {
		    return 8;
	    }
	    
       public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) 
       {
    	   // Indexes with no case leave info unchanged.
    	   switch(propertyIndex)
    	   {
    	   case 0:
        	info.name = "GroupName";
        	info.type = String.class;
        	break;
	    case 1:
        	info.name = "ParticipantName";
        	info.type = String.class;
        	break;
	    case 2:
        	info.name = "PlanName";
        	info.type = String.class;
        	break;
	    case 3:
        	info.name = "FundName";
        	info.type = String.class;
        	break;
	    case 4:
        	info.name = "FundPlan";
        	info.type = String.class;
        	break;
	    case 5:
        	info.name = "MostRecentCoveredMonth";
        	info.type = String.class;
        	break;
	    case 6:
        	info.name = "HoursBankBalance";
        	info.type = String.class;
        	break;
	    case 7:
        	info.name = "MonthOfCoverage";
        	info.type = String.class;
        	break;
    	   }
        }

        public void setProperty(int propertyIndex, Object value) 
        {
            // Each value is cast to String, so a non-String value for a valid index throws
            // ClassCastException; an unknown index is ignored.
            switch(propertyIndex)
            {
            case 0:
            	GroupName = (String)value;
                break;
	    case 1:
            	ParticipantName = (String)value;
                break;
	    case 2:
            	PlanName = (String)value;
                break;
	    case 3:
            	FundName = (String)value;
                break;
		case 4:
            	FundPlan = (String)value;
                break;
	    case 5:
            	MostRecentCoveredMonth = (String)value;
                break;
	    case 6:
            	HoursBankBalance = (String)value;
                break;
	    case 7:
            	MonthOfCoverage = (String)value;
                break;
            }
        }
        
        public void register(SoapSerializationEnvelope envelope)
        {
            // This mapping lets the envelope decode a HourBankPlan element straight into this
            // class instead of into a generic object.
            envelope.addMapping("http://www.nwadmin.com/", "HourBankPlan", getClass());
        }
    }
