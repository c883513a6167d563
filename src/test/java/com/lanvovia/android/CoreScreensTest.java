/*
 * Robolectric tests that walk the app's core flow against the service. They cover launching
 * through the splash, logging in, setting or skipping a passcode, the home menu and where each row
 * goes, and the lock a screen shows when it is resumed from outside the app. @Before restarts the
 * service for every test. Several tests write a session and a passcode straight into
 * SharedPreferenceUitl so they start already signed in. Helpers type into the login and passcode
 * fields, read home rows as text, and check that signing out clears the stored id and ends the
 * session on the service too.
 */
package com.lanvovia.android;

import static com.lanvovia.android.AppDriver.app;
import static com.lanvovia.android.AppDriver.next;
import static com.lanvovia.android.AppDriver.open;
import static com.lanvovia.android.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvovia.android.generated.GetMenu;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.util.SharedPreferenceUitl;

/**
 * The core screens against the service stand-in: sign in with the passcode set-up, the home menu,
 * the lock screen on a return from outside the app, sign out and session expiry.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreScreensTest {
	/**
	 * Credentials the service accepts, for the member whose menu has twelve rows.
	 */
	private static final String JOHN = "john.doe@example.com";
	private static final String JOHN_PASSWORD = "Passw0rd!";

	@Before
	public void startService() throws Exception {
		AppDriver.startService();
	}

	@Test
	public void firstLoginSetsPasscodeThenHomeShowsMenuAndLaterLoginGoesHome() throws Exception {
		LoginActivity login = launch(LoginActivity.class);
		logIn(login, JOHN, JOHN_PASSWORD);
		// The login screen finishes itself once the call succeeds, so the next screen is read only
		// after that.
		waitUntil(login::isFinishing);
		EnterPassCodeActivity enter = next(login, EnterPassCodeActivity.class);
		// A first login asks for a passcode to be set and then re-entered. A mismatch shows the
		// error, and the first code must then be typed again.
		assertTrue(AppDriver.text(enter).contains("Set your 4-digit passcode"));
		typePasscode(enter, "1357");
		ReEnterPassCodeActivity reEnter = next(enter, ReEnterPassCodeActivity.class);
		typePasscode(reEnter, "2468");
		assertEquals(View.VISIBLE, reEnter.findViewById(R.id.errorText).getVisibility());
		typePasscode(reEnter, "1357");
		// The passcode, and the preference that turns it on, are stored under the session's user
		// id.
		String userId = SharedPreferenceUitl.getUserId(app());
		assertEquals("1357", SharedPreferenceUitl.getUserPassCode(app(), userId));
		assertTrue(SharedPreferenceUitl.getUserPreference(app(), userId));

		HomeActivity home = next(reEnter, HomeActivity.class);
		// The menu comes from a background call, so the list is empty until that call returns.
		waitUntil(() -> !rows(home).isEmpty());
		assertEquals(Arrays.asList("Claims", "Eligibility", "Benefit Status", "Messages(2)", "Hour Bank",
				"Forms & Documents", "Pension Statement", "Trust Data Vault", "ID Card",
				"NBN Vision Provider Locator", "Eligibility Look-Up", "Contact Us"), rows(home));
		ListView list = (ListView) home.findViewById(R.id.home_options_list);
		List<String> opened = new ArrayList<String>();
		// Each row is tapped in turn and its intent consumed at once. Rows that open
		// TrustFeatureDetails are told apart by the featureName extra. For example, the short name
		// ".ClaimFamilyNamesActivity" becomes "ClaimFamilyNamesActivity".
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
			Intent intent = shadowOf(home).getNextStartedActivity();
			String feature = intent.getStringExtra("featureName");
			opened.add(intent.getComponent().getShortClassName().replace(".", "") + (feature == null ? "" : ":" + feature));
		}
		assertEquals(Arrays.asList("ClaimFamilyNamesActivity", "EligibilityFamilyNamesActivity",
				"TrustFeatureDetails:Benefit Status", "MessageHeadersActivity", "TrustFeatureDetails:Hour Bank",
				"TrustFeatureDetails:Forms & Documents", "TrustFeatureDetails:Pension Statement",
				"TrustFeatureDetails:Trust Data Vault", "TrustFeatureDetails:ID Card", "NBNProviderLocator",
				"EligibilityLookUpSearchPage", "ContactUsOptions"), opened);

		// Another member's first login: Cancel skips the passcode.
		login = open(LoginActivity.class, new Intent(app(), LoginActivity.class));
		logIn(login, "mary.smith@example.com", "Secret#12");
		waitUntil(login::isFinishing);
		enter = next(login, EnterPassCodeActivity.class);
		// Cancel on the set-up screen goes straight home and leaves the passcode preference off.
		enter.findViewById(R.id.cancel).performClick();
		HomeActivity maryHome = next(enter, HomeActivity.class);
		waitUntil(() -> !rows(maryHome).isEmpty());
		// This member's menu has four rows, with a message count of zero.
		assertEquals(Arrays.asList("Claims", "Messages(0)", "ID Card", "Contact Us"), rows(maryHome));
		assertFalse(SharedPreferenceUitl.getUserPreference(app(), SharedPreferenceUitl.getUserId(app())));

		// A later login of the first member goes straight to Home.
		login = open(LoginActivity.class, new Intent(app(), LoginActivity.class));
		logIn(login, JOHN, JOHN_PASSWORD);
		waitUntil(login::isFinishing);
		HomeActivity johnHome = next(login, HomeActivity.class);
		// Because this member already set a passcode, no set-up screen appears. The wait is for
		// all twelve rows.
		waitUntil(() -> rows(johnHome).size() == 12);
	}

	@Test
	public void menuRowWithoutAScreenOpensNothing() throws Exception {
		AppDriver.signIn("alex.brown@example.com", "Welcome#3");
		// Signed in directly, then home is opened with from_login, as after a login.
		HomeActivity home = open(HomeActivity.class, new Intent(app(), HomeActivity.class).putExtra("from_login", true));
		waitUntil(() -> !rows(home).isEmpty());
		assertEquals(Arrays.asList("Wellness", "Contact Us"), rows(home));
		ListView list = (ListView) home.findViewById(R.id.home_options_list);
		// The first row has no screen of its own, so tapping it starts nothing.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void loginMistakesShowInvalidCredentials() throws Exception {
		LoginActivity login = launch(LoginActivity.class);
		// Checked on the device: the dialog is up at once and the controls stay enabled, no call.
		logIn(login, "john.doe@", JOHN_PASSWORD);
		// The dialog is dismissed after the check, so the next attempt starts without it.
		assertInvalidCredentialsShown();
		assertTrue(login.findViewById(R.id.login_button).isEnabled());
		// An empty password is also refused without a call.
		logIn(login, JOHN, "");
		assertInvalidCredentialsShown();
		assertTrue(login.findViewById(R.id.login_button).isEnabled());
		// Checked by the service.
		logIn(login, JOHN, "Passw0rd?");
		// A wrong password goes to the service. The button is disabled while the call runs, and
		// the same dialog appears once the call fails.
		assertFalse(login.findViewById(R.id.login_button).isEnabled());
		waitUntil(() -> invalidCredentialsShown());
		// The screen stays open after a refused login.
		assertFalse(login.isFinishing());
	}

	@Test
	public void screensResumedFromOutsideAskForPasswordOrPasscode() throws Exception {
		String userId = AppDriver.signIn(JOHN, JOHN_PASSWORD);
		// A BaseActivity screen, opened as AccountOptionsActivity opens it; no passcode set.
		ActivityController<Myinfodetail> info = Robolectric
				.buildActivity(Myinfodetail.class, new Intent(app(), Myinfodetail.class).putExtra("my_app", true)).setup();
		// The address list fills only after the screen's own call.
		waitUntil(() -> addressesShown(info.get()));
		// Pause, stop, restart and resume stand for a return from outside. With no passcode set,
		// the lock asks for the password and shows the signed-in email.
		info.pause().stop().restart().resume();
		assertEquals(JOHN, ((TextView) info.get().findViewById(R.id.email)).getText().toString());
		((EditText) info.get().findViewById(R.id.password)).setText(JOHN_PASSWORD);
		info.get().findViewById(R.id.login_button).performClick();
		waitUntil(() -> addressesShown(info.get()));
		// After the password login the addresses load again, and every progress dialog shown so
		// far must be dismissed.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			assertFalse("a progress dialog stays up", dialog.isShowing());
		}

		SharedPreferenceUitl.setUserPassCode(app(), userId, "1357");
		SharedPreferenceUitl.setUserPreference(app(), userId, true);
		// With a passcode stored and turned on, the next return from outside asks for the passcode
		// instead of the password.
		info.pause().stop().restart().resume();
		// Turned while locked: still locked.
		info.recreate();
		// The controller's get() returns the recreated activity, so the text check reads the new
		// instance.
		assertTrue(AppDriver.text(info.get()).contains("Enter your passcode"));
		typePasscode(info.get(), "1357");
		waitUntil(() -> addressesShown(info.get()));
		// Once unlocked, the screen requests no fixed orientation.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, info.get().getRequestedOrientation());
		ActivityController<HomeActivity> home = Robolectric
				.buildActivity(HomeActivity.class, new Intent(app(), HomeActivity.class).putExtra("from_login", true)).setup();
		waitUntil(() -> !rows(home.get()).isEmpty());
		// Back from one of its own screens: no lock.
		ListView list = (ListView) home.get().findViewById(R.id.home_options_list);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent child = shadowOf(home.get()).getNextStartedActivity();
		home.pause().stop();
		// The child's result is delivered before the restart. With that result, the resumed home
		// shows its rows, not the lock.
		shadowOf(home.get()).receiveResult(child, Activity.RESULT_OK, null);
		home.restart().resume();
		assertFalse(rows(home.get()).isEmpty());
		// Back from outside: the passcode.
		home.pause().stop().restart().resume();
		assertTrue(AppDriver.text(home.get()).contains("Enter your passcode"));
		home.recreate();
		assertTrue(AppDriver.text(home.get()).contains("Enter your passcode"));
		typePasscode(home.get(), "0000");
		assertEquals(View.VISIBLE, home.get().findViewById(R.id.errorText).getVisibility());
		typePasscode(home.get(), "1357");
		assertEquals(12, rows(home.get()).size());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, home.get().getRequestedOrientation());
	}

	@Test
	public void lockScreenLoginWhenTheConnectionDropsShowsTheError() throws Exception {
		AppDriver.signIn(JOHN, JOHN_PASSWORD);
		ActivityController<Myinfodetail> info = Robolectric
				.buildActivity(Myinfodetail.class, new Intent(app(), Myinfodetail.class).putExtra("my_app", true)).setup();
		info.pause().stop().restart().resume();
		List<Runnable> calls = new ArrayList<Runnable>();
		// Background tasks are queued into this list instead of run, so the network can be removed
		// after the button's check and before the call.
		ShadowPausedAsyncTask.overrideExecutor(calls::add);
		((EditText) info.get().findViewById(R.id.password)).setText(JOHN_PASSWORD);
		info.get().findViewById(R.id.login_button).performClick();
		// The connection drops between the button's check and the call.
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// Runs the first queued task by hand, the login call, which now finds no network.
		calls.get(0).run();
		// getTitle gives a CharSequence, possibly null, so it is compared through String.valueOf.
		waitUntil(() -> "Error".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
	}

	@Test
	public void tenthWrongPasscodeLogsOut() throws Exception {
		String userId = AppDriver.signIn(JOHN, JOHN_PASSWORD);
		String token = SharedPreferenceUitl.getUserToken(app(), userId);
		SharedPreferenceUitl.setUserPassCode(app(), userId, "1357");
		SharedPreferenceUitl.setUserPreference(app(), userId, true);
		HomeActivity home = launch(HomeActivity.class);
		// Nine wrong codes each show the error and keep the session. No dialog has been shown by
		// then.
		for (int i = 1; i < 10; i++) {
			typePasscode(home, "0000");
			assertEquals(View.VISIBLE, home.findViewById(R.id.errorText).getVisibility());
		}
		assertTrue("logged out before the tenth", ShadowDialog.getShownDialogs().isEmpty());
		// The tenth wrong code closes home, starts login and ends the session.
		typePasscode(home, "0000");
		waitUntil(home::isFinishing);
		next(home, LoginActivity.class);
		assertSignedOut(userId, token);
	}

	@Test
	public void wrongPasscodesCountOnAcrossReturnsFromOutside() throws Exception {
		String userId = AppDriver.signIn(JOHN, JOHN_PASSWORD);
		SharedPreferenceUitl.setUserPassCode(app(), userId, "1357");
		SharedPreferenceUitl.setUserPreference(app(), userId, true);
		ActivityController<HomeActivity> home = Robolectric
				.buildActivity(HomeActivity.class, new Intent(app(), HomeActivity.class)).setup();
		// Between wrong codes the screen leaves and comes back. The count is kept across these
		// returns, so the tenth wrong entry still logs out.
		for (int i = 1; i < 10; i++) {
			typePasscode(home.get(), "0000");
			home.pause().stop().restart().resume();
		}
		typePasscode(home.get(), "0000");
		waitUntil(home.get()::isFinishing);
	}

	@Test
	public void signInAsOnLockScreenSignsOut() throws Exception {
		String userId = AppDriver.signIn(JOHN, JOHN_PASSWORD);
		String token = SharedPreferenceUitl.getUserToken(app(), userId);
		HomeActivity home = open(HomeActivity.class, new Intent(app(), HomeActivity.class).putExtra("from_login", true));
		waitUntil(() -> !rows(home).isEmpty());
		ActivityController<ContactUsOptions> contact = openContactUs(home);
		contact.pause().stop().restart().resume();
		// Sign in as, pressed on the lock of the contact screen, signs out and closes the home
		// screen below it too.
		contact.get().findViewById(R.id.sign_in_as).performClick();
		waitUntil(contact.get()::isFinishing);
		assertTrue(home.isFinishing());
		next(contact.get(), LoginActivity.class);
		assertSignedOut(userId, token);
	}

	@Test
	public void callWithEndedSessionClosesScreensAndOpensLogin() throws Exception {
		AppDriver.signIn(JOHN, JOHN_PASSWORD);
		HomeActivity home = open(HomeActivity.class, new Intent(app(), HomeActivity.class).putExtra("from_login", true));
		waitUntil(() -> !rows(home).isEmpty());
		ActivityController<ContactUsOptions> contact = openContactUs(home);
		// Restarting the service drops every session, so the next call made with the stored token
		// is refused.
		AppDriver.startService();
		Myinfodetail info = open(Myinfodetail.class, new Intent(app(), Myinfodetail.class).putExtra("my_app", true));
		// The refused call shows the session-expired toast, finishes every open screen, and starts
		// login.
		waitUntil(info::isFinishing);
		assertEquals(app().getString(R.string.session_expired), ShadowToast.getTextOfLatestToast());
		assertTrue(home.isFinishing());
		assertTrue(contact.get().isFinishing());
		next(info, LoginActivity.class);
	}

	/** Launches the app through the manifest's launcher intent and opens the screen the splash starts. */
	private static <T extends Activity> T launch(Class<T> expected) throws Exception {
		// The manifest's launcher intent opens the splash, which finishes itself after starting
		// the first real screen.
		Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		NWASplashActivity splash = open(NWASplashActivity.class, launch);
		waitUntil(splash::isFinishing);
		return next(splash, expected);
	}

	private static ActivityController<ContactUsOptions> openContactUs(HomeActivity home) {
		ListView list = (ListView) home.findViewById(R.id.home_options_list);
		// The last row is taken as Contact Us, as in the menus checked above.
		int last = list.getAdapter().getCount() - 1;
		list.performItemClick(list.getAdapter().getView(last, null, list), last, last);
		return Robolectric.buildActivity(ContactUsOptions.class, shadowOf(home).getNextStartedActivity()).setup();
	}

	private static void logIn(LoginActivity login, String email, String password) {
		((EditText) login.findViewById(R.id.email)).setText(email);
		((EditText) login.findViewById(R.id.password)).setText(password);
		login.findViewById(R.id.login_button).performClick();
	}

	private static void typePasscode(Activity screen, String passcode) {
		// Each box takes one character. Four characters are read, so a code shorter than four
		// throws StringIndexOutOfBoundsException.
		int[] boxes = { R.id.passcode1, R.id.passcode2, R.id.passcode3, R.id.passcode4 };
		for (int i = 0; i < 4; i++) {
			((EditText) screen.findViewById(boxes[i])).setText(passcode.substring(i, i + 1));
		}
	}

	private static List<String> rows(HomeActivity home) {
		List<String> rows = new ArrayList<String>();
		ListView list = (ListView) home.findViewById(R.id.home_options_list);
		// Stops when the list or its adapter is absent, so a locked or still-loading screen gives
		// an empty list instead of failing. Each row is cast to a TextView.
		for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			rows.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
		}
		return rows;
	}

	private static boolean addressesShown(Myinfodetail info) {
		ListView list = (ListView) info.findViewById(R.id.address_list);
		return list != null && list.getAdapter() != null;
	}

	private static boolean invalidCredentialsShown() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A null title becomes the text "null" through String.valueOf, so the equals check fails
		// instead of throwing.
		return dialog != null && dialog.isShowing()
				&& "Invalid Credentials".equals(String.valueOf(shadowOf(dialog).getTitle()));
	}

	private static void assertInvalidCredentialsShown() {
		assertTrue(invalidCredentialsShown());
		// Presses the positive button, so later checks no longer see this dialog as showing.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	/** The stored user id is cleared and the stand-in refuses the session's token. */
	private static void assertSignedOut(String userId, String token) throws Exception {
		assertNull(SharedPreferenceUitl.getUserId(app()));
		// The id is written back so the token can be read under it. The stored token must be
		// unchanged.
		SharedPreferenceUitl.setUserId(app(), userId);
		assertEquals(token, SharedPreferenceUitl.getUserToken(app(), userId));
		GetMenu getMenu = new GetMenu();
		getMenu.email = JOHN;
		// GetMenu must come back Not Authorized, which shows the service also ended the session.
		assertEquals("Not Authorized", new MWSServiceSoap(app()).GetMenu(getMenu).getErrorString());
	}
}
