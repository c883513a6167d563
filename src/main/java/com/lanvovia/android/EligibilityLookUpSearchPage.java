/*
 * Collects a search key, either a member ID or an employee SSN, and runs the eligibility lookup
 * off the main thread. The two mode buttons flip isMemeber and disable whichever mode is active.
 * The Enter key and the keyboard's Done, Go or Search actions all act as a tap on the search icon.
 * On a tap, a blank key shows a toast; otherwise the GETTING_DATA dialog appears and
 * CallWebServiceAsyncTask runs. Its result is written to the static response field before
 * populateData runs, so EligibilityDetailsSearchResultsPage can read it when it starts.
 */
package com.lanvovia.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.lanvovia.android.generated.BaseObject;
import com.lanvovia.android.generated.GetEligibilitySearchLookups;
import com.lanvovia.android.generated.GetEligibilitySearchLookupsResponse;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.util.SharedPreferenceUitl;

public class EligibilityLookUpSearchPage extends BaseActivity {
	private static final int ERROR_MSG = 323;
	/**
	 * Only one of the two buttons is enabled at a time; the disabled one marks the current search
	 * mode.
	 */
	private Button memberId, employeeSSN;
	/**
	 * True for member-ID searches and false for SSN; the background task reads it again when it
	 * builds the request.
	 */
	private boolean isMemeber = false;
	private EditText searchKey;
	private ImageView search;
	private String flurry;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		flurry = getString(R.string.productionFlurry);

