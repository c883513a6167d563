/*
 * Builds the VerifyParticipantAddress SOAP request from six address strings set by the caller;
 * GetSoapParams adds them as properties in a fixed order and GetSoapAction returns namespace plus
 * method name.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

public class VerifyParticipantAddress extends BaseRequest {
	
	private static final String NAMESPACE = "http://www.benefits-portal.example/";
	private static final String METHOD_NAME = "VerifyParticipantAddress";
  
	public String address1;
	public String address2;
	public String city;
	public String stateCode;
	public String postalCode;
	public String countryCode;

	@Override
	public SoapObject GetSoapParams() {
		
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		 
		// Properties are added in the order the six fields are declared, and each one is added
		// even when it was never set.
		request.addProperty("address1", address1);
		request.addProperty("address2", address2);
		request.addProperty("city", city);
		request.addProperty("stateCode", stateCode);
		request.addProperty("postalCode", postalCode);
		request.addProperty("countryCode", countryCode);
		
		return  request;
	}

	@Override
	public String GetSoapAction() {
		return NAMESPACE + METHOD_NAME;
	}	
}
