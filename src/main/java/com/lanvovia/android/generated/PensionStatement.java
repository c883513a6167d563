/*
 * Carries an Error string plus two nested arrays, ArrayOfPensionHeader under TrustName and
 * ArrayOfDocument under Pension, as properties 0 to 2 of the PensionStatement element. register
 * maps this class and then both array types, which lets PensionRoot's register reach them through
 * its single call.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class PensionStatement extends BaseObject {

	public String Error;
	public ArrayOfPensionHeader TrustName;
	public ArrayOfDocument Pension;

	public Object getProperty(int index) {
		Object ret = null;
		switch (index) {
		case 0:
			ret = Error;
			break;
		case 1:
			ret = TrustName;
			break;
		case 2:
			ret = Pension;
			break;
		}
		return ret;
	}

	public int getPropertyCount() {
		return 3;
	}

	public void getPropertyInfo(int index, Hashtable table,PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "Error";
			info.type = String.class;
			break;
		case 1:
			// The TrustName element is typed as an array of pension headers, not a String, so its
			// value must be an ArrayOfPensionHeader.
			info.name = "TrustName";
			info.type = ArrayOfPensionHeader.class;
			break;
		case 2:
			info.name = "Pension";
			info.type = ArrayOfDocument.class;
			break;
		}
	}

	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			Error = (String) value;
			break;
		case 1:
			TrustName = (ArrayOfPensionHeader) value;
			break;
		case 2:
			Pension = (ArrayOfDocument) value;
			break;
		}
	}

	public void register(SoapSerializationEnvelope envelope){
		envelope.addMapping("http://www.nwadmin.com/", "PensionStatement", this.getClass());
		new ArrayOfPensionHeader().register(envelope);
		new ArrayOfDocument().register(envelope);
	}
}
