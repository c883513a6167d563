/*
 * Wraps the SendFeedbackDetails reply, whose single property SendFeedbackDetailsResult is a
 * FeedbackResult. Each property method treats the object as having one property and does not look
 * at the index. register maps the response element and then registers FeedbackResult, so the
 * nested result is built as that class.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class SendFeedbackDetailsResponse extends BaseObject{

public FeedbackResult SendFeedbackDetailsResult;
	
	@Override
	public Object getProperty(int index) {
		
		return SendFeedbackDetailsResult;
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
			PropertyInfo info) {
		
		info.name = "SendFeedbackDetailsResult";
		info.type = FeedbackResult.class;
		
	}

	@Override
	public void setProperty(int index, Object objValue) {
		
		// Any index stores into the single field; a value that is not a FeedbackResult throws
		// ClassCastException.
		SendFeedbackDetailsResult = (FeedbackResult)objValue;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void register(SoapSerializationEnvelope envelope) {
		
		envelope.addMapping("http://www.trustservice.example/", "SendFeedbackDetailsResponse", this.getClass());
		new FeedbackResult().register(envelope);
		
	}
}
