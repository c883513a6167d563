/*
 * Wraps a Login value as ksoap2 property 0 under the element name Authenticate. register maps this
 * element and then Login, so the nested value decodes into the Login class.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

    public class LoginResult extends BaseObject
    {
	    public Login Authenticate;
	
	    public Object getProperty(int propertyIndex) 
	    {
		    Object Result = null;
		    // Only index 0 is handled; other indexes return null.
		    switch(propertyIndex)
		    {
		    case 0:
			    Result = Authenticate;
			    break;
		    }
			    return Result; 
	    }
	    
	    public int getPropertyCount() 
	    {
		    return 1;
	    }
	    
       public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) 
       {
    	   // Other indexes leave info unchanged.
    	   switch(propertyIndex)
    	   {
    	   case 0:
        	info.name = "Authenticate";
        	info.type = Login.class;
        	break;
    	   }
        }

        public void setProperty(int propertyIndex, Object value) 
        {
            // Other indexes are ignored; the cast expects a Login, which the nested mapping in
            // register provides.
            switch(propertyIndex)
            {
            case 0:
            	Authenticate = (Login)value;
                break;
            }
        }
        
        public void register(SoapSerializationEnvelope envelope)
        {
            envelope.addMapping("http://www.nwadmin.com/", "LoginResult", getClass());
        	(new Login()).register(envelope);
        }
    }
