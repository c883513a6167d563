/*
 * Displays the eligibility search results that EligibilityLookUpSearchPage stored in its static
 * response field, and opens EligibilityDetailsPage for a tapped row. setLayout copies that shared
 * response into this activity's own field and calls populateData. populateData checks
 * isValidResponse first and hasErrorMsg second to pick what to show. EfficientAdapter binds each
 * UserSearchDetails to a recycled row, and the click listener maps list positions back to list
 * indexes by removing the header row. The nested CallWebServiceAsyncTask builds the same lookup
 * request from intent extras, and when it finishes it stores the response and runs populateData
 * again.
 */
package com.lanvovia.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvovia.android.generated.ArrayOfUserSearchDetails;
import com.lanvovia.android.generated.BaseObject;
import com.lanvovia.android.generated.GetEligibilitySearchLookups;
import com.lanvovia.android.generated.GetEligibilitySearchLookupsResponse;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.generated.UserSearchDetails;
import com.lanvovia.android.util.SharedPreferenceUitl;

public class EligibilityDetailsSearchResultsPage extends BaseActivity {

	/**
	 * Dialog id that onCreateDialog builds here; every other id is passed to the base class.
	 */
	private static final int ERROR_MSG = 323;
	private ListView listView;

	@Override
	protected void setLayout() {
		setContentView(R.layout.eligilibility_look_up_search_page);
		intialiseHomeButton();
		listView = (ListView) findViewById(R.id.search_result);
		// Takes the response the lookup page stored just before starting this activity; if that
		// field is null here, populateData falls through to ERROR.
		response = EligibilityLookUpSearchPage.response;

		populateData();

	}

