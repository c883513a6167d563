/*
 * Holds the reply to GetEligibleFamilyMember as one FamilyMembersEligibility result. register maps
 * the response element to this class and then lets FamilyMembersEligibility add its own mappings
 * to the same envelope.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class GetEligibleFamilyMemberResponse extends BaseObject {

	public FamilyMembersEligibility GetEligibleFamilyMemberResult;

	public GetEligibleFamilyMemberResponse(){}

	public Object getProperty(int index) {
	// The index is ignored, so any index returns the single result.
	return GetEligibleFamilyMemberResult; }

	public int getPropertyCount() { return 1; }

	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		 info.name = "GetEligibleFamilyMemberResult";
		 info.type = FamilyMembersEligibility.class;
	}
	
	public void setProperty(int index, Object value) { 
		// A value that is not a FamilyMembersEligibility throws ClassCastException, while null is
		// stored.
		GetEligibleFamilyMemberResult = ((FamilyMembersEligibility)value);
	}

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping( "http://www.benefitsadmin.example/" , "GetEligibleFamilyMemberResponse" , 
		this.getClass() );
		// A fresh FamilyMembersEligibility exists only so its register can add mappings.
		new FamilyMembersEligibility().register(envelope); }
	}
