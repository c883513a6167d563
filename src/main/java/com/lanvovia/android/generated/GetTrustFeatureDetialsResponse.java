/*
 * Holds the decoded trust feature reply as one Trusts object, created by the envelope from the
 * mapping added in register and stored through setProperty.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class GetTrustFeatureDetialsResponse extends BaseObject
{
	 	public Trusts GetTrustFeatureDetialsResult;

		@Override
		public Object getProperty(int index)
		{
			return GetTrustFeatureDetialsResult;
		}

		/**
		 * Reporting one property means the envelope only calls the other property methods with
		 * index 0, which they ignore.
		 */
		@Override
		public int getPropertyCount()
		{
			return 1;
		}

		@Override
		public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
		{
			info.name="GetTrustFeatureDetialsResult";
			info.type = Trusts.class;
		}

		@Override
		public void setProperty(int index, Object value)
		{
			GetTrustFeatureDetialsResult = (Trusts)value;
		}	

	public void register(SoapSerializationEnvelope soapSerializationEnvelope)
	{
	   soapSerializationEnvelope.addMapping("http://www.benefits.example/", "GetTrustFeatureDetialsResponse", this.getClass());
	   new Trusts().register(soapSerializationEnvelope);
	}
} // end of class GetTrustFeatureDetialsResponse
