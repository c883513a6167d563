/*
 * Holds the decoded disclaimer reply as one disclaimerroot result; after register has added the
 * mappings, the envelope creates this class for the response element and passes the decoded child
 * to setProperty.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class GetHourBankDisclaimerMessageResponse extends BaseObject
	{
	 	public disclaimerroot GetHourBankDisclaimerMessageResult;

		@Override
		public Object getProperty(int index)
		{
			return GetHourBankDisclaimerMessageResult;
		}

		@Override
		public int getPropertyCount()
		{
			return 1;
		}

		@Override
		public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
		{
			info.name="GetHourBankDisclaimerMessageResult";
			info.type = disclaimerroot.class;
		}

		@Override
		public void setProperty(int index, Object value)
		{
			GetHourBankDisclaimerMessageResult = (disclaimerroot)value;
		}	

	public void register(SoapSerializationEnvelope soapSerializationEnvelope)
	{
	   // Mapping the nested type too makes the envelope build a disclaimerroot for the result, as
	   // the cast in setProperty requires.
	   soapSerializationEnvelope.addMapping("http://www.benefits.example/", "GetHourBankDisclaimerMessageResponse", this.getClass());
	   new disclaimerroot().register(soapSerializationEnvelope);
	}

}
