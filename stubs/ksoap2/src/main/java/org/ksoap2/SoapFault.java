/*
 * Stand-in for ksoap2's SoapFault (see SoapEnvelope): a fault read from a reply body.
 */
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {
	public String faultcode;
	public String faultstring;

	@Override
	public String getMessage() {
		return faultstring;
	}
}
