/*
 * Wraps the SearchTrustDataVault reply, whose single property SearchTrustDataVaultResult is a
 * Trustroot. Each property method does not look at the index. register maps the response element
 * and then registers Trustroot, which also registers ArrayOfDocument, so the nested result is
 * mapped.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class SearchTrustDataVaultResponse extends BaseObject{

public Trustroot SearchTrustDataVaultResult;
	
	@Override
	public Object getProperty(int index) {
		
		return SearchTrustDataVaultResult;
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
			PropertyInfo info) {
		
		info.name = "SearchTrustDataVaultResult";
		info.type = Trustroot.class;
		
	}

	@Override
	public void setProperty(int index, Object objValue) {
		
		// Any index stores into the single field; a value that is not a Trustroot throws
		// ClassCastException.
		SearchTrustDataVaultResult = (Trustroot)objValue;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void register(SoapSerializationEnvelope envelope) {
		
		envelope.addMapping("http://www.trustservice.example/", "SearchTrustDataVaultResponse", this.getClass());
		new Trustroot().register(envelope);
		
	}
}