	/**
	 * There are three outcomes. A non-empty list is shown. A server error text is shown in a
	 * dialog whose OK finishes this activity. Anything else, including a null or empty list with
	 * no error, falls through to ERROR, which the base class handles.
	 */
	private void populateData() {
		if (isValidResponse()) {

			// The header is inflated without a parent and takes list position 0, which shifts
			// every result row down by one.
			View header = LayoutInflater.from(this).inflate(R.layout.footer_eligible_row, null);

			listView.addHeaderView(header);

			// The adapter holds the same SearchList instance that the click listener reads, so
			// display indexes and tap indexes refer to the same elements.
			listView.setAdapter(new EfficientAdapter(this, response.GetEligibilitySearchLookupsResult.EligibleSearch.SearchList));

			listView.setItemsCanFocus(false);

			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					final ArrayOfUserSearchDetails searchResults = response.GetEligibilitySearchLookupsResult.EligibleSearch.SearchList;
					// list positions include the header row
					final int index = position - listView.getHeaderViewsCount();
					// Example: with one header and three results, position 0 gives index -1 (the
					// header) and positions 1 to 3 give indexes 0 to 2; anything outside that
					// range is ignored.
					if (index < 0 || index > (searchResults.size() - 1))
						return;

					final Intent intent = new Intent();
					final UserSearchDetails details = searchResults.get(index);
					intent.putExtra("userdetails", details.UserDetails);
					intent.putExtra("username", details.UserName);
					// Marks the details page as opened from search; the family list opens the same
					// page without this extra.
					intent.putExtra("search_page", true);
					intent.setClass(EligibilityDetailsSearchResultsPage.this, EligibilityDetailsPage.class);
					callMyAppActivity(intent);
				}
			});
		}

		else if (hasErrorMsg()) {
			// Building the dialog directly rather than through showDialog keeps a reference in
			// alertDialog, which onPause needs to cancel it.
			alertDialog = new AlertDialog.Builder(this).setTitle(getString(getTitleId())).setMessage(errorMsg)
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						public void onClick(final DialogInterface dialog, final int whichButton) {

							EligibilityDetailsSearchResultsPage.this.finish();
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
		// Cancels the error dialog when the activity leaves the foreground so it does not stay
		// attached to a paused activity.
		if (alertDialog != null && alertDialog.isShowing()) {
			alertDialog.cancel();
		}
	}

	/**
	 * Returns true only when every level down to EligibleSearch.Error is non-null, and as a side
	 * effect copies that text into errorMsg for the dialog to show.
	 */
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
	 * True only for a non-null, non-empty SearchList; an empty list with no Error makes both
	 * checks false, so populateData shows ERROR.
	 */
	private boolean isValidResponse() {
		return (response != null && response.GetEligibilitySearchLookupsResult != null && response.GetEligibilitySearchLookupsResult.EligibleSearch != null
				&& response.GetEligibilitySearchLookupsResult.EligibleSearch.SearchList != null && !response.GetEligibilitySearchLookupsResult.EligibleSearch.SearchList
				.isEmpty());
	}

	/**
	 * Builds the ERROR_MSG dialog from errorMsg as it is when the dialog is first created; all
	 * other ids, including ERROR, go to the base class.
	 */
	protected Dialog onCreateDialog(int id) {

		Dialog dialog;
		switch (id) {

		case ERROR_MSG:
			dialog = new AlertDialog.Builder(this).setTitle(getString(getTitleId())).setMessage(errorMsg)
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						public void onClick(final DialogInterface dialog, final int whichButton) {

							EligibilityDetailsSearchResultsPage.this.finish();
						}
					}).create();
			break;

		default:
			dialog = super.onCreateDialog(id);
		}

		return dialog;
	}

	private static class EfficientAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private ArrayOfUserSearchDetails arrayOfUserSearchDetails;

		public EfficientAdapter(Context context, final ArrayOfUserSearchDetails arrayOfUserSearchDetails) {
			mInflater = LayoutInflater.from(context);
			this.arrayOfUserSearchDetails = arrayOfUserSearchDetails;
		}

		/**
		 * Counts only search results; the header belongs to the ListView, not to this adapter.
		 */
		public int getCount() {
			return arrayOfUserSearchDetails.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses convertView when the list recycles a row, so the six findViewById lookups run
		 * once per inflated row and later binds read the holder back from the tag.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.eligibility_search_row, null);
				holder = new ViewHolder();
				holder.name = (TextView) convertView.findViewById(R.id.name_text);
				holder.dob = (TextView) convertView.findViewById(R.id.dob_text);
				holder.ssn = (TextView) convertView.findViewById(R.id.ssn_text);
				holder.memberId = (TextView) convertView.findViewById(R.id.member_id_text);
				holder.enrolled = (TextView) convertView.findViewById(R.id.enrolled_text);
				holder.annualEnrol = (TextView) convertView.findViewById(R.id.annual_enrollment_text);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			UserSearchDetails data = arrayOfUserSearchDetails.get(position);

			holder.name.setText(data.UserName);
			holder.dob.setText(data.BirthDate);
			holder.ssn.setText(data.SSN);
			holder.memberId.setText(data.MemberID);
			holder.enrolled.setText(data.Enrolled);
			holder.annualEnrol.setText(data.AnnualEnrollment);

			return convertView;
		}

		static class ViewHolder {

			TextView name;
			TextView dob;
			TextView ssn;
			TextView memberId;
			TextView enrolled;
			TextView annualEnrol;

		}

	}

	 /**
	  * Reads search_key and isMemeber from the launching intent; in member-ID mode it sends the
	  * key with ssn set to -1, otherwise an empty memberID and the key parsed as an int.
	  */
	 private class CallWebServiceAsyncTask extends AsyncTask<Void, Void, BaseObject> {

		
		@Override
		protected BaseObject doInBackground(Void... params) {

			GetEligibilitySearchLookupsResponse details = null;
			MWSServiceSoap service = new MWSServiceSoap(getApplicationContext());

			GetEligibilitySearchLookups searchDetails = new GetEligibilitySearchLookups();
			
			searchDetails.userID = Long.parseLong(SharedPreferenceUitl.getUserId(EligibilityDetailsSearchResultsPage.this));
			
			Intent intent = getIntent();
			
			String key = intent.getStringExtra("search_key");

			if (intent.getBooleanExtra("isMemeber",false)) {
				searchDetails.memberID = key;
				searchDetails.ssn = -1;
			} else {
				searchDetails.memberID = "";
				try{
				// A key that is not a whole number within int range makes parseInt throw, and the
				// task returns null without calling the service.
				searchDetails.ssn = Integer.parseInt(key);
				}
				catch(Exception e){
					return details;
				}
			}
			try {
				// Service exceptions are printed and swallowed, which leaves details null.
				details = service.GetEligibilitySearchLookups(searchDetails);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return details;
		}

		@Override
		protected void onPostExecute(BaseObject result) {
			super.onPostExecute(result);
			// The base class sees the raw result first; the cast that follows accepts null, which
			// populateData then routes to the ERROR dialog.
			processServiceResult(result);
			response = (GetEligibilitySearchLookupsResponse) result;
			populateData();

		}
		
	}

	 /**
	  * Set from the lookup page's static field in setLayout or from the task result; populateData
	  * and both checks read only this field.
	  */
	 GetEligibilitySearchLookupsResponse response = null;
	String errorMsg;
	AlertDialog alertDialog;
	String userDetail;
	
	
	@Override
	protected int getTitleId() {
		return R.string.eligibility_look_up;
	}

}
