/*
 * Part of the MWS stand-in (see MwsServer): the members and their records, read from data.xml
 * beside this source tree and kept in memory; writes change this copy only.
 */
package mws;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

class Data {
	final Document document;

	private Data(Document document) {
		this.document = document;
	}

	static Data load() throws Exception {
		File file = new File(MwsServer.ROOT, "stubs/mws-server/data.xml");
		return new Data(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file));
	}

	List<Element> members() {
		return children(document.getDocumentElement(), "member");
	}

	Element member(String id) {
		for (Element member : members()) {
			if (member.getAttribute("id").equals(id)) {
				return member;
			}
		}
		return null;
	}

	Element memberByEmail(String email) {
		for (Element member : members()) {
			if (member.getAttribute("email").equalsIgnoreCase(email.trim())) {
				return member;
			}
		}
		return null;
	}

	/** The child elements with this local (or plain) name, or all child elements for null. */
	static List<Element> children(Node parent, String name) {
		List<Element> list = new ArrayList<Element>();
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element) {
				String local = node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
				if (name == null || name.equals(local)) {
					list.add((Element) node);
				}
			}
		}
		return list;
	}

	/** The text of the first descendant element with this local name, or null. */
	static String text(Element parent, String name) {
		for (Element child : children(parent, null)) {
			String local = child.getLocalName() != null ? child.getLocalName() : child.getNodeName();
			if (name.equals(local)) {
				return child.getTextContent();
			}
			String nested = text(child, name);
			if (nested != null) {
				return nested;
			}
		}
		return null;
	}
}
