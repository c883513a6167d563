/*
 * Holds a navigation target, a navigation flag as text and an unread message count. They are
 * exposed to ksoap2 by index, and the class is registered under the Menu element name.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class Menu extends BaseObject{

	public String NavigateTo;
	public String AllowNavigation;
	public int UnreadMessagesCount;
	
	
	@Override
	public Object getProperty(int index) {
		switch (index) 
		{
		case 0:
			return NavigateTo;
		case 1:
			return AllowNavigation;
		case 2:
			// The int is boxed to an Integer for the serializer.
			return UnreadMessagesCount;
		default:
			return null;
		}
		
	}
	@Override
	public int getPropertyCount() {
		
		return 3;
	}
	@Override
	public void getPropertyInfo(int index, Hashtable properties,
			PropertyInfo info) {
		
		switch (index) 
		{
		case 0:
			info.name = "NavigateTo";
			info.type = String.class;
			break;
		case 1:
			info.name = "AllowNavigation";
			info.type = String.class;
			break;
		case 2:
					info.name = "UnreadMessagesCount";
					// Integer.TYPE declares the element as a primitive int.
					info.type = Integer.TYPE;
					break;
		
		default:
			break;
		}
		
	}
	@Override
	public void setProperty(int index, Object value) {
		switch (index) 
		{
		case 0:
			NavigateTo = (String)value;
			break;
		case 1:
			AllowNavigation = (String)value;
			break;
		case 2:
			// Parses the text form of whatever object arrives, e.g. a value printing as "3" sets
			// 3. A null value throws NullPointerException, and non-numeric text throws
			// NumberFormatException.
			UnreadMessagesCount = Integer.parseInt(value.toString());
			break;
		default:
			break;
		}
		
	}
	
	public void register(SoapSerializationEnvelope envelope){
		
		envelope.addMapping("http://www.benefits.example/", "Menu", this.getClass());
	}
	
}
