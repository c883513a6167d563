/*
 * Holds the LogoutRoot result of the log-out response as its only ksoap2 property. register maps
 * this element and then LogoutRoot, so the nested result decodes into that class.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

    public class LogOutResponse extends BaseObject
    {
	    public LogoutRoot LogOutResult;
	
	    /**
	     * With one property the index is not checked, so every index returns LogOutResult.
	     */
	    public Object getProperty(int propertyIndex) 
	    {
		    return LogOutResult;
	    }
	    
	    public int getPropertyCount() 
	    {
		    return 1;
	    }
	    
       public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) 
       {
        	info.name = "LogOutResult";
        	info.type = LogoutRoot.class;
        }

        /**
         * Likewise, any index sets this one field.
         */
        public void setProperty(int propertyIndex, Object value) 
        {
            LogOutResult = (LogoutRoot)value;
        }
        
        public void register(SoapSerializationEnvelope envelope)
        {
            envelope.addMapping("http://www.nwadmin.com/", "LogOutResponse", getClass());
        	(new LogoutRoot()).register(envelope);
        }

    }
