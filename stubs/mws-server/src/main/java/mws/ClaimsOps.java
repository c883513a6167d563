/*
 * Part of the MWS stand-in (see MwsServer): claims, eligibility and eligibility look-up.
 */
package mws;

import java.util.Map;

class ClaimsOps {

	static void register(Map<String, MwsServer.Operation> operations) {
	}
}
