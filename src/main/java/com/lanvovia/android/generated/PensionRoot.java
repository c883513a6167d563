/*
 * Wraps one PensionStatement under the PensionRoot element as property 0. register maps this class
 * and then calls PensionStatement's register, which in turn registers its own nested arrays, so
 * one call sets up the whole tree.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class PensionRoot extends BaseObject {

	public PensionStatement PensionDetails;

	public Object getProperty(int index) {
		Object ret = null;
		switch (index) {
		case 0:
			ret = PensionDetails;
			break;
		}
		return ret;
	}

	public int getPropertyCount() {
		return 1;
	}

	public void getPropertyInfo(int index, Hashtable table,PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "PensionDetails";
			info.type = PensionStatement.class;
			break;
		}
	}

	public void setProperty(int index, Object value) {
		// Other indexes are ignored, and a value that is not a PensionStatement throws
		// ClassCastException.
		switch (index) {
		case 0:
			PensionDetails = (PensionStatement)value;
			break;
		}
	}


	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.nwadmin.com/", "PensionRoot", this.getClass());
		new PensionStatement().register(envelope);
	}
}
