/*
 * Holds one trust entry with a string TrustID, a string TrustDescription and an int
 * IsPensionTrust, exposed through index-based property methods at indexes 0, 1 and 2. Unlike the
 * two string fields, IsPensionTrust is declared to the envelope as int and is converted from the
 * received value when set. register binds the TrustDetails element to this class.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class TrustDetails extends BaseObject {
public String TrustID;
public String TrustDescription;
public int IsPensionTrust;
	@Override
	public Object getProperty(int index) {
		
		switch(index)
		{
		case 0:
			return TrustID;
		case 1:
			return TrustDescription;
		case 2:
			// The int field is boxed to Integer when returned.
			return IsPensionTrust;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		
		return 3;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
			PropertyInfo info) {
		
		switch(index)
		{
		case 0:
			info.name = "TrustID";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 1:
			info.name = "TrustDescription";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 2:
			info.name = "IsPensionTrust";
			// Declares the element as int rather than string, so it is the one typed property
			// here.
			info.type = int.class;
			break;
		}
		
	}

	@Override
	public void setProperty(int index, Object objValue) {
		
		switch(index)
		{
		case 0:
			TrustID = (String)objValue;
			break;
		case 1:
			TrustDescription = (String)objValue;
			break;
		case 2:
			// Goes through toString and parseInt, so both an Integer and numeric text are
			// accepted; for example the text 1 gives 1. Non-numeric text throws
			// NumberFormatException, and a null value throws NullPointerException.
			IsPensionTrust = Integer.parseInt(objValue.toString());
			break;
		}
		
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void register(SoapSerializationEnvelope envelope) {
		
		envelope.addMapping("http://www.trustservice.example/", "TrustDetails", this.getClass());
		
	}
}
