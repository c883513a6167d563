/*
 * Robolectric tests that drive the claims, eligibility and eligibility look-up screens end to end.
 * Each test signs in first, then opens a screen with the intent the home menu would give it, waits
 * on the main looper for background calls, and reads rows back as text. Two empty shadow classes
 * replace Robolectric's tab shadows so that the framework's own tab code runs. Relocking a screen
 * and logging in again checks that tab and list content come back. A failed fetch, a rejected
 * search key and a document opened straight from its intent are covered too.
 */
package com.lanvovia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

/**
 * Claims, eligibility and eligibility look-up, through the app's screens against the stand-in.
 * The claim and eligibility pages build a TabHost in code; Robolectric's own TabHost shadow only
 * records tabs (no tab widget, no content in the host), so these tests run the framework's TabHost.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ClaimsEligibilityTest.FrameworkTabHost.class, ClaimsEligibilityTest.FrameworkTabSpec.class })
public class ClaimsEligibilityTest {

	// Has no @Implementation methods, so the real TabHost methods run and the tab widget and tab
	// content views exist.
	@Implements(TabHost.class)
	public static class FrameworkTabHost extends ShadowViewGroup {
	}

	// Same for TabSpec, so its real code builds the indicator views whose labels are read below.
	@Implements(TabHost.TabSpec.class)
	public static class FrameworkTabSpec {
	}

	@Before
	public void signIn() throws Exception {
		// Each test gets a fresh service and a new session, so searches and claim lists do not
		// depend on earlier tests.
		AppDriver.startService();
		AppDriver.signIn("john.doe@example.com", "Passw0rd!");
	}

	/** The screen a home row opens, with the intent HomeActivity gives it. */
	private static <T extends Activity> T openFromHome(Class<T> type) {
		return AppDriver.open(type, new Intent(AppDriver.app(), type).putExtra("my_app", true));
	}

	/** Waits for the list to be filled, then taps the row at this position. */
	private static void tapRow(final ListView list, int position) throws Exception {
		// The adapter is set only when the fetch finishes, so tapping before that would meet a
		// null adapter.
		AppDriver.waitUntil(() -> list.getAdapter() != null);
		// performItemClick needs a row view, so a fresh one is built from the adapter. The
		// position is also passed as the id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	private static String row(ListView list, int position) {
		// The row is rebuilt by the adapter, not read from the list, so this also works for rows
		// that are not laid out.
		return text(list.getAdapter().getView(position, null, list));
	}

	/** The texts of the shown text views in this view, one per line. */
	private static String text(View view) {
		// Unlike AppDriver.text, empty fields add nothing and hints are never shown, so rows
		// compare as exactly the lines on screen.
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (view instanceof TextView) {
			return ((TextView) view).getText().length() > 0 ? ((TextView) view).getText() + "\n" : "";
		}
		StringBuilder text = new StringBuilder();
		// The instanceof test sits in the loop condition, so a plain View that is neither text nor
		// group yields an empty string.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			text.append(text(((ViewGroup) view).getChildAt(i)));
		}
		return text.toString();
	}

	/** The screen the given one started last, as a controller so that it can be locked later. */
	private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
		// Returns the controller, not the activity, so the caller can later drive pause, stop and
		// restart on it.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** Leaves and comes back to the screen, which then asks for the password, and logs in again. */
	private static void relockAndLogIn(ActivityController<? extends Activity> screen) {
		// This lifecycle order stands for leaving the app and coming back, which is what brings up
		// the password prompt checked next.
		screen.pause().stop().restart().start().resume();
		Activity activity = screen.get();
		((EditText) activity.findViewById(R.id.password)).setText("Passw0rd!");
		activity.findViewById(R.id.login_button).performClick();
		// The progress dialog shows that the login call went out. Callers then wait on the
		// screen's own views, not on the dialog.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
	}

	private static TabHost tabs(Activity activity) {
		return (TabHost) activity.findViewById(android.R.id.tabhost);
	}

	@Test
	public void claimsListTheFamilyThenTabsOfClaimsWithDocuments() throws Exception {
		// Marks external storage as mounted before the download. The saved file is then read back
		// from the path in the viewer intent.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ClaimFamilyNamesActivity family = openFromHome(ClaimFamilyNamesActivity.class);
		ListView names = (ListView) family.findViewById(R.id.claim_status_names_list);
		// Tapping the first row starts the claims screen. The row texts are read after the tap,
		// once the adapter is filled.
		tapRow(names, 0);
		assertEquals("John Doe\n", row(names, 0));
		assertEquals("Jane Doe\n", row(names, 1));

		final ClaimStatusDetailsActivity claims = AppDriver.next(family, ClaimStatusDetailsActivity.class);
		// The TabHost is built in code after the claims arrive, so it is absent until the fetch
		// ends.
		AppDriver.waitUntil(() -> tabs(claims) != null);
		TabHost tabHost = tabs(claims);
		assertEquals(Color.WHITE, ((ColorDrawable) tabHost.getBackground()).getColor());
		StringBuilder labels = new StringBuilder();
		// Labels are read from the tab indicators in index order, giving one line per benefit tab.
		for (int i = 0; i < tabHost.getTabWidget().getTabCount(); i++) {
			labels.append(text(tabHost.getTabWidget().getChildTabViewAt(i)));
		}
		assertEquals("Medical\nDental\nVision\nTime Loss\nPrescription\n", labels.toString());

		// The first tab is current after setup, so this list holds the claims of the first tab.
		ListView medical = (ListView) tabHost.getCurrentView().findViewById(R.id.claim_status_names_list);
		assertEquals(2, medical.getAdapter().getCount());
		assertEquals("Springfield Clinic\nDate of Service: \n01/15/2014\nStatus: \nPaid\nPatient Responsibility: \n$25.00\n",
				row(medical, 0));
		// The second claim has no document, so its tap shows a toast instead of a dialog.
		View noDocument = medical.getAdapter().getView(1, null, medical);
		noDocument.findViewById(R.id.patient_linear).performClick();
		assertEquals("No Data Available", ShadowToast.getTextOfLatestToast());

		medical.getAdapter().getView(0, null, medical).findViewById(R.id.patient_linear).performClick();
		// The neutral button starts the document download. The viewer intent appears only after
		// the background call ends, hence the wait.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		AppDriver.waitUntil(() -> shadowOf(claims).peekNextStartedActivity() != null);
		Intent viewer = shadowOf(claims).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, viewer.getAction());
		assertEquals("application/pdf", viewer.getType());
		// The file at the intent's path must hold exactly the bytes the service sent for this
		// claim.
		assertEquals("%PDF-1.4 Explanation of benefits, claim 1001-01",
				new String(Files.readAllBytes(new File(viewer.getData().getPath()).toPath()), StandardCharsets.UTF_8));

		// Switching by tag works because each tag equals its label. A tab with no claims shows a
		// message instead of a list.
		tabHost.setCurrentTabByTag("Vision");
		assertTrue(AppDriver.text(claims).contains("No claims available."));
	}

	@Test
	public void claimsThatCannotBeFetchedShowTheConnectionErrorNotNoClaims() throws Exception {
		// Removing the active network makes the fetch fail. The screen must report connectivity
		// instead of falling through to an empty-claims message.
		shadowOf((ConnectivityManager) AppDriver.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// Opened directly, with the username and userdetails extras that the family list would
		// pass.
		ClaimStatusDetailsActivity claims = AppDriver.open(ClaimStatusDetailsActivity.class, new Intent(AppDriver.app(),
				ClaimStatusDetailsActivity.class).putExtra("username", "John Doe").putExtra("userdetails", "P1001-01"));
		// Waits until the latest dialog is no longer the progress dialog, that is, until the error
		// dialog has replaced it.
		AppDriver.waitUntil(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		assertEquals(claims.getString(R.string.no_connectivity), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// No toast is shown and the screen does not close itself.
		assertNull(ShadowToast.getTextOfLatestToast());
		assertFalse(claims.isFinishing());
	}

	@Test
	public void eligibilityShowsMonthsPerBenefitAndThePlansOfATappedMonth() throws Exception {
		EligibilityFamilyNamesActivity family = openFromHome(EligibilityFamilyNamesActivity.class);
		ListView names = (ListView) family.findViewById(R.id.eligibility_status_names_list);
		tapRow(names, 0);
		// Kept as a controller so the page can be relocked later in this test.
		ActivityController<EligibilityDetailsPage> page = next(family, EligibilityDetailsPage.class);
		final EligibilityDetailsPage details = page.get();
		final ListView plans = waitForPlans(details);
		assertEquals(Color.WHITE, ((ColorDrawable) tabs(details).getBackground()).getColor());
		assertEquals("Jan\nFeb\nMar\nApr\nMay\nJun\n", months(details));
		// The year shows on the sixthmonth view of the current tab.
		assertEquals("2014", ((TextView) tab(details).findViewById(R.id.sixthmonth)).getText().toString());
		assertTrue(row(plans, 0).contains("Medical Plan B"));

		// Tapping a month fetches that month's plans, so the list content changes only after a
		// wait.
		tab(details).findViewById(R.id.month1).performClick();
		AppDriver.waitUntil(() -> row(plans, 0).contains("Medical Plan A"));
		// A month with no plans hides the list and shows the eligibility text in its place. This
		// is asserted straight after the click, with no wait.
		tab(details).findViewById(R.id.month3).performClick();
		assertEquals(View.VISIBLE, tab(details).findViewById(R.id.eligibility_text).getVisibility());
		assertEquals(View.GONE, plans.getVisibility());

		tabs(details).setCurrentTabByTag("Dental");
		// The Dental tab has only three months. The unused buttons have empty text, which still
		// adds empty lines.
		assertEquals("Apr\nMay\nJun\n\n\n\n", months(details));
		// After relocking and logging in again, the tabs are looked up anew. The Dental tab must
		// again show the same months, and its plans must load.
		relockAndLogIn(page);
		AppDriver.waitUntil(() -> tabs(details) != null);
		tabs(details).setCurrentTabByTag("Dental");
		assertEquals("Apr\nMay\nJun\n\n\n\n", months(details));
		assertEquals("Group Name: \nDelta Dental PPO\n", row(waitForPlans(details), 0));
	}

	/** The content of the tab shown. */
	private static View tab(Activity details) {
		// Views inside the shown tab are looked up here, so each lookup finds that tab's views,
		// not those of another tab.
		return tabs(details).getCurrentView();
	}

	private static ListView waitForPlans(final Activity details) throws Exception {
		// Both the TabHost and the plans adapter must exist. The adapter stays null until the
		// plans call returns.
		AppDriver.waitUntil(() -> tabs(details) != null
				&& ((ListView) tab(details).findViewById(R.id.participantEligibility)).getAdapter() != null);
		return (ListView) tab(details).findViewById(R.id.participantEligibility);
	}

	private static String months(Activity details) {
		StringBuilder months = new StringBuilder();
		// Reads the six month buttons in order. An empty button still adds a newline, so the
		// result always has six lines.
		for (int id : new int[] { R.id.Button1, R.id.Button2, R.id.Button3, R.id.Button4, R.id.Button5, R.id.Button6 }) {
			months.append(((TextView) tab(details).findViewById(id)).getText()).append('\n');
		}
		return months.toString();
	}

	@Test
	public void lookUpFindsByEmployeeSsnAndOpensThePersonsEligibility() throws Exception {
		final EligibilityLookUpSearchPage search = openFromHome(EligibilityLookUpSearchPage.class);
		EditText key = (EditText) search.findViewById(R.id.search_key);
		key.setText("999999");
		search.findViewById(R.id.search).performClick();
		// An unknown member id gives a message dialog, not a toast. The search page stays open
		// after the dialog is dismissed.
		AppDriver.waitUntil(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		assertEquals("No one matches this member ID.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertFalse(search.isFinishing());

		// Switches the search to employee SSN and reuses the same key field.
		search.findViewById(R.id.emp_ssn).performClick();
		key.setText("123456789");
		search.findViewById(R.id.search).performClick();
		// The search page finishes itself once results arrive and it has started the results page.
		AppDriver.waitUntil(() -> search.isFinishing());
		ActivityController<EligibilityDetailsSearchResultsPage> results = next(search, EligibilityDetailsSearchResultsPage.class);
		ListView found = (ListView) results.get().findViewById(R.id.search_result);
		assertEquals(3, found.getAdapter().getCount());
		// Three people match. The third row's fields are checked in view order.
		assertEquals("Jane Doe\n07/02/1972\n123-45-6789\n500102\nYes\nNo\n", row(found, 2));

		relockAndLogIn(results);
		// After the relock, the list view is looked up again through the controller before the row
		// is tapped.
		AppDriver.waitUntil(() -> results.get().findViewById(R.id.search_result) != null);
		found = (ListView) results.get().findViewById(R.id.search_result);
		tapRow(found, 2);
		EligibilityDetailsPage details = next(results.get(), EligibilityDetailsPage.class).get();
		ListView plans = waitForPlans(details);
		// This person has two months of eligibility, so four month buttons are empty.
		assertEquals("May\nJun\n\n\n\n\n", months(details));
		assertTrue(row(plans, 0).contains("Jane Doe"));
	}

	@Test
	public void lookUpRefusesAnEmptyOrNonNumericMemberIdWithoutSending() throws Exception {
		EligibilityLookUpSearchPage search = openFromHome(EligibilityLookUpSearchPage.class);
		EditText key = (EditText) search.findViewById(R.id.search_key);
		// A key of only spaces gets one toast. A key containing a letter gets another, and the
		// field is cleared.
		key.setText("  ");
		search.findViewById(R.id.search).performClick();
		assertEquals("Please enter the search key to proceed.", ShadowToast.getTextOfLatestToast());
		key.setText("50A101");
		search.findViewById(R.id.search).performClick();
		assertEquals("Please enter a valid search key.", ShadowToast.getTextOfLatestToast());
		assertEquals("", key.getText().toString());
		// No progress dialog and no started screen: neither input started a search.
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(shadowOf(search).getNextStartedActivity());
	}

	@Test
	public void renderDocumentStartedDirectlyShowsTheDocument() throws Exception {
		// Started only with the filePath and fileType extras, without going through the claims
		// list.
		final RenderDocActivity render = AppDriver.open(RenderDocActivity.class, new Intent(AppDriver.app(), RenderDocActivity.class)
				.putExtra("filePath", "/docs/claims/EOB-1001-02.pdf").putExtra("fileType", 1));
		final WebView web = (WebView) render.findViewById(R.id.render_doc_web_view);
		AppDriver.waitUntil(() -> shadowOf(web).getLastLoadData() != null);
		// The web view gets the document bytes Base64-encoded, with the PDF mime type and base64
		// encoding. Comparing against the encoded expected text checks the bytes arrive unchanged.
		assertEquals(Base64.getEncoder().encodeToString("%PDF-1.4 Explanation of benefits, claim 1001-02".getBytes(StandardCharsets.UTF_8)),
				shadowOf(web).getLastLoadData().data);
		assertEquals("application/pdf", shadowOf(web).getLastLoadData().mimeType);
		assertEquals("base64", shadowOf(web).getLastLoadData().encoding);
	}
}
