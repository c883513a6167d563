/*
 * Keeps one random device id per install in private shared preferences, creating it on the first
 * request.
 */
package com.lanvovia.android;

import java.util.UUID;

import android.app.Application;
import android.content.SharedPreferences;

/**
 * The application. It gives the id of this install, which the app sends as the device id when it
 * signs in and in the header of every call.
 */
public class NWAAndroid extends Application {
	private static final String DEVICE_ID = "deviceId";

	/** A random id made on first use and kept for the life of this install. */
	public synchronized String getDeviceId_2() {
		SharedPreferences prefs = getSharedPreferences("NWADevice", MODE_PRIVATE);
		String deviceId = prefs.getString(DEVICE_ID, null);
		if (deviceId == null) {
			deviceId = UUID.randomUUID().toString();
			// commit writes before returning, and because the method is synchronized, two first
			// calls cannot store two different ids.
			prefs.edit().putString(DEVICE_ID, deviceId).commit();
		}
		return deviceId;
	}
}
