/*
 * Stand-in for Google Maps' BitmapDescriptor (see com.google.android.gms.maps.MapFragment): the
 * drawable resource a marker icon comes from.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
	final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}
}
