/*
 * Stand-in for the Flurry analytics agent (com.flurry.android.FlurryAgent): the five calls the
 * screens make, each only writing a log line. No analytics service is reached.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {
	private static final String TAG = "FlurryAgent";

	private FlurryAgent() {
	}

	public static void setCaptureUncaughtExceptions(boolean capture) {
		Log.i(TAG, "setCaptureUncaughtExceptions " + capture);
	}

	public static void onPageView() {
		Log.i(TAG, "onPageView");
	}

	public static void logEvent(String event) {
		Log.i(TAG, "logEvent " + event);
	}

	/**
	 * The apiKey is ignored here, while FlurryAgent.onStartSession starts a session under that
	 * key.
	 */
	public static void onStartSession(Context context, String apiKey) {
		Log.i(TAG, "onStartSession " + context.getClass().getSimpleName());
	}

	public static void onEndSession(Context context) {
		Log.i(TAG, "onEndSession " + context.getClass().getSimpleName());
	}
}
