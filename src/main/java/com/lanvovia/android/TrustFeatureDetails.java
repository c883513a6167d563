/*
 * Lists the trusts that belong to one feature and sends a tap on a trust to the screen for that
 * feature. The feature label comes from the launching intent, and a background SOAP call fetches
 * the trusts into the shared trust field before the list is bound. Taps compare featureName with
 * fixed labels to pick a target activity, except "ID Card", which starts a second call that
 * renders the card. That call stores the tapped trust in fields and its front content in
 * frontImageString, then opens the ID_PDF_OPTIONS dialog. The dialog's buttons read those fields
 * when clicked and save the content under a name built from the description and the user id.
 */
package com.lanvovia.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.Toast;

import com.lanvovia.android.generated.ArrayOfTrustDetails;
import com.lanvovia.android.generated.BaseObject;
import com.lanvovia.android.generated.GetTrustFeatureDetials;
import com.lanvovia.android.generated.GetTrustFeatureDetialsResponse;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.generated.RenderIDCardForAndroid;
import com.lanvovia.android.generated.RenderIDCardForAndroidResponse;
import com.lanvovia.android.generated.TrustDetails;
import com.lanvovia.android.util.SharedPreferenceUitl;

public class TrustFeatureDetails extends BaseActivity implements AdapterView.OnItemClickListener {

	/**
	 * Dialog id for the save options after an ID card loads. It must differ from GETTING_DATA and
	 * ERROR, which are also passed to showDialog here.
	 */
	private static final int ID_PDF_OPTIONS = 3434;
	private ListView listView;
	/**
	 * Trusts from the feature call, indexed the same as list positions; it stays null until a
	 * valid response arrives, and setLayout checks that to choose between fetching and rebinding.
	 */
	private ArrayOfTrustDetails trust;
	/**
	 * Feature label from the intent extra "featureName"; taps match it case-insensitively, but the
	 * Hour Bank and Forms heading checks in setLayout match it exactly.
	 */
	private String featureName;
	/**
	 * Set only by an ID Card tap, then read by CallIDWebServiceAsyncTask after the tap has
	 * returned.
	 */
	private String trustID;
	private String trustDescription;
	/**
	 * Front content of the last ID card that rendered without an error; the save buttons pass it
	 * to savePDFContent.
	 */
	String frontImageString = null;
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

