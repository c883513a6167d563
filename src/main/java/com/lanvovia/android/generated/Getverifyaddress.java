/*
 * Carries the result of an address check: an error string at property 0 and a validity flag at
 * property 1. getProperty, getPropertyInfo and setProperty share that index order, so moving a
 * field means changing every switch together. register maps only this element because neither
 * field is a nested type.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

    public class Getverifyaddress extends BaseObject
    {
	    public String Error;
	    /**
	     * The flag is a boxed Boolean, so a flag the reply never set stays null rather than false.
	     */
	    public Boolean IsAddressValid;
	
	    public Object getProperty(int propertyIndex) 
	    {
		    Object Result = null;
		    // Indexes other than 0 and 1 fall through the switch and return null.
		    switch(propertyIndex)
		    {
		    case 0:
			    Result = Error;
			    break;		    case 1:
			    Result = IsAddressValid;
			    break;
		    }
			    return Result; 
	    }
	    
	    public int getPropertyCount() 
	    {
		    return 2;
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
        	info.name = "IsAddressValid";
        	info.type = Boolean.class;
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
            	IsAddressValid = (Boolean)value;
                break;
            }
        }
        
        public void register(SoapSerializationEnvelope envelope)
        {
            envelope.addMapping("http://www.nwadmin.com/", "Getverifyaddress", getClass());
        }
    }
