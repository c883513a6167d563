/*
 * Holds four String fields, Error, IsEOBAvailable, IsPHIAvailable and IsMyInfoAvailable, under
 * indexes 0 to 3. getProperty, getPropertyInfo and setProperty must agree on that index order, and
 * getPropertyCount on the count. register maps only this class, since every field is a plain
 * String.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class GetEob extends BaseObject {

	public String Error;
	public String IsEOBAvailable;
	public String IsPHIAvailable;
	public String IsMyInfoAvailable;

	public GetEob(){}

	public Object getProperty(int index) {
	// Index 4, or any negative index, returns null.
	switch (index) { case 0: return Error; case 1: return IsEOBAvailable; case 2: return IsPHIAvailable; case 3: return IsMyInfoAvailable; default:  return null; } }

	/**
	 * This count has to match the four cases in each switch; raising it without adding a case
	 * would give null properties.
	 */
	public int getPropertyCount() { return 4; }

	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		 switch(index) {
		 case 0: info.name = "Error";
		     info.type = String.class;
		     break;
		 case 1: info.name = "IsEOBAvailable";
		     info.type = String.class;
		     break;
		 case 2: info.name = "IsPHIAvailable";
		     info.type = String.class;
		     break;
		 case 3: info.name = "IsMyInfoAvailable";
		     info.type = String.class;
		     break;
		 // An index outside 0 to 3 leaves info as it was.
		 default: break; }	
	}
	
	/**
	 * An out-of-range index is silently ignored, and a non-String value throws ClassCastException.
	 */
	public void setProperty(int index, Object value) { switch (index) { case 0: Error = ((String)value); break;case 1: IsEOBAvailable = ((String)value); break;case 2: IsPHIAvailable = ((String)value); break;case 3: IsMyInfoAvailable = ((String)value); break; } }

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping( "http://www.benefitsadmin.example/" , "GetEob" , 
		this.getClass() ); }
	}
