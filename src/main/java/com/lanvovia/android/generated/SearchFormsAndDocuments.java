/*
 * Builds the SearchFormsAndDocuments request from a user ID, a trust ID, an int isPSTrust value
 * and a search term, and returns its SOAP action.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

public class SearchFormsAndDocuments extends BaseRequest {

  private static final String NAMESPACE = "http://www.trustservice.example/";
  private static final String METHOD_NAME = "SearchFormsAndDocuments";

  public long userID;
  public String trustID;
  public int isPSTrust;
  public String searchTerm;
  
  /**
   * Adds the properties in the order userID, trustID, isPSTrust, searchTerm. The two numeric
   * values are boxed, to Long and Integer.
   */
  @Override
  public SoapObject GetSoapParams() {
    SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
    request.addProperty("userID", userID);
    request.addProperty("trustID", trustID);
    request.addProperty("isPSTrust", isPSTrust);
    request.addProperty("searchTerm", searchTerm);
    return request;
  }

  @Override
  public String GetSoapAction() {
	  return "http://www.trustservice.example/SearchFormsAndDocuments";
  }
}
