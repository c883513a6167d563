/*
 * Builds the SOAP request that sets a user's paperless EOB choice, adding user ID, email and flag,
 * with the action formed as namespace plus method name.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

public class ChangeEOBStatus extends BaseRequest {
	private static final String NAMESPACE = "http://www.healthplan.example/";
	private static final String METHOD_NAME = "ChangeEOBStatus";
	/**
	 * userID and isPaperlessEOB are primitives, so when unset they are added as 0 and false rather
	 * than left out.
	 */
	public long userID;
    public String emailID;
    public boolean isPaperlessEOB;
    	
	@Override
	public SoapObject GetSoapParams(){
		SoapObject soapRequest = new SoapObject(NAMESPACE, METHOD_NAME);
		soapRequest.addProperty("userID", this.userID);
		soapRequest.addProperty("emailID", this.emailID);
		soapRequest.addProperty("isPaperlessEOB", this.isPaperlessEOB);
		return soapRequest;
	}
	
	@Override
	public String GetSoapAction() {	
		return NAMESPACE + METHOD_NAME;
	}
}
