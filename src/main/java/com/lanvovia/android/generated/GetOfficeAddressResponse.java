/*
 * Holds the decoded office address reply as one OfficeAddress; register must add its mappings
 * before parsing so the envelope can create this class and the nested address and pass the latter
 * to setProperty.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class GetOfficeAddressResponse extends BaseObject
	{
	 	public OfficeAddress GetOfficeAddressResult;

		@Override
		public Object getProperty(int index)
		{
			// The index is ignored because getPropertyCount reports a single property, so only
			// index 0 is asked for.
			return GetOfficeAddressResult;
		}

		@Override
		public int getPropertyCount()
		{
			return 1;
		}

		@Override
		public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
		{
			info.name="GetOfficeAddressResult";
			info.type = OfficeAddress.class;
		}

		@Override
		public void setProperty(int index, Object value)
		{
			GetOfficeAddressResult = (OfficeAddress)value;
		}	

	public void register(SoapSerializationEnvelope soapSerializationEnvelope)
	{
	   soapSerializationEnvelope.addMapping("http://www.benefits.example/", "GetOfficeAddressResponse", this.getClass());
	   new OfficeAddress().register(soapSerializationEnvelope);
	}
	
	
	} // end of class GetOfficeAddressResponse
