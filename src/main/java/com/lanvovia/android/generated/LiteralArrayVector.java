/*
 * Stores parsed list items in an ArrayList and exposes them through simple list accessors. ksoap2
 * sees one repeating property whose name and class come from the subclass, and each item it parses
 * arrives through setProperty. register maps the subclass, then creates an instance of the element
 * class so that class gets mapped too.
 */
package com.lanvovia.android.generated;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Base of the SOAP lists. The list element holds one item element per entry, named by
 * getItemDescriptor() and read as getElementClass(); each item read is appended in document order.
 */
public abstract class LiteralArrayVector implements KvmSerializable {
	private final List<Object> items = new ArrayList<Object>();

	protected abstract String getItemDescriptor();

	@SuppressWarnings("rawtypes")
	protected abstract Class getElementClass();

	@SuppressWarnings("unchecked")
	public <T> T get(int index) {
		return (T) items.get(index);
	}

	public int size() {
		return items.size();
	}

	public boolean isEmpty() {
		return items.isEmpty();
	}

	public boolean add(Object item) {
		return items.add(item);
	}

	public Object[] toArray() {
		return items.toArray();
	}

	@Override
	public String toString() {
		return items.toString();
	}

	@Override
	public Object getProperty(int index) {
		// Reads by list position even though the count is 1, so index 0 on an empty list throws
		// IndexOutOfBoundsException.
		return items.get(index);
	}

	/**
	 * One property: the item element, which repeats.
	 */
	@Override
	public int getPropertyCount() {
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		info.name = getItemDescriptor();
		info.type = getElementClass();
	}

	@Override
	public void setProperty(int index, Object value) {
		// The index is ignored and every value is appended, so a list reused for a second parse
		// keeps the items of the first.
		items.add(value);
	}

	/**
	 * Maps the list under the given name, then its item type, so every list's items read as that type.
	 */
	protected void register(SoapSerializationEnvelope envelope, String namespace, String name) {
		envelope.addMapping(namespace, name, getClass());
		// The element class needs an accessible no-argument constructor and must extend
		// BaseObject. Reflection failures become an unchecked IllegalStateException, while a wrong
		// type throws a ClassCastException that is not caught.
		try {
			((BaseObject) getElementClass().newInstance()).register(envelope);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
