/*
 * Wraps a single ArrayOfMenu under the NavigationMenu element, exposed to the SOAP envelope as
 * property 0. register maps this class first and then registers ArrayOfMenu so the nested list can
 * also be mapped.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class NavigationMenu extends BaseObject {

	public ArrayOfMenu MenuDetails;

	public Object getProperty(int index) {
		Object ret = null;
		switch (index) {
		case 0:
			ret = MenuDetails;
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
			info.name = "MenuDetails";
			info.type = ArrayOfMenu.class;
			break;
		}
	}

	public void setProperty(int index, Object value) {
		// Only index 0 is stored; other indexes are ignored, and a value that is not an
		// ArrayOfMenu throws ClassCastException.
		switch (index) {
		case 0:
			MenuDetails = (ArrayOfMenu) value;
			break;
		}
	}

	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.nwadmin.com/", "NavigationMenu", this.getClass());
		new ArrayOfMenu().register(envelope);
	}
}
