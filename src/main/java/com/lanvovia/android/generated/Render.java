/*
 * Parses the rendered document reply into a RenderDoc under one index; registering this root
 * chains into RenderDoc.register, so one call before parsing maps both levels.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Result of GetRenderDocuments: the rendered document, at index 0.
 */
public class Render extends BaseObject {

	public RenderDoc RenderDetails;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return RenderDetails;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Only index 0 is read or written; other indexes give null or are ignored.
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "RenderDetails";
			info.type = RenderDoc.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// Throws ClassCastException unless the value is a RenderDoc.
			RenderDetails = (RenderDoc) value;
			break;
		}
	}

	/**
	 * RenderDoc is registered too, so the nested element reads as that class.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.benefits.example/", "Render", this.getClass());
		(new RenderDoc()).register(envelope);
	}
}
