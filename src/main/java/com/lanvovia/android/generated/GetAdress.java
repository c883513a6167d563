/*
 * Response body that pairs an error text at index 0 with a list of address entries at index 1,
 * exposed to ksoap2 by position. register maps this class under the element name GetAdress and
 * then maps the list type ArrayofMyinfoAdress.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class GetAdress extends BaseObject {
	
	public String Error;
	public ArrayofMyinfoAdress MyInfoAddressDetails;
	
	@Override
	public Object getProperty(int index) {
		Object result = null;
		
		switch(index) {
		case 0: result = Error; break;
		case 1: result = MyInfoAddressDetails; break;
		}
		
		return result;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		
		// The element name MyInfoAddressDetails is what ties position 1 to its child element.
		switch(index) {
		case 0:
			info.name = "Error";
			info.type = String.class;
			break;
		case 1:
			info.name = "MyInfoAddressDetails";
			info.type = ArrayofMyinfoAdress.class;
			break;
		}
		
	}

	@Override
	public void setProperty(int index, Object value) {
		switch(index) {
		case 0: Error = (String)value; break;
		// Values reach this cast only after the mapping from register has been added.
		case 1: MyInfoAddressDetails = (ArrayofMyinfoAdress)value; break;
		}
		
	}
	
	public void register(SoapSerializationEnvelope ssEnvelope) {
		ssEnvelope.addMapping("http://www.planservice.example/", "GetAdress", getClass());
		new ArrayofMyinfoAdress().register(ssEnvelope);
	}

}
