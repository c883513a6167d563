/*
 * Wraps one getlocation value named Locations as its only envelope property; register maps
 * addressroot and then calls getlocation's register, which also registers Arrayoflocations, so one
 * call sets up the whole address-lookup reply chain.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class addressroot extends BaseObject {
	public getlocation Locations;	
	
	@Override
	public Object getProperty(int index) {
		return Locations;
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.name = "Locations";
  	    // The type must match the field's class so the envelope builds a getlocation for the
  	    // nested element.
  	    info.type = getlocation.class;
	}

	@Override
	public void setProperty(int index, Object value) {
		Locations = (getlocation)value;
	}

	public void register(SoapSerializationEnvelope envelope)
	{
		//Register the namespace and the class to be serialized to the SoapSerializationEnvelope
		envelope.addMapping("http://www.benefits-portal.example/", "addressroot",this.getClass());
	
		(new getlocation()).register(envelope);		
	}
}
