/*
 * Wraps the RenderIDCardForAndroid reply, whose single property RenderIDCardForAndroidResult holds
 * a RenderIDCard. Each property method treats the object as having one property and does not look
 * at the index. register maps the response element and also registers RenderIDCard, so the nested
 * result is built as that class.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class RenderIDCardForAndroidResponse extends BaseObject{

	public RenderIDCard RenderIDCardForAndroidResult;
	
	@Override
	public Object getProperty(int index) {
		
		return RenderIDCardForAndroidResult;
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
			PropertyInfo info) {
		
		info.name = "RenderIDCardForAndroidResult";
		info.type = RenderIDCard.class;
		
	}

	@Override
	public void setProperty(int index, Object objValue) {
		
		// Any index stores into the single field; a value that is not a RenderIDCard makes the
		// cast throw ClassCastException.
		RenderIDCardForAndroidResult = (RenderIDCard)objValue;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void register(SoapSerializationEnvelope envelope) {
		
		envelope.addMapping("http://www.trustservice.example/", "RenderIDCardForAndroidResponse", this.getClass());
		new RenderIDCard().register(envelope);
		
	}
}
