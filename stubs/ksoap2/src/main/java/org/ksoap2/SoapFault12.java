/*
 * Stand-in for ksoap2's SoapFault12 (see SoapEnvelope): a SOAP 1.2 Fault, with the text of
 * Code/Value as faultcode and the text of Reason/Text as faultstring.
 */
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SoapFault12 extends SoapFault {

	static SoapFault12 read(XmlPullParser parser) throws IOException, XmlPullParserException {
		SoapFault12 fault = new SoapFault12();
		int depth = 1;
		while (depth > 0) {
			int event = parser.next();
			if (event == XmlPullParser.START_TAG) {
				depth++;
				if ("Value".equals(parser.getName()) && fault.faultcode == null) {
					fault.faultcode = parser.nextText();
					depth--;
				} else if ("Text".equals(parser.getName()) && fault.faultstring == null) {
					fault.faultstring = parser.nextText();
					depth--;
				}
			} else if (event == XmlPullParser.END_TAG) {
				depth--;
			}
		}
		return fault;
	}
}
