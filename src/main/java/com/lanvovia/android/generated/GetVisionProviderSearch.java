/*
 * Builds the SOAP request for a vision provider search from two public fields. Callers set the
 * fields, then call GetSoapParams for the request body and GetSoapAction for the matching action
 * string.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

    public class GetVisionProviderSearch extends BaseRequest
    {
        public int searchByAddress;
        public String providerAddress;

          private static final String NAMESPACE = "http://www.nwadmin.com/";
          private static final String METHOD_NAME = "GetVisionProviderSearch";

          public SoapObject GetSoapParams() 
          { 
              SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
              request.addProperty("providerAddress", providerAddress);
              // The int is added as it stands, so a field that was never set sends 0.
              request.addProperty("searchByAddress", searchByAddress);
              return request;
          }
          
          public String GetSoapAction()
          {
        	  return "http://www.nwadmin.com/GetVisionProviderSearch";
          }
    }
