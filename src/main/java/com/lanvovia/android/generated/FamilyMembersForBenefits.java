/*
 * Carries the family member reply for ksoap2 with one list property, an ArrayOfMemberDetails at
 * index 0. getPropertyCount and getPropertyInfo tell the envelope what to build, setProperty
 * stores the list and getProperty returns it.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Result of GetFamilyMembersForBenefits: the family members, at index 0.
 */
public class FamilyMembersForBenefits extends BaseObject {

	public ArrayOfMemberDetails FamilyMembers;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return FamilyMembers;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "FamilyMembers";
			info.type = ArrayOfMemberDetails.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// A null value clears the field; a value of any other type throws ClassCastException.
			FamilyMembers = (ArrayOfMemberDetails) value;
			break;
		}
	}

	/**
	 * ArrayOfMemberDetails is registered too, so the nested element reads as that class.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.benefitsadmin.example/", "FamilyMembersForBenefits", this.getClass());
		(new ArrayOfMemberDetails()).register(envelope);
	}
}
