/*
 * Part of the MWS stand-in (see MwsServer): forms and documents, the trust data vault and messages.
 */
package mws;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.w3c.dom.Element;

class DocsOps {

	static void register(Map<String, MwsServer.Operation> operations) {
		operations.put("GetFormsHeader", (call, result) -> headers(call, result.child("FormsHeaders"), "forms"));
		operations.put("GetFormsDocuments",
				(call, result) -> documents(call, result.child("FormsDocument"), "forms", call.param("headerID")));
		operations.put("SearchFormsAndDocuments",
				(call, result) -> search(call, result.child("FormsDocument"), "forms"));
		operations.put("GetTrusteeHeader", (call, result) -> headers(call, result, "vault"));
		operations.put("GetTrusteeDocument", (call, result) -> documents(call, result, "vault", call.param("headerID")));
		operations.put("SearchTrustDataVault", (call, result) -> search(call, result, "vault"));
		operations.put("GetMessageHeaders", DocsOps::getMessageHeaders);
		operations.put("GetMessagesForUser", DocsOps::getMessagesForUser);
		operations.put("UpdateMessageStatus", DocsOps::updateMessageStatus);
	}

	/** The headers of the trust's forms or vault table, or an Error when it has none. */
	static void headers(Call call, X reply, String table) {
		List<Element> headers = new ArrayList<Element>();
		for (Element trust : trusts(call, table)) {
			headers.addAll(Data.children(trust, "header"));
		}
		if (headers.isEmpty()) {
			reply.add("Error", "There are no documents for this trust.");
			return;
		}
		X list = reply.child("HeaderDetails");
		for (Element header : headers) {
			list.child("Header").add("HeaderID", header.getAttribute("id")).add("HeaderName", header.getAttribute("name"));
		}
	}

	/** The documents under the trust's header with this id. */
	static void documents(Call call, X reply, String table, String headerId) {
		send(reply, files(call, table, headerId, ""), "There are no documents under this heading.");
	}

	/** The trust's documents whose title contains the search term, case ignored. */
	static void search(Call call, X reply, String table) {
		send(reply, files(call, table, null, call.param("searchTerm")), "No documents match your search.");
	}

	static List<Element> trusts(Call call, String table) {
		List<Element> trusts = new ArrayList<Element>();
		for (Element trust : Data.children(call.data().document.getDocumentElement(), table)) {
			if (trust.getAttribute("trust").equals(call.param("trustID").trim())) {
				trusts.add(trust);
			}
		}
		return trusts;
	}

	/**
	 * The files of the request's trust under the header with this id (every header for null) whose
	 * title contains the term, case ignored.
	 */
	static List<Element> files(Call call, String table, String headerId, String term) {
		List<Element> files = new ArrayList<Element>();
		for (Element trust : trusts(call, table)) {
			for (Element header : Data.children(trust, "header")) {
				if (headerId != null && !header.getAttribute("id").equals(headerId.trim())) {
					continue;
				}
				for (Element file : Data.children(header, "file")) {
					if (file.getAttribute("title").toLowerCase(Locale.ROOT).contains(term.trim().toLowerCase(Locale.ROOT))) {
						files.add(file);
					}
				}
			}
		}
		return files;
	}

	/** Sends the files as DocumentDetails, or the Error text when there are none. */
	static void send(X reply, List<Element> files, String error) {
		if (files.isEmpty()) {
			reply.add("Error", error);
			return;
		}
		X list = reply.child("DocumentDetails");
		for (Element file : files) {
			list.child("Document")
					.add("DocumentTitle", file.getAttribute("title"))
					.add("DocumentLocation", file.getAttribute("path"))
					.add("DocumentType", file.getAttribute("type"));
		}
	}

	/** The trusts the member has messages from, each once, in the order of the messages. */
	static void getMessageHeaders(Call call, X result) {
		X details = result.child("HeaderBoardDetails");
		List<String> trusts = new ArrayList<String>();
		for (Element message : messages(call)) {
			if (!trusts.contains(message.getAttribute("trust"))) {
				trusts.add(message.getAttribute("trust"));
			}
		}
		// A member with no messages gets no board at all, as the service sends it.
		if (trusts.isEmpty()) {
			return;
		}
		X board = details.child("MessageHeaderBoard");
		for (String trust : trusts) {
			board.child("MessageHeader").add("TrustDescription", trust);
		}
	}

	/** The member's messages from the trust with this description. */
	static void getMessagesForUser(Call call, X result) {
		X board = result.child("MessageBoard");
		for (Element message : messages(call)) {
			if (message.getAttribute("trust").equals(call.param("trustDescription"))) {
				board.child("Messages")
						.add("MessageID", message.getAttribute("id"))
						.add("UserMessage", message.getTextContent().trim())
						.add("StartDate", message.getAttribute("date"))
						.add("DocumentLocation", message.hasAttribute("path") ? message.getAttribute("path") : null)
						.add("DocType", message.hasAttribute("type") ? message.getAttribute("type") : null)
						.add("Status", message.getAttribute("status"));
			}
		}
	}

	/** Sets the status of the member's message with this id. */
	static void updateMessageStatus(Call call, X result) {
		X status = result.child("UpdateMessageStatus");
		for (Element message : messages(call)) {
			if (message.getAttribute("id").equals(call.param("messageID").trim())) {
				message.setAttribute("status", call.param("status"));
				status.add("Result", "Success");
				return;
			}
		}
		status.add("Result", "Failure");
	}

	static List<Element> messages(Call call) {
		Element member = call.data().member(call.param("userID").trim());
		return member == null ? new ArrayList<Element>() : Data.children(member, "message");
	}
}
