/*
 * Builds the SOAP request for logging out, which carries no parameters, only the method name and
 * namespace. GetSoapAction gives the matching action string.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

    public class LogOut extends BaseRequest
    {
          private static final String NAMESPACE = "http://www.nwadmin.com/";
          private static final String METHOD_NAME = "LogOut";

          public SoapObject GetSoapParams() 
          { 
              SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
              return request;
          }
          
          public String GetSoapAction()
          {
        	  return "http://www.nwadmin.com/LogOut";
          }
    }
