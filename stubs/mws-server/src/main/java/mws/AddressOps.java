/*
 * Part of the MWS stand-in (see MwsServer): the member's addresses: load, verify, alternates and
 * save.
 */
package mws;

import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

class AddressOps {
	/** The fields of an address, as MyInfoAddress names them; each is sent, empty when unset. */
	static final String[] FIELDS = { "Address1", "Address2", "City", "State", "StateCode", "Zip", "Country",
			"CountryCode", "HomePhone", "WorkPhone", "CellPhone", "WorkExtension" };
	/** The fields of a known address, as AlternateInfoAddress names them; all are in the US. */
	static final String[] KNOWN_FIELDS = { "Address1", "Address2", "City", "State", "StateCode", "Zip" };

	static void register(Map<String, MwsServer.Operation> operations) {
		operations.put("GetParticipantAddress", AddressOps::getParticipantAddress);
		operations.put("VerifyParticipantAddress", AddressOps::verifyParticipantAddress);
		operations.put("GetAlternateAddress", AddressOps::getAlternateAddress);
		operations.put("AddParticipantAddress", AddressOps::addParticipantAddress);
	}

	/** The saved addresses of the member with this user id. */
	static void getParticipantAddress(Call call, X result) {
		X list = result.child("AddressDetails").child("MyInfoAddressDetails");
		Element member = call.data().member(call.param("userID").trim());
		if (member == null) {
			return;
		}
		for (Element address : Data.children(member, "address")) {
			X item = list.child("MyInfoAddress");
			for (String field : FIELDS) {
				item.add(field, address.getAttribute(field));
			}
		}
	}

	/** Valid when street, city, state code and zip are those of a known US address. */
	static void verifyParticipantAddress(Call call, X result) {
		boolean valid = false;
		for (Element known : knownAddresses(call)) {
			valid |= same(known, "Address1", call.param("address1")) && same(known, "City", call.param("city"))
					&& same(known, "StateCode", call.param("stateCode")) && same(known, "Zip", call.param("postalCode"));
		}
		result.child("VerifyAddress").add("IsAddressValid", valid);
	}

	/** The known US addresses that share the zip, or the city and the state code. */
	static void getAlternateAddress(Call call, X result) {
		X list = result.child("AlternateDetails").child("AlternateAddressDetails");
		for (Element known : knownAddresses(call)) {
			if (same(known, "Zip", call.param("postalCode"))
					|| same(known, "City", call.param("city")) && same(known, "StateCode", call.param("stateCode"))) {
				X item = list.child("AlternateInfoAddress");
				for (String field : KNOWN_FIELDS) {
					item.add(field, known.getAttribute(field));
				}
				item.add("Country", "United States").add("CountryCode", "US");
			}
		}
	}

	/**
	 * Stores the sent address over the member's last one (or as the first), with the country and
	 * state codes turned back into the names the app's lists show; a parameter left out (the app
	 * leaves out an extension it has not got) is stored empty.
	 */
	static void addParticipantAddress(Call call, X result) {
		X status = result.child("AddressStatus");
		Element member = call.data().member(call.param("userID").trim());
		if (member == null) {
			status.add("Status", "Failure").add("Error", "Unknown participant " + call.param("userID"));
			return;
		}
		List<Element> addresses = Data.children(member, "address");
		Element address = addresses.isEmpty()
				? (Element) member.appendChild(member.getOwnerDocument().createElement("address"))
				: addresses.get(addresses.size() - 1);
		String[][] sent = { { "Address1", "address1" }, { "Address2", "address2" }, { "City", "city" },
				{ "StateCode", "stateCode" }, { "Zip", "postalCode" }, { "CountryCode", "countryCode" },
				{ "HomePhone", "homePhone" }, { "WorkPhone", "workPhone" }, { "CellPhone", "cellPhone" },
				{ "WorkExtension", "phoneExtn" } };
		for (String[] field : sent) {
			address.setAttribute(field[0], call.param(field[1]).trim());
		}
		String countryCode = address.getAttribute("CountryCode");
		String stateCode = address.getAttribute("StateCode");
		address.setAttribute("Country", name(call, "countryName", null, countryCode));
		address.setAttribute("State", name(call, "stateName", countryCode, stateCode));
		status.add("Status", "Success");
	}

	/** The name a table row gives this code (for this country, if given), or the code itself. */
	static String name(Call call, String table, String country, String code) {
		for (Element row : Data.children(call.data().document.getDocumentElement(), table)) {
			if ((country == null || row.getAttribute("country").equalsIgnoreCase(country))
					&& row.getAttribute("code").equalsIgnoreCase(code)) {
				return row.getAttribute("name");
			}
		}
		return code;
	}

	static List<Element> knownAddresses(Call call) {
		return Data.children(call.data().document.getDocumentElement(), "knownAddress");
	}

	static boolean same(Element known, String field, String value) {
		return known.getAttribute(field).equalsIgnoreCase(value.trim());
	}
}
