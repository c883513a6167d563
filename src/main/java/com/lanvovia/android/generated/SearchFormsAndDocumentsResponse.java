/*
 * Wraps the SearchFormsAndDocuments reply, whose single property SearchFormsAndDocumentsResult
 * holds a SearchFormroot. Each property method does not look at the index. register maps the
 * response element and then registers SearchFormroot, which in turn registers Documents, so the
 * whole nested result is mapped.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class SearchFormsAndDocumentsResponse extends BaseObject{

	public SearchFormroot SearchFormsAndDocumentsResult;
	
	@Override
	public Object getProperty(int index) {
		
		return SearchFormsAndDocumentsResult;
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
			PropertyInfo info) {
		
		info.name = "SearchFormsAndDocumentsResult";
		info.type = SearchFormroot.class;
		
	}

	@Override
	public void setProperty(int index, Object objValue) {
		
		// Any index stores into the single field; a value that is not a SearchFormroot throws
		// ClassCastException.
		SearchFormsAndDocumentsResult = (SearchFormroot)objValue;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void register(SoapSerializationEnvelope envelope) {
		
		envelope.addMapping("http://www.trustservice.example/", "SearchFormsAndDocumentsResponse", this.getClass());
		new SearchFormroot().register(envelope);
		
	}
}
