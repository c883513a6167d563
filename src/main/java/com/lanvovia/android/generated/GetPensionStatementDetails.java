/*
 * Builds the pension statement request from a numeric user ID and a trust ID string, added in that
 * order to the SOAP body; an unset userID is sent as 0.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

public class GetPensionStatementDetails extends BaseRequest
{

	private static final String NAMESPACE = "http://www.benefits.example/";
	private static final String METHOD_NAME = "GetPensionStatementDetails";
	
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
		// NAMESPACE joined directly with GetPensionStatementDetails.
		return NAMESPACE + METHOD_NAME;
	}
} // end of class GetPensionStatementDetails
