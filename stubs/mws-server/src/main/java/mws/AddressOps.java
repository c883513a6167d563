/*
 * Part of the MWS stand-in (see MwsServer): the member's addresses: load, verify, alternates and
 * save.
 */
package mws;

import java.util.Map;

class AddressOps {

	static void register(Map<String, MwsServer.Operation> operations) {
	}
}
