/*
 * Holds the reply to GetEligibilitySearchLookups as one EligibilitySearchRoot result. register
 * maps the response element to this class and then lets EligibilitySearchRoot add its own mappings
 * to the same envelope.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class GetEligibilitySearchLookupsResponse extends BaseObject {

	public EligibilitySearchRoot GetEligibilitySearchLookupsResult;

	public GetEligibilitySearchLookupsResponse(){}

	public Object getProperty(int index) {
	// The index is not checked, so every index returns the single result.
	return GetEligibilitySearchLookupsResult; }

	public int getPropertyCount() { return 1; }

	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		 info.name = "GetEligibilitySearchLookupsResult";
		 info.type = EligibilitySearchRoot.class;
	}
	
	public void setProperty(int index, Object value) { 
		// A value of another type throws ClassCastException, while a null value simply clears the
		// result.
		GetEligibilitySearchLookupsResult = ((EligibilitySearchRoot)value);
	}

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping( "http://www.benefitsadmin.example/" , "GetEligibilitySearchLookupsResponse" , 
		this.getClass() );
		// The fresh EligibilitySearchRoot is used only for its register call.
		new EligibilitySearchRoot().register(envelope); }
	}
