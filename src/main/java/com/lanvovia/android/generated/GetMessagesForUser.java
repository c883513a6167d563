/*
 * Builds the request for a user's messages from a numeric user ID and a trust description; both
 * are added in the order they appear here.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

public class GetMessagesForUser extends BaseRequest
{
	private static final String NAMESPACE = "http://www.benefits.example/";
	private static final String METHOD_NAME = "GetMessagesForUser";
	
	public long userID;
	public String trustDescription;

	@Override
	public SoapObject GetSoapParams() 
	{
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		request.addProperty("userID",userID);
		request.addProperty("trustDescription",trustDescription);
		return request;
	}
	
	@Override
	public String GetSoapAction() {
		// Yields NAMESPACE followed directly by GetMessagesForUser.
		return NAMESPACE + METHOD_NAME;
	}
} // end of class GetMessagesForUser
