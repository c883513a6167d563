/*
 * Carries three lists for a feedback form: plan names at index 0, subjects at 1 and phone numbers
 * at 2, each with its own list type. register maps this class and then each of the three list
 * types, so every nested list can be built before a reply is parsed.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class FeedbackDetails extends BaseObject {
	
	public ArrayOfTrust PlanName;
	public ArrayOfFeedbackSubject Subject;
	public ArrayOfPhone PhoneNumber;
	
	@Override
	public Object getProperty(int index) {
		Object result = null;
		
		switch(index) {
		case 0: result = PlanName; break;
		case 1: result = Subject; break;
		case 2: result = PhoneNumber; break;
		}
		
		return result;
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		
		// Each index reports a different class, and that class must match the cast at the same
		// index in setProperty.
		switch(index) {
		case 0:
			info.name = "PlanName";
			info.type = ArrayOfTrust.class;
			break;
		case 1:
			info.name = "Subject";
			info.type = ArrayOfFeedbackSubject.class;
			break;
		case 2:
			info.name = "PhoneNumber";
			info.type = ArrayOfPhone.class;
			break;
		}
		
	}

	@Override
	public void setProperty(int index, Object value) {
		switch(index) {
		// A value whose type does not match its index, such as a phone list at index 0, makes the
		// cast throw.
		case 0: PlanName = (ArrayOfTrust)value; break;
		case 1: Subject = (ArrayOfFeedbackSubject)value; break;
		case 2: PhoneNumber = (ArrayOfPhone)value; break;
		}
		
	}
	
	public void register(SoapSerializationEnvelope ssEnvelope) {
		ssEnvelope.addMapping("http://www.planservice.example/", "FeedbackDetails", getClass());
		// One registration is needed for each nested list type; leaving one out would stop only
		// that field from being built as its class.
		new ArrayOfTrust().register(ssEnvelope);
		new ArrayOfFeedbackSubject().register(ssEnvelope);
		new ArrayOfPhone().register(ssEnvelope);
	}

}
