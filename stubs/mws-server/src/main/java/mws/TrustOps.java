/*
 * Part of the MWS stand-in (see MwsServer): trust features: benefit status, hour bank, pension
 * statements and ID cards.
 */
package mws;

import java.util.Map;

class TrustOps {

	static void register(Map<String, MwsServer.Operation> operations) {
	}
}
