/*
 * Builds the SearchTrustDataVault request from a user ID, a trust ID and a search term, and
 * supplies its SOAP action.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

public class SearchTrustDataVault extends BaseRequest {

  private static final String NAMESPACE = "http://www.trustservice.example/";
  private static final String METHOD_NAME = "SearchTrustDataVault";

  public long userID;
  public String trustID;
  public String searchTerm;
  
  /**
   * Adds userID, boxed to Long, then trustID, then searchTerm. A new request is built on each
   * call.
   */
  @Override
  public SoapObject GetSoapParams() {
    SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
    request.addProperty("userID", userID);
    request.addProperty("trustID", trustID);
    request.addProperty("searchTerm", searchTerm);
    return request;
  }

  @Override
  public String GetSoapAction() {
	  return "http://www.trustservice.example/SearchTrustDataVault";
  }
}
