/*
 * Holds the reply to GetEOBAvailability as one Eobroot result. register maps the response element
 * to this class and then lets Eobroot add its own mappings to the same envelope.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class GetEOBAvailabilityResponse extends BaseObject {

	public Eobroot GetEOBAvailabilityResult;

	public GetEOBAvailabilityResponse(){}

	public Object getProperty(int index) {
	// The index is not checked, so every index returns the single result.
	return GetEOBAvailabilityResult; }

	public int getPropertyCount() { return 1; }

	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		 info.name = "GetEOBAvailabilityResult";
		 info.type = Eobroot.class;
	}
	
	/**
	 * A non-Eobroot value throws ClassCastException, while null is stored.
	 */
	public void setProperty(int index, Object value) { GetEOBAvailabilityResult = ((Eobroot)value); }

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping( "http://www.benefitsadmin.example/" , "GetEOBAvailabilityResponse" , 
		this.getClass() );
		// The new Eobroot is used only to call its register.
		new Eobroot().register(envelope); }
	}
