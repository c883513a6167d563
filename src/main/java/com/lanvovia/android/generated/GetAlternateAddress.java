package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

/**
 * Builds the request for the GetAlternateAddress call from six address strings.
 */
public class GetAlternateAddress extends BaseRequest {
	
	private static final String NAMESPACE = "http://www.planservice.example/";
	private static final String METHOD_NAME = "GetAlternateAddress";
		
	public String address1;
	public String address2;
	public String city;
	public String stateCode;
	public String postalCode;
	public String countryCode;
	
	@Override
	public SoapObject GetSoapParams() {
		// Each addProperty call adds a child under the method element, in the order written here.
		SoapObject ssRequest = new SoapObject(NAMESPACE, METHOD_NAME);
		ssRequest.addProperty("address1", address1);
		ssRequest.addProperty("address2", address2);
		ssRequest.addProperty("city", city);
		ssRequest.addProperty("stateCode", stateCode);
		ssRequest.addProperty("postalCode", postalCode);
		ssRequest.addProperty("countryCode", countryCode);
		return ssRequest;
	}

	@Override
	public String GetSoapAction() {
		// The method name is appended to the namespace with no separator, so the namespace's
		// trailing slash divides them, giving the namespace followed by GetAlternateAddress.
		return NAMESPACE+METHOD_NAME;
	}

}
