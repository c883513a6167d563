/*
 * Builds the disclaimer message request from the fund and plan names, which callers set on the
 * public fields before calling GetSoapParams.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

public class GetHourBankDisclaimerMessage extends BaseRequest
{

	private static final String NAMESPACE = "http://www.benefits.example/";
	private static final String METHOD_NAME = "GetHourBankDisclaimerMessage";
	
	public String fundName;
	public String planName;
	
	@Override
	public SoapObject GetSoapParams() 
	{
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		request.addProperty("fundName",fundName);
		request.addProperty("planName",planName);
		return request;
	}
	
	@Override
	public String GetSoapAction() {
		// This is plain concatenation, so the trailing slash of NAMESPACE is what separates the
		// two parts.
		return NAMESPACE + METHOD_NAME;
	}	
}
