/*
 * Static helpers that the screen tests share. They sign in with the generated SOAP client and
 * store the session through SharedPreferenceUitl, open activities with Robolectric, and follow the
 * intent one screen started into the next screen. They also pump the main looper until a condition
 * holds, so that results posted by background calls arrive. Screen text is gathered by walking the
 * view tree, so tests can assert on what a screen shows.
 */
package com.lanvovia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvovia.android.generated.Authenticate;
import com.lanvovia.android.generated.Login;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.util.SharedPreferenceUitl;

import mws.MwsServer;

/**
 * Drives the app in its Robolectric host against the service stand-in: starts the stand-in, signs
 * in, follows the screens the app starts and waits for its background calls.
 */
public final class AppDriver {
	private AppDriver() {
	}

	public static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Starts the stand-in, or gives the running one fresh data and no sessions. */
	public static void startService() throws Exception {
		MwsServer.start();
	}

	/** Runs the main looper until the condition holds; background calls post their results to it. */
	public static void waitUntil(Callable<Boolean> condition) throws Exception {
		// The deadline is 15 seconds of wall-clock time. It is checked only after an idle and a
		// condition test, so a condition met on the last pass still returns.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			// Idling first runs every task already posted, so a condition met by queued work is
			// seen before any sleep.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting");
			}
			// The sleep gives background threads time between idles. The loop leaves only by
			// returning or by failing on the timeout.
			Thread.sleep(50);
		}
	}

	/** Signs in through Authenticate and stores the session as LoginActivity does; returns the user id. */
	public static String signIn(String email, String password) throws Exception {
		Authenticate request = new Authenticate();
		request.email = email;
		request.password = password;
		// The device id comes from the application object, so the session is tied to the same id
		// the app itself sends.
		request.deviceID = ((NWAAndroid) app()).getDeviceId_2();
		// The call is made synchronously on the test thread, outside the app's own background
		// tasks.
		Login login = new MWSServiceSoap(app()).Authenticate(request).AuthenticateResult.Authenticate;
		assertEquals("Success", login.Result);
		// The user id is stored first, and email and token are keyed by it, so they are found
		// under the id that is read back later.
		SharedPreferenceUitl.setUserId(app(), login.UserID);
		SharedPreferenceUitl.setUserEmail(app(), login.UserID, email);
		SharedPreferenceUitl.setUserToken(app(), login.UserID, login.Token);
		return login.UserID;
	}

	/** Creates and resumes the screen with this intent, as the host does when it is started. */
	public static <T extends Activity> T open(Class<T> type, Intent intent) {
		// setup() runs create, start, post-create, resume and visible in order, so the returned
		// screen is laid out and resumed.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Opens the screen that the given one started last, which must be of the given type. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity consumes the intent it returns, so a later call does not return
		// the same one again.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen started", intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return open(type, intent);
	}

	/** The texts the screen shows, in view order, one per line. */
	public static String text(Activity activity) {
		StringBuilder text = new StringBuilder();
		collect(activity.getWindow().getDecorView(), text);
		return text.toString();
	}

	private static void collect(View view, StringBuilder text) {
		// A hidden or gone view is skipped together with all its children, so text that is laid
		// out but not shown is left out.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView textView = (TextView) view;
			// An empty field shows its hint in brackets. For example, an empty field with the hint
			// Password adds "[Password]". A TextView with neither text nor hint adds nothing.
			if (textView.getText().length() > 0) {
				text.append(textView.getText()).append('\n');
			} else if (textView.getHint() != null) {
				text.append('[').append(textView.getHint()).append("]\n");
			}
		}
		// Children are visited depth-first in index order, which gives the view order of the
		// lines.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), text);
			}
		}
	}
}
