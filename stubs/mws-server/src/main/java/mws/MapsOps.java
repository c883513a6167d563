/*
 * Part of the MWS stand-in (see MwsServer): vision providers, office locations and feedback.
 */
package mws;

import java.util.Map;

class MapsOps {

	static void register(Map<String, MwsServer.Operation> operations) {
	}
}
