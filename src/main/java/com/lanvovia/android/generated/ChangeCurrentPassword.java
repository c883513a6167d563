/*
 * Builds the SOAP request for changing a user's password from the user ID and both passwords, with
 * the action formed as namespace plus method name.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

public class ChangeCurrentPassword extends BaseRequest{
	private static final String NAMESPACE = "http://www.healthplan.example/";
	private static final String METHOD_NAME = "ChangeCurrentPassword";		

	/**
	 * userID is a primitive long, so it defaults to 0 when unset and is never null.
	 */
	public long userID;
	public String newPassword;		
	public String currentPassword;
	
	@Override
	public SoapObject GetSoapParams(){
		SoapObject soapRequest = new SoapObject(NAMESPACE, METHOD_NAME);
		// userID is added as a boxed Long, followed by newPassword and then currentPassword, in
		// that order.
		soapRequest.addProperty("userID", this.userID);
		soapRequest.addProperty("newPassword", this.newPassword);
		soapRequest.addProperty("currentPassword", this.currentPassword);
		return soapRequest;
	}
	
	@Override
	public String GetSoapAction() {	
		return NAMESPACE + METHOD_NAME;
	}
}
