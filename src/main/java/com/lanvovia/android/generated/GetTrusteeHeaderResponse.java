/*
 * Builds the SOAP response holder for a trustee header lookup, whose single Headers result is
 * exposed to ksoap2 as one property. register maps the response element to this class and also
 * registers Headers, so the nested element decodes into that type.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

    public class GetTrusteeHeaderResponse extends BaseObject
    {
	    public Headers GetTrusteeHeaderResult;
	
	    /**
	     * With only one property, the index is never checked, so any index returns the Headers
	     * result.
	     */
	    public Object getProperty(int propertyIndex) 
	    {
		    return GetTrusteeHeaderResult;
	    }
	    
	    public int getPropertyCount() 
	    {
		    return 1;
	    }
	    
       public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) 
       {
        	info.name = "GetTrusteeHeaderResult";
        	info.type = Headers.class;
        }

        public void setProperty(int propertyIndex, Object value) 
        {
            GetTrusteeHeaderResult = (Headers)value;
        }
        
        public void register(SoapSerializationEnvelope envelope)
        {
            envelope.addMapping("http://www.benefits.example/", "GetTrusteeHeaderResponse", getClass());
        	(new Headers()).register(envelope);
        }

    }
