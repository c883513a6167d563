/*
 * Exercises the vision provider locator, office locations and the feedback form through the app's
 * own screens. Each test signs in and enables only the GPS provider, and device fixes are fed
 * through the shadow LocationManager with locate. Results are read from the map fragment's markers
 * and from the list shown by the list button, whose rows are flattened into one pipe-separated
 * string. Rows are reached by tapping labelled options from Home, and feedback is built as an
 * ActivityController so its lifecycle can be driven.
 */
package com.lanvovia.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * The vision provider locator and Contact Us (office locations, feedback), through the app's own
 * screens against the service stand-in, with the device's location from the shadow LocationManager.
 */
@RunWith(RobolectricTestRunner.class)
public class MapsContactTest {
	/**
	 * Shared by setup, by tests that switch GPS off, and by locate, which feeds fixes to it.
	 */
	private ShadowLocationManager locationManager;

	@Before
	public void signIn() throws Exception {
		AppDriver.startService();
		AppDriver.signIn("john.doe@example.com", "Passw0rd!");
		locationManager = shadowOf((LocationManager) AppDriver.app().getSystemService(Context.LOCATION_SERVICE));
		// With GPS on and the network provider off, GPS is the only source of fixes; tests that
		// want no location turn GPS off before opening the screen.
		locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
	}

	@Test
	public void providersNearMeShowOnTheMapAndInTheList() throws Exception {
		NBNProviderLocator locator = fromHome("NBN Vision Provider Locator", NBNProviderLocator.class);
		// Sent after the screen is open, so the screen is already waiting for a fix when it
		// arrives.
		locate(39.8017, -89.6437);
		AppDriver.waitUntil(() -> markers(locator).size() == 6);
		assertEquals("301 S 6th St", markers(locator).get(0).getSnippet());
		View row = row(showList(locator), 0);
		// The distance comes from the device fix to the provider; searches made without a fix
		// leave the miles field empty.
		assertEquals("Lincoln Eye Care|301 S 6th St|Springfield IL 62701|Mon-Fri 8am-5pm|2175550141|0.19 Miles|",
				rowText(row));
		row.findViewById(R.id.map).performClick();
		// Directions run from the device fix to the provider's coordinates, both with four
		// decimals.
		assertEquals("http://maps.google.com/maps?saddr=39.8017,-89.6437&daddr=39.7990,-89.6440",
				shadowOf(locator).getNextStartedActivity().getDataString());
		row.findViewById(R.id.call).performClick();
		Intent call = shadowOf(locator).getNextStartedActivity();
		// The call button starts ACTION_CALL on the row's phone number.
		assertEquals(Intent.ACTION_CALL + " tel:2175550141", call.getAction() + " " + call.getDataString());

		// A later visit with no location provider on: the GPS alert, and List stays empty.
		locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		NBNProviderLocator again = fromHome("NBN Vision Provider Locator", NBNProviderLocator.class);
		// With no provider enabled, the GPS alert is shown as soon as the screen opens.
		assertEquals(again.getString(R.string.please_turn_on_your_gps_and_try_again_), latestMessage());
		assertNull(showList(again).getAdapter());

		// Without a map the providers found still fill the list.
		java.lang.reflect.Field map = NBNProviderLocator.class.getDeclaredField("googleMap");
		map.setAccessible(true);
		map.set(again, null);
		// Switches the search to provider names before searching.
		again.findViewById(R.id.provider_button).performClick();
		search(again, "VISION");
		// Two name matches fill the list even though there is no map to put markers on.
		AppDriver.waitUntil(() -> showList(again).getAdapter() != null && showList(again).getAdapter().getCount() == 2);
	}

