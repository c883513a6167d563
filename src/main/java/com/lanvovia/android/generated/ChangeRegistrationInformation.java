/*
 * Describes the ChangeRegistrationInformation request: GetSoapParams copies the user ID, the old
 * and new email IDs and the password into a SOAP body, and GetSoapAction returns its action.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

/**
 * Request description for the ChangeRegistrationInformation operation.
 */
public class ChangeRegistrationInformation extends BaseRequest {

	private static final String NAMESPACE = "http://www.soapservice.example/";
	private static final String METHOD_NAME = "ChangeRegistrationInformation";
	
	public long userID;
	public String oldEmailID;
	public String newEmailID;
	public String password;

	public SoapObject GetSoapParams() {
		SoapObject soapReq = new SoapObject(NAMESPACE, METHOD_NAME);
		// Properties are added in this order, which sets the order of the child elements sent.
		soapReq.addProperty("userID", userID);
		soapReq.addProperty("oldEmailID", oldEmailID);
		soapReq.addProperty("newEmailID", newEmailID);
		soapReq.addProperty("password", password);
		return soapReq;
	}

	public String GetSoapAction() {
		return "http://www.soapservice.example/ChangeRegistrationInformation";
	}
}
