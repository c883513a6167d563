/*
 * Part of the MWS stand-in (see MwsServer): the account options: password, login e-mail,
 * notifications, paperless EOBs and PHI sharing.
 */
package mws;

import java.util.Map;

class AccountOps {

	static void register(Map<String, MwsServer.Operation> operations) {
	}
}
