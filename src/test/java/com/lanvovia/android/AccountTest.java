/*
 * Robolectric tests of the account options flow. Each test signs an account in through AppDriver,
 * opens HomeActivity with the from_login extra and presses its Account button. It then finds
 * option rows by label, taps them or their toggles, and follows each started screen with
 * AppDriver.next. Background service results are awaited with settle before dialogs, toasts and
 * row states are checked. Passcode and locking state is read or seeded directly through
 * SharedPreferenceUitl, using the id that signIn returns.
 */
package com.lanvovia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lanvovia.android.util.SharedPreferenceUitl;

/**
 * Account options (issue 5): HomeActivity's Account button, the rows and toggles of
 * AccountOptionsActivity and the screens they open, against the service stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	/**
	 * JOHN's account starts with message notification and paperless EOBs on, and MARY's with
	 * paperless EOBs off, as the first checks on the toggles show.
	 */
	private static final String JOHN = "john.doe@example.com";
	private static final String MARY = "mary.smith@example.com";

	@Before
	public void startService() throws Exception {
		AppDriver.startService();
	}

	/** Waits until every background call started so far has posted its result. */
	private static void settle() throws Exception {
		// A one-element array gives the callback a flag it can set while the lambda below can
		// still read it.
		final boolean[] done = { false };
		// AsyncTask.execute runs tasks one at a time in submission order, so this empty task's
		// onPostExecute is posted only after every earlier task's result.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				done[0] = true;
			}
		}.execute();
		AppDriver.waitUntil(() -> done[0]);
	}

	/** Home after login, then its Account button, once the options have loaded. */
	private static AccountOptionsActivity openAccount() throws Exception {
		Intent login = new Intent(AppDriver.app(), HomeActivity.class).putExtra("from_login", true);
		HomeActivity home = AppDriver.open(HomeActivity.class, login);
		home.findViewById(R.id.account_button).performClick();
		AccountOptionsActivity options = AppDriver.next(home, AccountOptionsActivity.class);
		settle();
		return options;
	}

	/** The first shown row of the options list whose text starts with the label. */
	private static View row(Activity options, String label) {
		// Rows are built fresh from the adapter rather than read from the list's children, so the
		// search does not depend on layout; hidden rows are skipped.
		ListView list = (ListView) options.findViewById(R.id.account_options_list);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (row.getVisibility() == View.VISIBLE
					&& ((TextView) row.findViewById(R.id.option_text)).getText().toString().startsWith(label)) {
				// The position is kept in the tag so that tap can pass it to performItemClick.
				row.setTag(i);
				return row;
			}
		}
		fail("no row " + label + " in\n" + AppDriver.text(options));
		// Never reached after fail; it is there so the method compiles.
		return null;
	}

	private static void tap(Activity options, String label) {
		ListView list = (ListView) options.findViewById(R.id.account_options_list);
		View row = row(options, label);
		// Position and id are both the row index, so click listeners that read either one get the
		// same value.
		list.performItemClick(row, (Integer) row.getTag(), (Integer) row.getTag());
	}

	private static ToggleButton toggle(Activity options, String label) {
		return (ToggleButton) row(options, label).findViewById(R.id.toggleButton1);
	}

	private static String started(Activity from) {
		// getNextStartedActivity removes the intent it returns, so a second call shows whether
		// anything else was started.
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/**
	 * Needs at least four characters. One goes into each box in order, since the screens move on
	 * as the boxes fill.
	 */
	private static void typePassCode(Activity screen, String digits) {
		int[] boxes = { R.id.passcode1, R.id.passcode2, R.id.passcode3, R.id.passcode4 };
		for (int i = 0; i < 4; i++) {
			type(screen, boxes[i], digits.substring(i, i + 1));
		}
	}

	private static String latestAlert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** Presses the latest dialog's OK; its listener runs from the main looper. */
	private static void pressOk() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the listener that the click posted, so any dialog it opens
		// is the latest one when the caller checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void assertSignedOut(Activity screen) throws Exception {
		// Waits for the stored user id to clear, then expects the login screen to be the next one
		// started.
		AppDriver.waitUntil(() -> SharedPreferenceUitl.getUserId(AppDriver.app()) == null);
		assertEquals(LoginActivity.class.getName(), started(screen));
	}

	private static ChangePasswordActivity changePassword() throws Exception {
		AccountOptionsActivity options = openAccount();
		tap(options, "Change Password");
		return AppDriver.next(options, ChangePasswordActivity.class);
	}

	@Test
	public void changePasswordRatesStrengthSignsOutAndNewPasswordSignsIn() throws Exception {
		AppDriver.signIn(JOHN, "Passw0rd!");
		ChangePasswordActivity screen = changePassword();
		EditText newPassword = (EditText) screen.findViewById(R.id.new_password_edit_text);
		// Strength shows as the field's error. Under seven characters is too short; seven
		// lower-case letters are weak and keep Submit disabled; adding a capital and a digit rates
		// good. Going back to four characters disables Submit again.
		newPassword.setText("abc");
		assertEquals("Too short (min. 7 characters)", newPassword.getError().toString());
		newPassword.setText("abcdefg");
		assertEquals("Weak", newPassword.getError().toString());
		assertFalse(screen.findViewById(R.id.submit).isEnabled());
		newPassword.setText("Abcdefg1");
		assertEquals("Good", newPassword.getError().toString());
		newPassword.setText("Abc1");
		assertFalse(screen.findViewById(R.id.submit).isEnabled());
		newPassword.setText("Abcdefg1");
		type(screen, R.id.current_password_edit_text, "Passw0rd!");
		type(screen, R.id.confirm_new_password_edit_text, "Abcdefg1");
		// A successful change signs out and shows a toast; the last sign-in proves the service now
		// accepts the new password.
		screen.findViewById(R.id.submit).performClick();
		assertSignedOut(screen);
		assertTrue(ShadowToast.showedToast("The password was changed successfully."));
		AppDriver.signIn(JOHN, "Abcdefg1");
	}

	@Test
	public void changePasswordRefusesEmptyFieldsMismatchAndWrongCurrentPassword() throws Exception {
		AppDriver.signIn(JOHN, "Passw0rd!");
		ChangePasswordActivity screen = changePassword();
		type(screen, R.id.new_password_edit_text, "Abcdefg1!");
		type(screen, R.id.confirm_new_password_edit_text, "Abcdefg1!");
		// Each refusal is checked in the order the screen tests it: a blank current password
		// alerts before any request, a mismatched confirmation comes next, and a wrong current
		// password shows only after the service answers, hence settle.
		screen.findViewById(R.id.submit).performClick();
		assertEquals("Please enter all feilds", latestAlert());
		type(screen, R.id.current_password_edit_text, "Passw0rd!");
		type(screen, R.id.confirm_new_password_edit_text, "Abcdefg2!");
		screen.findViewById(R.id.submit).performClick();
		assertEquals(screen.getString(R.string.passwords_donot_match), latestAlert());
		type(screen, R.id.current_password_edit_text, "Wrong0ne!");
		type(screen, R.id.new_password_edit_text, "Abcdefg1!");
		type(screen, R.id.confirm_new_password_edit_text, "Abcdefg1!");
		screen.findViewById(R.id.submit).performClick();
		settle();
		assertEquals("The current password is not correct.", latestAlert());
		// Signing in with the old password shows that none of the refused attempts changed it.
		AppDriver.signIn(JOHN, "Passw0rd!");
	}

	private static ChangeRegInfoActivity changeLogin() throws Exception {
		AccountOptionsActivity options = openAccount();
		tap(options, "Change Login Credential");
		return AppDriver.next(options, ChangeRegInfoActivity.class);
	}

	@Test
	public void changeLoginEmailSignsOutAndNewEmailSignsIn() throws Exception {
		AppDriver.signIn(JOHN, "Passw0rd!");
		ChangeRegInfoActivity screen = changeLogin();
		// The current e-mail field is filled from the signed-in account.
		assertEquals(JOHN, ((EditText) screen.findViewById(R.id.current_email_edit_text)).getText().toString());
		type(screen, R.id.new_email_edit_text, "john.new@example.com");
		type(screen, R.id.password_edit_text, "Passw0rd!");
		screen.findViewById(R.id.submit).performClick();
		assertSignedOut(screen);
		assertTrue(ShadowToast.showedToast(screen.getString(R.string.email_change_successfull)));
		// The old password still works with the new e-mail.
		AppDriver.signIn("john.new@example.com", "Passw0rd!");
	}

	@Test
	public void changeLoginEmailRefusesInvalidInputAndWrongPassword() throws Exception {
		AppDriver.signIn(JOHN, "Passw0rd!");
		ChangeRegInfoActivity screen = changeLogin();
		// An address without a domain is refused locally with the screen's own string; the wrong
		// password is refused only after settle lets the service answer.
		type(screen, R.id.new_email_edit_text, "john.new");
		type(screen, R.id.password_edit_text, "Passw0rd!");
		screen.findViewById(R.id.submit).performClick();
		assertEquals(screen.getString(R.string.invalid_input_for_chnge_registration), latestAlert());
		type(screen, R.id.new_email_edit_text, "john.new@example.com");
		type(screen, R.id.password_edit_text, "wrong");
		screen.findViewById(R.id.submit).performClick();
		settle();
		assertEquals("The current e-mail or the password is not correct.", latestAlert());
		AppDriver.signIn(JOHN, "Passw0rd!");
	}

	@Test
	public void changeLoginEnterKeySendsOneRequest() throws Exception {
		AppDriver.signIn(JOHN, "Passw0rd!");
		ChangeRegInfoActivity screen = changeLogin();
		type(screen, R.id.new_email_edit_text, "john.new@example.com");
		type(screen, R.id.password_edit_text, "Passw0rd!");
		View password = screen.findViewById(R.id.password_edit_text);
		// Down and up are both sent, as a real key press does, so a handler that acts on either
		// one would send a request.
		password.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		password.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		assertSignedOut(screen);
		settle();
		// One request: no second one is sent and refused with the old e-mail.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
	}

	@Test
	public void messageNotificationToggleIsStoredAndRowsStillOpenTheirScreens() throws Exception {
		AppDriver.signIn(JOHN, "Passw0rd!");
		AccountOptionsActivity options = openAccount();
		ToggleButton notify = toggle(options, "Message Notification");
		assertTrue(notify.isChecked());
		// Turning notification off is sent to the service; the tap on Change Password then checks
		// that row clicks still work after a toggle changed.
		notify.performClick();
		settle();
		tap(options, "Change Password");
		assertEquals(ChangePasswordActivity.class.getName(), started(options));
		// A fresh options screen reads the stored setting back as off.
		assertFalse(toggle(openAccount(), "Message Notification").isChecked());
	}

	@Test
	public void paperlessEobsOptInIsPendingAndOptOutTurnsOff() throws Exception {
		AppDriver.signIn(MARY, "Secret#12");
		AccountOptionsActivity options = openAccount();
		ToggleButton paperless = toggle(options, "Paperless EOB's");
		assertFalse(paperless.isChecked());
		// Opting in asks for confirmation first, then explains the confirmation e-mail; after both
		// OKs the row reads as pending and its toggle is disabled.
		paperless.performClick();
		pressOk();
		assertTrue(latestAlert().startsWith("We have sent a 'Confirm EOB Opt-in' email"));
		pressOk();
		settle();
		assertTrue(((TextView) row(options, "Paperless EOB's").findViewById(R.id.option_text)).getText().toString()
				.contains("Your request to recieve Paperless EOBs is Pending"));
		assertFalse(toggle(options, "Paperless EOB's").isEnabled());

		// Opting out, from an account that has it on, needs no dialog and leaves the toggle
		// enabled.
		AppDriver.signIn(JOHN, "Passw0rd!");
		paperless = toggle(openAccount(), "Paperless EOB's");
		assertTrue(paperless.isChecked());
		paperless.performClick();
		settle();
		paperless = toggle(openAccount(), "Paperless EOB's");
		assertFalse(paperless.isChecked());
		assertTrue(paperless.isEnabled());
	}

	@Test
	public void aPendingPaperlessRowOpensNothingAndWithAPasscodeARowOpensItsScreenOnce() throws Exception {
		String id = AppDriver.signIn(MARY, "Secret#12");
		AccountOptionsActivity options = openAccount();
		toggle(options, "Paperless EOB's").performClick();
		pressOk();
		pressOk();
		settle();
		// A pending row's tap must neither finish the options screen nor start another one.
		tap(options, "Paperless EOB's");
		settle();
		assertFalse(options.isFinishing());
		assertNull(shadowOf(options).getNextStartedActivity());

		// Seeding a passcode and turning locking on directly lets the test check rows under a
		// passcode without going through the passcode screens.
		SharedPreferenceUitl.setUserPassCode(AppDriver.app(), id, "1234");
		SharedPreferenceUitl.setUserPreference(AppDriver.app(), id, true);
		options = openAccount();
		tap(options, "Paperless EOB's");
		settle();
		assertFalse(options.isFinishing());
		tap(options, "Change Password");
		assertEquals(ChangePasswordActivity.class.getName(), started(options));
		// A second started intent would mean the row opened its screen twice.
		assertNull(shadowOf(options).getNextStartedActivity());
	}

	@Test
	public void passcodeTurnsOnChangesAfterTheOldOneAndTurnsOff() throws Exception {
		String id = AppDriver.signIn(JOHN, "Passw0rd!");
		AccountOptionsActivity options = openAccount();
		// Turning the passcode on leads through the enter and re-enter screens, each moving on at
		// the fourth digit. It then returns to the options with the toggle checked and locking
		// stored.
		toggle(options, "Passcode Preference").performClick();
		EnterPassCodeActivity enter = AppDriver.next(options, EnterPassCodeActivity.class);
		typePassCode(enter, "1234");
		ReEnterPassCodeActivity reEnter = AppDriver.next(enter, ReEnterPassCodeActivity.class);
		typePassCode(reEnter, "1234");
		options = AppDriver.next(reEnter, AccountOptionsActivity.class);
		settle();
		assertTrue(toggle(options, "Passcode Preference").isChecked());
		assertTrue(SharedPreferenceUitl.getUserPreference(AppDriver.app(), id));

		tap(options, "Change Passcode");
		ValidateOldPassCodeActivity validate = AppDriver.next(options, ValidateOldPassCodeActivity.class);
		// A wrong old passcode shows the error and keeps the screen; the right one goes on to
		// choosing a new passcode.
		typePassCode(validate, "9999");
		assertEquals(View.VISIBLE, validate.findViewById(R.id.errorText).getVisibility());
		typePassCode(validate, "1234");
		enter = AppDriver.next(validate, EnterPassCodeActivity.class);
		typePassCode(enter, "5678");
		reEnter = AppDriver.next(enter, ReEnterPassCodeActivity.class);
		typePassCode(reEnter, "5678");
		options = AppDriver.next(reEnter, AccountOptionsActivity.class);
		settle();
		assertEquals("5678", SharedPreferenceUitl.getUserPassCode(AppDriver.app(), id));

		// Turning it off needs the current passcode, then removes it from storage and unchecks the
		// toggle.
		toggle(options, "Passcode Preference").performClick();
		validate = AppDriver.next(options, ValidateOldPassCodeActivity.class);
		typePassCode(validate, "5678");
		assertTrue(ShadowToast.showedToast("Passcode turned off"));
		assertNull(SharedPreferenceUitl.getUserPassCode(AppDriver.app(), id));
		options = AppDriver.next(validate, AccountOptionsActivity.class);
		settle();
		assertFalse(toggle(options, "Passcode Preference").isChecked());
	}

	@Test
	public void passCodePreferenceScreenSetsAndTurnsOffThePasscode() throws Exception {
		String id = AppDriver.signIn(MARY, "Secret#12");
		Intent intent = new Intent(AppDriver.app(), PassCodePreferenceActivity.class);
		PassCodePreferenceActivity screen = AppDriver.open(PassCodePreferenceActivity.class, intent);
		// On this screen the new passcode and its confirmation are typed into two rows of boxes;
		// the last confirmation digit saves the passcode and finishes the screen.
		screen.findViewById(R.id.toggleButton1).performClick();
		typePassCode(screen, "2468");
		int[] confirm = { R.id.confirmpasscode1, R.id.confirmpasscode2, R.id.confirmpasscode3, R.id.confirmpasscode4 };
		for (int i = 0; i < 4; i++) {
			type(screen, confirm[i], "2468".substring(i, i + 1));
		}
		assertTrue(screen.isFinishing());
		assertTrue(SharedPreferenceUitl.getUserPreference(AppDriver.app(), id));
		assertEquals("2468", SharedPreferenceUitl.getUserPassCode(AppDriver.app(), id));

		screen = AppDriver.open(PassCodePreferenceActivity.class, intent);
		ToggleButton onOff = (ToggleButton) screen.findViewById(R.id.toggleButton1);
		assertTrue(onOff.isChecked());
		// Turning off here takes the toggle plus Submit, and the locking flag goes false.
		onOff.performClick();
		screen.findViewById(R.id.submit_passcode).performClick();
		assertTrue(ShadowToast.showedToast("Passcode disabled"));
		assertFalse(SharedPreferenceUitl.getUserPreference(AppDriver.app(), id));
	}

	@Test
	public void passCodePreferenceScreenRefusesPartOfAPasscodeAndOpensHomeOnce() throws Exception {
		String id = AppDriver.signIn(MARY, "Secret#12");
		Intent intent = new Intent(AppDriver.app(), PassCodePreferenceActivity.class).putExtra("from_login", true);
		PassCodePreferenceActivity screen = AppDriver.open(PassCodePreferenceActivity.class, intent);
		screen.findViewById(R.id.toggleButton1).performClick();
		typePassCode(screen, "2468");
		// Emptying one box of a full passcode shows no error text yet.
		type(screen, R.id.passcode2, "");
		assertEquals(View.GONE, screen.findViewById(R.id.error_text).getVisibility());
		for (int box : new int[] { R.id.passcode1, R.id.passcode3, R.id.passcode4 }) {
			type(screen, box, "");
		}
		View first = screen.findViewById(R.id.passcode1);
		first.requestFocus();
		// A space in the first box leaves focus there.
		type(screen, R.id.passcode1, " ");
		assertTrue(first.hasFocus());
		type(screen, R.id.passcode1, "");
		// Submitting with every box empty leaves locking off.
		screen.findViewById(R.id.submit_passcode).performClick();
		assertFalse(SharedPreferenceUitl.getUserPreference(AppDriver.app(), id));
		typePassCode(screen, "1357");
		int[] confirm = { R.id.confirmpasscode1, R.id.confirmpasscode2, R.id.confirmpasscode3, R.id.confirmpasscode4 };
		for (int i = 0; i < 4; i++) {
			type(screen, confirm[i], "1357".substring(i, i + 1));
		}
		assertEquals("1357", SharedPreferenceUitl.getUserPassCode(AppDriver.app(), id));
		// With from_login set, finishing the passcode starts HomeActivity exactly once.
		assertEquals(HomeActivity.class.getName(), started(screen));
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	/** Managephi, reached from the options' PHI row, once its dependents have loaded. */
	private static Managephi managePhi() throws Exception {
		AccountOptionsActivity options = openAccount();
		tap(options, "Manage Protected Health Information");
		Managephi screen = AppDriver.next(options, Managephi.class);
		settle();
		return screen;
	}

	/** The sharing toggle of the dependent in this row of Managephi's list. */
	private static ToggleButton sharing(Managephi screen, int position, String name) {
		ListView list = (ListView) screen.findViewById(R.id.phinameslist);
		View row = list.getAdapter().getView(position, null, list);
		// Checking the name first guards against a change in list order toggling the wrong
		// dependent.
		assertEquals(name, ((TextView) row.findViewById(R.id.nametextphi)).getText().toString());
		return (ToggleButton) row.findViewById(R.id.phitoggleButton1);
	}

	@Test
	public void protectedHealthInformationChangesOnlyAfterIAgree() throws Exception {
		AppDriver.signIn(JOHN, "Passw0rd!");
		Managephi screen = managePhi();
		assertTrue(sharing(screen, 0, "Emma Doe").isChecked());
		sharing(screen, 1, "Liam Doe").performClick();
		PhiTermsandCond terms = AppDriver.next(screen, PhiTermsandCond.class);
		// Cancel on the terms closes them without starting anything, and the reopened list shows
		// the toggle unchanged.
		terms.findViewById(R.id.Cancelbtn).performClick();
		assertTrue(terms.isFinishing());
		assertNull(shadowOf(terms).getNextStartedActivity());

		screen = managePhi();
		ToggleButton liam = sharing(screen, 1, "Liam Doe");
		assertFalse(liam.isChecked());
		liam.performClick();
		terms = AppDriver.next(screen, PhiTermsandCond.class);
		// I Agree sends the change, then returns to a new Managephi where both dependents are
		// shown as sharing.
		terms.findViewById(R.id.IAgreebtn).performClick();
		settle();
		screen = AppDriver.next(terms, Managephi.class);
		settle();
		assertTrue(sharing(screen, 1, "Liam Doe").isChecked());
		assertTrue(sharing(screen, 0, "Emma Doe").isChecked());

		// Offline, I Agree keeps the terms screen and says why.
		sharing(screen, 1, "Liam Doe").performClick();
		terms = AppDriver.next(screen, PhiTermsandCond.class);
		// Clearing the active network info is how Robolectric makes the connectivity manager
		// report offline.
		shadowOf((ConnectivityManager) AppDriver.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		terms.findViewById(R.id.IAgreebtn).performClick();
		settle();
		assertNull(shadowOf(terms).getNextStartedActivity());
		assertEquals(terms.getString(R.string.no_connectivity), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void myInfoRowOpensTheAddressScreenForTheCountAndLogoutRowSignsOut() throws Exception {
		AppDriver.signIn(JOHN, "Passw0rd!");
		AccountOptionsActivity options = openAccount();
		tap(options, "MyInfo");
		// The MyInfo row opens MyinfoDetails for JOHN's account and Myinfodetail for MARY's,
		// matching the address tests' one and two stored addresses.
		assertEquals(MyinfoDetails.class.getName(), started(options));
		AppDriver.signIn(MARY, "Secret#12");
		options = openAccount();
		tap(options, "MyInfo");
		assertEquals(Myinfodetail.class.getName(), started(options));

		// A member without paperless EOBs, with PHI and a passcode: the plain list's last row.
		String id = AppDriver.signIn("alex.brown@example.com", "Welcome#3");
		SharedPreferenceUitl.setUserPassCode(AppDriver.app(), id, "1357");
		SharedPreferenceUitl.setUserPreference(AppDriver.app(), id, true);
		options = openAccount();
		tap(options, "Logout");
		assertSignedOut(options);
	}
}
