/*
 * Drives the trust screens end to end under Robolectric. Each test signs in through AppDriver,
 * opens TrustFeatureDetails or a detail activity with intent extras, and polls with waitUntil
 * until the service reply has been rendered. The helpers turn list adapters and tab contents into
 * plain strings, so assertions compare text. Other helpers follow the dialogs, toasts and started
 * intents of the download flows. Some tests edit the parsed response an activity holds and re-run
 * its populate method to reach edge cases. Saved PDFs are checked by reading them back from the
 * NWA folder on external storage.
 */
package com.lanvovia.android;

import static com.lanvovia.android.AppDriver.next;
import static com.lanvovia.android.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.lanvovia.android.generated.ArrayOfBenefitEligibility;
import com.lanvovia.android.generated.BenefitRoot;
import com.lanvovia.android.generated.Eligible;
import com.lanvovia.android.generated.HoursBank;

/**
 * The trust features of the home menu (benefit status, hour bank, pension statements, ID card):
 * TrustFeatureDetails and the screens it leads to, against the service stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TrustTest {

	/**
	 * Every test starts with the first account signed in. Tests that need the second account sign
	 * in again, replacing that session.
	 */
	@Before
	public void signIn() throws Exception {
		// The service must be running before signIn can reach it.
		AppDriver.startService();
		// Marks the card as mounted so the pension and ID card saves have storage to write to.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		AppDriver.signIn("john.doe@example.com", "Passw0rd!");
	}

	/** Opens the trust list as the home row of the feature does. */
	private static TrustFeatureDetails trusts(String featureName) throws Exception {
		// Only featureName changes between callers, and the trust list test shows that it decides
		// which trusts come back.
		TrustFeatureDetails trusts = AppDriver.open(TrustFeatureDetails.class,
				new Intent().putExtra("my_app", true).putExtra("featureName", featureName));
		// Waiting here hands callers a list that already has an adapter, so a tap straight after
		// cannot hit a null adapter.
		list(trusts, R.id.trust_feature_names_list);
		return trusts;
	}

	/** The list once its rows have arrived. */
	private static ListView list(Activity screen, int id) throws Exception {
		final ListView list = (ListView) screen.findViewById(id);
		// The adapter appears only once rows exist, so waitUntil keeps polling until the reply has
		// been bound.
		waitUntil(() -> list.getAdapter() != null);
		return list;
	}

	/**
	 * Builds each row through the adapter with no convertView and reads its option_text label. The
	 * result is every row the adapter holds, not only the rows laid out on screen.
	 */
	private static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.option_text)).getText()
					.toString());
		}
		return rows;
	}

	private static void tap(ListView list, int position) {
		// Passing a freshly built row, with the position as both position and id, fires the item
		// click listener without needing layout or scrolling.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * The message must match exactly, so an earlier dialog that is still latest with other text
	 * keeps the wait going.
	 */
	private static void waitForDialogText(final String message) throws Exception {
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
	}

	/** Clicks a button of the dialog shown last once it is showing. */
	private static void press(int button) throws Exception {
		// ProgressDialog is a subclass of AlertDialog, so it is excluded. Otherwise the press
		// could land on a progress dialog shown while a request runs.
		waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		// Idling the main looper runs the work the click posted before the caller checks the
		// outcome.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String saved(String name) throws Exception {
		// Downloads are written under NWA on external storage. The bodies are plain text, so
		// reading them as UTF-8 lets them be compared as strings.
		File file = new File(Environment.getExternalStorageDirectory(), "NWA/" + name);
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	private static void waitForToast(final String text) throws Exception {
		// Before any toast the latest text may be null. Calling equals on the expected text keeps
		// the check from throwing.
		waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	private static Intent waitForViewer(final Activity screen) throws Exception {
		// Peeking waits without consuming the intent; getNextStartedActivity then takes it, so a
		// later call sees the next one.
		waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
		Intent viewer = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, viewer.getAction());
		assertEquals("application/pdf", viewer.getType());
		return viewer;
	}

	/** The texts of a tab's content, the rows of its lists included. */
	private static String tab(TabHost tabs, String tag) {
		StringBuilder text = new StringBuilder();
		// Reads the content view registered for the tag, so all three tabs can be read without
		// switching the current tab.
		collect(shadowOf(shadowOf(tabs).getSpecByTag(tag)).getContentView(), text);
		return text.toString();
	}

	private static boolean highlighted(Activity screen, int id) {
		View month = screen.findViewById(id);
		// A null background, or one built from any other drawable, counts as not highlighted.
		return month.getBackground() != null
				&& shadowOf(month.getBackground()).getCreatedFromResId() == R.drawable.eligiblemonthselected;
	}

	/** Mary's benefit status under the Laborers trust, once its tabs are built. */
	private static BenifitDetailsActivity marysBenefits() throws Exception {
		// Signs in again as the second account before opening the screen.
		AppDriver.signIn("mary.smith@example.com", "Secret#12");
		final BenifitDetailsActivity details = AppDriver.open(BenifitDetailsActivity.class,
				new Intent().putExtra("trustID", "21").putExtra("username", "Mary Smith"));
		// The tab host exists only after the layout has been built from the reply.
		waitUntil(() -> details.findViewById(android.R.id.tabhost) != null);
		return details;
	}

	private static void collect(View view, StringBuilder text) {
		// Views that are not visible are skipped together with everything inside them.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Buttons and EditTexts are TextViews too, so their text is collected. One text per line
		// is what lets tests search for adjacent values such as "$500.00\n$125.00".
		if (view instanceof TextView) {
			text.append(((TextView) view).getText()).append('\n');
		} else if (view instanceof ListView) {
			// This branch must come before the ViewGroup one, because ListView is a ViewGroup
			// whose children are only the laid-out rows. Going through the adapter reaches every
			// row.
			ListView list = (ListView) view;
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				collect(list.getAdapter().getView(i, null, list), text);
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), text);
			}
		}
	}

	@Test
	public void trustListDependsOnTheFeatureAndTheMember() throws Exception {
		assertEquals(Arrays.asList("Carpenters Health Trust", "Laborers Health / Welfare Trust"),
				rows(list(trusts("Benefit Status"), R.id.trust_feature_names_list)));
		assertEquals(Arrays.asList("Carpenters Pension Trust", "Laborers Pension Trust"),
				rows(list(trusts("Pension Statement"), R.id.trust_feature_names_list)));
		AppDriver.signIn("mary.smith@example.com", "Secret#12");
		assertEquals(Arrays.asList("Laborers Health / Welfare Trust"),
				rows(list(trusts("ID Card"), R.id.trust_feature_names_list)));
	}

	@Test
	public void benefitStatusShowsTheTabsOfTheTrustsPlans() throws Exception {
		TrustFeatureDetails trusts = trusts("Benefit Status");
		tap(list(trusts, R.id.trust_feature_names_list), 0);
		BenifitFamilyNamesActivity family = next(trusts, BenifitFamilyNamesActivity.class);
		ListView members = list(family, R.id.benifit_status_names_list);
		assertEquals(Arrays.asList("John Doe", "Jane Doe", "Jimmy Doe"), rows(members));
		assertEquals("Carpenters Health Trust", text(family, R.id.title));
		tap(members, 1);
		final BenifitDetailsActivity details = next(family, BenifitDetailsActivity.class);
		waitUntil(() -> details.findViewById(android.R.id.tabhost) != null);
		TabHost tabs = (TabHost) details.findViewById(android.R.id.tabhost);
		assertEquals("Medical", shadowOf(shadowOf(tabs).getCurrentTabSpec()).getIndicatorLabel());
		String medical = tab(tabs, "Medical");
		assertTrue(medical, medical.contains("Jane Doe\n") && medical.contains("Plan A Medical\n"));
		// The pairs hold only if the two amounts are consecutive visible texts in the tab.
		assertTrue(medical, medical.contains("$500.00\n$125.00") && medical.contains("$6000.00\n$900.00"));
		String dental = tab(tabs, "Dental");
		assertTrue(dental, dental.contains("Plan A Dental\n") && dental.contains("$2000.00\n$350.00"));
		String vision = tab(tabs, "Vision");
		assertTrue(vision, vision.contains("Plan A Vision\n") && vision.contains("Lenses\n03/28/2025\n"));
	}

	@Test
	public void benefitRowsReusedForAnotherPlanShowThatPlanAndTheVisionCarrierMatchesInAnyCase() throws Exception {
		TabHost tabs = (TabHost) marysBenefits().findViewById(android.R.id.tabhost);
		for (String tag : Arrays.asList("Medical", "Dental")) {
			ListView list = (ListView) shadowOf(shadowOf(tabs).getSpecByTag(tag)).getContentView()
					.findViewById(R.id.benifits_list);
			View row = list.getAdapter().getView(0, list.getAdapter().getView(1, null, list), list);
			assertEquals("Plan Name", ((TextView) row.findViewById(R.id.textView1)).getText().toString());
			assertEquals(View.VISIBLE, row.findViewById(R.id.deductable_frame).getVisibility());
		}
		String vision = tab(tabs, "Vision");
		// The Vision tab must list the plan and must not fall through to the unhandled text.
		assertTrue(vision, vision.contains("Plan B Vision\n") && !vision.contains("not handled"));
	}

	@Test
	public void benefitTabsAreRebuiltFromAResponseWithoutVisionClaimsOrALaterPlansDetails() throws Exception {
		BenifitDetailsActivity details = marysBenefits();
		// The response is edited in place, and setLayout then rebuilds the tabs from it without
		// another service call.
		BenefitRoot root = details.response.GetBenefitStatusDetailsResult.BenefitStatusDetails;
		root.VisionRoot = null;
		((Eligible) root.EligibilityRoot.MedicalEligibility.get(1)).EligibilityDetails = new ArrayOfBenefitEligibility();
		details.setLayout();
		TabHost tabs = (TabHost) details.findViewById(android.R.id.tabhost);
		String medical = tab(tabs, "Medical");
		// The second plan still appears with empty details, and nothing of a later plan leaks into
		// the Medical tab.
		assertTrue(medical, medical.contains("Plan B Medical\n") && !medical.contains("Plan K"));
		// With VisionRoot null, the Vision tab falls back to the no-vision-details string.
		assertTrue(tab(tabs, "Vision").contains(details.getString(R.string.no_vision_benefit_details_available)));
	}

	@Test
	public void hourBankShowsSixMonthsAndItsDisclaimerReturnsToTheSameTrust() throws Exception {
		TrustFeatureDetails trusts = trusts("Hour Bank");
		tap(list(trusts, R.id.trust_feature_names_list), 0);
		final HourBankDetails hours = next(trusts, HourBankDetails.class);
		waitUntil(() -> "Plan A Hour Bank".equals(text(hours, R.id.hours_plan_name_text)));
		assertEquals("312", text(hours, R.id.hour_bank_balance_text));
		// Each slot splits its month between a button for the month and a text for the year.
		assertEquals("Jan 2025", text(hours, R.id.Button1) + " " + text(hours, R.id.firstmonth));
		assertEquals("Jun 2025", text(hours, R.id.Button6) + " " + text(hours, R.id.sixthmonth));
		// The newest month is shown first. Tapping the second slot below switches the detail texts
		// to that month.
		assertEquals("Jun 2025 168", text(hours, R.id.work_month_text) + " " + text(hours, R.id.hours_reported_text));
		hours.findViewById(R.id.month2).performClick();
		assertEquals("Feb 2025 110", text(hours, R.id.work_month_text) + " " + text(hours, R.id.hours_reported_text));
		// A seventh month shows the last six; a month without its work month leaves its slot blank.
		HoursBank july = new HoursBank();
		july.WorkMonth = "Jul 2025";
		july.HoursReported = "150";
		hours.response.GetHourBankDetailsResult.HoursBankDetails.HoursDetails.add(july);
		((HoursBank) hours.response.GetHourBankDetailsResult.HoursBankDetails.HoursDetails.get(2)).WorkMonth = null;
		// Re-renders the slots from the edited response.
		hours.populatedata();
		assertEquals("Feb||Jul 2025", text(hours, R.id.Button1) + "|" + text(hours, R.id.Button2) + "|"
				+ text(hours, R.id.Button6) + " " + text(hours, R.id.sixthmonth));
		assertEquals("Jul 2025 150", text(hours, R.id.work_month_text) + " " + text(hours, R.id.hours_reported_text));
		hours.findViewById(R.id.month2).performClick();
		// The second slot now maps to index 2, whose hours still show although its work month is
		// null.
		assertEquals("152", text(hours, R.id.hours_reported_text));

		hours.findViewById(R.id.discimilarimage).performClick();
		Disclaimerpage disclaimer = next(hours, Disclaimerpage.class);
		final WebView web = (WebView) disclaimer.findViewById(R.id.disclaimerweb);
		waitUntil(() -> shadowOf(web).getLastLoadData() != null);
		// The page is passed to loadData in encoded form, so it is decoded before the text is
		// searched.
		String page = Uri.decode(shadowOf(web).getLastLoadData().data);
		// Angle brackets appear as entities, so the disclaimer text is HTML-escaped before it is
		// loaded.
		assertTrue(page, page.contains("at most 720 hours can be banked") && page.contains("&lt;hourbank@example.com&gt;"));
		disclaimer.findViewById(R.id.okbutton).performClick();
		final HourBankDetails again = next(disclaimer, HourBankDetails.class);
		// OK opens HourBankDetails again on the same plan, so the trust carries through the
		// disclaimer and back.
		waitUntil(() -> "Plan A Hour Bank".equals(text(again, R.id.hours_plan_name_text)));
	}

	@Test
	public void hourBankWithFewerThanSixMonthsHighlightsTheLatest() throws Exception {
		AppDriver.signIn("mary.smith@example.com", "Secret#12");
		final HourBankDetails hours = AppDriver.open(HourBankDetails.class, new Intent().putExtra("trustID", "21"));
		waitUntil(() -> "Plan B Hour Bank".equals(text(hours, R.id.hours_plan_name_text)));
		assertEquals("Jun 2025 144", text(hours, R.id.work_month_text) + " " + text(hours, R.id.hours_reported_text));
		assertTrue(highlighted(hours, R.id.month3));
		assertFalse(highlighted(hours, R.id.month6));
	}

	@Test
	public void pensionStatementsSaveOpenAndShowEachDownloadError() throws Exception {
		TrustFeatureDetails trusts = trusts("Pension Statement");
		tap(list(trusts, R.id.trust_feature_names_list), 0);
		// Robolectric records the started intent rather than launching it. The activity is built
		// from that intent through a controller so its lifecycle can be driven later.
		Intent opened = shadowOf(trusts).getNextStartedActivity();
		assertEquals(PensionDetailsActivity.class.getName(), opened.getComponent().getClassName());
		ActivityController<PensionDetailsActivity> controller = Robolectric
				.buildActivity(PensionDetailsActivity.class, opened).setup();
		final PensionDetailsActivity pension = controller.get();
		ListView statements = list(pension, R.id.pension_details_list);
		assertEquals(Arrays.asList("Pension Statement 2024", "Pension Statement 2023", "Pension Statement 2019",
				"Pension Statement 2018"), rows(statements));

		tap(statements, 0);
		// The positive button saves the statement to the card, and the neutral button opens it in
		// a PDF viewer.
		press(AlertDialog.BUTTON_POSITIVE);
		waitForToast(pension.getString(R.string.pdf_saved_on_your_memory_card));
		assertEquals("%PDF-1.4 Pension statement 2024, John Doe, Carpenters Pension Trust",
				saved("Pension_Statement_2024.pdf"));
		tap(statements, 1);
		press(AlertDialog.BUTTON_NEUTRAL);
		assertTrue(waitForViewer(pension).getData().getPath().endsWith("/NWA/Pension_Statement_2023.pdf"));

		tap(statements, 2);
		press(AlertDialog.BUTTON_POSITIVE);
		// The 2019 and 2018 rows both fail with a not-found dialog. The second press on each
		// dismisses it.
		waitForDialogText("The document /docs/pension/1001-2019.pdf was not found.");
		press(AlertDialog.BUTTON_POSITIVE);
		tap(statements, 3);
		press(AlertDialog.BUTTON_POSITIVE);
		waitForDialogText("The document /docs/pension/1001-2018.pdf was not found.");
		press(AlertDialog.BUTTON_POSITIVE);

		// Back from the viewer the screen asks for the password; logging in shows its progress.
		controller.pause().stop().restart().start().resume();
		((EditText) pension.findViewById(R.id.password)).setText("Passw0rd!");
		// The progress dialog is already showing right after the click, before the login reply
		// arrives.
		pension.findViewById(R.id.login_button).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		waitUntil(() -> pension.findViewById(R.id.pension_details_list) != null);
		assertEquals(4, list(pension, R.id.pension_details_list).getAdapter().getCount());
		// After the login the four statements are listed again and the screen stays open.
		assertFalse(pension.isFinishing());
	}

	@Test
	public void idCardIsSavedAndOpenedFromTheTrustListAndTheCardScreen() throws Exception {
		TrustFeatureDetails trusts = trusts("ID Card");
		tap(list(trusts, R.id.trust_feature_names_list), 0);
		// On the trust list the ID card row goes straight to the save-or-open dialog.
		press(AlertDialog.BUTTON_POSITIVE);
		waitForToast(trusts.getString(R.string.pdf_saved_on_your_memory_card));
		assertEquals("%PDF-1.4 ID card (front): John Doe, member 1001, Carpenters Health Trust, Plan A",
				saved("Carpenters_Health_Trust_1001.pdf"));
		tap(list(trusts, R.id.trust_feature_names_list), 0);
		press(AlertDialog.BUTTON_NEUTRAL);
		assertTrue(waitForViewer(trusts).getData().getPath().endsWith("/NWA/Carpenters_Health_Trust_1001.pdf"));

		AppDriver.signIn("mary.smith@example.com", "Secret#12");
		final RenderIDCard card = AppDriver.open(RenderIDCard.class, new Intent().putExtra("trustID", "21")
				.putExtra("trustdescription", "Laborers Health / Welfare Trust"));
		// Waits until the loading dialog has been dismissed before the options are tapped.
		waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
		ListView options = (ListView) card.findViewById(R.id.id_card_options);
		tap(options, 0);
		press(AlertDialog.BUTTON_POSITIVE);
		// Spaces and the slash in the description each become an underscore. "Laborers Health /
		// Welfare Trust" turns into "Laborers_Health___Welfare_Trust", and "Front-page" comes
		// first.
		assertEquals("%PDF-1.4 ID card (front): Mary Smith, member 1002, Laborers Health / Welfare Trust, Plan B",
				saved("Front-pageLaborers_Health___Welfare_Trust_1002.pdf"));
		tap(options, 1);
		press(AlertDialog.BUTTON_POSITIVE);
		// The back option with the positive button writes no file, and the card screen stays open.
		assertFalse(card.isFinishing());
		assertFalse(new File(Environment.getExternalStorageDirectory(),
				"NWA/Back-pageLaborers_Health___Welfare_Trust_1002.pdf").exists());
	}

	@Test
	public void aTrustWithoutRecordsShowsTheServiceError() throws Exception {
		TrustFeatureDetails trusts = trusts("Hour Bank");
		tap(list(trusts, R.id.trust_feature_names_list), 1);
		next(trusts, HourBankDetails.class);
		waitForDialogText("No hour bank details were found for Laborers Health / Welfare Trust.");

		trusts = trusts("Pension Statement");
		tap(list(trusts, R.id.trust_feature_names_list), 1);
		next(trusts, PensionDetailsActivity.class);
		waitForDialogText("No pension statements were found for Laborers Pension Trust.");

		trusts = trusts("Benefit Status");
		tap(list(trusts, R.id.trust_feature_names_list), 1);
		BenifitFamilyNamesActivity family = next(trusts, BenifitFamilyNamesActivity.class);
		tap(list(family, R.id.benifit_status_names_list), 0);
		next(family, BenifitDetailsActivity.class);
		// The year comes from the calendar so the expected message matches whatever year the test
		// runs in.
		waitForDialogText("No benefit status was found for Laborers Health / Welfare Trust in "
				+ Calendar.getInstance().get(Calendar.YEAR) + ".");

		trusts = trusts("ID Card");
		tap(list(trusts, R.id.trust_feature_names_list), 1);
		// The ID card failure appears as a toast on the trust list, not as a dialog.
		waitForToast("No ID card was found for Laborers Health / Welfare Trust.");
	}
}
