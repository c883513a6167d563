/*
 * Serializes the envelope into a UTF-8 buffer, posts it over a new connection and parses the reply
 * into the same envelope, so bodyIn holds the result or fault once call returns; each call opens
 * and disconnects its own connection.
 */
package com.lanvovia.android.ksoap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapFault12;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Posts a SOAP 1.2 envelope to the service over HTTP and parses the reply into the envelope's
 * bodyIn, also when the service answers with an error status. A SOAP 1.2 fault is left in bodyIn
 * and raised as an exception whose message starts with the fault's class name, which is how
 * MWSServiceSoap tells a fault from any other failure.
 */
public class HttpTransportSE {
	private final String url;
	public String responseDump;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException, XmlPullParserException {
		ByteArrayOutputStream request = new ByteArrayOutputStream();
		KXmlSerializer serializer = new KXmlSerializer();
		serializer.setOutput(request, "UTF-8");
		serializer.startDocument("UTF-8", null);
		envelope.write(serializer);
		serializer.endDocument();

		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			// SOAP 1.2 carries the action as a parameter of the media type instead of in a
			// SOAPAction header.
			connection.setRequestProperty("Content-Type", "application/soap+xml;charset=utf-8;action=\"" + soapAction + "\"");
			OutputStream out = connection.getOutputStream();
			out.write(request.toByteArray());
			out.close();

			// getInputStream throws for status 400 and above, so those replies are read from the
			// error stream, and a fault body still gets parsed.
			InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
			// getErrorStream returns null when the reply has no body, which becomes an IOException
			// such as "HTTP 503".
			if (in == null) {
				throw new IOException("HTTP " + connection.getResponseCode());
			}
			try {
				KXmlParser parser = new KXmlParser();
				parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
				parser.setInput(in, null);
				envelope.parse(parser);
			} finally {
				in.close();
			}
		} finally {
			connection.disconnect();
		}
		// Checked after disconnect, so the connection is closed before the fault is thrown; a
		// faultstring of "Bad token" gives the message "org.ksoap2.SoapFault12: Bad token".
		if (envelope.bodyIn instanceof SoapFault12) {
			throw new IOException(SoapFault12.class.getName() + ": " + ((SoapFault12) envelope.bodyIn).faultstring);
		}
	}
}
