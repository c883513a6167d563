/*
 * Holds the reply to GetFormsHeader as one FormsHeaderRoot result. register maps the response
 * element to this class and then lets FormsHeaderRoot add its own mappings to the same envelope.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class GetFormsHeaderResponse extends BaseObject {

	public FormsHeaderRoot GetFormsHeaderResult;

	public GetFormsHeaderResponse(){}

	public Object getProperty(int index) {
	// The index is ignored, so every index returns the single result.
	return GetFormsHeaderResult; }

	public int getPropertyCount() { return 1; }

	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		 // The name must match the response element.
		 info.name = "GetFormsHeaderResult";
		 info.type = FormsHeaderRoot.class;
	}
	
	/**
	 * A value that is not a FormsHeaderRoot throws ClassCastException.
	 */
	public void setProperty(int index, Object value) { GetFormsHeaderResult = ((FormsHeaderRoot)value); }

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping( "http://www.benefitsadmin.example/" , "GetFormsHeaderResponse" , 
		this.getClass() );
		// The new FormsHeaderRoot is used only for its register call.
		new FormsHeaderRoot().register(envelope); }
	}
