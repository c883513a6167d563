/*
 * Root element holding one Headers value at index 0, read and written by ksoap2 by position.
 * register maps this class and then asks Headers to register its own mapping, so the nested
 * element is built as Headers.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class FormsHeaderRoot extends BaseObject {
	
	public Headers FormsHeaders;
	
	@Override
	public Object getProperty(int index) {
		Object result = null;
		
		switch(index) {
		// Any index other than 0 returns null.
		case 0: result = FormsHeaders; break;
		}
		
		return result;
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		
		switch(index) {
		case 0:
			info.name = "FormsHeaders";
			info.type = Headers.class;
			break;
		}
		
	}

	@Override
	public void setProperty(int index, Object value) {
		switch(index) {
		case 0: FormsHeaders = (Headers)value; break;
		}
		
	}
	
	public void register(SoapSerializationEnvelope ssEnvelope) {
		ssEnvelope.addMapping("http://www.planservice.example/", "FormsHeaderRoot", getClass());
		// Headers registers itself, so any types nested inside it are mapped through the same
		// chain.
		new Headers().register(ssEnvelope);
	}

}
