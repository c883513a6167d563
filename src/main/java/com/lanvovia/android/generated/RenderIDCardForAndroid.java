/*
 * Builds the RenderIDCardForAndroid SOAP request from a user ID and a trust ID, and supplies the
 * matching SOAP action.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

public class RenderIDCardForAndroid extends BaseRequest {

  private static final String NAMESPACE = "http://www.trustservice.example/";
  private static final String METHOD_NAME = "RenderIDCardForAndroid";

  public long userID;
  public String trustID;

  /**
   * Adds userID, boxed to Long, and then trustID as child properties. A new request object is
   * built on each call, so it reflects the field values at call time.
   */
  @Override
  public SoapObject GetSoapParams() {
    SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
    request.addProperty("userID", userID);
    request.addProperty("trustID", trustID);
    return request;
  }

  @Override
  public String GetSoapAction() {
	  return "http://www.trustservice.example/RenderIDCardForAndroid";
  }
}
