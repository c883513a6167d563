/*
 * Stand-in for ksoap2's SoapSerializationEnvelope (see org.ksoap2.SoapEnvelope). It writes a
 * SoapObject as the body element with one child element per property, and reads a reply body
 * into the class mapped for the body element's namespace and name. Each nested element becomes
 * the type its parent's getPropertyInfo gives: a KvmSerializable is created and filled property by
 * property, Boolean and Long are parsed, and any other value is handed over as its text.
 */
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope extends SoapEnvelope {
	private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	/**
	 * dotNet is never read here, while in ksoap2 it changes how the body is written, such as
	 * leaving out xsi:type attributes.
	 */
	public boolean dotNet;
	private final Map<String, Class<?>> mappings = new HashMap<String, Class<?>>();

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	@SuppressWarnings("rawtypes")
	public void addMapping(String namespace, String name, Class clazz) {
		mappings.put(namespace + "|" + name, clazz);
	}

	@Override
	protected void writeBody(XmlSerializer xw) throws IOException {
		SoapObject request = (SoapObject) bodyOut;
		xw.setPrefix("", request.namespace);
		xw.startTag(request.namespace, request.name);
		for (int i = 0; i < request.names.size(); i++) {
			xw.startTag(request.namespace, request.names.get(i));
			if (request.values.get(i) != null) {
				xw.text(request.values.get(i).toString());
			}
			xw.endTag(request.namespace, request.names.get(i));
		}
		xw.endTag(request.namespace, request.name);
	}

	@Override
	protected Object parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
		Class<?> type = mappings.get(parser.getNamespace() + "|" + parser.getName());
		if (type == null) {
			// An unmapped body gives a SoapObject with no properties, and its content is skipped,
			// while ksoap2 fills that SoapObject with the element's children.
			SoapObject unmapped = new SoapObject(parser.getNamespace(), parser.getName());
			skip(parser);
			return unmapped;
		}
		return read(parser, type);
	}

	private Object read(XmlPullParser parser, Object type) throws IOException, XmlPullParserException {
		if ("true".equals(parser.getAttributeValue(XSI, "nil"))) {
			skip(parser);
			return null;
		}
		if (!(type instanceof Class) || !KvmSerializable.class.isAssignableFrom((Class<?>) type)) {
			String text = parser.nextText();
			if (type == Boolean.class || type == boolean.class) {
				return Boolean.valueOf(text.trim());
			}
			if (type == Long.class || type == long.class) {
				return Long.valueOf(text.trim());
			}
			return text;
		}
		KvmSerializable object;
		try {
			object = (KvmSerializable) ((Class<?>) type).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IOException("cannot create " + type, e);
		}
		while (parser.nextTag() == XmlPullParser.START_TAG) {
			PropertyInfo info = null;
			int index = 0;
			for (; index < object.getPropertyCount(); index++) {
				PropertyInfo candidate = new PropertyInfo();
				object.getPropertyInfo(index, null, candidate);
				if (parser.getName().equals(candidate.name)) {
					info = candidate;
					break;
				}
			}
			if (info == null) {
				skip(parser);
			} else {
				object.setProperty(index, read(parser, info.type));
			}
		}
		return object;
	}
}
