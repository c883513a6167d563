/*
 * Wraps one ArrayOfMessages field as a single-property ksoap2 object, registered under the
 * MessageDetails element name.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class MessageDetails extends BaseObject{
	
	
	
	public ArrayOfMessages MessageBoard;
	
	
	
	
	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return MessageBoard;
		
		default:
			return null;
		}
	}
	@Override
	public int getPropertyCount() {
		// Only index 0 exists; other indexes return null or are ignored by the methods below.
		return 1;
	}
	
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "MessageBoard";
			info.type = ArrayOfMessages.class;
			break;
		default:
			break;
		}
	}
	
	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			MessageBoard = (ArrayOfMessages)value;
			break;
		
		default:
			break;
		}
	}
	
	public void register(SoapSerializationEnvelope envelope){
		
		envelope.addMapping("http://www.benefits.example/", "MessageDetails", this.getClass());
		
		// Registering also runs ArrayOfMessages' register on the same envelope, for the type of
		// MessageBoard.
		new ArrayOfMessages().register(envelope);
	}
	
}
