/*
 * Stand-in for the member web service (MWSService), which cannot be had here. A small SOAP 1.2
 * server on the JDK's HTTP server: it listens where the app's prod_host string points, dispatches
 * on the local name of the first Body element, and answers from the members and records of
 * data.xml beside it, changing that state on writes. Every operation but Authenticate needs a
 * token that Authenticate issued and LogOut has not ended; otherwise it answers the SOAP 1.2 Fault
 * "Not Authorized". Run it by hand, from the project root (see README.md), with:
 * javac -d target/mws stubs/mws-server/src/main/java/mws/*.java && java -cp target/mws mws.MwsServer
 */
package mws;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class MwsServer {
	static final String ENV12 = "http://www.w3.org/2003/05/soap-envelope";
	static final File ROOT = new File(System.getProperty("mws.root", "."));

	/** One handler per operation: fills the operation's Result element from the call. */
	interface Operation {
		void handle(Call call, X result) throws Fault;
	}

	/** An answer the service refuses with a SOAP 1.2 Fault carrying this reason. */
	static class Fault extends Exception {
		Fault(String reason) {
			super(reason);
		}
	}

	private static MwsServer running;

	final Map<String, Operation> operations = new HashMap<String, Operation>();
	/** Live session tokens and the member id each belongs to. */
	final Map<String, String> sessions = new HashMap<String, String>();
	Data data;
	private final HttpServer http;

	private MwsServer() throws Exception {
		CoreOps.register(operations);
		AccountOps.register(operations);
		AddressOps.register(operations);
		ClaimsOps.register(operations);
		TrustOps.register(operations);
		DocsOps.register(operations);
		MapsOps.register(operations);
		data = Data.load();
		URI uri = URI.create(prodHost());
		http = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
		http.createContext(uri.getPath(), this::serve);
		http.start();
	}

	/** Starts the service once, or gives it fresh data and no sessions when it runs already. */
	public static synchronized MwsServer start() throws Exception {
		if (running == null) {
			running = new MwsServer();
		} else {
			synchronized (running) {
				running.data = Data.load();
				running.sessions.clear();
			}
		}
		return running;
	}

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("MWS stand-in listening at " + prodHost());
	}

	/** The endpoint URL the app calls: its prod_host string resource. */
	static String prodHost() throws Exception {
		Document strings = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new File(ROOT, "src/main/res/values/strings.xml"));
		for (Element string : Data.children(strings.getDocumentElement(), "string")) {
			if ("prod_host".equals(string.getAttribute("name"))) {
				return string.getTextContent().trim();
			}
		}
		throw new IllegalStateException("no prod_host in strings.xml");
	}

	private void serve(HttpExchange exchange) throws IOException {
		String reply;
		int status = 200;
		try {
			Element body = null;
			Element header = null;
			Document request = parse(exchange.getRequestBody());
			for (Element part : Data.children(request.getDocumentElement(), null)) {
				if ("Header".equals(part.getLocalName())) {
					header = part;
				} else if ("Body".equals(part.getLocalName())) {
					body = Data.children(part, null).get(0);
				}
			}
			synchronized (this) {
				reply = answer(body, header);
			}
		} catch (Fault fault) {
			status = 500;
			reply = "<soap:Fault><soap:Code><soap:Value>soap:Sender</soap:Value></soap:Code>"
					+ "<soap:Reason><soap:Text xml:lang=\"en\">" + X.escape(fault.getMessage())
					+ "</soap:Text></soap:Reason></soap:Fault>";
		} catch (Exception e) {
			e.printStackTrace();
			status = 500;
			reply = "<soap:Fault><soap:Code><soap:Value>soap:Receiver</soap:Value></soap:Code>"
					+ "<soap:Reason><soap:Text xml:lang=\"en\">" + X.escape(String.valueOf(e))
					+ "</soap:Text></soap:Reason></soap:Fault>";
		}
		byte[] bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV12
				+ "\"><soap:Body>" + reply + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/soap+xml; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private String answer(Element body, Element header) throws Fault {
		String name = body.getLocalName();
		Operation operation = operations.get(name);
		if (operation == null) {
			throw new Fault("Unknown operation " + name);
		}
		Call call = new Call(this, body);
		if (!"Authenticate".equals(name)) {
			String token = header == null ? null : Data.text(header, "Token");
			String memberId = token == null ? null : sessions.get(token);
			if (memberId == null) {
				throw new Fault("Not Authorized");
			}
			call.token = token;
			call.member = data.member(memberId);
		}
		X result = new X(name + "Result");
		operation.handle(call, result);
		return "<" + name + "Response xmlns=\"" + body.getNamespaceURI() + "\">" + result + "</" + name + "Response>";
	}

	/** Opens a session for the member and returns its new token. */
	String openSession(Element member) {
		String token = UUID.randomUUID().toString();
		sessions.put(token, member.getAttribute("id"));
		return token;
	}

	static Document parse(InputStream in) throws Exception {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		in.transferTo(buffer);
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(buffer.toByteArray()));
	}
}
