/*
 * Wraps the SearchProviderLocation reply, whose single property SearchProviderLocationResult is an
 * addressroot. Each property method treats the object as having one property and does not look at
 * the index. register maps the response element and then registers addressroot, so the nested
 * result is built as that class.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class SearchProviderLocationResponse extends BaseObject{

	public addressroot SearchProviderLocationResult;
	
	@Override
	public Object getProperty(int index) {
		
		return SearchProviderLocationResult;
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
			PropertyInfo info) {
		
		info.name = "SearchProviderLocationResult";
		info.type = addressroot.class;
		
	}

	@Override
	public void setProperty(int index, Object objValue) {
		
		// Any index stores into the single field; a value that is not an addressroot throws
		// ClassCastException.
		SearchProviderLocationResult = (addressroot)objValue;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void register(SoapSerializationEnvelope envelope) {
		
		envelope.addMapping("http://www.trustservice.example/", "SearchProviderLocationResponse", this.getClass());
		new addressroot().register(envelope);
		
	}
}
