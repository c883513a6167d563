/*
 * Builds the request for the GetFormsDocuments call: GetSoapAction gives its SOAP action and
 * GetSoapParams sends userID, trustID, isPSTrust and headerID as four parameters.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

public class GetFormsDocuments extends BaseRequest {

	public long userID;
	public String trustID;
	/**
	 * isPSTrust is an int rather than a boolean, so it is sent as a number and defaults to 0.
	 */
	public int isPSTrust;
	public String headerID;

			@Override
			public String GetSoapAction() {
			return "http://www.benefitsadmin.example/GetFormsDocuments"; }
			
			private static final String NAMESPACE = "http://www.benefitsadmin.example/";
			private static final String METHOD_NAME = "GetFormsDocuments";

			@Override
			public SoapObject GetSoapParams() {
				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
				// Parameters are added in this order, which sets the order of the child elements.
				request.addProperty("userID", userID);
				request.addProperty("trustID", trustID);
				request.addProperty("isPSTrust", isPSTrust);
				request.addProperty("headerID", headerID);
				return request;
				}
			}
