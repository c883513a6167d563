/*
 * Contract for request types: each one supplies its SOAP action string and its parameter object.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapObject;

public abstract class BaseRequest {
	public abstract String GetSoapAction();
	public abstract SoapObject GetSoapParams();
}
