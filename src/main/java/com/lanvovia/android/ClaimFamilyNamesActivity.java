/*
 * Shows the family members whose claims the user can view and opens a details screen for the one
 * tapped. setLayout fetches the member list from the SOAP service once, caches it in familyMembers
 * and hands it to EfficientAdapter; later layouts reuse the cache. onResume decides when the
 * layout is rebuilt: on the first resume after login, or after returning from another activity, as
 * flagged by onActivityResult. A configuration change replaces the screen with a four-box passcode
 * check, and the list comes back only once the stored passcode is entered.
 */
package com.lanvovia.android;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvovia.android.generated.ArrayOfFamilyDetails;
import com.lanvovia.android.generated.BaseObject;
import com.lanvovia.android.generated.FamilyDetails;
import com.lanvovia.android.generated.GetFamilyMembersForClaims;
import com.lanvovia.android.generated.GetFamilyMembersForClaimsResponse;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.util.SharedPreferenceUitl;

/**
 * Implements logic related to display of the page for claim status for family
 * members.
 */
public class ClaimFamilyNamesActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	private ListView listView;
	private ArrayOfFamilyDetails familyMembers;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Marks that the user came back from an activity started from here, so the next onResume
		// rebuilds the layout; onResume then clears the flag.
		hasNavigatedFromAppBackButton = true;
	}

	@Override
	protected void onRestart() {
		SharedPreferences myPrefs = getSharedPreferences("MYApp",
				MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = myPrefs.edit();
		prefsEditor.putString("check", "plz  work");
		// Both onRestart and onResume set from_account to false in the "MYApp" preferences and
		// commit the change at once.
		prefsEditor.putBoolean("from_account", false);
		prefsEditor.commit();
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferences myPrefs = getSharedPreferences("MYApp",
				MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = myPrefs.edit();
		prefsEditor.putString("check", "plz  work");
		prefsEditor.putBoolean("from_account", false);
		prefsEditor.commit();
		// The first resume of an activity opened from login builds the layout once, and isCreated
		// stops a repeat; any later resume rebuilds it only when hasNavigatedFromAppBackButton is
		// set.
		if (getIntent().getBooleanExtra("from_login", false) && !isCreated) {
			isCreated = true;
			setLayout();
		} else {
			String userId = SharedPreferenceUitl
					.getUserId(ClaimFamilyNamesActivity.this);
			// The locking preference is only logged here; it does not decide whether the layout is
			// rebuilt.
			boolean isLockingEnabled = SharedPreferenceUitl
					.getUserPreference(ClaimFamilyNamesActivity.this, userId);
			Log.d("isLockingEnables", "" + isLockingEnabled);
			if (hasNavigatedFromAppBackButton) {
				setLayout();
			}
		}
		hasNavigatedFromAppBackButton = false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onConfigurationChanged(android.content.res.
	 * Configuration)
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Every configuration change puts the passcode screen in place of the list, whatever was
		// shown before.
		showPassCodeScreen();
	}

	// This is being called on OnConfigurationChanged event

	private void showPassCodeScreen() {
		setContentView(R.layout.passcode);
		Button cancel = (Button) findViewById(R.id.cancel);
		cancel.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The cancel button is wired to finish but hidden, so the screen offers no cancel button.
		cancel.setVisibility(View.GONE);
		TextView tv = (TextView) findViewById(R.id.enterText);
		tv.setText(R.string.validate_passcode);
		final EditText passCode1 = (EditText) findViewById(R.id.passcode1);
		final EditText passCode2 = (EditText) findViewById(R.id.passcode2);
		final EditText passCode3 = (EditText) findViewById(R.id.passcode3);
		final EditText passCode4 = (EditText) findViewById(R.id.passcode4);
		final TextView errorTextView = (TextView) findViewById(R.id.errorText);
		errorTextView.setVisibility(View.INVISIBLE);
		// method to move on to next passcode in next box
		setNextFunctionality(passCode1, passCode2);
		setNextFunctionality(passCode2, passCode3);
		setNextFunctionality(passCode3, passCode4);
		// Checking is driven by the last box: nothing happens until it holds one character, and
		// then all four boxes are compared with the passcode stored for the current user.
		passCode4.addTextChangedListener(new TextWatcher() {

			// variable to keep track of number of invalid attempts
			int noOfInvalidAttempts = 0;

			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2,
					int arg3) {

			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				// Clearing passCode4 after a wrong code fires this method again with empty text,
				// which this check ignores.
				if (s != null && !s.toString().equalsIgnoreCase("")) {
					if (s.toString().length() == 1) {
						passCode1.requestFocus();
						String enteredPassCode = getPassCode(passCode1,
								passCode2, passCode3, passCode4);
						String userId = SharedPreferenceUitl
								.getUserId(ClaimFamilyNamesActivity.this);
						String actualPassCode = SharedPreferenceUitl
								.getUserPassCode(ClaimFamilyNamesActivity.this,
										userId);
						if (enteredPassCode.equals(actualPassCode)) {
							// if code is entered properly then show the page
							hideKeyBoard(passCode4.getWindowToken());
							// A correct code rebuilds the list screen, reusing familyMembers if it
							// was already loaded.
							setLayout();
						} else {
							// show error if code entered is wrong and clear
							// code boxes
							noOfInvalidAttempts++;
							// The counter belongs to this watcher, and each showPassCodeScreen
							// call creates a new one, so the count restarts at zero on every
							// configuration change. Failures 1 to 9 show the error and clear the
							// boxes; the 10th calls logOut.
							if (noOfInvalidAttempts > 9) {
								logOut();
							} else {
								errorTextView.setVisibility(View.VISIBLE);
								passCode1.setText("");
								passCode2.setText("");
								passCode3.setText("");
								passCode4.setText("");
								passCode1.requestFocus();
							}
						}
					}
				}
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// keepHistory is true here, so this activity stays on the back stack under the details
		// screen.
		callClaimDetailPage(position, true);
	}

	private void callClaimDetailPage(int position, boolean keepHistory) {
		Intent intent = new Intent();
		intent.setClass(this, ClaimStatusDetailsActivity.class);
		// position indexes familyMembers directly, which is the same list the adapter shows.
		FamilyDetails familyDetail = familyMembers.get(position);
		// The details screen receives only the member's UserName and UserDetails, not the whole
		// record.
		intent.putExtra("username", familyDetail.UserName);
		intent.putExtra("userdetails", familyDetail.UserDetails);
		callMyAppActivity(intent);
		if (!keepHistory) {
			finish();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanvovia.android.BaseActivity#setLayout()
	 */
	@Override
	protected void setLayout() {
		setContentView(R.layout.claims_names_page);
		intialiseHomeButton();
		listView = (ListView) findViewById(R.id.claim_status_names_list);
		// familyMembers stays null until a call succeeds, so rebuilds after a passcode check or a
		// return reuse the loaded list without another service call.
		if (familyMembers == null) {
			showDialog(GETTING_DATA);
			new CallWebServiceAsyncTask().execute();
		} else {
			updateListView();
		}
	}

	private void updateListView() {
		// An empty list is treated the same as no list: a toast is shown and the activity
		// finishes.
		if (familyMembers == null || familyMembers.isEmpty()) {
			showNoRecordFoundMsg();
		} else {
			listView.setAdapter(new EfficientAdapter(this, familyMembers));
			listView.setOnItemClickListener(this);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanvovia.android.BaseActivity#getTitleId()
	 */
	@Override
	protected int getTitleId() {
		return R.string.claim_status;
	}

	private class CallWebServiceAsyncTask extends
			AsyncTask<Void, Void, BaseObject> {

		@Override
		protected BaseObject doInBackground(Void... arg0) {
			MWSServiceSoap mwsServiceSoap = new MWSServiceSoap(
					getApplicationContext());
			GetFamilyMembersForClaims getFamilyMembersForClaims = new GetFamilyMembersForClaims();
			getFamilyMembersForClaims.userID = Long
					.parseLong(SharedPreferenceUitl
							.getUserId(ClaimFamilyNamesActivity.this));
			GetFamilyMembersForClaimsResponse response;
			try {
				response = mwsServiceSoap
						.GetFamilyMembersForClaims(getFamilyMembersForClaims);
			} catch (Exception e) {
				// A failed call yields null, which isValidResponse rejects, leading to the
				// no-members message.
				e.printStackTrace();
				response = null;
			}
			return response;
		}

		@Override
		protected void onPostExecute(BaseObject result) {
			super.onPostExecute(result);
			// processServiceResult runs on every result, including null, before the response is
			// inspected here.
			processServiceResult(result);
			GetFamilyMembersForClaimsResponse response = (GetFamilyMembersForClaimsResponse) result;
			if (isValidResponse(response)) {
				// Only a non-empty list reaches this line, so this path never caches an empty
				// list.
				familyMembers = response.GetFamilyMembersForClaimsResult.Family;
				updateListView();
			} else {
				showNoRecordFoundMsg();
			}
		}

		private boolean isValidResponse(GetFamilyMembersForClaimsResponse response) {
			return response != null
					&& response.GetFamilyMembersForClaimsResult != null
					&& response.GetFamilyMembersForClaimsResult.Family != null
					&& response.GetFamilyMembersForClaimsResult.Family.size() > 0;
		}
	}

	private void showNoRecordFoundMsg() {
		Toast.makeText(this, R.string.there_are_no_members_assosiated,
				Toast.LENGTH_LONG).show();
		// The activity finishes right after the toast, so a user with no members goes back to the
		// previous screen.
		finish();
	}

	/**
	 * Holds the same ArrayOfFamilyDetails reference that the activity caches, and binds each row
	 * to that entry's UserName.
	 */
	private static class EfficientAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private ArrayOfFamilyDetails familyDetails;

		public EfficientAdapter(Context context,
				ArrayOfFamilyDetails familyDetails) {
			mInflater = LayoutInflater.from(context);
			this.familyDetails = familyDetails;
		}

		@Override
		public int getCount() {
			return familyDetails.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the member; onItemClick looks the member up in
			// familyMembers instead.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A row view is inflated only when there is none to reuse. The ViewHolder in its tag
			// keeps the TextView, so later binds skip findViewById.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.single_text_list_row,
						null);
				holder = new ViewHolder();
				holder.text = (TextView) convertView
						.findViewById(R.id.option_text);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			FamilyDetails familyDetail = familyDetails.get(position);
			holder.text.setText(familyDetail.UserName);
			return convertView;
		}

		static class ViewHolder {
			TextView text;
		}
	}
}
