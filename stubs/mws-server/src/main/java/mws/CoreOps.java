/*
 * Part of the MWS stand-in (see MwsServer): sign in, the home menu, sign out and documents.
 */
package mws;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import org.w3c.dom.Element;

class CoreOps {

	static void register(Map<String, MwsServer.Operation> operations) {
		operations.put("Authenticate", CoreOps::authenticate);
		operations.put("GetMenu", CoreOps::getMenu);
		operations.put("LogOut", CoreOps::logOut);
		operations.put("GetRenderDocuments", CoreOps::getRenderDocuments);
	}

	/** A known e-mail with its password opens a session; anything else is a Failure. */
	static void authenticate(Call call, X result) {
		X login = result.child("Authenticate");
		Element member = call.data().memberByEmail(call.param("email"));
		if (member == null || !member.getAttribute("password").equals(call.param("password"))) {
			login.add("Result", "Failure");
			return;
		}
		login.add("Result", "Success")
				.add("Token", call.server.openSession(member))
				.add("UserID", member.getAttribute("id"));
	}

	/** The member's menu rows; the Messages row counts the member's unread messages. */
	static void getMenu(Call call, X result) {
		X details = result.child("MenuDetails");
		Element member = call.data().memberByEmail(call.param("email"));
		if (member == null) {
			return;
		}
		for (Element row : Data.children(member, "menu")) {
			details.child("Menu")
					.add("NavigateTo", row.getAttribute("label"))
					.add("AllowNavigation", row.getAttribute("allow"))
					.add("UnreadMessagesCount", unreadMessages(member));
		}
	}

	static int unreadMessages(Element member) {
		int unread = 0;
		for (Element message : Data.children(member, "message")) {
			if ("Unread".equalsIgnoreCase(message.getAttribute("status"))) {
				unread++;
			}
		}
		return unread;
	}

	/** Ends the session of the caller's token. */
	static void logOut(Call call, X result) {
		call.server.sessions.remove(call.token);
		result.child("Logout").add("Result", "Success");
	}

	/** The content of the document at filePath, base64-encoded; an unknown path gets an Error. */
	static void getRenderDocuments(Call call, X result) {
		X details = result.child("RenderDetails");
		for (Element document : Data.children(call.data().document.getDocumentElement(), "document")) {
			if (document.getAttribute("path").equals(call.param("filePath"))) {
				details.add("FileContent", Base64.getEncoder()
						.encodeToString(document.getTextContent().trim().getBytes(StandardCharsets.UTF_8)));
				return;
			}
		}
		details.add("Error", "The document " + call.param("filePath") + " was not found.");
	}
}
