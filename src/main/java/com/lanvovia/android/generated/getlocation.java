/*
 * Carries a location suggestion reply: an error string at index 0 and an Arrayoflocations list at
 * index 1. getProperty gives null for other indexes, while getPropertyInfo and setProperty ignore
 * them; register maps this element and then the list type.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class getlocation extends BaseObject {
	public String Error;
	public Arrayoflocations SuggestLocations;

	@Override
	public Object getProperty(int index) {
		
		switch(index)
		{
		case 0:
			return Error;
		case 1:
			return SuggestLocations;			
		}
		// Reached only for indexes other than 0 and 1, because both cases return directly.
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties,	PropertyInfo info) {
		
		switch(index)
		{
			case 0:
				info.name = "Error";
				info.type = String.class;
				break;
			case 1:
				info.name = "SuggestLocations";
				info.type = Arrayoflocations.class;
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
				SuggestLocations = (Arrayoflocations)value;
				break;
		}		
	}
	
	public void register(SoapSerializationEnvelope envelope)
	{
		//Register the namespace and the class to be serialized to the SoapSerializationEnvelope
		envelope.addMapping("http://www.benefits-portal.example/", "getlocation",this.getClass());
	    
		(new Arrayoflocations()).register(envelope);		
	}

}
