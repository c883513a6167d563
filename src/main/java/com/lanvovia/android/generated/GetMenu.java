/*
 * Builds the menu request for one email address; set email before GetSoapParams, since an unset
 * field stays null.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

public class GetMenu  extends BaseRequest
{
	private static final String NAMESPACE = "http://www.benefits.example/";
	private static final String METHOD_NAME = "GetMenu";
	
	public String email;

	@Override
	public SoapObject GetSoapParams() 
	{
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		request.addProperty("email",email);
		return request;
	}
	
	@Override
	public String GetSoapAction() {
		// The action is NAMESPACE with GetMenu appended directly.
		return NAMESPACE + METHOD_NAME;
	}
} // end of class GetMenu
