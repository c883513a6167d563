/*
 * Holds a header list result, with an error string at index 0 and an ArrayOfHeader at index 1. The
 * four property methods share that order and must change together. register maps this element and
 * then ArrayOfHeader, so the list arrives as that type and the cast in setProperty holds.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

    public class Headers extends BaseObject
    {
	    public String Error;
	    public ArrayOfHeader HeaderDetails;
	
	    public Object getProperty(int propertyIndex) 
	    {
		    Object Result = null;
		    // Any index other than 0 or 1 returns null.
		    switch(propertyIndex)
		    {
		    case 0:
			    Result = Error;
			    break;		    case 1:
			    Result = HeaderDetails;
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
    	   // Unmatched indexes leave info as the caller passed it.
    	   switch(propertyIndex)
    	   {
    	   case 0:
        	info.name = "Error";
        	info.type = String.class;
        	break;
	    case 1:
        	info.name = "HeaderDetails";
        	info.type = ArrayOfHeader.class;
        	break;
    	   }
        }

        public void setProperty(int propertyIndex, Object value) 
        {
            switch(propertyIndex)
            {
            case 0:
            	// A null value simply clears the field, because casting null never throws.
            	Error = (String)value;
                break;
	    case 1:
            	HeaderDetails = (ArrayOfHeader)value;
                break;
            }
        }
        
        public void register(SoapSerializationEnvelope envelope)
        {
            envelope.addMapping("http://www.nwadmin.com/", "Headers", getClass());
        	(new ArrayOfHeader()).register(envelope);
        }
    }
