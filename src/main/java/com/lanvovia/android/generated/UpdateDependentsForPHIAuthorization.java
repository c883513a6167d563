/*
 * Builds the UpdateDependentsForPHIAuthorization request from a user ID, an email ID and a
 * familyDetails string, and returns its SOAP action.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

public class UpdateDependentsForPHIAuthorization extends BaseRequest {

  private static final String NAMESPACE = "http://www.trustservice.example/";
  private static final String METHOD_NAME = "UpdateDependentsForPHIAuthorization";

  public long userID;
  public String emailID;
  public String familyDetails;

  /**
   * Adds userID, boxed to Long, then emailID, then familyDetails. familyDetails is sent as one
   * string exactly as set.
   */
  @Override
  public SoapObject GetSoapParams() {
    SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
    request.addProperty("userID", userID);
    request.addProperty("emailID", emailID);
    request.addProperty("familyDetails", familyDetails);
    return request;
  }

  @Override
  public String GetSoapAction() {
	  return "http://www.trustservice.example/UpdateDependentsForPHIAuthorization";
  }
}
