/*
 * Describes the ChangeMessageNotification request: GetSoapParams builds its body from the two
 * public fields and GetSoapAction gives the matching action string.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

/**
 * Request description for the ChangeMessageNotification operation.
 */
public class ChangeMessageNotification extends BaseRequest {

	private static final String NAMESPACE = "http://www.soapservice.example/";
	private static final String METHOD_NAME = "ChangeMessageNotification";
	
	public String emailID;
	public int emailNotify;

	public SoapObject GetSoapParams() {
		SoapObject soapReq = new SoapObject(NAMESPACE, METHOD_NAME);
		soapReq.addProperty("emailID", emailID);
		// The int is boxed to an Integer; properties appear in the body in the order they are
		// added.
		soapReq.addProperty("emailNotify", emailNotify);
		return soapReq;
	}

	public String GetSoapAction() {
		return "http://www.soapservice.example/ChangeMessageNotification";
	}
}
