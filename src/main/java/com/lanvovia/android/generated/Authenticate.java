/*
 * Builds the SOAP request for the Authenticate operation from three public string fields, and
 * gives its action as namespace plus method name.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

public class Authenticate extends BaseRequest {
	private static final String NAMESPACE = "http://www.healthplan.example/";
	private static final String METHOD_NAME = "Authenticate";
	public String email;
    public String password;
    public String deviceID;
    	
	@Override
	public SoapObject GetSoapParams(){
		// Properties go in a fixed order: email, password, deviceID.
		SoapObject soapRequest = new SoapObject(NAMESPACE, METHOD_NAME);
		soapRequest.addProperty("email", this.email);
		soapRequest.addProperty("password", this.password);
		soapRequest.addProperty("deviceID", this.deviceID);
		return soapRequest;
	}
	
	@Override
	public String GetSoapAction() {	
		// The method name is appended directly to the namespace, so the namespace's trailing slash
		// is what separates the two.
		return NAMESPACE + METHOD_NAME;
	}
}
