/*
 * Builds the trust feature details request from a feature name and an email ID.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

public class GetTrustFeatureDetials  extends BaseRequest
{
	private static final String NAMESPACE = "http://www.benefits.example/";
	private static final String METHOD_NAME = "GetTrustFeatureDetials";
	
	public String featureName;
	public String emailID;

	@Override
	public SoapObject GetSoapParams() 
	{
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		// emailID is added before featureName, the reverse of the field order, and this order sets
		// the element order in the SOAP body.
		request.addProperty("emailID",emailID);
		request.addProperty("featureName",featureName);
		return request;
	}
	
	@Override
	public String GetSoapAction() {
		return NAMESPACE + METHOD_NAME;
	}
} // end of class GetTrustFeatureDetials
