/*
 * Builds the request for the GetFamilyMembersForBenefits call: GetSoapAction gives its SOAP action
 * and GetSoapParams sends userID and trustID as two parameters.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

public class GetFamilyMembersForBenefits extends BaseRequest {

	public long userID;
	public String trustID;

			@Override
			public String GetSoapAction() {
			return "http://www.benefitsadmin.example/GetFamilyMembersForBenefits"; }
			
			private static final String NAMESPACE = "http://www.benefitsadmin.example/";
			private static final String METHOD_NAME = "GetFamilyMembersForBenefits";

			@Override
			public SoapObject GetSoapParams() {
				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
				// Parameters are added in this order, which sets the order of the child elements.
				request.addProperty("userID", userID);
				request.addProperty("trustID", trustID);
				return request;
				}
			}
