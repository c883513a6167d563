/*
 * Builds the participant address request for one user ID, which is the only parameter; an unset
 * userID goes out as 0.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

public class GetParticipantAddress extends BaseRequest
{

	private static final String NAMESPACE = "http://www.benefits.example/";
	private static final String METHOD_NAME = "GetParticipantAddress";
	
	public long userID;

	@Override
	public SoapObject GetSoapParams() 
	{
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		request.addProperty("userID",userID);
		return request;
	}
	
	@Override
	public String GetSoapAction() {
		// Joins NAMESPACE and the method name directly.
		return NAMESPACE + METHOD_NAME;
	}
}
