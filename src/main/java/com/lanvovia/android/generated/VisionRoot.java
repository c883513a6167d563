/*
 * Parses the provider search reply into a VisionProviderSearch under one index; register maps this
 * element and chains into VisionProviderSearch.register, so one call on the root before parsing
 * covers both levels.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Result of GetVisionProviderSearch and GetVisionProviderSearchByLatLong: the vision
 * providers found, at index 0. Not the type of BenefitRoot.VisionRoot, which is
 * ArrayOfBenefitVision.
 */
public class VisionRoot extends BaseObject {

	public VisionProviderSearch Vision;

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return Vision;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Only index 0 exists; other indexes yield null or are ignored.
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "Vision";
			info.type = VisionProviderSearch.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			// Throws ClassCastException unless the value is a VisionProviderSearch.
			Vision = (VisionProviderSearch) value;
			break;
		}
	}

	/**
	 * VisionProviderSearch is registered too, so the nested element reads as that class.
	 */
	public void register(SoapSerializationEnvelope envelope) {
		envelope.addMapping("http://www.nwadmin.com/", "VisionRoot", this.getClass());
		(new VisionProviderSearch()).register(envelope);
	}
}
