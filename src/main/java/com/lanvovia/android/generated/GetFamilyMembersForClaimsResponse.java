/*
 * Holds the reply to GetFamilyMembersForClaims as one FamilyMemberClaims result. register maps the
 * response element to this class and then lets FamilyMemberClaims add its own mappings to the same
 * envelope.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class GetFamilyMembersForClaimsResponse extends BaseObject {

	public FamilyMemberClaims GetFamilyMembersForClaimsResult;

	public GetFamilyMembersForClaimsResponse(){}

	public Object getProperty(int index) {
	// The index is not checked, so every index returns the single result.
	return GetFamilyMembersForClaimsResult; }

	public int getPropertyCount() { return 1; }

	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		 // The name must match the response element exactly.
		 info.name = "GetFamilyMembersForClaimsResult";
		 info.type = FamilyMemberClaims.class;
	}
	
	/**
	 * A value that is not a FamilyMemberClaims throws ClassCastException, while null is stored as
	 * is.
	 */
	public void setProperty(int index, Object value) { GetFamilyMembersForClaimsResult = ((FamilyMemberClaims)value); }

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping( "http://www.benefitsadmin.example/" , "GetFamilyMembersForClaimsResponse" , 
		this.getClass() );
		// The fresh FamilyMemberClaims is used only to register its own mappings.
		new FamilyMemberClaims().register(envelope); }
	}
