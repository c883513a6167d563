/*
 * Holds the reply to GetFeedbackDetails as one FeedbackRoot result. register maps the response
 * element to this class and then lets FeedbackRoot add its own mappings to the same envelope.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class GetFeedbackDetailsResponse extends BaseObject {

	public FeedbackRoot GetFeedbackDetailsResult;

	public GetFeedbackDetailsResponse(){}

	public Object getProperty(int index) {
	// The index is ignored, so any index returns the single result.
	return GetFeedbackDetailsResult; }

	public int getPropertyCount() { return 1; }

	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		 info.name = "GetFeedbackDetailsResult";
		 info.type = FeedbackRoot.class;
	}
	
	public void setProperty(int index, Object value) { 
		// A non-FeedbackRoot value throws ClassCastException.
		GetFeedbackDetailsResult = ((FeedbackRoot)value);
	}

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping( "http://www.benefitsadmin.example/" , "GetFeedbackDetailsResponse" , 
		this.getClass() );
		// The new FeedbackRoot is created only to call register.
		new FeedbackRoot().register(envelope); }
	}
