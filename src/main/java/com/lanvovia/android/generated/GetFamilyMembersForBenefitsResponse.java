/*
 * Holds the reply to GetFamilyMembersForBenefits as one FamilyMembersForBenefits result. register
 * maps the response element to this class and then lets FamilyMembersForBenefits add its own
 * mappings to the same envelope.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class GetFamilyMembersForBenefitsResponse extends BaseObject {

	public FamilyMembersForBenefits GetFamilyMembersForBenefitsResult;

	public GetFamilyMembersForBenefitsResponse(){}

	public Object getProperty(int index) {
	// The index is ignored, so any index returns the single result.
	return GetFamilyMembersForBenefitsResult; }

	public int getPropertyCount() { return 1; }

	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		 info.name = "GetFamilyMembersForBenefitsResult";
		 info.type = FamilyMembersForBenefits.class;
	}
	
	public void setProperty(int index, Object value) { 
		// A value of another type throws ClassCastException, while null clears the result.
		GetFamilyMembersForBenefitsResult = ((FamilyMembersForBenefits)value);
	}

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping( "http://www.benefitsadmin.example/" , "GetFamilyMembersForBenefitsResponse" , 
		this.getClass() );
		// The new FamilyMembersForBenefits is created only to call register.
		new FamilyMembersForBenefits().register(envelope); }
	}
