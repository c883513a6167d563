/*
 * Represents a location as an address with a latitude and longitude, all as text, mapped to ksoap2
 * properties 0, 1 and 2 in that order. getPropertyCount returns 3 and the three switches share
 * that order. register maps only this element, since no field is nested.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

    public class Location extends BaseObject
    {
	    public String Address;
	    /**
	     * Coordinates stay strings as received, so callers must parse them before any numeric use.
	     */
	    public String Latitude;
	    public String Longitude;
	
	    public Object getProperty(int propertyIndex) 
	    {
		    Object Result = null;
		    // An unknown index returns null.
		    switch(propertyIndex)
		    {
		    case 0:
			    Result = Address;
			    break;		    case 1:
			    Result = Latitude;
			    break;		    case 2:
			    Result = Longitude;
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
    	   // For an unknown index, info is left as it was passed in.
    	   switch(propertyIndex)
    	   {
    	   case 0:
        	info.name = "Address";
        	info.type = String.class;
        	break;
	    case 1:
        	info.name = "Latitude";
        	info.type = String.class;
        	break;
	    case 2:
        	info.name = "Longitude";
        	info.type = String.class;
        	break;
    	   }
        }

        public void setProperty(int propertyIndex, Object value) 
        {
            // Unknown indexes are ignored, and a null value clears the field.
            switch(propertyIndex)
            {
            case 0:
            	Address = (String)value;
                break;
	    case 1:
            	Latitude = (String)value;
                break;
	    case 2:
            	Longitude = (String)value;
                break;
            }
        }
        
        public void register(SoapSerializationEnvelope envelope)
        {
            envelope.addMapping("http://www.nwadmin.com/", "Location", getClass());
        }
    }
