/*
 * Part of the MWS stand-in (see MwsServer): the member's addresses: load, verify, alternates and
 * save.
 */
package mws;

import java.util.Map;

import org.w3c.dom.Element;

class AddressOps {
	/** The fields of an address, as MyInfoAddress names them; each is sent, empty when unset. */
	static final String[] FIELDS = { "Address1", "Address2", "City", "State", "StateCode", "Zip", "Country",
			"CountryCode", "HomePhone", "WorkPhone", "CellPhone", "WorkExtension" };

	static void register(Map<String, MwsServer.Operation> operations) {
		operations.put("GetParticipantAddress", AddressOps::getParticipantAddress);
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
}
