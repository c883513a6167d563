/*
 * Drives the Forms, Vault and Messages screens end to end. Each test signs in through AppDriver,
 * opens a screen with the extras a trust tap would carry, and waits for its list adapter before
 * reading or tapping rows. Results are checked through saved files in the NWA folder of external
 * storage, started intents, toasts and alerts. The helpers keep no shared state; every step that
 * depends on background work waits on a visible condition through AppDriver.waitUntil, so the
 * order of steps inside a test matters.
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
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Forms & documents, the trust data vault and messages, through the app's screens against the
 * service stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DocsMessagesTest {
	/**
	 * Sent as the trust description to every trust screen, and expected as the first trust name on
	 * the messages list.
	 */
	private static final String HEALTH = "Carpenters Health Trust";

	@Before
	public void start() throws Exception {
		// Runs before every test, so each test starts from a service it has just started;
		// MapsContactTest calls the same method mid-test to end a session.
		AppDriver.startService();
		// Reports external storage as mounted, since documents are saved to and read back from the
		// NWA folder on it.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** The intent TrustFeatureDetails gives the Forms and Vault screens for a tapped trust. */
	private static Intent trust(String id, String description) {
		// Only the id and description vary between callers; the pension flag is always 0 and
		// my_app always true.
		return new Intent().putExtra("trustID", id).putExtra("ispensiontrust", 0)
				.putExtra("trustdescription", description).putExtra("my_app", true);
	}

	/** The screen's list once its rows are there. */
	private static ListView list(Activity activity, int id) throws Exception {
		// Looked up before waiting, since the view exists as soon as the screen is created and
		// only its adapter arrives later.
		final ListView list = (ListView) activity.findViewById(id);
		// The adapter stays null on a screen with nothing to show, so this wait suits only lists
		// that are expected to fill; the empty-messages test waits on the progress dialog instead.
		AppDriver.waitUntil(() -> list.getAdapter() != null);
		return list;
	}

	private static TextView row(ListView list, int position, int textId) {
		// Binds a new row with no view to reuse, so each call reads the text exactly as the
		// adapter sets it for that position.
		return (TextView) list.getAdapter().getView(position, null, list).findViewById(textId);
	}

	private static List<String> rows(ListView list, int textId) {
		List<String> texts = new ArrayList<String>();
		// Walks every item in the adapter, not just the ones on screen; List.toString then gives
		// the "[A, B]" form the tests compare against.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			texts.add(row(list, i, textId).getText().toString());
		}
		return texts;
	}

	private static void click(ListView list, int position) {
		// Hands the listener a freshly bound row, with the position doubling as the id, so the
		// list does not need to be laid out.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Types the term in the search box and presses the keyboard's Search action. */
	private static void search(Activity activity, int boxId, String term) {
		EditText box = (EditText) activity.findViewById(boxId);
		box.setText(term);
		// Setting the text alone does not start a search; the keyboard's Search action is what
		// triggers it.
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	/** Presses a button of the document options dialog; returns the saved file's content. */
	private static String save(BaseActivity activity, int button, String fileName) throws Exception {
		// The options dialog is taken to be the latest alert, so this must run right after the row
		// tap that opens it, before any other dialog appears.
		AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.pdf_options_msg), shadowOf(options).getMessage().toString());
		// In these tests the neutral button is followed by a PDF viewer intent and the positive
		// one by a saved-to-card toast.
		options.getButton(button).performClick();
		// The file name is the row title with spaces turned into underscores; a title ending in a
		// period keeps it, so "…is attached." becomes "…is_attached..pdf".
		final File file = new File(new File(Environment.getExternalStorageDirectory(), "NWA"), fileName);
		// Waiting for the screen's dialog to close as well as for the file means the read happens
		// after the download step has ended, not merely once the file exists.
		AppDriver.waitUntil(() -> file.exists() && !activity.dialog.isShowing());
		// The saved contents are short text, so comparing them as UTF-8 strings is enough.
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void formsListHeadersThenDocumentsThatSaveAndOpen() throws Exception {
		AppDriver.signIn("john.doe@example.com", "Passw0rd!");
		FormsHeaderActivity headers = AppDriver.open(FormsHeaderActivity.class, trust("11", HEALTH));
		ListView list = list(headers, R.id.forms_header_list);
		assertEquals("[Claim Forms, Enrollment Forms]", rows(list, R.id.option_text).toString());
		click(list, 1);
		FormsDocumentActivity documents = AppDriver.next(headers, FormsDocumentActivity.class);
		// The screen's text starts with the chosen header's name as its title line.
		assertTrue(AppDriver.text(documents).startsWith("Enrollment Forms\n"));
		list = list(documents, R.id.forms_header_list);
		assertEquals("[Dependent Enrollment Form, Beneficiary Designation]", rows(list, R.id.option_text).toString());
		click(list, 0);
		assertEquals("%PDF-1.4 Dependent enrollment form",
				save(documents, DialogInterface.BUTTON_NEUTRAL, "Dependent_Enrollment_Form.pdf"));
		// Only the neutral button is followed by a viewer; this reads the intent the screen
		// started after saving.
		Intent viewer = shadowOf(documents).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, viewer.getAction());
		assertEquals("application/pdf", viewer.getType());
		// The viewer is pointed at the very file just saved in the NWA folder.
		assertTrue(viewer.getData().getPath().endsWith("/NWA/Dependent_Enrollment_Form.pdf"));

		// A fresh screen is opened so the search starts from the header list rather than from the
		// documents screen above.
		FormsHeaderActivity searched = AppDriver.open(FormsHeaderActivity.class, trust("11", HEALTH));
		list = list(searched, R.id.forms_header_list);
		search(searched, R.id.FormSearch, "CLAIM");
		final View box = searched.findViewById(R.id.FormSearch);
		// The search box hides once results arrive, so this wait ensures the list now holds
		// results rather than headers.
		AppDriver.waitUntil(() -> box.getVisibility() == View.GONE);
		// "CLAIM" matches titles in any case and returns documents from under the headers, not the
		// headers themselves.
		assertEquals("[Medical Claim Form, Dental Claim Form]", rows(list, R.id.option_text).toString());
		click(list, 1);
		// A search result goes straight to the options dialog without opening a documents screen.
		assertEquals("%PDF-1.4 Dental claim form", save(searched, DialogInterface.BUTTON_POSITIVE, "Dental_Claim_Form.pdf"));
	}

	@Test
	public void vaultListsHeadersThenDocumentsThatSave() throws Exception {
		AppDriver.signIn("john.doe@example.com", "Passw0rd!");
		TrusteeHeadersActivity headers = AppDriver.open(TrusteeHeadersActivity.class, trust("11", HEALTH));
		ListView list = list(headers, R.id.trust_headers_names_list);
		assertEquals("[Trustee Meeting Minutes, Financial Statements]", rows(list, R.id.option_text).toString());
		click(list, 0);
		TrusteeDocumentActivity documents = AppDriver.next(headers, TrusteeDocumentActivity.class);
		list = list(documents, R.id.trust_headers_names_list);
		assertEquals("[Minutes March 2013, Minutes June 2013]", rows(list, R.id.option_text).toString());
		click(list, 1);
		assertEquals("%PDF-1.4 Trustee meeting minutes, June 2013",
				save(documents, DialogInterface.BUTTON_POSITIVE, "Minutes_June_2013.pdf"));
		// Pressing the positive button saves only, and ends with this toast rather than a viewer.
		assertEquals(documents.getString(R.string.pdf_saved_on_your_memory_card), ShadowToast.getTextOfLatestToast());

		TrusteeHeadersActivity searched = AppDriver.open(TrusteeHeadersActivity.class, trust("11", HEALTH));
		list = list(searched, R.id.trust_headers_names_list);
		search(searched, R.id.TrustSearch, "statement");
		final View box = searched.findViewById(R.id.TrustSearch);
		AppDriver.waitUntil(() -> box.getVisibility() == View.GONE);
		// A lowercase term still matches, and only documents whose title contains it are listed.
		assertEquals("[Audited Financial Statement 2012]", rows(list, R.id.option_text).toString());
		click(list, 0);
		assertEquals("Audited financial statement 2012",
				save(searched, DialogInterface.BUTTON_POSITIVE, "Audited_Financial_Statement_2012.xls"));
	}

	/** Waits for the no-results alert of a search and presses its OK. */
	private static void noResults(Activity screen) throws Exception {
		// Polls until an alert carrying the no-results text is the latest dialog, passing over any
		// earlier dialog that has no message.
		AppDriver.waitUntil(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage() != null
				&& shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("No results found"));
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No results found, please change your search term and try again.",
				shadowOf(alert).getMessage().toString());
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Pressing OK closes the whole screen rather than going back to its list.
		AppDriver.waitUntil(() -> screen.isFinishing());
	}

	@Test
	public void searchWithNoMatchShowsNoResultsAndOkClosesTheScreen() throws Exception {
		AppDriver.signIn("john.doe@example.com", "Passw0rd!");
		Activity forms = AppDriver.open(FormsHeaderActivity.class, trust("11", HEALTH));
		list(forms, R.id.forms_header_list);
		// "minutes" matches only vault documents and "claim" only form documents, so each search
		// shows it is limited to its own screen's documents.
		search(forms, R.id.FormSearch, "minutes");
		noResults(forms);
		Activity vault = AppDriver.open(TrusteeHeadersActivity.class, trust("11", HEALTH));
		list(vault, R.id.trust_headers_names_list);
		search(vault, R.id.TrustSearch, "claim");
		noResults(vault);
	}

	@Test
	public void searchPressedTwiceRunsOnceAndAFailedSearchShowsTheConnectionError() throws Exception {
		AppDriver.signIn("john.doe@example.com", "Passw0rd!");
		FormsHeaderActivity forms = AppDriver.open(FormsHeaderActivity.class, trust("11", HEALTH));
		list(forms, R.id.forms_header_list);
		TrusteeHeadersActivity vault = AppDriver.open(TrusteeHeadersActivity.class, trust("11", HEALTH));
		list(vault, R.id.trust_headers_names_list);
		// With no active network the search stops at its connectivity check and reports no
		// connectivity.
		shadowOf((ConnectivityManager) AppDriver.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		List<Runnable> searches = new ArrayList<Runnable>();
		// Background tasks are collected instead of run, so the test can count how many searches
		// two presses started.
		ShadowPausedAsyncTask.overrideExecutor(searches::add);
		for (Activity screen : new Activity[] { forms, vault }) {
			int box = screen == forms ? R.id.FormSearch : R.id.TrustSearch;
			search(screen, box, "CLAIM");
			search(screen, box, "CLAIM");
			// The count is 1 for each screen because the task from the previous pass is removed
			// and run before the next pass begins.
			assertEquals(1, searches.size());
			searches.remove(0).run();
			// Running the queued task by hand first shows a progress dialog; waiting until it is
			// no longer the latest dialog leaves the error alert on top.
			AppDriver.waitUntil(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
			assertEquals(screen.getString(R.string.no_connectivity), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		}
	}

	@Test
	public void messagesOpenMarkReadAndStayRead() throws Exception {
		AppDriver.signIn("john.doe@example.com", "Passw0rd!");
		HomeActivity home = AppDriver.open(HomeActivity.class, new Intent().putExtra("from_login", true));
		ListView homeList = list(home, R.id.home_options_list);
		// The Home label carries the unread count, two for this member at the start.
		assertTrue(rows(homeList, R.id.option_text).contains("Messages(2)"));
		click(homeList, rows(homeList, R.id.option_text).indexOf("Messages(2)"));
		MessageHeadersActivity trusts = AppDriver.next(home, MessageHeadersActivity.class);
		ListView list = list(trusts, R.id.messages_trust_names_list);
		assertEquals("[" + HEALTH + ", Carpenters Pension Trust]", rows(list, R.id.option_text).toString());
		click(list, 0);
		MessagesForUsersActivity messages = AppDriver.next(trusts, MessagesForUsersActivity.class);
		list = list(messages, R.id.messages_trust_names_list);
		assertEquals("[Your 2013 summary of benefit changes is attached., Welcome to the member portal.]",
				rows(list, R.id.message).toString());
		assertEquals("05/12/2013", row(list, 0, R.id.message_date).getText().toString());
		// Unread messages are shown in bold and read ones in the default typeface.
		assertEquals(Typeface.DEFAULT_BOLD, row(list, 0, R.id.message).getTypeface());
		assertEquals(Typeface.DEFAULT, row(list, 1, R.id.message).getTypeface());
		click(list, 0);
		ReadMessageActivity read = AppDriver.next(messages, ReadMessageActivity.class);
		// The reading screen shows the full timestamp, while the list shows only the date.
		assertEquals("Date: 05/12/2013 10:00:00 AM", ((TextView) read.findViewById(R.id.date)).getText().toString());
		View attachment = read.findViewById(R.id.pdf_image);
		// The attachment icon is visible only for a message with an attachment, and tapping it
		// opens the same options dialog as the document lists.
		assertEquals(View.VISIBLE, attachment.getVisibility());
		attachment.performClick();
		assertEquals("%PDF-1.4 Summary of benefit changes 2013",
				save(read, DialogInterface.BUTTON_POSITIVE, "Your_2013_summary_of_benefit_changes_is_attached..pdf"));

		// Opened again without going through Home, to check that the read state is kept on a fresh
		// load.
		MessageHeadersActivity again = AppDriver.open(MessageHeadersActivity.class, new Intent().putExtra("my_app", true));
		click(list(again, R.id.messages_trust_names_list), 0);
		list = list(AppDriver.next(again, MessagesForUsersActivity.class), R.id.messages_trust_names_list);
		assertEquals(Typeface.DEFAULT, row(list, 0, R.id.message).getTypeface());
		home = AppDriver.open(HomeActivity.class, new Intent().putExtra("from_login", true));
		// Reading one message lowers the Home count from 2 to 1.
		assertTrue(rows(list(home, R.id.home_options_list), R.id.option_text).contains("Messages(1)"));
	}

	@Test
	public void aMessageDatedInAnotherFormatShowsNoOtherMessagesDate() throws Exception {
		AppDriver.signIn("john.doe@example.com", "Passw0rd!");
		ListView list = list(AppDriver.open(MessagesForUsersActivity.class,
				new Intent().putExtra("trustdescription", "Carpenters Pension Trust")), R.id.messages_trust_names_list);
		// Binds row 1 into the view just used for row 0, as ListView reuses views; row 1's date,
		// in another format, must come out blank rather than keep row 0's date.
		View recycled = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list);
		assertEquals("", ((TextView) recycled.findViewById(R.id.message_date)).getText().toString());
	}

	@Test
	public void memberWithNoMessagesGetsAnEmptyList() throws Exception {
		AppDriver.signIn("mary.smith@example.com", "Secret#12");
		final MessageHeadersActivity trusts = AppDriver.open(MessageHeadersActivity.class, new Intent().putExtra("my_app", true));
		// Waits on the progress dialog instead of calling list(), because the adapter stays null
		// when the member has no messages.
		AppDriver.waitUntil(() -> !trusts.dialog.isShowing());
		assertNull(((ListView) trusts.findViewById(R.id.messages_trust_names_list)).getAdapter());
		// An empty result leaves the screen open rather than closing it.
		assertFalse(trusts.isFinishing());
	}
}
