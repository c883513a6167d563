/*
 * Response body that pairs an error text with a list of eligible benefit types, exposed to ksoap2
 * by index, with Error at 0 and Eligible at 1. register maps this class and the nested list class,
 * so both element types can be built when a reply is parsed.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class EligibleDetails extends BaseObject {
	
	public String Error;
	public ArrayOfBenefitTypeDetails Eligible;
	
	@Override
	public Object getProperty(int index) {
		Object result = null;
		
		switch(index) {
		case 0: result = Error; break;
		case 1: result = Eligible; break;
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
			info.name = "Eligible";
			info.type = ArrayOfBenefitTypeDetails.class;
			break;
		}
		
	}

	@Override
	public void setProperty(int index, Object value) {
		switch(index) {
		case 0: Error = (String)value; break;
		// The cast only succeeds when the nested element was mapped to ArrayOfBenefitTypeDetails,
		// which happens in register.
		case 1: Eligible = (ArrayOfBenefitTypeDetails)value; break;
		}
		
	}
	
	public void register(SoapSerializationEnvelope ssEnvelope) {
		ssEnvelope.addMapping("http://www.planservice.example/", "EligibleDetails", getClass());
		// Chaining here lets callers register only the outer type.
		new ArrayOfBenefitTypeDetails().register(ssEnvelope);
	}

}
