/*
 * Holds the decoded ID card reply as one RenderIDCard; register must add the mappings for this
 * class and RenderIDCard before parsing so the envelope can create both and pass the card to
 * setProperty.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class GetRenderIDCardResponse extends BaseObject
{
	 	public RenderIDCard GetRenderIDCardResult;

		@Override
		public Object getProperty(int index)
		{
			return GetRenderIDCardResult;
		}

		@Override
		public int getPropertyCount()
		{
			return 1;
		}

		@Override
		public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
		{
			// The envelope pairs the result element with this name, so it must match the element
			// the service returns.
			info.name="GetRenderIDCardResult";
			info.type = RenderIDCard.class;
		}

		@Override
		public void setProperty(int index, Object value)
		{
			GetRenderIDCardResult = (RenderIDCard)value;
		}	

	public void register(SoapSerializationEnvelope soapSerializationEnvelope)
	{
	   soapSerializationEnvelope.addMapping("http://www.benefits.example/", "GetRenderIDCardResponse", this.getClass());
	   new RenderIDCard().register(soapSerializationEnvelope);
	}
} // end of class GetRenderIDCardResponse
