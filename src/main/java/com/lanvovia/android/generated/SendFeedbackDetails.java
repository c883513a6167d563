/*
 * Builds the SendFeedbackDetails request from a user ID and eight strings: classification code,
 * plan name, subject, email, message, phone number, device info and OS info. It also returns the
 * request's SOAP action.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

public class SendFeedbackDetails extends BaseRequest {

  private static final String NAMESPACE = "http://www.trustservice.example/";
  private static final String METHOD_NAME = "SendFeedbackDetails";

  public long userID;
  public String subClassificationCode;
  public String planName;
  public String subject;
  public String emailID;
  public String message;
  public String phoneNumber;
  public String deviceInfo;
  public String OSInfo;

  /**
   * Adds the nine properties in declaration order with the exact element names shown, boxing
   * userID to Long. A new request object is built per call, so every field should be set before
   * this runs.
   */
  @Override
  public SoapObject GetSoapParams() {
    SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
    request.addProperty("userID", userID);
    request.addProperty("subClassificationCode", subClassificationCode);
    request.addProperty("planName", planName);
    request.addProperty("subject", subject);
    request.addProperty("emailID", emailID);
    request.addProperty("message", message);
    request.addProperty("phoneNumber", phoneNumber);
    request.addProperty("deviceInfo", deviceInfo);
    request.addProperty("OSInfo", OSInfo);
    return request;
  }

  @Override
  public String GetSoapAction() {
	  return "http://www.trustservice.example/SendFeedbackDetails";
  }
}
