/*
 * Root element holding one Documents value at index 0, read and written by ksoap2 by position.
 * register maps this class and then asks Documents to register its own mapping, so the nested
 * element is built as Documents.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class FormsDocumentRoot extends BaseObject {
	
	public Documents FormsDocument;
	
	@Override
	public Object getProperty(int index) {
		Object result = null;
		
		switch(index) {
		case 0: result = FormsDocument; break;
		}
		
		return result;
	}

	@Override
	public int getPropertyCount() {
		// The envelope asks only for index 0, because the count is 1.
		return 1;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		
		switch(index) {
		case 0:
			info.name = "FormsDocument";
			info.type = Documents.class;
			break;
		}
		
	}

	@Override
	public void setProperty(int index, Object value) {
		switch(index) {
		case 0: FormsDocument = (Documents)value; break;
		}
		
	}
	
	public void register(SoapSerializationEnvelope ssEnvelope) {
		ssEnvelope.addMapping("http://www.planservice.example/", "FormsDocumentRoot", getClass());
		// Documents registers itself, so any types nested inside it are mapped through the same
		// chain.
		new Documents().register(ssEnvelope);
	}

}