	@Test
	public void searchByAddressShowsTheProvidersNearTheChosenPlace() throws Exception {
		locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		NBNProviderLocator locator = fromHome("NBN Vision Provider Locator", NBNProviderLocator.class);
		search(locator, "springfield");
		// A term that matches several places brings up a "Did you mean" chooser instead of
		// searching at once.
		AppDriver.waitUntil(() -> "Did you mean".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
		ShadowAlertDialog chooser = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertArrayEquals(new CharSequence[] { "100 Main St, Springfield, IL 62701",
				"1400 E Sunshine St, Springfield, MO 65804", "36 Court St, Springfield, MA 01103" }, chooser.getItems());
		// Picking the Missouri entry centres the search there, so the first marker differs from
		// the Illinois one.
		chooser.clickOnItem(1);
		AppDriver.waitUntil(() -> markers(locator).size() == 6);
		assertEquals("1410 E Battlefield St", markers(locator).get(0).getSnippet());

		// A single place is used directly.
		search(locator, "62701");
		// Markers add up across searches on one screen, so the second set of six starts at index
		// 6.
		AppDriver.waitUntil(() -> markers(locator).size() == 12);
		assertEquals("301 S 6th St", markers(locator).get(6).getSnippet());

		// Eleven places: the last one can be picked too.
		search(locator, "franklin");
		AppDriver.waitUntil(() -> "Did you mean".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())
				&& shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length == 11);
		// Item 10 is the last of eleven, showing that every offered place can be picked.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(10);
		AppDriver.waitUntil(() -> markers(locator).size() == 18);
	}

	@Test
	public void searchByNameWithTheEnterKeyShowsTheMatchingProviders() throws Exception {
		locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		NBNProviderLocator locator = fromHome("NBN Vision Provider Locator", NBNProviderLocator.class);
		locator.findViewById(R.id.provider_button).performClick();
		EditText field = openSearch(locator, "VISION");
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		AppDriver.waitUntil(() -> markers(locator).size() == 2);
		ListView list = showList(locator);
		assertEquals("Capitol Vision Center|2200 W Monroe St, Suite 200|Springfield IL 62704|Mon-Sat 9am-6pm|2175550177||",
				rowText(row(list, 0)));
		assertEquals("Emerald City Vision Clinic", ((TextView) row(list, 1).findViewById(R.id.place_id)).getText());
	}

	@Test
	public void searchesWithNoMatchShowTheServicesMessage() throws Exception {
		locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		NBNProviderLocator locator = fromHome("NBN Vision Provider Locator", NBNProviderLocator.class);
		search(locator, "Atlantis");
		// The message quotes the term the user typed.
		String noPlace = "No place matches \"Atlantis\". Enter a zip code, city or address.";
		AppDriver.waitUntil(() -> noPlace.equals(latestMessage()));
		locator.findViewById(R.id.provider_button).performClick();
		search(locator, "Optics R Us");
		String noProvider = "No vision provider or clinic name contains \"Optics R Us\".";
		AppDriver.waitUntil(() -> noProvider.equals(latestMessage()));
		// Two failed searches leave no markers on the map.
		assertTrue(markers(locator).isEmpty());

		// The session ends while places are offered: the pick signs out.
		locator.findViewById(R.id.address_button).performClick();
		search(locator, "springfield");
		AppDriver.waitUntil(() -> "Did you mean".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
		// Starting the service again ends the current session, so picking a place afterwards signs
		// the user out and the screen finishes.
		AppDriver.startService();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		AppDriver.waitUntil(locator::isFinishing);
	}

	@Test
	public void officeLocationsAreMeasuredFromTheDevice() throws Exception {
		ContactUsOptions contactUs = fromHome("Contact Us", ContactUsOptions.class);
		OfficeLocations offices = open(contactUs, "Office Locations", OfficeLocations.class);
		locate(41.8789, -87.6359);
		// The three offices are measured from the device fix sent just before.
		AppDriver.waitUntil(() -> markers(offices).size() == 3);
		assertEquals("Chicago", markers(offices).get(0).getTitle());
		ListView list = showList(offices);
		View row = row(list, 0);
		// Office rows prefix their hours with "Hours of operation:", unlike provider rows.
		assertEquals("Chicago Office|10 S Dearborn St|Chicago IL 60603|Hours of operation: Mon-Fri 8am-5pm|3125550100|"
				+ "0.39 Miles|", rowText(row));
		assertEquals("Springfield Office", ((TextView) row(list, 1).findViewById(R.id.place_id)).getText());
		row.findViewById(R.id.map).performClick();
		assertEquals("http://maps.google.com/maps?saddr=41.8789,-87.6359&daddr=41.8818,-87.6295",
				shadowOf(offices).getNextStartedActivity().getDataString());
		row.findViewById(R.id.call).performClick();
		Intent call = shadowOf(offices).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL + " tel:3125550100", call.getAction() + " " + call.getDataString());

		// Without a map the offices still fill the list.
		OfficeLocations again = open(contactUs, "Office Locations", OfficeLocations.class);
		again.googleMap = null;
		locate(47.6205, -122.3493);
		// With no map, a fix near Seattle still fills all three rows, and Seattle comes first, so
		// the order follows the device's position.
		AppDriver.waitUntil(() -> showList(again).getAdapter().getCount() == 3);
		assertEquals("Seattle Office", ((TextView) row(showList(again), 0).findViewById(R.id.place_id)).getText());
	}

