/*
 * Builds the request for the GetFeedbackDetails call: GetSoapAction gives its SOAP action and
 * GetSoapParams sends the userID field as the only parameter.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

public class GetFeedbackDetails extends BaseRequest {

	public long userID;

			@Override
			public String GetSoapAction() {
			return "http://www.benefitsadmin.example/GetFeedbackDetails"; }
			
			private static final String NAMESPACE = "http://www.benefitsadmin.example/";
			private static final String METHOD_NAME = "GetFeedbackDetails";

			@Override
			public SoapObject GetSoapParams() {
				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
				// The long is boxed to a Long when it is added.
				request.addProperty("userID", userID);
					return request;
				}
			}
