/*
 * Holds the decoded reply of the hour bank details call as one Hourbankroot result; ksoap2 creates
 * it through the mapping made in register and fills it through setProperty.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class GetHourBankDetailsResponse extends BaseObject
	{
	 	public Hourbankroot GetHourBankDetailsResult;

		@Override
		public Object getProperty(int index)
		{
			return GetHourBankDetailsResult;
		}

		@Override
		public int getPropertyCount()
		{
			return 1;
		}

		@Override
		public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
		{
			info.name="GetHourBankDetailsResult";
			info.type = Hourbankroot.class;
		}

		@Override
		public void setProperty(int index, Object value)
		{
			// The cast throws ClassCastException when the envelope hands over anything but a
			// Hourbankroot, which is why register also maps that type.
			GetHourBankDetailsResult = (Hourbankroot)value;
		}	

	public void register(SoapSerializationEnvelope soapSerializationEnvelope)
	{
	   soapSerializationEnvelope.addMapping("http://www.benefitsadmin.example/", "GetHourBankDetailsResponse", this.getClass());
	   new Hourbankroot().register(soapSerializationEnvelope);
	}
	
	
	} // end of class GetHourBankDetailsResponse
