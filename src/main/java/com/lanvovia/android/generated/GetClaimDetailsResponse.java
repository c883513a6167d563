package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Response body for the GetClaimDetails call, with one ClaimsRoot result. The count of 1 limits
 * the envelope to index 0, and the accessors ignore the index. register maps this class and then
 * ClaimsRoot, so the nested result is built as that class.
 */
public class GetClaimDetailsResponse extends BaseObject {
	
	public ClaimsRoot GetClaimDetailsResult;
	
	// Single property: every index maps to the result.
	@Override
	public Object getProperty(int index) {
		return GetClaimDetailsResult;
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.name = "GetClaimDetailsResult";
		info.type = ClaimsRoot.class;
	}

	@Override
	public void setProperty(int index, Object value) {
		// A result that was not built as ClaimsRoot, because its mapping is missing, makes this
		// cast throw.
		GetClaimDetailsResult = (ClaimsRoot)value;
	}
	
	public void register(SoapSerializationEnvelope ssEnvelope) {
		ssEnvelope.addMapping("http://www.planservice.example/", "GetClaimDetailsResponse", getClass());
		new ClaimsRoot().register(ssEnvelope);
	}

}
