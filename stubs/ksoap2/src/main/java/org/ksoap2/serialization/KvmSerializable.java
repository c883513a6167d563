/*
 * Stand-in for ksoap2's KvmSerializable (see org.ksoap2.SoapEnvelope): an object whose properties
 * the envelope reads and fills by index.
 */
package org.ksoap2.serialization;

import java.util.Hashtable;

public interface KvmSerializable {
	Object getProperty(int index);

	int getPropertyCount();

	void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info);

	void setProperty(int index, Object value);
}
