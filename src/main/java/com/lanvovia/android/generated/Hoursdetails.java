/*
 * Groups an hours-details reply: an error string plus two nested lists, plan details and hours
 * details, as ksoap2 properties 0 to 2. register maps this element and then registers both list
 * types, so the nested elements decode into Arrayofplandetails and Arrayofhoursdetails. The three
 * switches share one index order, with a count of 3.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

    public class Hoursdetails extends BaseObject
    {
	    public String Error;
	    public Arrayofplandetails PlanDetails;
	    public Arrayofhoursdetails HoursDetails;
	
	    public Object getProperty(int propertyIndex) 
	    {
		    Object Result = null;
		    // Indexes other than 0, 1 or 2 return null.
		    switch(propertyIndex)
		    {
		    case 0:
			    Result = Error;
			    break;		    case 1:
			    Result = PlanDetails;
			    break;		    case 2:
			    Result = HoursDetails;
			    break;
		    }
			    return Result; 
	    }
	    
	    public int getPropertyCount() 
	    {
		    return 3;
	    }
	    
       public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) 
       {
    	   switch(propertyIndex)
    	   {
    	   case 0:
        	info.name = "Error";
        	info.type = String.class;
        	break;
	    case 1:
        	info.name = "PlanDetails";
        	info.type = Arrayofplandetails.class;
        	break;
	    case 2:
        	info.name = "HoursDetails";
        	info.type = Arrayofhoursdetails.class;
        	break;
    	   }
        }

        public void setProperty(int propertyIndex, Object value) 
        {
            switch(propertyIndex)
            {
            case 0:
            	Error = (String)value;
                break;
	    case 1:
            	// If the list types are not registered on the envelope, the value arrives as
            	// another type and these casts throw ClassCastException.
            	PlanDetails = (Arrayofplandetails)value;
                break;
	    case 2:
            	HoursDetails = (Arrayofhoursdetails)value;
                break;
            }
        }
        
        public void register(SoapSerializationEnvelope envelope)
        {
            envelope.addMapping("http://www.nwadmin.com/", "Hoursdetails", getClass());
        	(new Arrayofplandetails()).register(envelope);
	    (new Arrayofhoursdetails()).register(envelope);
        }
    }
