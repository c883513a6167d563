/*
 * Holds the decoded reply of the user's messages call as one MessageDetails, built by the envelope
 * from the mapping that register adds and stored through setProperty.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class GetMessagesForUserResponse extends BaseObject
{
	 	public MessageDetails GetMessagesForUserResult;

		@Override
		public Object getProperty(int index)
		{
			return GetMessagesForUserResult;
		}

		@Override
		public int getPropertyCount()
		{
			return 1;
		}

		@Override
		public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
		{
			info.name="GetMessagesForUserResult";
			info.type = MessageDetails.class;
		}

		@Override
		public void setProperty(int index, Object value)
		{
			// A null value passes the cast and clears the result; any type other than
			// MessageDetails throws ClassCastException here.
			GetMessagesForUserResult = (MessageDetails)value;
		}	

	public void register(SoapSerializationEnvelope soapSerializationEnvelope)
	{
	   soapSerializationEnvelope.addMapping("http://www.benefits.example/", "GetMessagesForUserResponse", this.getClass());
	   new MessageDetails().register(soapSerializationEnvelope);
	}
} // end of class GetMessagesForUserResponse
