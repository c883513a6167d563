/*
 * Builds the ID card render request from a numeric user ID and a trust ID string, added to the
 * body in that order.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

public class GetRenderIDCard extends BaseRequest
{

	private static final String NAMESPACE = "http://www.benefits.example/";
	private static final String METHOD_NAME = "GetRenderIDCard";
	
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
		// NAMESPACE followed directly by GetRenderIDCard.
		return NAMESPACE + METHOD_NAME;
	}
} // end of class GetRenderIDCard
