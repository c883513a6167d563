/*
 * Wraps one private SharedPreferences file. A global key holds the signed-in id, and every other
 * value is stored under its name plus "_" plus a user id, so several users' data sit side by side.
 * Every write uses commit, which finishes before returning, so a read straight afterwards sees the
 * new value.
 */
package com.lanvovia.android.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's id, and per user id the login email, the session token, the passcode and
 * whether passcode locking is on. One preferences file serves every context, so activities and the
 * SOAP client (with the application context) read the same values.
 */
public final class SharedPreferenceUitl {
	private static final String PREFS = "NWAUserPrefs";
	private static final String USER_ID = "userId";

	private SharedPreferenceUitl() {
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	private static String getString(Context context, String userId, String key) {
		// Builds keys such as "token_42" from the key token and id 42; a null id is concatenated
		// as "null".
		return prefs(context).getString(key + "_" + userId, null);
	}

	private static void setString(Context context, String userId, String key, String value) {
		prefs(context).edit().putString(key + "_" + userId, value).commit();
	}

	/** The signed-in user's id, or null when nobody is signed in. */
	public static String getUserId(Context context) {
		return prefs(context).getString(USER_ID, null);
	}

	/** A null id clears the signed-in user. */
	public static void setUserId(Context context, String userId) {
		// Passing null to putString removes the key, so getUserId then returns null.
		prefs(context).edit().putString(USER_ID, userId).commit();
	}

	/** Whether this user has signed in on this device before. */
	public static boolean isUserPresent(Context context, String userId) {
		// Only the stored e-mail decides presence; a token or passcode stored without one does not
		// count.
		return getUserEmail(context, userId) != null;
	}

	public static String getUserEmail(Context context, String userId) {
		return getString(context, userId, "email");
	}

	public static void setUserEmail(Context context, String userId, String email) {
		setString(context, userId, "email", email);
	}

	public static String getUserToken(Context context, String userId) {
		return getString(context, userId, "token");
	}

	public static void setUserToken(Context context, String userId, String token) {
		setString(context, userId, "token", token);
	}

	/** The user's passcode, or null when none is set. */
	public static String getUserPassCode(Context context, String userId) {
		return getString(context, userId, "passcode");
	}

	public static void setUserPassCode(Context context, String userId, String passCode) {
		// Passing null removes the passcode, which getUserPassCode then reports as null.
		setString(context, userId, "passcode", passCode);
	}

	/** Whether passcode locking is on for this user. */
	public static boolean getUserPreference(Context context, String userId) {
		// Stored under "locking_" plus the id, apart from the passcode itself; false when never
		// set.
		return prefs(context).getBoolean("locking_" + userId, false);
	}

	public static void setUserPreference(Context context, String userId, boolean locking) {
		prefs(context).edit().putBoolean("locking_" + userId, locking).commit();
	}
}