	/**
	 * The ID Card label starts the render call and builds no intent, so the closing block runs for
	 * every other label, with extras taken from the tapped trust.
	 */
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		Intent myIntent = new Intent();
		TrustDetails trustDetail = trust.get(position);
		if (featureName.equalsIgnoreCase("Benefit Status")) {
			myIntent.setClass(this, BenifitFamilyNamesActivity.class);
		} else if (featureName.equalsIgnoreCase("Forms & Documents")) {
			myIntent.setClass(this, FormsHeaderActivity.class);
		} else if (featureName.equalsIgnoreCase("Hour Bank")) {
			myIntent.setClass(this, HourBankDetails.class);
		} else if (featureName.equalsIgnoreCase("Pension Statement")) {
			myIntent.setClass(this, PensionDetailsActivity.class);
		} else if (featureName.equalsIgnoreCase("Trust Data Vault")) {
			myIntent.setClass(this, TrusteeHeadersActivity.class);
		} else if (featureName.equalsIgnoreCase("ID Card")) {
			// Kept in fields rather than passed along, because the background task and the save
			// dialog's buttons read them later.
			trustID = trustDetail.TrustID;
			trustDescription = trustDetail.TrustDescription;
			showDialog(GETTING_DATA);
			new CallIDWebServiceAsyncTask().execute();
		}
		// Skipped for ID Card, whose result arrives through CallIDWebServiceAsyncTask instead of a
		// new activity.
		if (!featureName.equalsIgnoreCase("ID Card")) {
			myIntent.putExtra("trustID", trustDetail.TrustID);
			myIntent.putExtra("ispensiontrust", trustDetail.IsPensionTrust);
			myIntent.putExtra("trustdescription",trustDetail.TrustDescription);
			callMyAppActivity(myIntent);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {

		// Activity.showDialog builds this dialog once and reuses it, so the buttons read
		// trustDescription and frontImageString when clicked and always use the latest card.
		case ID_PDF_OPTIONS:
			dialog = new AlertDialog.Builder(TrustFeatureDetails.this).setTitle(R.string.pdf_actions).setMessage(R.string.pdf_options_msg)
					.setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int whichButton) {
							// Spaces, forward slashes and backslashes all become underscores so
							// the description fits in a file name; for example "Local 12/Health
							// Plan" becomes "Local_12_Health_Plan", followed by "_" and the user
							// id.
							String safeDescription = trustDescription.replace(" ", "_").replace("/", "_").replace("\\", "_");
							savePDFContent(frontImageString, false, safeDescription+"_"+SharedPreferenceUitl.getUserId(TrustFeatureDetails.this));
						}
					}).setNeutralButton(R.string.save_and_open, new DialogInterface.OnClickListener() {

						// Same file name as Save; the true flag is the only difference.
						public void onClick(DialogInterface dialog, int whichButton) {
							String safeDescription = trustDescription.replace(" ", "_").replace("/", "_").replace("\\", "_");
							savePDFContent(frontImageString, true,safeDescription+"_"+SharedPreferenceUitl.getUserId(TrustFeatureDetails.this));
						}
					}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int whichButton) {
						}
					}).create();
			break;
		default:
			// GETTING_DATA, ERROR and any other id fall through to BaseActivity.
			dialog = super.onCreateDialog(id);
			break;

		}
		return dialog;
	}

	@Override
	protected void setLayout() {
		setContentView(R.layout.trust_feature_list_page);
		intialiseHomeButton();
		listView = (ListView) findViewById(R.id.trust_feature_names_list);

		featureName = getIntent().getStringExtra("featureName");

		// Only these three labels replace the heading text; every other label keeps the layout's
		// own text.
		if (featureName.equalsIgnoreCase("Trust Data Vault")) {
			TextView text = (TextView) findViewById(R.id.textView1);
			text.setText(R.string.trust_header);
		}
		if (featureName.equals("Hour Bank")){
			TextView text = (TextView) findViewById(R.id.textView1);
			text.setText(R.string.hour_bank);
		}
		if (featureName.equals("Forms & Documents")){
			TextView text = (TextView) findViewById(R.id.textView1);
			text.setText("Forms & Documents");
		}
		// A list already fetched by this instance is rebound without another network call.
		if (trust == null) {
			showDialog(GETTING_DATA);
			new CallWebServiceAsyncTask().execute();
		} else {
			updateListView();
		}
	}

	private void updateListView() {
		// A new adapter is made on each refresh and holds the current trust array.
		listView.setAdapter(new EfficientAdapter(this, trust));
		listView.setOnItemClickListener(this);

	}

	/**
	 * One row per trust, showing its description; each inflated row keeps its TextView in a
	 * ViewHolder tag, so a recycled row skips findViewById.
	 */
	private static class EfficientAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private ArrayOfTrustDetails trust;

		public EfficientAdapter(Context context, ArrayOfTrustDetails trust) {

			mInflater = LayoutInflater.from(context);
			this.trust = trust;

		}

		public int getCount() {
			return trust.size();
		}

		/**
		 * Returns the position rather than the trust; onItemClick reads the trust from the field
		 * by that position.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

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
			TrustDetails trustDetail = trust.get(position);

			holder.text.setText(trustDetail.TrustDescription);
			return convertView;
		}

		static class ViewHolder {
			TextView text;
		}

	}

	/**
	 * Requests the trusts for the current featureName, using the stored user's email.
	 */
	private class CallWebServiceAsyncTask extends AsyncTask<Void, Void, BaseObject> {
		@Override
		protected BaseObject doInBackground(Void... params) {
			// Any exception from the call becomes a null response, which onPostExecute shows as
			// ERROR.
			MWSServiceSoap servcie = new MWSServiceSoap(getApplicationContext());
			GetTrustFeatureDetials request = new GetTrustFeatureDetials();
			String userId = SharedPreferenceUitl.getUserId(TrustFeatureDetails.this);
			String email = SharedPreferenceUitl.getUserEmail(TrustFeatureDetails.this, userId);
			request.emailID = email;
			request.featureName = featureName;
			GetTrustFeatureDetialsResponse response;
			try {
				response = servcie.GetTrustFeatureDetials(request);
			} catch (Exception e) {
				e.printStackTrace();
				response = null;
			}

			return response;
		}

		@Override
		protected void onPostExecute(BaseObject response) {
			super.onPostExecute(response);
			// The inherited dialog is cancelled before any result handling, so it closes on
			// success and on failure.
			dialog.cancel();
			if (response == null) {
				showDialog(ERROR);
			} else {
				// An empty or missing trust list passes here without an error and leaves the list
				// unbound.
				handleUnusualConditions(response);
				GetTrustFeatureDetialsResponse myResponse = (GetTrustFeatureDetialsResponse) response;
				if (isValidResponse(myResponse)) {
					trust = myResponse.GetTrustFeatureDetialsResult.Trust;
					updateListView();
				}
			}
		}

		/**
		 * True only when the result and its Trust array both exist and the array has at least one
		 * entry.
		 */
		private boolean isValidResponse(GetTrustFeatureDetialsResponse response) {
			return response != null && response.GetTrustFeatureDetialsResult != null && response.GetTrustFeatureDetialsResult.Trust != null
					&& !response.GetTrustFeatureDetialsResult.Trust.isEmpty();
		}

	}

	@Override
	protected int getTitleId() {

		return R.string.trust_list;
	}

	/**
	 * Renders the card for the tapped trust; the user id is parsed to a long for the request.
	 */
	private class CallIDWebServiceAsyncTask extends AsyncTask<Void, Void, BaseObject> {
		@Override
		protected BaseObject doInBackground(Void... params) {
			MWSServiceSoap servcie = new MWSServiceSoap(getApplicationContext());
			RenderIDCardForAndroid request = new RenderIDCardForAndroid();
			request.trustID = trustID;
			request.userID = Long.parseLong(SharedPreferenceUitl.getUserId(TrustFeatureDetails.this));
			RenderIDCardForAndroidResponse response;
			try {
				response = servcie.RenderIDCardForAndroid(request);
			} catch (Exception e) {
				e.printStackTrace();
				response = null;
			}

			return response;
		}
		@Override
		protected void onPostExecute(BaseObject response) {
			super.onPostExecute(response);
			
			// The result is handed to processServiceResult before the cast; a null response then
			// skips the checks below.
			processServiceResult(response);
			RenderIDCardForAndroidResponse responseWS = (RenderIDCardForAndroidResponse) response;
			if (responseWS != null && responseWS.RenderIDCardForAndroidResult != null && responseWS.RenderIDCardForAndroidResult.RenderDetails != null) {
				// A non-empty Error text appears as a long toast, and no save dialog opens.
				if (responseWS.RenderIDCardForAndroidResult.RenderDetails.Error != null && responseWS.RenderIDCardForAndroidResult.RenderDetails.Error.length() > 0) {
					Toast.makeText(TrustFeatureDetails.this, responseWS.RenderIDCardForAndroidResult.RenderDetails.Error, Toast.LENGTH_LONG).show();

				} else {
					// Only the front content is kept from the render details.
					frontImageString = responseWS.RenderIDCardForAndroidResult.RenderDetails.FileContentFront;
					showDialog(ID_PDF_OPTIONS);
				}

			}
		}
	}

}
