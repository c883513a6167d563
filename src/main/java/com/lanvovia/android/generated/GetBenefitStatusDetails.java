package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

/**
 * Builds the request for the GetBenefitStatusDetails call from a user id, a trust id and a year.
 */
public class GetBenefitStatusDetails extends BaseRequest {
	
	private static final String NAMESPACE = "http://www.planservice.example/";
	private static final String METHOD_NAME = "GetBenefitStatusDetails";
		
	public long userID;
	public String trustID;
	public int year;
	
	@Override
	public SoapObject GetSoapParams() {
		SoapObject ssRequest = new SoapObject(NAMESPACE, METHOD_NAME);
		// userID is boxed as a Long and year as an Integer; an unset primitive field is sent as 0.
		ssRequest.addProperty("userID", userID);
		ssRequest.addProperty("trustID", trustID);
		ssRequest.addProperty("year", year);
		return ssRequest;
	}

	@Override
	public String GetSoapAction() {
		return NAMESPACE+METHOD_NAME;
	}

}
