/*
 * Holds the decoded pension statement reply as one PensionRoot; register adds the mapping for this
 * class and for PensionRoot, which must be done before parsing so the envelope can build both and
 * hand the result to setProperty.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class GetPensionStatementDetailsResponse extends BaseObject
	{
	 	public PensionRoot GetPensionStatementDetailsResult;

		@Override
		public Object getProperty(int index)
		{
			return GetPensionStatementDetailsResult;
		}

		@Override
		public int getPropertyCount()
		{
			// One property, so the envelope only uses index 0 with the other property methods.
			return 1;
		}

		@Override
		public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
		{
			info.name="GetPensionStatementDetailsResult";
			info.type = PensionRoot.class;
		}

		@Override
		public void setProperty(int index, Object value)
		{
			GetPensionStatementDetailsResult = (PensionRoot)value;
		}	

	public void register(SoapSerializationEnvelope soapSerializationEnvelope)
	{
	   soapSerializationEnvelope.addMapping("http://www.benefits.example/", "GetPensionStatementDetailsResponse", this.getClass());
	   new PensionRoot().register(soapSerializationEnvelope);
	}
} // end of class GetPensionStatementDetailsResponse
