/*
 * Builds the trustee header request from a numeric user ID and a trust ID string, added to the
 * SOAP body in that order.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

public class GetTrusteeHeader extends BaseRequest
{

	private static final String NAMESPACE = "http://www.benefits.example/";
	private static final String METHOD_NAME = "GetTrusteeHeader";
	
	public long userID;
	public String trustID;


	@Override
	public SoapObject GetSoapParams() 
	{
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		request.addProperty("userID",userID);
		request.addProperty("trustID",trustID);
		return request;
	}
	
	@Override
	public String GetSoapAction() {
		// NAMESPACE with GetTrusteeHeader appended.
		return NAMESPACE + METHOD_NAME;
	}
	
}
