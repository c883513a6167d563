/*
 * Part of the MWS stand-in (see MwsServer): one request, with its parameters read by local name,
 * the member its token belongs to (none for Authenticate) and the server's state.
 */
package mws;

import org.w3c.dom.Element;

class Call {
	final MwsServer server;
	final Element body;
	Element member;
	String token;

	Call(MwsServer server, Element body) {
		this.server = server;
		this.body = body;
	}

	/** The text of the request parameter, or "" when it is absent. */
	String param(String name) {
		String value = Data.text(body, name);
		return value == null ? "" : value;
	}

	long longParam(String name) {
		return Long.parseLong(param(name).trim());
	}

	Data data() {
		return server.data;
	}
}
