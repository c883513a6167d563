/*
 * Builds the message headers request for one user ID; an unset userID is sent as 0, the default of
 * a long field.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

public class GetMessageHeaders extends BaseRequest
{
	private static final String NAMESPACE = "http://www.benefits.example/";
	private static final String METHOD_NAME = "GetMessageHeaders";
	
	public long userID;

	@Override
	public SoapObject GetSoapParams() 
	{
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		// The long is boxed to Long when it is added as a property.
		request.addProperty("userID",userID);
		return request;
	}
	
	@Override
	public String GetSoapAction() {
		return NAMESPACE + METHOD_NAME;
	}
} // end of class GetMessageHeaders
