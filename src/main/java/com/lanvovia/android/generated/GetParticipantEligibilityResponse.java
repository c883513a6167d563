/*
 * Holds the decoded eligibility reply as one ParticipantRoot, which the envelope creates from the
 * mapping added in register and passes to setProperty.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class GetParticipantEligibilityResponse extends BaseObject
	{
	 	public ParticipantRoot GetParticipantEligibilityResult;

		@Override
		public Object getProperty(int index)
		{
			return GetParticipantEligibilityResult;
		}

		@Override
		public int getPropertyCount()
		{
			return 1;
		}

		@Override
		public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
		{
			info.name="GetParticipantEligibilityResult";
			info.type = ParticipantRoot.class;
		}

		@Override
		public void setProperty(int index, Object value)
		{
			GetParticipantEligibilityResult = (ParticipantRoot)value;
		}	

	public void register(SoapSerializationEnvelope soapSerializationEnvelope)
	{
	   // Mapping this class and then ParticipantRoot lets the envelope build both levels of the
	   // reply; without the second mapping the cast in setProperty would fail.
	   soapSerializationEnvelope.addMapping("http://www.benefits.example/", "GetParticipantEligibilityResponse", this.getClass());
	   new ParticipantRoot().register(soapSerializationEnvelope);
	}
	
	
} // end of class
