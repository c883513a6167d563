/*
 * Builds the request for the GetDependentsForPHIAuthorization call: GetSoapAction gives its SOAP
 * action and GetSoapParams wraps the userID field into a request object.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

public class GetDependentsForPHIAuthorization extends BaseRequest {

	public long userID;

			@Override
			public String GetSoapAction() {
			return "http://www.benefitsadmin.example/GetDependentsForPHIAuthorization"; }
			
			private static final String NAMESPACE = "http://www.benefitsadmin.example/";
			private static final String METHOD_NAME = "GetDependentsForPHIAuthorization";

			@Override
			public SoapObject GetSoapParams() {
				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
				// The long is boxed to a Long before it is added as the only parameter.
				request.addProperty("userID", userID);
				return request;
				}
			}
