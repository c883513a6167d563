/*
 * Builds the request for the GetEligibilitySearchLookups call: GetSoapAction gives its SOAP action
 * and GetSoapParams sends userID, ssn and memberID as three parameters.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

public class GetEligibilitySearchLookups extends BaseRequest {

	public long userID;
	/**
	 * ssn is an int, so it holds values only up to 2147483647 and starts as 0 when never set.
	 */
	public int ssn;
	public String memberID;

			@Override
			public String GetSoapAction() {
			return "http://www.benefitsadmin.example/GetEligibilitySearchLookups"; }
			
			private static final String NAMESPACE = "http://www.benefitsadmin.example/";
			private static final String METHOD_NAME = "GetEligibilitySearchLookups";

			@Override
			public SoapObject GetSoapParams() {
				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
				request.addProperty("userID", userID);
				// The int is boxed to an Integer, and the long above it to a Long.
				request.addProperty("ssn", ssn);
				request.addProperty("memberID", memberID);
				return request;
				}
			}
