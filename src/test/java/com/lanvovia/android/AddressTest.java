/*
 * Robolectric tests of the My Info address screens. Helpers open a screen with the intent the
 * MyInfo row sends and wait for its load, either the progress dialog closing or the list's adapter
 * being set. They read the form as one '|'-joined string in FORM order, read list rows as
 * space-joined text, and pick entries from the state and country dialogs. Saves are checked by
 * their toast and by the screen going back to AccountOptionsActivity, and each save is then read
 * back with a fresh load.
 */
package com.lanvovia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The address screens of My Info, started as AccountOptionsActivity's MyInfo row starts them,
 * against the stand-in: john (1001) has one US address, mary (1002) a US and a Canadian one, alex
 * (1004) none.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
	/**
	 * Field order for form(): the address lines, city, state, zip and country, then the home, work
	 * and cell phones.
	 */
	static final int[] FORM = { R.id.address1edit, R.id.address2edit, R.id.cityedit, R.id.stateedit, R.id.zipedit,
			R.id.countryedit, R.id.homephoneedit, R.id.workphoneedit, R.id.cellphoneeedit };

	@Before
	public void startService() throws Exception {
		AppDriver.startService();
	}

	/** The intent the MyInfo row gives: a plain one, with the extra callMyAppActivity adds. */
	static Intent row(Class<? extends Activity> screen) {
		return new Intent(AppDriver.app(), screen).putExtra("my_app", true);
	}

	/** Opens MyinfoDetails and waits until its address load has answered. */
	static MyinfoDetails myInfo() throws Exception {
		MyinfoDetails form = AppDriver.open(MyinfoDetails.class, row(MyinfoDetails.class));
		// The load shows a progress dialog, so its closing marks the answer.
		AppDriver.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
		return form;
	}

	/** The form's fields in FORM order, joined by "|". */
	static String form(Activity screen) {
		StringBuilder text = new StringBuilder();
		for (int id : FORM) {
			// Empty fields keep their slot, so "a||c" means the second field is empty.
			text.append(text.length() > 0 ? "|" : "").append(((TextView) screen.findViewById(id)).getText());
		}
		return text.toString();
	}

	static void set(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	/** Taps the row and picks the item from the list it opens; returns the list's items. */
	static List<CharSequence> pick(Activity screen, int row, String item) {
		screen.findViewById(row).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		List<CharSequence> items = Arrays.asList(shadowOf(dialog).getItems());
		// The returned items let a test check the list's contents as well as pick from it.
		shadowOf(dialog).clickOnItem(items.indexOf(item));
		return items;
	}

	/** The texts of each row of the list, one string per row. */
	static String rows(ListView list) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			text.append(collect(list.getAdapter().getView(i, null, list)).trim()).append('\n');
		}
		return text.toString();
	}

	static String collect(View view) {
		if (view instanceof TextView) {
			// Each text gets a trailing space, so an empty TextView leaves a double space, as in
			// "40 Bay St  Toronto" where the second address line is blank.
			return ((TextView) view).getText() + " ";
		}
		StringBuilder text = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			text.append(collect(((ViewGroup) view).getChildAt(i)));
		}
		return text.toString();
	}

	static ListView loadedList(Activity screen, int id) throws Exception {
		ListView list = (ListView) screen.findViewById(id);
		// The adapter is set once the address list has answered.
		AppDriver.waitUntil(() -> list.getAdapter() != null);
		return list;
	}

	static void tap(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Submits the form, waits until the save ends the screen and checks it goes back to AccountOptionsActivity. */
	static void saved(Activity screen, View submit, String toast) throws Exception {
		submit.performClick();
		// Waits for the screen to finish, since that is when the toast and the next intent are
		// there to read.
		AppDriver.waitUntil(screen::isFinishing);
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(AccountOptionsActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void oneAddressLoadsIntoTheFormWithItsPickers() throws Exception {
		AppDriver.signIn("john.doe@example.com", "Passw0rd!");
		MyinfoDetails form = myInfo();
		// The loaded work phone shows its extension after an x. The state picker lists US states
		// and switches to Canadian provinces after Canada. After Germany the state is cleared but
		// stays editable, and its arrow is hidden. Each picked country sets countryCode as the
		// pairs below expect.
		assertEquals("100 Main St||Springfield|Illinois|62701|United States|217-555-1234|217-555-9876x1234|",
				form(form));
		assertTrue(pick(form, R.id.statelayout, "Connecticut").contains("Wyoming"));
		assertEquals("Connecticut", form.state.getText().toString());
		pick(form, R.id.countrylayout, "Canada");
		assertTrue(pick(form, R.id.statelayout, "Quebec").contains("Yukon"));
		assertEquals("Quebec", form.state.getText().toString());
		pick(form, R.id.countrylayout, "Germany");
		assertEquals("", form.state.getText().toString());
		assertTrue(form.state.isEnabled());
		for (String[] country : new String[][] { { "Ireland", "EI" }, { "Cote D'Ivoire (Ivory Coast)", "IV" },
				{ "Mayotte", "MF" }, { "Argentina", "AR" } }) {
			pick(form, R.id.countrylayout, country[0]);
			assertEquals(country[1], form.countryCode);
		}
		assertEquals(View.GONE, form.statearrow.getVisibility());
	}

	@Test
	public void twoAddressesAreListedAndATappedRowFillsTheForm() throws Exception {
		AppDriver.signIn("mary.smith@example.com", "Secret#12");
		Myinfodetail detail = AppDriver.open(Myinfodetail.class, row(Myinfodetail.class));
		ListView list = loadedList(detail, R.id.address_list);
		assertEquals("12 Lake Rd Apt 4 Seattle Washington 98101 United States Home: 206-555-0100 Work: 206-555-0199 Cell: 206-555-0111\n"
				+ "40 Bay St  Toronto Ontario M5J 2X2 Canada Home: 416-555-0123 Work: 416-555-0150 Cell:\n", rows(list));
		// Both rows are shown; tapping the second fills MyinfoDetails2, whose work phone carries
		// the extension x305 that the list row leaves out.
		tap(list, 1);
		MyinfoDetails2 form = AppDriver.next(detail, MyinfoDetails2.class);
		assertEquals("40 Bay St||Toronto|Ontario|M5J 2X2|Canada|416-555-0123|416-555-0150x305|", form(form));
	}

	@Test
	public void aListedAddressKeepsItsWorkPhoneAndIsSavedWithThePickedCountry() throws Exception {
		AppDriver.signIn("mary.smith@example.com", "Secret#12");
		MyinfoDetails2 seattle = listed(0);
		assertEquals("206-555-0199x12", seattle.workphone.getText().toString());
		set(seattle, R.id.workphoneedit, "206-555-0199");
		// After a work phone without an extension is set, the first DEL leaves the text unchanged
		// and the second removes one character.
		assertEquals("206-555-0199", del(seattle.workphone));
		assertEquals("206-555-019", del(seattle.workphone));

		MyinfoDetails2 toronto = listed(1);
		for (String[] country : new String[][] { { "Ireland", "EI" }, { "Cote D'Ivoire (Ivory Coast)", "IV" },
				{ "Argentina", "AR" } }) {
			pick(toronto, R.id.countrylayout, country[0]);
			assertEquals(country[1], toronto.countryCode);
		}
		set(toronto, R.id.homephoneedit, "4165550124");
		saved(toronto, toronto.submit, "Info Successfully Updated");
		// The reloaded record shows the province as ON and the home phone formatted as
		// 416-555-0124; the later save with no extension keeps an empty x.
		assertEquals("40 Bay St||Toronto|ON|M5J 2X2|Argentina|416-555-0124|416-555-0150x305|", form(listed(1)));
		toronto = listed(1);
		set(toronto, R.id.workphoneedit, "4165550151");
		saved(toronto, toronto.submit, "Info Successfully Updated");
		assertEquals("40 Bay St||Toronto|ON|M5J 2X2|Argentina|416-555-0124|416-555-0151x|", form(listed(1)));
	}

	/** Opens Myinfodetail, taps the row at this position and returns the form it opens. */
	static MyinfoDetails2 listed(int position) throws Exception {
		Myinfodetail detail = AppDriver.open(Myinfodetail.class, row(Myinfodetail.class));
		tap(loadedList(detail, R.id.address_list), position);
		return AppDriver.next(detail, MyinfoDetails2.class);
	}

	/** Presses and releases DEL in the field; returns its text then. */
	static String del(TextView field) {
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
		return field.getText().toString();
	}

	@Test
	public void aValidUsAddressIsSavedAndShownOnTheNextLoad() throws Exception {
		AppDriver.signIn("john.doe@example.com", "Passw0rd!");
		MyinfoDetails form = myInfo();
		set(form, R.id.address1edit, "250 Oak Ave");
		set(form, R.id.zipedit, "62704");
		set(form, R.id.workphoneedit, "217-555-9876");
		assertEquals("217-555-9876", del(form.workphone));
		assertEquals("217-555-987", del(form.workphone));
		set(form, R.id.workphoneedit, "217-555-9876x12");
		// This screen's toast starts with a lower-case "info", unlike the "Info" of
		// MyinfoDetails2.
		saved(form, form.submit, "info Successfully Updated");
		assertEquals("250 Oak Ave||Springfield|Illinois|62704|United States|217-555-1234|217-555-9876x12|",
				form(myInfo()));
	}

	/** Outside North America formatNumber leaves the digits as they are, so eight are laid out as 3-3-2. */
	@Test
	@Config(qualifiers = "en-rGB")
	public void anEightDigitWorkPhoneIsKeptLikeTheHomeAndCellPhones() throws Exception {
		AppDriver.signIn("john.doe@example.com", "Passw0rd!");
		MyinfoDetails form = myInfo();
		set(form, R.id.workphoneedit, "217-555-98");
		set(form, R.id.homephoneedit, "2175551235");
		// The ten-digit home phone comes back as 217-555-1235 and the eight-digit work phone comes
		// back unchanged, with no x added.
		saved(form, form.submit, "info Successfully Updated");
		assertEquals("100 Main St||Springfield|Illinois|62701|United States|217-555-1235|217-555-98|", form(myInfo()));
	}

	@Test
	public void withNoNetworkTheLoadVerifyAndSaveShowTheNoConnectivityDialog() throws Exception {
		AppDriver.signIn("john.doe@example.com", "Passw0rd!");
		MyinfoDetails form = myInfo();
		// Offline, a new load, a submit of the US address and a submit after switching to Germany
		// each show the dialog and keep the form open.
		shadowOf((ConnectivityManager) AppDriver.app().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		notOnline(AppDriver.open(MyinfoDetails.class, row(MyinfoDetails.class)));
		form.submit.performClick();
		notOnline(form);
		pick(form, R.id.countrylayout, "Germany");
		set(form, R.id.stateedit, "Bavaria");
		form.submit.performClick();
		notOnline(form);
	}

	/** Waits until the screen shows the no-connectivity dialog, then closes it. */
	static void notOnline(Activity screen) throws Exception {
		AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog().isShowing()
				&& "No network connectivity".equals(String.valueOf(shadowOf(ShadowDialog.getLatestDialog()).getTitle())));
		// Dismissing makes the next call wait for a newly shown dialog rather than pass on this
		// one.
		ShadowDialog.getLatestDialog().dismiss();
		assertFalse(screen.isFinishing());
	}

	@Test
	public void aUsAddressThatFailsVerificationOffersAlternates() throws Exception {
		AppDriver.signIn("john.doe@example.com", "Passw0rd!");
		MyinfoDetails form = myInfo();
		set(form, R.id.address1edit, "1 Capitol Av");
		set(form, R.id.cityedit, "Hartford");
		pick(form, R.id.statelayout, "Connecticut");
		set(form, R.id.zipedit, "06103");
		set(form, R.id.workphoneedit, "860-555-0142x12");
		set(form, R.id.cellphoneeedit, "8605550100");
		form.submit.performClick();
		// A US address that fails verification finishes the form and starts VerifyAddress; that
		// intent is replayed below for each way out.
		AppDriver.waitUntil(form::isFinishing);
		Intent verify = shadowOf(form).getNextStartedActivity();

		VerifyAddress back = AppDriver.open(VerifyAddress.class, verify);
		// The suggestion list shows the corrected "Ave" form, and Back returns to MyinfoDetails.
		assertEquals("1 Capitol Ave  Hartford Connecticut 06103 United States\n",
				rows(loadedList(back, R.id.verify_address_list)));
		back.onBackPressed();
		assertEquals(MyinfoDetails.class.getName(), shadowOf(back).getNextStartedActivity().getComponent().getClassName());

		VerifyAddress alternates = AppDriver.open(VerifyAddress.class, verify);
		tap(loadedList(alternates, R.id.verify_address_list), 0);
		MyinfoDetails3 picked = AppDriver.next(alternates, MyinfoDetails3.class);
		// The picked suggestion keeps the phones typed before and the home phone from the loaded
		// record.
		assertEquals("1 Capitol Ave||Hartford|Connecticut|06103|United States|217-555-1234|860-555-0142x12|8605550100",
				form(picked));
		for (String[] country : new String[][] { { "Ireland", "EI" }, { "Mayotte", "MF" }, { "Argentina", "AR" } }) {
			pick(picked, R.id.countrylayout, country[0]);
			assertEquals(country[1], picked.countryCode);
		}
		pick(picked, R.id.countrylayout, "United States");
		pick(picked, R.id.statelayout, "Connecticut");
		set(picked, R.id.workphoneedit, "860-555-0142");
		assertEquals("860-555-0142", del(picked.workphone));
		assertEquals("860-555-014", del(picked.workphone));
		set(picked, R.id.workphoneedit, "860-555-0142x12");
		saved(picked, picked.submit, "info Successfully Updated");
		// The saved cell phone comes back formatted as 860-555-0100.
		assertEquals("1 Capitol Ave||Hartford|Connecticut|06103|United States|217-555-1234|860-555-0142x12|860-555-0100",
				form(myInfo()));

		VerifyAddress entered = AppDriver.open(VerifyAddress.class, verify);
		loadedList(entered, R.id.verify_address_list);
		// baseverify saves the address as it was entered, keeping "Av".
		saved(entered, entered.findViewById(R.id.baseverify), "info Successfully Updated");
		assertEquals("1 Capitol Av||Hartford|Connecticut|06103|United States|217-555-1234|860-555-0142x12|860-555-0100",
				form(myInfo()));
		// A Workphone extra with no extension is saved with an empty x.
		entered = AppDriver.open(VerifyAddress.class, new Intent(verify).putExtra("Workphone", "8605550143"));
		loadedList(entered, R.id.verify_address_list);
		saved(entered, entered.findViewById(R.id.baseverify), "info Successfully Updated");
		assertEquals("1 Capitol Av||Hartford|Connecticut|06103|United States|217-555-1234|860-555-0143x|860-555-0100",
				form(myInfo()));
	}

	@Test
	public void aNonUsAddressIsSavedWithoutVerification() throws Exception {
		AppDriver.signIn("alex.berg@example.com", "Harbor#7");
		MyinfoDetails form = myInfo();
		pick(form, R.id.countrylayout, "Germany");
		set(form, R.id.address1edit, "Hauptstrasse 5");
		set(form, R.id.cityedit, "Munich");
		set(form, R.id.stateedit, "Bavaria");
		set(form, R.id.zipedit, "80331");
		set(form, R.id.cellphoneeedit, "498-955-0123");
		// saved shows the form went straight back to the options, so no verification screen was
		// started for Germany.
		saved(form, form.submit, "info Successfully Updated");
		assertEquals("Hauptstrasse 5||Munich|Bavaria|80331|Germany|||498-955-0123", form(myInfo()));
	}

	@Test
	public void statelistcanadaShowsTheProvinces() {
		Statelistcanada provinces = AppDriver.open(Statelistcanada.class, new Intent(AppDriver.app(), Statelistcanada.class));
		String rows = rows((ListView) provinces.findViewById(R.id.state_listview));
		// Thirteen rows, starting with Alberta and ending with Yukon.
		assertTrue(rows, rows.startsWith("Alberta\nBritish Columbia\n") && rows.endsWith("Saskatchewan\nYukon\n"));
		assertEquals(13, rows.split("\n").length);
	}

	@Test
	public void aRequiredFieldLeftEmptyIsRefusedAndNothingSent() throws Exception {
		AppDriver.signIn("alex.berg@example.com", "Harbor#7");
		MyinfoDetails form = myInfo();
		int[] required = { R.id.address1edit, R.id.cityedit, R.id.stateedit, R.id.zipedit };
		String[] values = { "Hauptstrasse 5", "Munich", "Bavaria", "80331" };
		for (int i = 0; i < required.length; i++) {
			set(form, required[i], values[i]);
		}
		// Before a country is picked, the filled form is still refused. Picking Germany clears the
		// state, so it is typed again before each required field is blanked in turn.
		refused(form);
		pick(form, R.id.countrylayout, "Germany");
		set(form, R.id.stateedit, "Bavaria");
		for (int i = 0; i < required.length; i++) {
			set(form, required[i], "");
			refused(form);
			set(form, required[i], values[i]);
		}
		// No refusal started a screen or finished the form.
		assertNull(shadowOf(form).getNextStartedActivity());
		assertFalse(form.isFinishing());
	}

	static void refused(MyinfoDetails form) {
		// The alert must be new, carry the refusal message, be showing and be the latest dialog of
		// any kind, which means no progress dialog opened after it.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		form.submit.performClick();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(before, alert);
		assertEquals("Please enter all required fields", shadowOf(alert).getMessage().toString());
		assertTrue(alert.isShowing());
		assertSame(alert, ShadowDialog.getLatestDialog());
	}
}
