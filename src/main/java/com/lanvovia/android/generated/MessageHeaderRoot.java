/*
 * Wraps one ArrayOfMessageHeader so a SOAP envelope can map the MessageHeaderRoot element to this
 * class and fill it by property index. register adds that mapping first and then registers the
 * nested array type as well.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class MessageHeaderRoot extends BaseObject {

	public ArrayOfMessageHeader MessageHeaderBoard;

	public Object getProperty(int index) {
		Object ret = null;
		// Index 0 is the only property; any other index matches no case and returns null.
		switch (index) {
		case 0: 
			ret = MessageHeaderBoard; 
			break;
		}
		return ret;
	}

	public int getPropertyCount() {
		return 1;
	}

	public void getPropertyInfo(int index, Hashtable table,PropertyInfo info) {
		switch(index) {
		case 0:
			info.name = "MessageHeaderBoard";
			info.type = ArrayOfMessageHeader.class;
			break;
		}
	}

	public void setProperty(int index, Object value) {
		switch(index) {
		case 0:
			MessageHeaderBoard =(ArrayOfMessageHeader)value;
			break;
		}
	}
	
	public void register(SoapSerializationEnvelope envelope){
		envelope.addMapping("http://www.nwadmin.com/", "MessageHeaderRoot", this.getClass());
		new ArrayOfMessageHeader().register(envelope);
	}

}
