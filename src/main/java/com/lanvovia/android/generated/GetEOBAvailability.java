/*
 * Builds the request for the GetEOBAvailability call: GetSoapAction gives its SOAP action and
 * GetSoapParams sends the emailID field as the only parameter.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

public class GetEOBAvailability extends BaseRequest {

	public String emailID;

			@Override
			public String GetSoapAction() {
			return "http://www.benefitsadmin.example/GetEOBAvailability"; }
			
			private static final String NAMESPACE = "http://www.benefitsadmin.example/";
			private static final String METHOD_NAME = "GetEOBAvailability";

			@Override
			public SoapObject GetSoapParams() {
				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
				// The property name "emailID" is the element name the request carries, so renaming
				// the field does not change it.
				request.addProperty("emailID", emailID);
					return request;
				}
			}
