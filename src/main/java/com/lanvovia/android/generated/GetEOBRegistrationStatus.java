/*
 * Builds the request for the GetEOBRegistrationStatus call: GetSoapAction gives its SOAP action
 * and GetSoapParams sends the emailID field as the only parameter.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

public class GetEOBRegistrationStatus extends BaseRequest {

	public String emailID;

			@Override
			public String GetSoapAction() {
			return "http://www.benefitsadmin.example/GetEOBRegistrationStatus"; }
			
			private static final String NAMESPACE = "http://www.benefitsadmin.example/";
			private static final String METHOD_NAME = "GetEOBRegistrationStatus";

			@Override
			public SoapObject GetSoapParams() {
				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
				// The element name is the literal "emailID", not taken from the field name.
				request.addProperty("emailID", emailID);
					return request;
				}
			}
