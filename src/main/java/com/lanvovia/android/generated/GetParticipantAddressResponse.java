/*
 * Holds the decoded participant address reply as one Getparticipantroot; the envelope builds this
 * class and the nested type from the mappings added in register and passes the nested object to
 * setProperty.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class GetParticipantAddressResponse extends BaseObject
	{
	 	public Getparticipantroot GetParticipantAddressResult;

		@Override
		public Object getProperty(int index)
		{
			return GetParticipantAddressResult;
		}

		@Override
		public int getPropertyCount()
		{
			return 1;
		}

		@Override
		public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
		{
			info.name="GetParticipantAddressResult";
			// The type set here tells the envelope which class to build for the result element, so
			// it must agree with the cast in setProperty.
			info.type = Getparticipantroot.class;
		}

		@Override
		public void setProperty(int index, Object value)
		{
			GetParticipantAddressResult = (Getparticipantroot)value;
		}	

	public void register(SoapSerializationEnvelope soapSerializationEnvelope)
	{
	   soapSerializationEnvelope.addMapping("http://www.benefits.example/", "GetParticipantAddressResponse", this.getClass());
	   new Getparticipantroot().register(soapSerializationEnvelope);
	}
	

} // end of class GetParticipantAddressResponse
