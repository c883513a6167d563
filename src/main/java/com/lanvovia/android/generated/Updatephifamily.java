/*
 * Carries a two-field update outcome, an error string and an updated flag, through the envelope's
 * index-based property calls. Index 0 is Error and index 1 is Updated in all three switches, so
 * reordering one switch without the others would pair names with the wrong fields.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class Updatephifamily extends BaseObject {
	public String Error;
	public Boolean Updated;

	@Override
	public Object getProperty(int index) {
		switch(index)
		{
	        case 0:
	            return Error;
	        case 1:
	            return Updated;
	        // Indexes past 1 give null here, while getPropertyInfo and setProperty simply ignore
	        // them.
	        default:
	        	return null;
		}
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch(index)
		{
	        case 0:
	            info.name = "Error";
	            info.type = String.class;
	            break;
	        case 1:
	            info.name = "Updated";
	            info.type = Boolean.class;
	            break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch(index)
		{
	        case 0:
	        	Error = (String)value;
	            break;
	        case 1:
	        	Updated = (Boolean)value;
	            break;
		}
	}
	
	public void register(SoapSerializationEnvelope envelope)
	{
		//Register the namespace and the class to be serialized to the SoapSerializationEnvelope
		envelope.addMapping("http://www.benefits-portal.example/", "Updatephifamily",this.getClass());
	}
}
