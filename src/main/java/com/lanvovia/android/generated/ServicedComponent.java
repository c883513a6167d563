/*
 * Maps the ServicedComponent element in the service namespace to a class with no properties. The
 * count is zero, getProperty returns null for every index, and the info and set methods do
 * nothing, so no child values are read into or written from it.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ServicedComponent extends BaseObject {

	@Override
	public Object getProperty(int index) {
		
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 0;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
			PropertyInfo info) {
		
		
	}

	@Override
	public void setProperty(int index, Object objValue) {
		
		
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void register(SoapSerializationEnvelope envelope) {
		
		envelope.addMapping("http://www.trustservice.example/", "ServicedComponent", this.getClass());
		
		
	}

}
