/*
 * Represents a vision provider search result: an error string at index 0 and an
 * ArrayOfProviderDetails list at index 1, filled by the envelope through the index-based property
 * methods. register maps this element and then registers the list type.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class VisionProviderSearch extends BaseObject {
	
	public String Error;  
	public ArrayOfProviderDetails VisionProviders;  
	
	@Override
	public Object getProperty(int index) {
		
		switch (index) {
		case 0:
			return Error;
		case 1:
			return VisionProviders;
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
		
		switch (index) {
		case 0:
			info.name = "Error";
			info.type = String.class;
			break;
		case 1:
			info.name = "VisionProviders";
			info.type = ArrayOfProviderDetails.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
			
		switch (index) {
		case 0:
			Error = (String) value;
			break;
		case 1:
			// A value of any other type makes this cast throw ClassCastException.
			VisionProviders = (ArrayOfProviderDetails) value;
			break;
		}		
	}

	public void register(SoapSerializationEnvelope envelope) {
		
		envelope.addMapping("http://www.benefits-portal.example/", "VisionProviderSearch", this.getClass());
		// register collection class types
		(new ArrayOfProviderDetails()).register(envelope);
	}
}
