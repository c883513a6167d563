/*
 * Response body that pairs an error text with a list of search results, exposed to ksoap2 by
 * index, with Error at 0 and SearchList at 1. register maps this class and then the nested list
 * class, so one call prepares the envelope for the whole tree.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class EligibilitySearch extends BaseObject {
	
	public String Error;
	public ArrayOfUserSearchDetails SearchList;
	
	@Override
	public Object getProperty(int index) {
		Object result = null;
		
		switch(index) {
		case 0: result = Error; break;
		case 1: result = SearchList; break;
		}
		
		return result;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		
		switch(index) {
		case 0:
			info.name = "Error";
			info.type = String.class;
			break;
		case 1:
			info.name = "SearchList";
			info.type = ArrayOfUserSearchDetails.class;
			break;
		}
		
	}

	@Override
	public void setProperty(int index, Object value) {
		switch(index) {
		case 0: Error = (String)value; break;
		// This cast relies on the envelope having built an ArrayOfUserSearchDetails, which needs
		// the mapping that register adds; a nested element parsed as another type would make it
		// throw.
		case 1: SearchList = (ArrayOfUserSearchDetails)value; break;
		}
		
	}
	
	public void register(SoapSerializationEnvelope ssEnvelope) {
		ssEnvelope.addMapping("http://www.planservice.example/", "EligibilitySearch", getClass());
		new ArrayOfUserSearchDetails().register(ssEnvelope);
	}

}
