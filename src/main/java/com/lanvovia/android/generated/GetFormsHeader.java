/*
 * Builds the request for the GetFormsHeader call: GetSoapAction gives its SOAP action and
 * GetSoapParams sends userID, trustID and isPSTrust as three parameters.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

public class GetFormsHeader extends BaseRequest {

	public long userID;
	public String trustID;
	/**
	 * This is an int, not a boolean, so it goes out as a number and starts as 0.
	 */
	public int isPSTrust;

			@Override
			public String GetSoapAction() {
			return "http://www.benefitsadmin.example/GetFormsHeader"; }
			
			private static final String NAMESPACE = "http://www.benefitsadmin.example/";
			private static final String METHOD_NAME = "GetFormsHeader";

			@Override
			public SoapObject GetSoapParams() {
				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
				// Parameters are added in this order, which sets the order of the child elements.
				request.addProperty("userID", userID);
				request.addProperty("trustID", trustID);
				request.addProperty("isPSTrust", isPSTrust);
				return request;
				}
			}
