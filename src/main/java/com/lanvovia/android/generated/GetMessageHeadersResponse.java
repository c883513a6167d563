/*
 * Holds the decoded message headers reply as one HeaderRoot, which the envelope stores through
 * setProperty once register has added the mappings for this class and HeaderRoot.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class GetMessageHeadersResponse extends BaseObject
{
	 	public HeaderRoot GetMessageHeadersResult;

		@Override
		public Object getProperty(int index)
		{
			return GetMessageHeadersResult;
		}

		@Override
		public int getPropertyCount()
		{
			return 1;
		}

		@Override
		public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
		{
			// This name has to match the result element so the envelope pairs that child with
			// index 0.
			info.name="GetMessageHeadersResult";
			info.type = HeaderRoot.class;
		}

		@Override
		public void setProperty(int index, Object value)
		{
			GetMessageHeadersResult = (HeaderRoot)value;
		}	

	public void register(SoapSerializationEnvelope soapSerializationEnvelope)
	{
	   soapSerializationEnvelope.addMapping("http://www.benefits.example/", "GetMessageHeadersResponse", this.getClass());
	   new HeaderRoot().register(soapSerializationEnvelope);
	}
} // end of class GetMessageHeadersResponse
