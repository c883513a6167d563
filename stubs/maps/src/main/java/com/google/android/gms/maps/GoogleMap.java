/*
 * Stand-in for Google Maps' GoogleMap (see MapFragment): draws nothing; it keeps the markers added
 * and the last camera position asked for, so they can be read back.
 */
package com.google.android.gms.maps;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {
	private final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
	private CameraUpdate camera;

	/**
	 * Returns nothing here, while GoogleMap.addMarker returns the Marker it draws.
	 */
	public void addMarker(MarkerOptions options) {
		markers.add(options);
	}

	public void animateCamera(CameraUpdate update) {
		camera = update;
	}

	public List<MarkerOptions> getMarkers() {
		return markers;
	}

	public LatLng getCameraTarget() {
		return camera == null ? null : camera.target;
	}
}
