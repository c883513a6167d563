/*
 * Holds the decoded render documents reply as one Render, which the envelope creates through the
 * mappings register adds and stores via setProperty.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class GetRenderDocumentsResponse extends BaseObject{
 	public Render GetRenderDocumentsResult;

	@Override
	public Object getProperty(int index)
	{
		return GetRenderDocumentsResult;
	}

	@Override
	public int getPropertyCount()
	{
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		info.name="GetRenderDocumentsResult";
		info.type = Render.class;
	}

	@Override
	public void setProperty(int index, Object value)
	{
		// Casting to Render throws ClassCastException for any other decoded type, and a null value
		// simply clears the field.
		GetRenderDocumentsResult = (Render)value;
	}	

public void register(SoapSerializationEnvelope soapSerializationEnvelope)
{
   soapSerializationEnvelope.addMapping("http://www.benefits.example/", "GetRenderDocumentsResponse", this.getClass());
   new Render().register(soapSerializationEnvelope);
}
}
