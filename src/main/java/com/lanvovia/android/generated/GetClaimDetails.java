package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

/**
 * Builds the request for the GetClaimDetails call from a numeric user id and a user details
 * string.
 */
public class GetClaimDetails extends BaseRequest {
	
	private static final String NAMESPACE = "http://www.planservice.example/";
	private static final String METHOD_NAME = "GetClaimDetails";
		
	public long userID;
	public String userDetails;
	
	@Override
	public SoapObject GetSoapParams() {
		SoapObject ssRequest = new SoapObject(NAMESPACE, METHOD_NAME);
		// The long id is boxed as a Long and sent as 0 if it was never set.
		ssRequest.addProperty("userID", userID);
		ssRequest.addProperty("userDetails", userDetails);
		return ssRequest;
	}

	@Override
	public String GetSoapAction() {
		return NAMESPACE+METHOD_NAME;
	}

}
