package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Response body for the GetAlternateAddress call, with its result as the one property.
 * getPropertyCount returns 1, so the envelope uses only index 0, and the other methods ignore the
 * index. register maps this class and then GetAlternaterootaddress, so the result is built as that
 * class.
 */
public class GetAlternateAddressResponse extends BaseObject {
	
	public GetAlternaterootaddress GetAlternateAddressResult;
	
	// Single property: every index maps to the result.
	@Override
	public Object getProperty(int index) {
		return GetAlternateAddressResult;
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// The index is ignored here, so every position reports the same name and type.
		info.name = "GetAlternateAddressResult";
		info.type = GetAlternaterootaddress.class;
	}

	@Override
	public void setProperty(int index, Object value) {
		// The cast needs the mapping of GetAlternaterootaddress from register.
		GetAlternateAddressResult = (GetAlternaterootaddress)value;
	}
	
	public void register(SoapSerializationEnvelope ssEnvelope) {
		ssEnvelope.addMapping("http://www.planservice.example/", "GetAlternateAddressResponse", getClass());
		new GetAlternaterootaddress().register(ssEnvelope);
	}

}
