/*
 * Part of the MWS stand-in (see MwsServer): forms and documents, the trust data vault and messages.
 */
package mws;

import java.util.Map;

class DocsOps {

	static void register(Map<String, MwsServer.Operation> operations) {
	}
}
