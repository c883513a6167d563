/*
 * Builds the trustee document request from a numeric user ID, a trust ID and a header ID, added in
 * that order; unset strings stay null and an unset userID is 0.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

public class GetTrusteeDocument extends BaseRequest
{

	private static final String NAMESPACE = "http://www.benefits.example/";
	private static final String METHOD_NAME = "GetTrusteeDocument";
	
	public long userID;
	public String trustID;
	public String headerID;
	
	@Override
	public SoapObject GetSoapParams() 
	{
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		request.addProperty("userID",userID);
		request.addProperty("trustID",trustID);
		request.addProperty("headerID",headerID);
		return request;
	}
	
	@Override
	public String GetSoapAction() {
		// NAMESPACE plus GetTrusteeDocument.
		return NAMESPACE + METHOD_NAME;
	}
} // end of class GetTrusteeDocument
