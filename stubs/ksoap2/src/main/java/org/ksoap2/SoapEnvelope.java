/*
 * Stand-in for the ksoap2 library (org.ksoap2), which no registry here serves. It holds only the
 * members the app calls, written from those callers: a SOAP 1.2 envelope that writes its header
 * elements and body object, and reads a reply body back (see SoapSerializationEnvelope).
 */
package org.ksoap2;

import java.io.IOException;

import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapEnvelope {
	public static final int VER12 = 120;
	public static final String ENV12 = "http://www.w3.org/2003/05/soap-envelope";

	public Object bodyIn;
	public Object bodyOut;
	public Element[] headerOut;
	/**
	 * The version is stored but never read: every element uses the SOAP 1.2 namespace, unlike
	 * ksoap2, which picks the envelope namespace from the version.
	 */
	public final int version;

	public SoapEnvelope(int version) {
		this.version = version;
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	/** Writes the whole envelope: the header elements, if any, then the body. */
	public void write(XmlSerializer xw) throws IOException {
		xw.setPrefix("soap", ENV12);
		xw.startTag(ENV12, "Envelope");
		if (headerOut != null) {
			xw.startTag(ENV12, "Header");
			for (Element element : headerOut) {
				element.write(xw);
			}
			xw.endTag(ENV12, "Header");
		}
		xw.startTag(ENV12, "Body");
		writeBody(xw);
		xw.endTag(ENV12, "Body");
		xw.endTag(ENV12, "Envelope");
	}

	/** Reads a whole envelope and leaves the parsed body in bodyIn. */
	public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.nextTag();
		parser.require(XmlPullParser.START_TAG, ENV12, "Envelope");
		while (parser.nextTag() == XmlPullParser.START_TAG) {
			if ("Body".equals(parser.getName())) {
				parser.nextTag();
				if (parser.getEventType() == XmlPullParser.START_TAG) {
					bodyIn = "Fault".equals(parser.getName()) && ENV12.equals(parser.getNamespace())
							? SoapFault12.read(parser) : parseBody(parser);
				}
				while (parser.getEventType() != XmlPullParser.END_TAG || !"Body".equals(parser.getName())) {
					parser.next();
				}
			} else {
				// A Header is skipped here, while ksoap2 reads its elements into headerIn, which
				// this stub has no field for.
				skip(parser);
			}
		}
	}

	protected void writeBody(XmlSerializer xw) throws IOException {
	}

	protected Object parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
		skip(parser);
		return null;
	}

	/** Moves past the element the parser stands on, with everything inside it. */
	protected static void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
		int depth = 1;
		while (depth > 0) {
			int event = parser.next();
			if (event == XmlPullParser.START_TAG) {
				depth++;
			} else if (event == XmlPullParser.END_TAG) {
				depth--;
			}
		}
	}
}
