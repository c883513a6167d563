/*
 * Wraps one MessageHeaderRoot value as ksoap2 property 0. register maps this element and then
 * registers MessageHeaderRoot, so the nested value decodes into that class.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

    public class HeaderRoot extends BaseObject
    {
	    public MessageHeaderRoot HeaderBoardDetails;
	
	    public Object getProperty(int propertyIndex) 
	    {
		    Object Result = null;
		    // Only index 0 is handled; any other index returns null.
		    switch(propertyIndex)
		    {
		    case 0:
			    Result = HeaderBoardDetails;
			    break;		}
			    return Result; 
	    }
	    
	    public int getPropertyCount() 
	    {
		    return 1;
	    }
	    
       /**
        * Other indexes leave info untouched, so its name and type keep whatever the caller set.
        */
       public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) 
       {
    	   switch(propertyIndex)
    	   {
    	   case 0:
        	info.name = "HeaderBoardDetails";
        	info.type = MessageHeaderRoot.class;
        	break;
    	   }
        }

        public void setProperty(int propertyIndex, Object value) 
        {
            switch(propertyIndex)
            {
            case 0:
            	// The cast expects a MessageHeaderRoot, which the nested mapping in register
            	// provides.
            	HeaderBoardDetails = (MessageHeaderRoot)value;
                break;
            }
        }
        
        public void register(SoapSerializationEnvelope envelope)
        {
            envelope.addMapping("http://www.nwadmin.com/", "HeaderRoot", getClass());
        	(new MessageHeaderRoot()).register(envelope);
        }
    }
