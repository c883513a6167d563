/*
 * Builds the office address request from a latitude and longitude, both sent as strings exactly as
 * the caller formats them, since no conversion happens here.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

public class GetOfficeAddress  extends BaseRequest
{
	private static final String NAMESPACE = "http://www.benefits.example/";
	private static final String METHOD_NAME = "GetOfficeAddress";
	
	public String latitude;
	public String longitude;

	@Override
	public SoapObject GetSoapParams() 
	{
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		request.addProperty("latitude",latitude);
		request.addProperty("longitude",longitude);
		return request;
	}
	
	@Override
	public String GetSoapAction() {
		// NAMESPACE plus GetOfficeAddress, joined without a separator.
		return NAMESPACE + METHOD_NAME;
	}
} // end of class GetOfficeAddress
