/*
 * Holds the reply to GetEligibilityDetails as one EligibilityRoot result. register maps the
 * response element to this class and then lets EligibilityRoot add its own mappings to the same
 * envelope.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class GetEligibilityDetailsResponse extends BaseObject {

	public EligibilityRoot GetEligibilityDetailsResult;

	public GetEligibilityDetailsResponse(){}

	public Object getProperty(int index) {
	// The index is ignored, so any index returns the single result.
	return GetEligibilityDetailsResult; }

	public int getPropertyCount() { return 1; }

	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		 info.name = "GetEligibilityDetailsResult";
		 info.type = EligibilityRoot.class;
	}
	
	public void setProperty(int index, Object value) { 
		// A value that is not an EligibilityRoot throws ClassCastException.
		GetEligibilityDetailsResult = ((EligibilityRoot)value);
	}

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping( "http://www.benefitsadmin.example/" , "GetEligibilityDetailsResponse" , 
		this.getClass() );
		// The new EligibilityRoot is created only to call register.
		new EligibilityRoot().register(envelope); }
	}
