/*
 * Holds the root of a forms search result: one FormsDocument property of type Documents, exposed
 * at index 0 for SOAP reading and writing. register maps the SearchFormroot element and then
 * registers Documents, so the nested element is built as that class as well.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class SearchFormroot extends BaseObject {
	
	public Documents FormsDocument;
	
	@Override
	public Object getProperty(int index) {
		
		// Only index 0 is known; any other index returns null.
		switch(index)
		{
		case 0:
			return FormsDocument;
		}
		
		return null;
	}

	@Override
	public int getPropertyCount() {
		
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
			PropertyInfo info) {
		
		switch(index)
		{
		case 0:
			info.name = "FormsDocument";
			info.type = Documents.class;
			break;
		}
		
	}

	@Override
	public void setProperty(int index, Object objValue) {
		
		switch(index)
		{
		case 0:
			// A value that is not a Documents instance makes this cast throw ClassCastException.
			FormsDocument = (Documents)objValue;
			break;
		}
		
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.trustservice.example/", "SearchFormroot", this.getClass());
		new Documents().register(envelope);
	}
}
