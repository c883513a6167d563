/*
 * Asks the location service for one position and passes it to a LocationResult callback.
 * getLocation registers one listener with every enabled provider and posts a timeout on the
 * main-thread handler. Whichever comes first, a fix from the listener or the timeout's last-known
 * lookup, goes through deliver, which cancels the other path and unregisters the listener. The
 * pending result is the only shared state and is cleared before the callback runs, so later fixes
 * or a late timeout find nothing to call.
 */
package com.lanvovia.android.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Gets the device's location once. getLocation returns false when no location provider is
 * enabled; otherwise the result is called back exactly once on the main thread, with the first
 * fix that arrives, or after a timeout with the last known location (which may be null).
 */
public class MyLocation {
	private static final long TIMEOUT_MILLIS = 20000;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationManager manager;
	private LocationResult result;

	public static abstract class LocationResult {
		public abstract void gotLocation(Location location);
	}

	private final LocationListener listener = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			deliver(location);
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}
	};

	private final Runnable timeout = new Runnable() {
		@Override
		public void run() {
			// The network provider's cached fix is read only when GPS has none.
			Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (last == null) {
				last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}
			deliver(last);
		}
	};

	public boolean getLocation(Context context, LocationResult locationResult) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		if (!gps && !network) {
			return false;
		}
		result = locationResult;
		if (gps) {
			// Zero minimum time and distance ask for the first fix as soon as there is one; the
			// main looper makes onLocationChanged run on the main thread, where the timeout's
			// deliver also runs.
			manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, listener, Looper.getMainLooper());
		}
		if (network) {
			manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, listener, Looper.getMainLooper());
		}
		handler.postDelayed(timeout, TIMEOUT_MILLIS);
		return true;
	}

	private void deliver(Location location) {
		handler.removeCallbacks(timeout);
		manager.removeUpdates(listener);
		if (result != null) {
			LocationResult pending = result;
			result = null;
			pending.gotLocation(location);
		}
	}
}
