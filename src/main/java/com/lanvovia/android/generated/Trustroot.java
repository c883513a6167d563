/*
 * Holds the result returned by SearchTrustDataVault: an Error string at index 0 and a
 * DocumentDetails list of type ArrayOfDocument at index 1. register maps the Trustroot element and
 * then registers ArrayOfDocument, so the nested list is built as that class.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class Trustroot extends BaseObject {
public String Error;
public ArrayOfDocument DocumentDetails;
	/**
	 * Returns Error for 0 and DocumentDetails for 1; any other index returns null.
	 */
	@Override
	public Object getProperty(int index) {
		
		switch(index)
		{
		case 0:
			return Error;
		case 1:
			return DocumentDetails;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Matches the two cases, 0 and 1, used in each switch.
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
			PropertyInfo info) {
		
		switch(index)
		{
		case 0:
			info.name = "Error";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 1:
			info.name = "DocumentDetails";
			info.type = ArrayOfDocument.class;
			break;
		}
		
	}

	@Override
	public void setProperty(int index, Object objValue) {
		
		switch(index)
		{
		case 0:
			Error = (String)objValue;
			break;
		case 1:
			// A value that is not an ArrayOfDocument makes this cast throw ClassCastException.
			DocumentDetails = (ArrayOfDocument)objValue;
			break;
		}
		
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.trustservice.example/", "Trustroot", this.getClass());
		new ArrayOfDocument().register(envelope);
	}
}
