/*
 * Builds the SearchProviderLocation request, which carries only an address string, and returns its
 * SOAP action.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

public class SearchProviderLocation extends BaseRequest {

  private static final String NAMESPACE = "http://www.trustservice.example/";
  private static final String METHOD_NAME = "SearchProviderLocation";

  public String address;

  /**
   * A new request object is made on each call, so it carries address as it is at call time.
   */
  @Override
  public SoapObject GetSoapParams() {
    SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
    request.addProperty("address", address);
    return request;
  }

  @Override
  public String GetSoapAction() {
	  return "http://www.trustservice.example/SearchProviderLocation";
  }
}
