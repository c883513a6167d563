/*
 * Builds the SOAP request for the participant address operation. The caller fills the public
 * fields, then GetSoapParams copies each one into a new SoapObject as a named property, and
 * GetSoapAction supplies the matching action string.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

public class AddParticipantAddress extends BaseRequest
{
	private static final String METHOD_NAME = "AddParticipantAddress";
	private static final String NAMESPACE = "http://www.nwadmin.com/";

	public long userID;
	public String address1;
	public String address2;
	public String city;
	public String stateCode;
	public String postalCode;
	public String countryCode;
	public String cellPhone;
	public String workPhone;
	public String homePhone;
	public String phoneExtn;
	public int addressStatusFlag;

	/**
	 * Property names must match the service's parameter names. Null strings are added as they are,
	 * because nothing here checks them.
	 */
	public SoapObject GetSoapParams()
	{
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		request.addProperty("userID", userID);
		request.addProperty("address1", address1);
		request.addProperty("address2", address2);
		request.addProperty("city", city);
		request.addProperty("stateCode", stateCode);
		request.addProperty("postalCode", postalCode);
		request.addProperty("countryCode", countryCode);

		request.addProperty("cellPhone", cellPhone);
		request.addProperty("workPhone", workPhone);
		request.addProperty("homePhone", homePhone);
		request.addProperty("phoneExtn", phoneExtn);

		request.addProperty("addressStatusFlag", addressStatusFlag);

		return request;
	}

	public String GetSoapAction()
	{
		// The namespace and the operation name are joined directly, with no separator added.
		return NAMESPACE + METHOD_NAME;
	}
}
