/*
 * Wraps the VisionRoot result of the coordinate-based provider search response as the one ksoap2
 * property of this object. register maps the response element name to this class and then
 * registers VisionRoot, so the envelope builds the nested result with the right type.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

    public class GetVisionProviderSearchByLatLongResponse extends BaseObject
    {
	    public VisionRoot GetVisionProviderSearchByLatLongResult;
	
	    public Object getProperty(int propertyIndex) 
	    {
		    return GetVisionProviderSearchByLatLongResult;
	    }
	    
	    public int getPropertyCount() 
	    {
		    return 1;
	    }
	    
       public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) 
       {
        	info.name = "GetVisionProviderSearchByLatLongResult";
        	info.type = VisionRoot.class;
        }

        /**
         * If VisionRoot is not registered on the envelope, the value arrives as another type and
         * this cast throws ClassCastException.
         */
        public void setProperty(int propertyIndex, Object value) 
        {
            GetVisionProviderSearchByLatLongResult = (VisionRoot)value;
        }
        
        public void register(SoapSerializationEnvelope envelope)
        {
            envelope.addMapping("http://www.nwadmin.com/", "GetVisionProviderSearchByLatLongResponse", getClass());
        	(new VisionRoot()).register(envelope);
        }

    }
