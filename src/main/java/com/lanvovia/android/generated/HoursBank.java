/*
 * Holds one row of hours-bank data as five String fields, exposed to ksoap2 as properties 0 to 4
 * in declaration order. The getter, property-info and setter switches share that order, and
 * getPropertyCount returns 5, so the count and every switch must change together. register maps
 * only this element, since no field is a nested type.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

    public class HoursBank extends BaseObject
    {
	    public String WorkMonth;
	    /**
	     * Hour counts are kept as text exactly as received; nothing converts them to numbers here.
	     */
	    public String HoursReported;
	    public String HoursCoverage;
	    public String MaximumBankHoursAllowed;
	    public String ContactNumber;
	
	    public Object getProperty(int propertyIndex) 
	    {
		    Object Result = null;
		    // Indexes outside 0 to 4 match no case and return null.
		    switch(propertyIndex)
		    {
		    case 0:
			    Result = WorkMonth;
			    break;		    case 1:
			    Result = HoursReported;
			    break;		    case 2:
			    Result = HoursCoverage;
			    break;		    case 3:
			    Result = MaximumBankHoursAllowed;
			    break;		    case 4:
			    Result = ContactNumber;
			    break;
		    }
			    return Result; 
	    }
	    
	    public int getPropertyCount() 
	    {
		    return 5;
	    }
	    
       public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) 
       {
    	   // An unmatched index leaves info unchanged.
    	   switch(propertyIndex)
    	   {
    	   case 0:
        	info.name = "WorkMonth";
        	info.type = String.class;
        	break;
	    case 1:
        	info.name = "HoursReported";
        	info.type = String.class;
        	break;
	    case 2:
        	info.name = "HoursCoverage";
        	info.type = String.class;
        	break;
	    case 3:
        	info.name = "MaximumBankHoursAllowed";
        	info.type = String.class;
        	break;
	    case 4:
        	info.name = "ContactNumber";
        	info.type = String.class;
        	break;
    	   }
        }

        public void setProperty(int propertyIndex, Object value) 
        {
            // An unmatched index is ignored, and a null value clears the field.
            switch(propertyIndex)
            {
            case 0:
            	WorkMonth = (String)value;
                break;
	    case 1:
            	HoursReported = (String)value;
                break;
	    case 2:
            	HoursCoverage = (String)value;
                break;
	    case 3:
            	MaximumBankHoursAllowed = (String)value;
                break;
	    case 4:
            	ContactNumber = (String)value;
                break;
            }
        }
        
        public void register(SoapSerializationEnvelope envelope)
        {
            // The element name in this mapping must match the one in the response, or the envelope
            // will not choose this class.
            envelope.addMapping("http://www.nwadmin.com/", "HoursBank", getClass());
        }
    }
