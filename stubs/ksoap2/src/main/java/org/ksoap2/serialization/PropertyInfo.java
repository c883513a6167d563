/*
 * Stand-in for ksoap2's PropertyInfo (see org.ksoap2.SoapEnvelope): the element name and the Java
 * type of one property of a KvmSerializable.
 */
package org.ksoap2.serialization;

public class PropertyInfo {
	public static final Class<String> STRING_CLASS = String.class;

	public String name;
	public Object type;
}
