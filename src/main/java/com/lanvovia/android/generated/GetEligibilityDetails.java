/*
 * Builds the request for the GetEligibilityDetails call: GetSoapAction gives its SOAP action and
 * GetSoapParams sends userID, userDetails and category as three parameters.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

public class GetEligibilityDetails extends BaseRequest {

	public long userID;
	public String userDetails;
	public String category;

			@Override
			public String GetSoapAction() {
			return "http://www.benefitsadmin.example/GetEligibilityDetails"; }
			
			private static final String NAMESPACE = "http://www.benefitsadmin.example/";
			private static final String METHOD_NAME = "GetEligibilityDetails";

			@Override
			public SoapObject GetSoapParams() {
				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
				// Parameters are added in this order, which sets the order of the child elements
				// in the request.
				request.addProperty("userID", userID);
				request.addProperty("userDetails", userDetails);
				// Each String is added as it stands, so a null field is passed on unchanged.
				request.addProperty("category", category);
				return request;
				}
			}
