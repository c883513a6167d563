/*
 * Holds the reply to GetEOBRegistrationStatus as one eobregroot result. register maps the response
 * element to this class and then lets eobregroot add its own mappings to the same envelope.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class GetEOBRegistrationStatusResponse extends BaseObject {

	public eobregroot GetEOBRegistrationStatusResult;

	public GetEOBRegistrationStatusResponse(){}

	public Object getProperty(int index) {
	// The index is not checked, so any index returns the single result.
	return GetEOBRegistrationStatusResult; }

	public int getPropertyCount() { return 1; }

	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		 info.name = "GetEOBRegistrationStatusResult";
		 info.type = eobregroot.class;
	}
	
	/**
	 * A value of another type throws ClassCastException, while null is kept.
	 */
	public void setProperty(int index, Object value) { GetEOBRegistrationStatusResult = ((eobregroot)value); }

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping( "http://www.benefitsadmin.example/" , "GetEOBRegistrationStatusResponse" , 
		this.getClass() );
		// The fresh eobregroot serves only to register its own mappings.
		new eobregroot().register(envelope); }
	}
