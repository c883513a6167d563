/*
 * Loads the signed-in user's family members from the GetDependentsForPHIAuthorization service call
 * and lists each with name, birth date and an AllowPHI toggle. setLayout shows the progress dialog
 * and starts the background task; onPostExecute hands the result to processServiceResult, stores
 * it in the response field and, when the family list is present, calls populatedata to attach the
 * adapter. Tapping a row's toggle does not change the data here; it opens PhiTermsandCond with the
 * member's name, SSN and the opposite of the current AllowPHI value.
 */
package com.lanvovia.android;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lanvovia.android.generated.Arrayofphifamaily;
import com.lanvovia.android.generated.BaseObject;
import com.lanvovia.android.generated.GetDependentsForPHIAuthorization;
import com.lanvovia.android.generated.GetDependentsForPHIAuthorizationResponse;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.generated.PHIUserFamilyDetails;
import com.lanvovia.android.util.SharedPreferenceUitl;

public class Managephi extends BaseActivity {

	ListView list;
	TextView t1;
	/**
	 * Set only by onPostExecute; populatedata reads its family list, so it must run after a
	 * non-null response is stored.
	 */
	GetDependentsForPHIAuthorizationResponse response;
	Arrayofphifamaily arrayofphifamily;
	boolean status = false;

	@Override
	protected void setLayout() {
		setContentView(R.layout.managephi);
		intialiseHomeButton();
		showDialog(GETTING_DATA);
		list = (ListView) findViewById(R.id.phinameslist);
		new newcallwebservicephiAsync().execute();

	}

	@Override
	protected int getTitleId() {
		return R.string.edit_account;
	}

	public void populatedata() {

		// Requires response and its nested PHIDetails to be non-null, which onPostExecute checks
		// before calling; the loop below only logs each member's AllowPHI value.
		arrayofphifamily = response.GetDependentsForPHIAuthorizationResult.PHIDetails.FamilyDetails;

		int total = arrayofphifamily.size();

		list.setAdapter(new EfficentAdapter(Managephi.this, arrayofphifamily));
		for (int i = 0; i < total; i++) {
			PHIUserFamilyDetails phifamilydetails = (PHIUserFamilyDetails) arrayofphifamily.get(i);

			Boolean Allowphi = phifamilydetails.AllowPHI;
			Log.d("AllowPhi", "" + Allowphi);

		}

	}

	private class EfficentAdapter extends BaseAdapter {

		private LayoutInflater mInflater;
		private Context context;
		/**
		 * Holds the same list object passed in, so getCount and getView follow it.
		 */
		private Arrayofphifamaily familydeatails;

		public EfficentAdapter(Context context,
				Arrayofphifamaily familyDetails) {
			this.context = context;

			mInflater = LayoutInflater.from(context);

			familydeatails = familyDetails;
		}

		@Override
		public int getCount() {
			return familydeatails.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position rather than the member; getView reads the member from the list
			// itself.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;

			final PHIUserFamilyDetails familydeatils = (PHIUserFamilyDetails) familydeatails.get(position);
			// A row is inflated only when no recycled one is given; the holder is then rebuilt
			// from the row's views on every call rather than stored with setTag.
			if (convertView == null) {

				convertView = mInflater.inflate(R.layout.managephilist_row, null);
			}

			holder = new ViewHolder();

			holder.Name = (TextView) convertView.findViewById(R.id.nametextphi);
			holder.Dateofbirth = (TextView) convertView.findViewById(R.id.phidateofbirth);
			holder.phiToggle = (ToggleButton) convertView.findViewById(R.id.phitoggleButton1);
			holder.Name.setText(familydeatils.Name);
			holder.Dateofbirth.setText("Date of Birth:"
					+ familydeatils.BirthDate);
			// The toggle shows the stored AllowPHI value each time the row is bound.
			holder.phiToggle.setChecked(familydeatils.AllowPHI);

			holder.phiToggle.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					final String name = familydeatils.Name;

					String ssn = familydeatils.DepSSN;

					Boolean Allophi = familydeatils.AllowPHI;
					Log.d("PHIM", "" + Allophi);
					Boolean requestedAllowPhi;
					// For a member with AllowPHI true the request is false, and vice versa; the
					// terms screen receives the requested state, not the current one.
					requestedAllowPhi = !(Allophi.booleanValue());

					Intent intent = new Intent();
					intent.putExtra("Name", name);
					intent.putExtra("ssn", ssn);
					intent.putExtra("Allowphi", requestedAllowPhi);

					intent.setClass(Managephi.this, PhiTermsandCond.class);
					callMyAppActivity(intent);
					overridePendingTransition(R.animator.slide_in_up,
							R.animator.slide_in_up);

				}
			});

			return convertView;
		}

		private class ViewHolder {

			TextView Name;
			TextView Dateofbirth;
			ToggleButton phiToggle;

		}
	}

	private class newcallwebservicephiAsync extends
			AsyncTask<Void, Void, BaseObject> {

		protected BaseObject doInBackground(Void... params) {

			MWSServiceSoap service = new MWSServiceSoap(
					getApplicationContext());

			GetDependentsForPHIAuthorization getdependents = new GetDependentsForPHIAuthorization();

			// The stored user id must be a numeric string; parseLong runs outside the try, so only
			// the service call's exceptions are caught, and those leave the result null.
			getdependents.userID = Long.parseLong(SharedPreferenceUitl.getUserId(Managephi.this));
			GetDependentsForPHIAuthorizationResponse getresponse = null;
			try {
				getresponse = service
						.GetDependentsForPHIAuthorization(getdependents);
			} catch (Exception e) {

				e.printStackTrace();
			}

			return getresponse;

		}

		@Override
		protected void onPostExecute(BaseObject result) {

			super.onPostExecute(result);

			// processServiceResult receives the result, possibly null, before the checks below.
			processServiceResult(result);

			response = (GetDependentsForPHIAuthorizationResponse) result;
			Log.d("response phi", "" + response);
			// nothing to show when the service call failed
			if (response == null || response.GetDependentsForPHIAuthorizationResult == null
					|| response.GetDependentsForPHIAuthorizationResult.PHIDetails == null
					|| response.GetDependentsForPHIAuthorizationResult.PHIDetails.FamilyDetails == null) {
				return;
			}
			arrayofphifamily = response.GetDependentsForPHIAuthorizationResult.PHIDetails.FamilyDetails;
			populatedata();

		}

	};

}
