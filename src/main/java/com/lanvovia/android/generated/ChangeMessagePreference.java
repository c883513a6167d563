/*
 * Describes the ChangeMessagePreference request carrying one user ID; GetSoapParams builds the
 * body and GetSoapAction names the action.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

/**
 * Request description for the ChangeMessagePreference operation.
 */
public class ChangeMessagePreference extends BaseRequest {

	private static final String NAMESPACE = "http://www.soapservice.example/";
	private static final String METHOD_NAME = "ChangeMessagePreference";
	
	public long userID;

	public SoapObject GetSoapParams() {
		SoapObject soapReq = new SoapObject(NAMESPACE, METHOD_NAME);
		soapReq.addProperty("userID", userID);
		return soapReq;
	}

	public String GetSoapAction() {
		// The action string is NAMESPACE followed by METHOD_NAME, so all three must change
		// together.
		return "http://www.soapservice.example/ChangeMessagePreference";
	}
}
