/*
 * Builds the SOAP request for a vision provider search by coordinates. Latitude and longitude are
 * sent as strings exactly as set, so callers must format them first, and GetSoapAction supplies
 * the matching action string.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

    public class GetVisionProviderSearchByLatLong extends BaseRequest
    {
        public String latitude;
        public String longitude;

          private static final String NAMESPACE = "http://www.nwadmin.com/";
          private static final String METHOD_NAME = "GetVisionProviderSearchByLatLong";

          public SoapObject GetSoapParams() 
          { 
              SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
              // ksoap2 writes properties in the order they are added, so latitude comes before
              // longitude in the request.
              request.addProperty("latitude", latitude);
              request.addProperty("longitude", longitude);
              return request;
          }
          
          public String GetSoapAction()
          {
        	  return "http://www.nwadmin.com/GetVisionProviderSearchByLatLong";
          }
    }
