/*
 * Holds the single UpdateMessageStatusResult element of a reply, exposed to the envelope as its
 * only property, of type Messageroot; register maps this element name to the class and then
 * registers Messageroot so the nested result can also be built.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class UpdateMessageStatusResponse extends BaseObject {
	
	public Messageroot UpdateMessageStatusResult;

	@Override
	public Object getProperty(int index) {
		return UpdateMessageStatusResult;
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.name = "UpdateMessageStatusResult";
        info.type = Messageroot.class;
	}

	@Override
	public void setProperty(int index, Object value) {
		UpdateMessageStatusResult = (Messageroot)value;
	}
  
	public void register(SoapSerializationEnvelope envelope)
	{
		envelope.addMapping("http://www.benefits-portal.example/", "UpdateMessageStatusResponse",this.getClass());
		(new Messageroot()).register(envelope);
	}
}
