/*
 * Holds the VerifyParticipantAddressResult element of a reply as a Verifiyparticipantroot; the
 * envelope reads and writes it as the only property, and register maps this element name before
 * registering the nested type so the whole reply can be deserialized.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class VerifyParticipantAddressResponse extends BaseObject {

	public Verifiyparticipantroot VerifyParticipantAddressResult;

	@Override
	public Object getProperty(int index) {
		// There is no switch on index: every index maps to the single result field, matching the
		// count of 1 below.
		return VerifyParticipantAddressResult;
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.name = "VerifyParticipantAddressResult";
        info.type = Verifiyparticipantroot.class;		
	}

	@Override
	public void setProperty(int index, Object value) {
		VerifyParticipantAddressResult = (Verifiyparticipantroot)value;		
	}
	
	public void register(SoapSerializationEnvelope envelope)
	{
		//Register the namespace and the class to be serialized to the SoapSerializationEnvelope
		envelope.addMapping("http://www.benefits-portal.example/", "VerifyParticipantAddressResponse", this.getClass());

		(new Verifiyparticipantroot()).register(envelope);
	}	
}
