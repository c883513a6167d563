/*
 * Builds the eligibility request from a user ID and four strings for benefit type, user details,
 * month-year and category; the five properties are added in declaration order, and unset strings
 * stay null.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

public class GetParticipantEligibility extends BaseRequest
{

	private static final String NAMESPACE = "http://www.benefits.example/";
	private static final String METHOD_NAME = "GetParticipantEligibility";
	
	public long userID;
	public String benefitType;
	public String userDetails;
	public String monthYear;
	public String category;
	
	@Override
	public SoapObject GetSoapParams() 
	{
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		request.addProperty("userID",userID);
		request.addProperty("benefitType",benefitType);
		request.addProperty("userDetails",userDetails);
		request.addProperty("monthYear",monthYear);
		request.addProperty("category",category);
		return request;
	}
	
	@Override
	public String GetSoapAction() {
		// The action is NAMESPACE with GetParticipantEligibility appended.
		return NAMESPACE + METHOD_NAME;
	}
} // end of class
