/*
 * Response body that pairs an error text at index 0 with a list of alternate address details at
 * index 1, exposed to ksoap2 by position. register maps this class under the element name
 * GetAddrdetails and then maps the list type ArrayofAlternateAddressDetails.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class GetAddrdetails extends BaseObject {
	
	public String Error;
	public ArrayofAlternateAddressDetails AlternateAddressDetails;
	
	@Override
	public Object getProperty(int index) {
		Object result = null;
		
		switch(index) {
		case 0: result = Error; break;
		case 1: result = AlternateAddressDetails; break;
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
		
		// The element name AlternateAddressDetails matches the field name, while its type is the
		// list class.
		switch(index) {
		case 0:
			info.name = "Error";
			info.type = String.class;
			break;
		case 1:
			info.name = "AlternateAddressDetails";
			info.type = ArrayofAlternateAddressDetails.class;
			break;
		}
		
	}

	@Override
	public void setProperty(int index, Object value) {
		switch(index) {
		case 0: Error = (String)value; break;
		// The cast needs the list mapping from register; otherwise the nested value arrives as
		// another type and this throws.
		case 1: AlternateAddressDetails = (ArrayofAlternateAddressDetails)value; break;
		}
		
	}
	
	public void register(SoapSerializationEnvelope ssEnvelope) {
		ssEnvelope.addMapping("http://www.planservice.example/", "GetAddrdetails", getClass());
		// Chained registration means one call on this class prepares both element types.
		new ArrayofAlternateAddressDetails().register(ssEnvelope);
	}

}