	@Test
	public void sendFeedbackWithPlansSubjectAndMessage() throws Exception {
		// Kept as a controller so the test can drive the screen through pause, stop, restart and
		// resume.
		ActivityController<SendFeedBack> screen = openFeedback();
		SendFeedBack feedback = screen.get();
		ListView plans = feedback.findViewById(R.id.plan_list);
		assertEquals("Carpenters Health & Welfare Plan, Carpenters Pension Plan",
				plans.getAdapter().getItem(0) + ", " + plans.getAdapter().getItem(1));
		// The contact number is filled in for the signed-in member.
		assertEquals("2175551234", ((TextView) feedback.findViewById(R.id.contact_number)).getText().toString());
		pickSubject(feedback, 2);
		// The subject label shows the chosen item's text.
		assertEquals("NBN Vision", ((TextView) feedback.findViewById(R.id.subjecttext)).getText().toString());

		// Back in the app after leaving it, the lock screen's login shows the form again, whose label
		// is back to its default while the pick still holds.
		screen.pause().stop().restart().resume();
		((EditText) feedback.findViewById(R.id.password)).setText("Passw0rd!");
		// Logging in on the lock screen brings the form back, with its views built again.
		feedback.findViewById(R.id.login_button).performClick();
		AppDriver.waitUntil(() -> feedback.findViewById(R.id.send_button) != null);
		// Looked up again because the form was rebuilt after the login and the earlier reference
		// no longer points at the shown list.
		plans = feedback.findViewById(R.id.plan_list);
		plans.setItemChecked(1, true);
		((EditText) feedback.findViewById(R.id.message)).setText("Please add a provider in Peoria.");
		feedback.findViewById(R.id.send_button).performClick();
		AppDriver.waitUntil(() -> "Success".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
		assertEquals(feedback.getString(R.string.feedback_sent_successfully), latestMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.waitUntil(() -> feedback.isFinishing());
	}

	@Test
	public void feedbackThatFailedToSendCanBeSentAgain() throws Exception {
		SendFeedBack feedback = openFeedback().get();
		pickSubject(feedback, 0);
		((EditText) feedback.findViewById(R.id.message)).setText("Please add a provider in Peoria.");
		ConnectivityManager connectivity = (ConnectivityManager) AppDriver.app().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		// Dropping the network makes the send fail with the error alert; the earlier network info
		// is kept for restoring it.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		View send = feedback.findViewById(R.id.send_button);
		send.performClick();
		AppDriver.waitUntil(() -> feedback.getString(R.string.error).contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		// After the failure the send button is enabled again, so the same feedback can be resent.
		assertTrue(send.isEnabled());
		shadowOf(connectivity).setActiveNetworkInfo(online);
		send.performClick();
		AppDriver.waitUntil(() -> "Success".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
	}

	@Test
	public void feedbackWithoutSubjectOrMessageIsNotSent() throws Exception {
		SendFeedBack feedback = openFeedback().get();
		View send = feedback.findViewById(R.id.send_button);
		send.performClick();
		// The subject is checked before the message, so with neither set only the subject toast
		// appears.
		assertEquals(feedback.getString(R.string.please_select_the_subject), ShadowToast.getTextOfLatestToast());
		pickSubject(feedback, 0);
		send.performClick();
		assertEquals(feedback.getString(R.string.please_type_some_message), ShadowToast.getTextOfLatestToast());
		// Failing validation leaves the button enabled and the screen open.
		assertTrue(send.isEnabled());
		assertFalse(feedback.isFinishing());
	}

	/** Opens Home as the login leaves it and taps the row with this label. */
	private static <T extends Activity> T fromHome(String label, Class<T> type) throws Exception {
		HomeActivity home = AppDriver.open(HomeActivity.class,
				new Intent(AppDriver.app(), HomeActivity.class).putExtra("from_login", true));
		ListView list = home.findViewById(R.id.home_options_list);
		AppDriver.waitUntil(() -> list.getAdapter() != null);
		return open(home, label, type);
	}

	/** Taps the option row with this label and opens the screen it starts. */
	private static <T extends Activity> T open(Activity from, String label, Class<T> type) {
		tap(from, label);
		return AppDriver.next(from, type);
	}

	private static void tap(Activity from, String label) {
		// Home lists its options in one view and the other option screens in another, so the list
		// is chosen by screen type.
		ListView list = from.findViewById(from instanceof HomeActivity ? R.id.home_options_list
				: R.id.trust_feature_names_list);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (label.equals(((TextView) row.findViewById(R.id.option_text)).getText().toString())) {
				list.performItemClick(row, i, i);
				return;
			}
		}
		// Fails at once with the label when no row matches, instead of waiting or tapping the
		// wrong row.
		fail("no row " + label);
	}

	/** Contact Us, then Feedback, kept as a controller so the screen can be left and resumed. */
	private static ActivityController<SendFeedBack> openFeedback() throws Exception {
		ContactUsOptions contactUs = fromHome("Contact Us", ContactUsOptions.class);
		tap(contactUs, "Feedback");
		// Built from the intent Contact Us started rather than through AppDriver.next, so the
		// controller owns the lifecycle.
		ActivityController<SendFeedBack> screen = Robolectric
				.buildActivity(SendFeedBack.class, shadowOf(contactUs).getNextStartedActivity()).setup();
		AppDriver.waitUntil(() -> ((ListView) screen.get().findViewById(R.id.plan_list)).getAdapter() != null);
		return screen;
	}

	private static void pickSubject(SendFeedBack feedback, int item) {
		feedback.findViewById(R.id.subjectlayout).performClick();
		ShadowAlertDialog chooser = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Select a Subject", chooser.getTitle());
		chooser.clickOnItem(item);
	}

	private void locate(double latitude, double longitude) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		// Stamped with the current time so the fix is not treated as old.
		location.setTime(System.currentTimeMillis());
		locationManager.simulateLocation(location);
	}

	private static EditText openSearch(NBNProviderLocator locator, String text) {
		// The search field is shown only after the search icon is tapped.
		locator.findViewById(R.id.search_icon).performClick();
		EditText field = locator.findViewById(R.id.search_string);
		field.setText(text);
		return field;
	}

	private static void search(NBNProviderLocator locator, String text) {
		openSearch(locator, text);
		// The submit button starts the search; the name-search test uses the Enter key instead.
		locator.findViewById(R.id.submit_button).performClick();
	}

	private static List<MarkerOptions> markers(Activity screen) {
		return ((MapFragment) screen.getFragmentManager().findFragmentById(R.id.map)).getMap().getMarkers();
	}

	private static ListView showList(Activity screen) {
		// The list appears only after the list button is tapped, so every read goes through this
		// first.
		screen.findViewById(R.id.list_button).performClick();
		return screen.findViewById(R.id.locator_list);
	}

	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	private static String rowText(View row) {
		StringBuilder text = new StringBuilder();
		for (int id : new int[] { R.id.place_id, R.id.address1, R.id.address2, R.id.hours_of_operation_id,
				R.id.phone_number_id, R.id.miles_id }) {
			// A pipe follows every field, so an empty field shows as an empty slot, as in "||" for
			// a row with no distance.
			text.append(((TextView) row.findViewById(id)).getText()).append('|');
		}
		return text.toString();
	}

	private static String latestMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Returns null when no alert has been shown; a dialog without a message yields the string
		// "null".
		return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
	}
}
