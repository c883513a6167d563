/*
 * Shows the titles of forms and documents under one header of a trust, loaded from the SOAP
 * service, and opens a tapped entry through handlePDF. setLayout reads the trust, header and
 * pension-trust values from the launching intent. It starts CallWebServiceAsyncTask only when no
 * documents are held yet. That task and CallFormSearchAsyncTask both build their request in the
 * background with the user ID from shared preferences. On the UI thread each one either stores the
 * returned list in the shared documents field and rebuilds the adapter, or shows an error dialog
 * whose OK button closes the activity. Analytics calls are gated on the productionFlurry string
 * resource.
 */
package com.lanvovia.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.lanvovia.android.generated.ArrayOfDocument;
import com.lanvovia.android.generated.BaseObject;
import com.lanvovia.android.generated.Document;
import com.lanvovia.android.generated.GetFormsDocuments;
import com.lanvovia.android.generated.GetFormsDocumentsResponse;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.generated.SearchFormsAndDocuments;
import com.lanvovia.android.generated.SearchFormsAndDocumentsResponse;
import com.lanvovia.android.util.SharedPreferenceUitl;

public class FormsDocumentActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	/**
	 * Read from the "ispensiontrust" extra; it is -1 when the extra is absent and is sent
	 * unchanged as isPSTrust.
	 */
	private int isPenstionTrust;
	private ListView listView;
	private String trustID;
	/**
	 * Shared by both tasks, the adapter and onItemClick; each successful response replaces it.
	 */
	private ArrayOfDocument documents;
	String errorMsg;
	private EditText searchEditText;
	private TextView headingText;
	private String headerID;
	private String flurry;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// onStart and onStop compare this field to "true", so they depend on it being set here
		// first.
		flurry = getString(R.string.productionFlurry);

		// Analytics runs only when the resource equals "true", ignoring case; any other value
		// disables every Flurry call in this class.
		if (flurry.equalsIgnoreCase("true")) {
			// Call Flurry Api
			FlurryAgent.onPageView();

			// Disabling default error handling
			FlurryAgent.setCaptureUncaughtExceptions(false);
			FlurryAgent.logEvent("Forms and Documents Screen");
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		// The session started here is ended in onStop under the same check, keeping the two calls
		// paired.
		if (flurry.equalsIgnoreCase("true")) {
			// Call Flurry Api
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
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes documents directly because the adapter draws its rows from this
		// same list in the same order.
		Document doc = documents.get(position);
		Log.d("DocumentTitle", doc.DocumentTitle);

		handlePDF(doc.DocumentTitle, doc.DocumentLocation, doc.DocumentType,
				doc.DocumentURL);
	}

	@Override
	protected void setLayout() {
		setContentView(R.layout.forms_header_page);

		intialiseHomeButton();

		headingText = (TextView) findViewById(R.id.title);
		listView = (ListView) findViewById(R.id.forms_header_list);
		searchEditText = (EditText) findViewById(R.id.FormSearch);

		// Hiding the edit text view
		searchEditText.setVisibility(View.GONE);

		searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Either the Search or the Done IME action starts a search; returning false also
				// lets the editor run its default handling.
				if ((actionId == EditorInfo.IME_ACTION_SEARCH)
						|| (actionId == EditorInfo.IME_ACTION_DONE)) {
					new CallFormSearchAsyncTask().execute();
					// The heading changes at once, before the search results arrive.
					headingText.setText("Search Results...");
				}
				return false;
			}
		});

		Intent intent = getIntent();
		trustID = intent.getStringExtra("trustID");
		headingText.setText(intent.getStringExtra("headername"));
		isPenstionTrust = intent.getIntExtra("ispensiontrust", -1);
		headerID = intent.getStringExtra("headerid");

		// documents is null on the first layout; when a list is already held, it is shown again
		// without a network call.
		if (documents == null) {
			showDialog(GETTING_DATA);
			new CallWebServiceAsyncTask().execute();
		} else {
			updateListView();
		}
	}

	/**
	 * Searches the current trust for the text typed in searchEditText; its results replace
	 * documents in the same list view.
	 */
	private class CallFormSearchAsyncTask extends
			AsyncTask<Void, Void, BaseObject> {

		@Override
		protected BaseObject doInBackground(Void... params) {

			MWSServiceSoap stub = new MWSServiceSoap(getApplicationContext());

			SearchFormsAndDocuments searchformdocuments = new SearchFormsAndDocuments();

			// Setting userID for webservice
			String userid = SharedPreferenceUitl
					.getUserId(FormsDocumentActivity.this);
			// The user ID is stored as a string but sent to the service as a long.
			searchformdocuments.userID = Long.parseLong(userid);
			searchformdocuments.trustID = trustID;
			searchformdocuments.isPSTrust = isPenstionTrust;
			searchformdocuments.searchTerm = searchEditText.getText()
					.toString();

			Log.d("Pension Trust", "" + isPenstionTrust);
			SearchFormsAndDocumentsResponse res = null;

			// Any exception leaves res null, which onPostExecute handles through the error branch.
			try {
				res = stub.SearchFormsAndDocuments(searchformdocuments);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return res;
		}

		@Override
		protected void onPostExecute(BaseObject result) {
			super.onPostExecute(result);
			// processServiceResult receives the raw result, including null, before the cast below.
			processServiceResult(result);

			// The cast holds because doInBackground returns only this type or null.
			SearchFormsAndDocumentsResponse searchFormsAndDocsResponse = (SearchFormsAndDocumentsResponse) result;

			// An empty result list counts as a failure, so a search with no matches shows the
			// error dialog.
			if (isValidResponse(searchFormsAndDocsResponse)) {

				documents = searchFormsAndDocsResponse.SearchFormsAndDocumentsResult.FormsDocument.DocumentDetails;
				updateListView();

			} else {
				// Uses the service's FormsDocument.Error text when that object exists; otherwise
				// the message is null.
				if (searchFormsAndDocsResponse != null
						&& searchFormsAndDocsResponse.SearchFormsAndDocumentsResult != null
						&& searchFormsAndDocsResponse.SearchFormsAndDocumentsResult.FormsDocument != null) {
					errorMsg = searchFormsAndDocsResponse.SearchFormsAndDocumentsResult.FormsDocument.Error;
				} else {
					errorMsg = null;
				}
				Dialog errorDialog = new AlertDialog.Builder(FormsDocumentActivity.this)
						.setTitle(R.string.error)
						.setMessage(errorMsg)
						.setPositiveButton(R.string.ok,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										// OK closes the whole screen rather than returning to the
										// earlier list.
										finish();
									}
								}).create();

				errorDialog.show();
			}
		}

		/**
		 * Checks each link of the nested result from the outside in, so no field is read through a
		 * null parent, and finally requires a non-empty list.
		 */
		private boolean isValidResponse(
				SearchFormsAndDocumentsResponse searchFormsAndDocsResponse) {
			return searchFormsAndDocsResponse != null
					&& searchFormsAndDocsResponse.SearchFormsAndDocumentsResult != null
					&& searchFormsAndDocsResponse.SearchFormsAndDocumentsResult.FormsDocument != null
					&& searchFormsAndDocsResponse.SearchFormsAndDocumentsResult.FormsDocument.DocumentDetails != null
					&& !searchFormsAndDocsResponse.SearchFormsAndDocumentsResult.FormsDocument.DocumentDetails
							.isEmpty();
		}
	}

	/**
	 * Loads the documents for headerID; apart from sending headerID in place of a search term, its
	 * request and result handling match the search task.
	 */
	private class CallWebServiceAsyncTask extends
			AsyncTask<Void, Void, BaseObject> {

		@Override
		protected BaseObject doInBackground(Void... params) {

			MWSServiceSoap stub = new MWSServiceSoap(getApplicationContext());

			GetFormsDocuments getFormsAndDocs = new GetFormsDocuments();

			// Setting userID for webservice
			String userId = SharedPreferenceUitl
					.getUserId(FormsDocumentActivity.this);
			getFormsAndDocs.userID = Long.parseLong(userId);
			getFormsAndDocs.trustID = trustID;
			getFormsAndDocs.isPSTrust = isPenstionTrust;
			getFormsAndDocs.headerID = headerID;

			GetFormsDocumentsResponse res = null;

			try {
				res = stub.GetFormsDocuments(getFormsAndDocs);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return res;
		}

		@Override
		protected void onPostExecute(BaseObject result) {
			super.onPostExecute(result);
			processServiceResult(result);

			GetFormsDocumentsResponse getFormsAndDocuments = (GetFormsDocumentsResponse) result;

			if (isValidResponse(getFormsAndDocuments)) {

				// Keeping the list in the field lets a later setLayout call rebuild the view
				// without reloading.
				documents = getFormsAndDocuments.GetFormsDocumentsResult.FormsDocument.DocumentDetails;
				updateListView();

			} else {
				if (getFormsAndDocuments != null
						&& getFormsAndDocuments.GetFormsDocumentsResult != null
						&& getFormsAndDocuments.GetFormsDocumentsResult.FormsDocument != null) {
					errorMsg = getFormsAndDocuments.GetFormsDocumentsResult.FormsDocument.Error;
				} else {
					errorMsg = null;
				}
				Dialog errorDialog = new AlertDialog.Builder(FormsDocumentActivity.this)
						.setTitle(R.string.error)
						.setMessage(errorMsg)
						.setPositiveButton(R.string.ok,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										finish();
									}
								}).create();

				errorDialog.show();
			}
		}

		private boolean isValidResponse(
				GetFormsDocumentsResponse getFormsAndDocuments) {
			return getFormsAndDocuments != null
					&& getFormsAndDocuments.GetFormsDocumentsResult != null
					&& getFormsAndDocuments.GetFormsDocumentsResult.FormsDocument != null
					&& getFormsAndDocuments.GetFormsDocumentsResult.FormsDocument.DocumentDetails != null
					&& !getFormsAndDocuments.GetFormsDocumentsResult.FormsDocument.DocumentDetails
							.isEmpty();
		}
	}

	/**
	 * Each call builds a new adapter over the current documents and re-attaches this activity as
	 * the click handler.
	 */
	private void updateListView() {
		listView.setAdapter(new EfficientAdapter(this, documents));
		listView.setOnItemClickListener(this);
	}

	/**
	 * Each row is a single text view; its holder is cached in the row's tag so recycled rows skip
	 * findViewById.
	 */
	private static class EfficientAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private ArrayOfDocument documents;

		public EfficientAdapter(Context context, ArrayOfDocument documents) {
			mInflater = LayoutInflater.from(context);
			this.documents = documents;
		}

		public int getCount() {
			return documents.size();
		}

		public Object getItem(int position) {
			// Both getItem and getItemId return the position itself; onItemClick reads the
			// Document from documents instead.
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A fresh row is inflated and gets a new holder; a recycled row brings back the holder
			// stored in its tag.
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
			Document doc = documents.get(position);
			// Only the title is shown; location, type and URL are used only when the row is
			// tapped.
			holder.text.setText(doc.DocumentTitle);
			return convertView;
		}

		static class ViewHolder {
			TextView text;
		}
	}

	@Override
	protected int getTitleId() {
		return R.string.forms;
	}

}