		if (flurry.equalsIgnoreCase("true")) {

			FlurryAgent.setCaptureUncaughtExceptions(false);
			FlurryAgent.logEvent("Eligibility Lookup Screen");
			FlurryAgent.onPageView();
		}

	}

	@Override
	protected void onStart() {

		super.onStart();

		if (flurry.equalsIgnoreCase("true")) {
			FlurryAgent.onStartSession(this, "FLURRY_API_KEY");
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (flurry.equalsIgnoreCase("true")) {
			FlurryAgent.onEndSession(this);
		}
	}

	@Override
	protected void setLayout() {
		setContentView(R.layout.eligibilty_look_up);
		intialiseHomeButton();

		memberId = (Button) findViewById(R.id.member_id);
		employeeSSN = (Button) findViewById(R.id.emp_ssn);

		search = (ImageView) findViewById(R.id.search);
		searchKey = (EditText) findViewById(R.id.search_key);

		searchKey.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only the key-down event is handled, so one Enter press triggers one search
				// rather than two.
				if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {

					search.performClick();
					return true;
				}
				return false;
			}

		});

		memberId.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				isMemeber = true;
				memberId.setEnabled(false);
				employeeSSN.setEnabled(true);
				searchKey.setHint(R.string.enter_member_id);
			}
		});

		employeeSSN.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				isMemeber = false;
				employeeSSN.setEnabled(false);
				memberId.setEnabled(true);
				searchKey.setHint(R.string.enter_ssn);
			}
		});

		search.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				final Editable key = searchKey.getText();
				hideKeyBoard(searchKey.getWindowToken());
				// Whitespace-only input counts as empty; for example, a key of three spaces trims
				// to length 0 and shows the enter-a-key toast.
				if (key != null && key.toString() != null && key.toString().trim().length() > 0) {

					// In member-ID mode the key must parse as an int; non-numeric text or a value
					// past the int range clears the field and returns before any request.
					if (isMemeber) {
						try {
							Integer.parseInt(key.toString().trim());
						} catch (NumberFormatException e) {

							Toast.makeText(EligibilityLookUpSearchPage.this, R.string.please_enter_a_valid_search_key, Toast.LENGTH_LONG).show();
							searchKey.setText("");
							return;
						}

					}

					showDialog(GETTING_DATA);
					new CallWebServiceAsyncTask().execute();

				} else {
					Toast.makeText(EligibilityLookUpSearchPage.this, R.string.please_enter_the_search_key_to_proceed, Toast.LENGTH_LONG).show();

				}

			}
		});

		searchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEARCH) {

					search.performClick();
					return true;
				}

				return false;
			}
		});
		// Starts the screen in member-ID mode, with the member button disabled and the member hint
		// set.
		memberId.performClick();

	}

	/**
	 * Results open the results page, which reads the static response. A server error shows a
	 * dialog whose OK only closes it, so the user can search again. Otherwise ERROR is shown.
	 */
	private void populateData() {
		if (isValidResponse()) {
			final Intent intent = new Intent();
			intent.setClass(this, EligibilityDetailsSearchResultsPage.class);
			callMyAppActivity(intent);
		}

		else if (hasErrorMsg()) {
			// Its OK handler adds nothing to the default dismissal, so the user stays here to
			// retry; keeping the reference lets onPause cancel it.
			alertDialog = new AlertDialog.Builder(this).setTitle(getString(getTitleId())).setMessage(errorMsg)
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						public void onClick(final DialogInterface dialog, final int whichButton) {

						}
					}).create();
			alertDialog.show();
		} else {
			showDialog(ERROR);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (alertDialog != null && alertDialog.isShowing()) {
			alertDialog.cancel();
		}
	}

	private boolean hasErrorMsg() {
		boolean hasErrorMsg = false;
		if (response != null && response.GetEligibilitySearchLookupsResult != null && response.GetEligibilitySearchLookupsResult.EligibleSearch != null
				&& response.GetEligibilitySearchLookupsResult.EligibleSearch.Error != null) {
			hasErrorMsg = true;
			errorMsg = response.GetEligibilitySearchLookupsResult.EligibleSearch.Error;

		}
		return hasErrorMsg;
	}

	/**
	 * Static so the results page can read it in its setLayout; each finished search overwrites it,
	 * including with null.
	 */
	public static GetEligibilitySearchLookupsResponse response = null;
	String errorMsg;
	AlertDialog alertDialog;

	/**
	 * Only ERROR_MSG is built here; other ids, including GETTING_DATA and ERROR, go to the base class.
	 */
	protected Dialog onCreateDialog(int id) {

		Dialog dialog;
		switch (id) {

		case ERROR_MSG:
			// This dialog finishes the activity on OK, unlike the dialog built in populateData.
			dialog = new AlertDialog.Builder(this).setTitle(getString(getTitleId())).setMessage(errorMsg)
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						public void onClick(final DialogInterface dialog, final int whichButton) {

							EligibilityLookUpSearchPage.this.finish();
						}
					}).create();
			break;

		default:
			dialog = super.onCreateDialog(id);
		}

		return dialog;
	}

	/**
	 * Applies the same test as the results page, so a response that opens that page also passes
	 * its check there.
	 */
	private boolean isValidResponse() {
		return (response != null && response.GetEligibilitySearchLookupsResult != null && response.GetEligibilitySearchLookupsResult.EligibleSearch != null
				&& response.GetEligibilitySearchLookupsResult.EligibleSearch.SearchList != null && !response.GetEligibilitySearchLookupsResult.EligibleSearch.SearchList
				.isEmpty());
	}

	@Override
	protected int getTitleId() {
		return R.string.eligibility_look_up;
	}

	private class CallWebServiceAsyncTask extends AsyncTask<Void, Void, BaseObject> {

		@Override
		protected BaseObject doInBackground(Void... params) {

			GetEligibilitySearchLookupsResponse details = null;
			MWSServiceSoap service = new MWSServiceSoap(getApplicationContext());

			GetEligibilitySearchLookups searchDetails = new GetEligibilitySearchLookups();
			searchDetails.userID = Long.parseLong(SharedPreferenceUitl.getUserId(EligibilityLookUpSearchPage.this));
			// Trims the key the same way as the check in the search click handler.
			final String key = searchKey.getText().toString().trim();
			if (isMemeber) {
				searchDetails.memberID = key;
				searchDetails.ssn = -1;
			} else {
				searchDetails.memberID = "";
				try {
					// An SSN key that is not a whole number in int range returns null without
					// calling the service, and populateData then shows the ERROR dialog.
					searchDetails.ssn = Integer.parseInt(key);
				} catch (Exception e) {
					return details;
				}
			}
			try {
				details = service.GetEligibilitySearchLookups(searchDetails);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return details;
		}

		@Override
		protected void onPostExecute(BaseObject result) {
			super.onPostExecute(result);
			processServiceResult(result);
			// The response must be stored before populateData, because populateData checks it and
			// the results page reads this same static field.
			response = (GetEligibilitySearchLookupsResponse) result;
			populateData();

		}

	}
}
