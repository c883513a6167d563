/*
 * Holds the response to the plain vision provider search, with its VisionRoot result as the only
 * ksoap2 property. register maps this response element to the class and then registers VisionRoot,
 * so the nested result decodes into that class.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

    public class GetVisionProviderSearchResponse extends BaseObject
    {
	    public VisionRoot GetVisionProviderSearchResult;
	
	    /**
	     * There is only one property, so propertyIndex is ignored and every index returns the same
	     * result.
	     */
	    public Object getProperty(int propertyIndex) 
	    {
		    return GetVisionProviderSearchResult;
	    }
	    
	    public int getPropertyCount() 
	    {
		    return 1;
	    }
	    
       public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) 
       {
        	info.name = "GetVisionProviderSearchResult";
        	info.type = VisionRoot.class;
        }

        public void setProperty(int propertyIndex, Object value) 
        {
            GetVisionProviderSearchResult = (VisionRoot)value;
        }
        
        public void register(SoapSerializationEnvelope envelope)
        {
            envelope.addMapping("http://www.nwadmin.com/", "GetVisionProviderSearchResponse", getClass());
        	(new VisionRoot()).register(envelope);
        }

    }
