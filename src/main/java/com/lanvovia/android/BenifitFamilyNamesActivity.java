/*
 * Shows the logged-in user's family members for the trust named in the launching intent, and opens
 * the benefit-details screen for the member tapped. setLayout reads the trustID and
 * trustdescription extras, then either starts CallWebServiceAsyncTask or rebinds the list it
 * already has. The task's onPostExecute stores the fetched list in memberDetails and calls
 * updateListView, which attaches EfficientAdapter and the click listener. Page views and sessions
 * go to FlurryAgent only when the productionFlurry string resource equals "true", ignoring case.
 */
package com.lanvovia.android;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.lanvovia.android.generated.ArrayOfMemberDetails;
import com.lanvovia.android.generated.BaseObject;
import com.lanvovia.android.generated.GetFamilyMembersForBenefits;
import com.lanvovia.android.generated.GetFamilyMembersForBenefitsResponse;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.generated.MemberDetails;
import com.lanvovia.android.util.SharedPreferenceUitl;

public class BenifitFamilyNamesActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	private ListView listView;
	/**
	 * Holds the list the adapter shows, so a row position from onItemClick is also an index into
	 * this list.
	 */
	private ArrayOfMemberDetails memberDetails;
	private String trustId;
	private String trustName;

	private String flurry;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onStart and onStop read this value, which is set here because onCreate always runs
		// before onStart.
		flurry = getString(R.string.productionFlurry);

		if (flurry.equalsIgnoreCase("true")) {
			FlurryAgent.onPageView();
			FlurryAgent.setCaptureUncaughtExceptions(false);
			FlurryAgent.logEvent("Benefit Details Screen");
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (flurry.equalsIgnoreCase("true")) {
			FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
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
	public void onItemClick(AdapterView<?> parent, View view, int postion,
			long id) {
		Intent intent = new Intent();
		intent.setClass(this, BenifitDetailsActivity.class);
		// The adapter was built from this same memberDetails list, so row N maps to element N.
		MemberDetails familyDetail = memberDetails.get(postion);
		intent.putExtra("trustID", trustId);
		// The member's UserName goes to the next screen as the same text the row displays.
		intent.putExtra("username", familyDetail.UserName);
		callMyAppActivity(intent);
	}

	protected void setLayout() {
		setContentView(R.layout.benifits_names_page);
		TextView title = (TextView) findViewById(R.id.title);
		intialiseHomeButton();
		listView = (ListView) findViewById(R.id.benifit_status_names_list);

		Intent intent = getIntent();
		trustId = intent.getStringExtra("trustID");
		trustName = intent.getStringExtra("trustdescription");
		title.setText(trustName);

		// memberDetails is set only after a valid, non-empty response. Until then every setLayout
		// call shows GETTING_DATA and calls the service again.
		if (memberDetails == null) {
			showDialog(GETTING_DATA);
			new CallWebServiceAsyncTask().execute();
		} else {
			updateListView();
		}

	}

	private void updateListView() {
		listView.setAdapter(new EfficientAdapter(this, memberDetails));
		listView.setOnItemClickListener(this);
	}

	protected int getTitleId() {
		return R.string.benifit_status;
	}

	private class CallWebServiceAsyncTask extends
			AsyncTask<Void, Void, BaseObject> {
		@Override
		protected BaseObject doInBackground(Void... params) {
			// Stays null if the service call throws, and onPostExecute then treats null as an
			// invalid response.
			BaseObject object = null;
			MWSServiceSoap stub = new MWSServiceSoap(getApplicationContext());
			GetFamilyMembersForBenefits payLoad = new GetFamilyMembersForBenefits();
			payLoad.trustID = trustId;
			// The user id is stored as a string and parsed into the long the request needs.
			payLoad.userID = Long.parseLong(SharedPreferenceUitl
					.getUserId(BenifitFamilyNamesActivity.this));
			try {
				object = stub.GetFamilyMembersForBenefits(payLoad);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return object;
		}

		@Override
		protected void onPostExecute(BaseObject result) {
			super.onPostExecute(result);
			processServiceResult(result);
			// Casting a null result yields null, which isValidResponse rejects.
			GetFamilyMembersForBenefitsResponse response = (GetFamilyMembersForBenefitsResponse) result;
			if (isValidResponse(response)) {
				memberDetails = response.GetFamilyMembersForBenefitsResult.FamilyMembers;
				updateListView();
			}
		}

		/**
		 * True only when the response, its result and FamilyMembers are all non-null and the list
		 * has at least one entry; an empty list returns false, so memberDetails stays null.
		 */
		private boolean isValidResponse(
				GetFamilyMembersForBenefitsResponse response) {
			if (response == null) {
				return false;
			}
			if ((response.GetFamilyMembersForBenefitsResult == null)
					|| (response.GetFamilyMembersForBenefitsResult.FamilyMembers == null)
					|| (response.GetFamilyMembersForBenefitsResult.FamilyMembers
							.size() <= 0)) {
				return false;
			}
			return true;
		}
	}

	private static class EfficientAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private ArrayOfMemberDetails familyDetails;

		public EfficientAdapter(Context context,
				ArrayOfMemberDetails familyDetails) {
			mInflater = LayoutInflater.from(context);
			this.familyDetails = familyDetails;
		}

		@Override
		public int getCount() {
			return familyDetails.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself rather than a MemberDetails; onItemClick reads the list
			// directly instead.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A null convertView means no recycled row, so one is inflated and its TextView cached
			// in a ViewHolder tag; recycled rows skip findViewById.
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
			MemberDetails familyDetail = familyDetails
					.get(position);
			holder.text.setText(familyDetail.UserName);

			return convertView;
		}

		static class ViewHolder {
			TextView text;
		}
	}
}
