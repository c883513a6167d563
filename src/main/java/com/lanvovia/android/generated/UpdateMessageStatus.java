/*
 * Builds the UpdateMessageStatus SOAP request: callers set the three public fields, then
 * GetSoapParams copies them into a SoapObject and GetSoapAction supplies the matching action
 * string.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

public class UpdateMessageStatus extends BaseRequest {
	
	private static final String NAMESPACE = "http://www.benefits-portal.example/";
	private static final String METHOD_NAME = "UpdateMessageStatus";
	
	public long userID;
	public int messageID;
	public String status;
	
	@Override
	public SoapObject GetSoapParams() {
		
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		request.addProperty("userID", userID);
		request.addProperty("messageID", messageID);
		request.addProperty("status", status);

		return request;
	}

	@Override
	public String GetSoapAction() {		
		return NAMESPACE + METHOD_NAME;
	}
}
