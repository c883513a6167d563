/*
 * Part of the MWS stand-in (see MwsServer): a reply element, built child by child and written as
 * XML. Children inherit the namespace of the response element, as the client expects.
 */
package mws;

import java.util.ArrayList;
import java.util.List;

class X {
	private final String name;
	private final String text;
	private final List<X> children = new ArrayList<X>();

	X(String name) {
		this(name, null);
	}

	private X(String name, String text) {
		this.name = name;
		this.text = text;
	}

	/** Adds a child element holding text; a null value adds nothing. */
	X add(String name, Object value) {
		if (value != null) {
			children.add(new X(name, value.toString()));
		}
		return this;
	}

	/** Adds a new, empty child element and returns it. */
	X child(String name) {
		X child = new X(name);
		children.add(child);
		return child;
	}

	static String escape(String value) {
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	@Override
	public String toString() {
		StringBuilder xml = new StringBuilder("<").append(name).append('>');
		if (text != null) {
			xml.append(escape(text));
		}
		for (X child : children) {
			xml.append(child);
		}
		return xml.append("</").append(name).append('>').toString();
	}
}
