/*
 * Holds a list of trusts as one property, Trust, of type ArrayOfTrustDetails, at index 0. register
 * maps the Trusts element and then registers ArrayOfTrustDetails, so the nested list is built as
 * that class.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class Trusts extends BaseObject {

	public ArrayOfTrustDetails Trust;
	
	@Override
	public Object getProperty(int index) {
		
		// Only index 0 is known; any other index returns null.
		switch(index)
		{
		case 0:
			return Trust;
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
			info.name = "Trust";
			info.type = ArrayOfTrustDetails.class;
			break;
		}
		
	}

	@Override
	public void setProperty(int index, Object objValue) {
		
		switch(index)
		{
		case 0:
			// A value that is not an ArrayOfTrustDetails throws ClassCastException; null clears
			// the field.
			Trust = (ArrayOfTrustDetails)objValue;
			break;
		}
		
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.trustservice.example/", "Trusts", this.getClass());
		new ArrayOfTrustDetails().register(envelope);
	}
	
	
	
}
