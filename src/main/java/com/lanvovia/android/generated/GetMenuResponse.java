/*
 * Holds the decoded menu reply as one NavigationMenu; register maps this class and the menu type
 * so the envelope can build both, then hands the menu to setProperty.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class GetMenuResponse extends BaseObject
{
	 	public NavigationMenu GetMenuResult;

		@Override
		public Object getProperty(int index)
		{
			return GetMenuResult;
		}

		/**
		 * With a count of one, the envelope asks only for index 0, so the getters can ignore the
		 * index.
		 */
		@Override
		public int getPropertyCount()
		{
			return 1;
		}

		@Override
		public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
		{
			info.name="GetMenuResult";
			info.type = NavigationMenu.class;
		}

		@Override
		public void setProperty(int index, Object value)
		{
			GetMenuResult = (NavigationMenu)value;
		}	

	public void register(SoapSerializationEnvelope soapSerializationEnvelope)
	{
	   soapSerializationEnvelope.addMapping("http://www.benefits.example/", "GetMenuResponse", this.getClass());
	   new NavigationMenu().register(soapSerializationEnvelope);
	}
} // end of class GetMenuResponse
