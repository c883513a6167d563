/*
 * Starts the app the way the home screen would, by resolving the package's launch intent and
 * opening the activity it names. That splash screen is awaited until it finishes, then the screen
 * it started is taken and its text printed. Without a sign-in the launch lands on Login; after
 * signing in it lands on Home showing the stored address and a sign-in-as button.
 */
package com.lanvovia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

/**
 * Starts the app as its host does, through the manifest's launcher intent, and prints the text of
 * the screen it lands on (README: mvn -B -q test -Dtest=LauncherTest#freshInstallLandsOnLogin).
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	@Before
	public void startService() throws Exception {
		AppDriver.startService();
	}

	/** Launches the app and opens the screen the splash starts. */
	@SuppressWarnings("unchecked")
	private <T extends Activity> T launch(Class<T> expected) throws Exception {
		Intent launch = AppDriver.app().getPackageManager().getLaunchIntentForPackage(AppDriver.app().getPackageName());
		// The launcher class is read from the intent by name, so the test follows whatever the
		// manifest declares.
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		final Activity splash = AppDriver.open(launcher, launch);
		// The splash finishes once it has moved on, so after this wait the next started activity
		// is available to AppDriver.next.
		AppDriver.waitUntil(() -> splash.isFinishing());
		T screen = AppDriver.next(splash, expected);
		// Printed so the landing screen's text can be read in the test output.
		System.out.println("Screen " + expected.getSimpleName() + ":\n" + AppDriver.text(screen));
		return screen;
	}

	@Test
	public void freshInstallLandsOnLogin() throws Exception {
		LoginActivity login = launch(LoginActivity.class);
		assertTrue(login.findViewById(R.id.login_button) instanceof Button);
	}

	@Test
	public void storedUserLandsOnHomesLockScreen() throws Exception {
		// Signing in first is what makes the same launch land on Home instead of Login.
		AppDriver.signIn("john.doe@example.com", "Passw0rd!");
		HomeActivity home = launch(HomeActivity.class);
		assertEquals("john.doe@example.com", ((TextView) home.findViewById(R.id.email)).getText().toString());
		assertTrue(home.findViewById(R.id.sign_in_as) instanceof Button);
	}
}
