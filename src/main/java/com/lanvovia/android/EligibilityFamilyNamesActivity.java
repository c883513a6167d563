/*
 * Lists the eligible family members for the stored user id and opens EligibilityDetailsPage for
 * the tapped name. On first layout with no cached familyDetails, it shows the GETTING_DATA dialog
 * and starts CallWebServiceAsyncTask, which calls the service off the main thread. When the task
 * finishes, a response with at least one member is kept in familyDetails and bound to the list
 * through EfficientAdapter; otherwise the list stays without an adapter. Analytics calls run only
 * when the productionFlurry string resource equals true, ignoring case.
 */
package com.lanvovia.android;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.lanvovia.android.generated.ArrayOfFamilyDetails;
import com.lanvovia.android.generated.BaseObject;
import com.lanvovia.android.generated.FamilyDetails;
import com.lanvovia.android.generated.GetEligibleFamilyMember;
import com.lanvovia.android.generated.GetEligibleFamilyMemberResponse;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.util.SharedPreferenceUitl;

public class EligibilityFamilyNamesActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private ListView listView;
	/**
	 * Read once in onCreate; onStart and onStop rely on it, which the activity lifecycle allows
	 * because both run after onCreate.
	 */
	private String flurry;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		flurry = getString(R.string.productionFlurry);

		if (flurry.equalsIgnoreCase("true")) {
			FlurryAgent.onPageView();
			FlurryAgent.setCaptureUncaughtExceptions(false);
			FlurryAgent.logEvent("Eligibilty Details Screen");

		}

	}

	protected void onStart() {

		super.onStart();

		if (flurry.equalsIgnoreCase("true")) {
			// Each session started here is ended in onStop under the same flag check.
			FlurryAgent.onStartSession(this, "FLURRY_API_KEY");
		}
	}

	protected void onStop() {
		super.onStop();
		if (flurry.equalsIgnoreCase("true")) {
			FlurryAgent.onEndSession(this);
		}
	}

	/**
	 * This list has no header, so the position is used directly as the index into familyDetails.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		final FamilyDetails details = familyDetails.get(position);
		final Intent intent = new Intent();
		intent.setClass(this, EligibilityDetailsPage.class);
		intent.putExtra("userdetails", details.UserDetails);
		intent.putExtra("username", details.UserName);
		callMyAppActivity(intent);
	}

	@Override
	protected void setLayout() {
		setContentView(R.layout.eligibility_names_page);
		intialiseHomeButton();
		listView = (ListView) findViewById(R.id.eligibility_status_names_list);
		// familyDetails stays null until a valid response arrives, so the service is called only
		// when no list is held yet.
		if (familyDetails == null) {
			showDialog(GETTING_DATA);
			new CallWebServiceAsyncTask().execute();
		} else {
			updateListView();
		}

	}

	private void updateListView() {
		listView.setAdapter(new EfficientAdapter(this, familyDetails));
		listView.setOnItemClickListener(this);
	}

	@Override
	protected int getTitleId() {
		return R.string.eligibilty_status;
	}

	private class CallWebServiceAsyncTask extends AsyncTask<Void, Void, BaseObject> {

		protected BaseObject doInBackground(Void... params) {

			MWSServiceSoap service = new MWSServiceSoap(getApplicationContext());

			GetEligibleFamilyMember request = new GetEligibleFamilyMember();
			// The request carries only the user id, parsed from its stored string form into a
			// long.
			request.userID = Long.parseLong(SharedPreferenceUitl.getUserId(EligibilityFamilyNamesActivity.this));

			GetEligibleFamilyMemberResponse response = null;
			// Any failure in the call is printed and leaves response null.
			try {
				response = service.GetEligibleFamilyMember(request);
			} catch (Exception e) {

				e.printStackTrace();
			}
			return response;
		}

		@Override
		protected void onPostExecute(BaseObject result) {
			super.onPostExecute(result);
			// The base class handles the raw result, including null, before the cast and the
			// validity check.
			processServiceResult(result);
			final GetEligibleFamilyMemberResponse response = (GetEligibleFamilyMemberResponse) result;
			// A null or empty Eligibility list leaves familyDetails null and the list without an
			// adapter.
			if (isValidResponse(response)) {
				familyDetails = response.GetEligibleFamilyMemberResult.Eligibility;
				updateListView();
			}

		}

		private boolean isValidResponse(final GetEligibleFamilyMemberResponse response) {
			return (response != null && response.GetEligibleFamilyMemberResult != null
					&& response.GetEligibleFamilyMemberResult.Eligibility != null && response.GetEligibleFamilyMemberResult.Eligibility.size() > 0);
		}

	}

	/**
	 * Holds the member list only after a valid response; setLayout uses it to skip the service
	 * call.
	 */
	ArrayOfFamilyDetails familyDetails;

	private static class EfficientAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private ArrayOfFamilyDetails familyDetails;

		public EfficientAdapter(Context context, final ArrayOfFamilyDetails familyDetails) {
			mInflater = LayoutInflater.from(context);
			this.familyDetails = familyDetails;
		}

		public int getCount() {
			return familyDetails.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Recycles row views through the ViewHolder tag so findViewById runs once per inflated
		 * row; each bind also logs the name under the tag Family Details.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.single_text_list_row, null);
				holder = new ViewHolder();
				holder.text = (TextView) convertView.findViewById(R.id.option_text);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			FamilyDetails data = familyDetails.get(position);

			holder.text.setText(data.UserName);
			Log.d("Family Details", "" + data.UserName);

			return convertView;
		}

		static class ViewHolder {

			TextView text;

		}

	}
}
