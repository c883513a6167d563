package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Response body for the GetBenefitStatusDetails call, with one BenefitStatusRoot result. With a
 * count of 1, the envelope reads and writes only index 0, and all three accessors ignore the
 * index. register maps this class and then BenefitStatusRoot, so the nested result is built as
 * that class.
 */
public class GetBenefitStatusDetailsResponse extends BaseObject {
	
	public BenefitStatusRoot GetBenefitStatusDetailsResult;
	
	// Single property: every index maps to the result.
	@Override
	public Object getProperty(int index) {
		return GetBenefitStatusDetailsResult;
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.name = "GetBenefitStatusDetailsResult";
		// The type reported here must match the cast in setProperty.
		info.type = BenefitStatusRoot.class;
	}

	@Override
	public void setProperty(int index, Object value) {
		GetBenefitStatusDetailsResult = (BenefitStatusRoot)value;
	}
	
	public void register(SoapSerializationEnvelope ssEnvelope) {
		ssEnvelope.addMapping("http://www.planservice.example/", "GetBenefitStatusDetailsResponse", getClass());
		// Without this step the result would not be mapped to BenefitStatusRoot, and the cast in
		// setProperty would fail.
		new BenefitStatusRoot().register(ssEnvelope);
	}

}
