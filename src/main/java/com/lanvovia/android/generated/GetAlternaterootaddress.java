/*
 * Carries the alternate address reply for ksoap2, holding one GetAddrdetails object at index 0.
 * getPropertyCount and getPropertyInfo tell the envelope what to build, setProperty stores the
 * object and getProperty returns it.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Result of GetAlternateAddress: the suggested addresses, at index 0.
 */
public class GetAlternaterootaddress extends BaseObject {

	public GetAddrdetails AlternateDetails;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return AlternateDetails;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "AlternateDetails";
			info.type = GetAddrdetails.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			AlternateDetails = (GetAddrdetails) value;
			break;
		}
	}

	/**
	 * GetAddrdetails is registered too, so the nested element reads as that class.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		// register must run on the envelope before parsing, or neither this class nor
		// GetAddrdetails is mapped for the reply.
		envelope.addMapping("http://www.planservice.example/", "GetAlternaterootaddress", this.getClass());
		(new GetAddrdetails()).register(envelope);
	}
}
