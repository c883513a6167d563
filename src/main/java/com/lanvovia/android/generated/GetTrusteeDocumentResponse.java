/*
 * Holds the decoded trustee document reply as one Documents object; the envelope creates this
 * class and Documents from the mappings register adds, then passes the result to setProperty.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class GetTrusteeDocumentResponse extends BaseObject
	{
	 	public Documents GetTrusteeDocumentResult;

		@Override
		public Object getProperty(int index)
		{
			return GetTrusteeDocumentResult;
		}

		@Override
		public int getPropertyCount()
		{
			return 1;
		}

		@Override
		public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
		{
			info.name="GetTrusteeDocumentResult";
			info.type = Documents.class;
		}

		@Override
		public void setProperty(int index, Object value)
		{
			// A value of any type other than Documents makes the cast throw ClassCastException;
			// null clears the field.
			GetTrusteeDocumentResult = (Documents)value;
		}	

	public void register(SoapSerializationEnvelope soapSerializationEnvelope)
	{
	   soapSerializationEnvelope.addMapping("http://www.benefits.example/", "GetTrusteeDocumentResponse", this.getClass());
	   new Documents().register(soapSerializationEnvelope);
	}
	

} // end of class
