/*
 * Shows the documents filed under one trust header and opens the one the user taps through
 * handlePDF. Trust and header ids arrive as intent extras, and a background SOAP call loads the
 * documents into the shared documents field, which backs the list. A search box runs a second call
 * over the trust's data vault when its IME search or done action fires, and that call writes the
 * same field. So the list shows whichever call finished last. When a search returns a result with
 * no documents, an error dialog shows its text, and OK closes the activity.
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

import com.lanvovia.android.generated.ArrayOfDocument;
import com.lanvovia.android.generated.BaseObject;
import com.lanvovia.android.generated.Document;
import com.lanvovia.android.generated.GetTrusteeDocument;
import com.lanvovia.android.generated.GetTrusteeDocumentResponse;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.generated.SearchTrustDataVault;
import com.lanvovia.android.generated.SearchTrustDataVaultResponse;
import com.lanvovia.android.util.SharedPreferenceUitl;

public class TrusteeDocumentActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private ListView listView;
	/**
	 * Written by both the header load and the search; null until one of them returns a non-empty
	 * list.
	 */
	private ArrayOfDocument documents;
	/**
	 * Both ids come from the intent; the trust id is also reused by the search request.
	 */
	private String trustId;
	private String headerId;
	private TextView headingText;
	private EditText searchEditText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * The position indexes whichever list was bound last, header documents or search results.
	 */
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		Document document = documents.get(position);
		handlePDF(document.DocumentTitle, document.DocumentLocation, document.DocumentType, document.DocumentURL);
	}

	@Override
	protected void setLayout() {
		setContentView(R.layout.trustee_headers_page);

		searchEditText = (EditText) findViewById(R.id.TrustSearch);
		searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		// The box starts hidden, and nothing in this class makes it visible.
		searchEditText.setVisibility(View.GONE);
		searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Either action runs the search; returning false leaves the event unconsumed, so
				// default editor handling still applies.
				if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
					new CallSearchTrustAsyncTask().execute();
					// The heading changes as soon as the search starts, before any result arrives,
					// and stays changed if the search finds nothing.
					headingText.setText("Search Results...");
				}
				return false;
				}
		});
		intialiseHomeButton();
		// Set after the listener is attached, which works because the listener only reads
		// headingText when an action fires later.
		headingText = (TextView) findViewById(R.id.headingText);

		Intent intent = getIntent();
		headingText.setText(intent.getStringExtra("headername"));

		listView = (ListView) findViewById(R.id.trust_headers_names_list);
		trustId = intent.getStringExtra("trustID");
		headerId = intent.getStringExtra("headerid");

		// Rebinds without another call when documents are already loaded in this instance.
		if (documents == null) {
			showDialog(GETTING_DATA);
			new CallWebServiceAsyncTask().execute();
		} else {
			updateListView();
		}

	}

	private void updateListView() {
		listView.setAdapter(new EfficientAdapter(this, documents));
		listView.setOnItemClickListener(this);

	}

	/**
	 * One row per document, showing its title, with the same ViewHolder recycling as the trust
	 * list.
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

			Document document = documents.get(position);

			holder.text.setText(document.DocumentTitle);
			return convertView;
		}

		static class ViewHolder {
			TextView text;
		}

	}

	private class CallWebServiceAsyncTask extends AsyncTask<Void, Void, BaseObject> {
		@Override
		protected BaseObject doInBackground(Void... params) {
			MWSServiceSoap servcie = new MWSServiceSoap(getApplicationContext());
			GetTrusteeDocument request = new GetTrusteeDocument();
			// The user id is stored as text and parsed to a long for each request.
			request.userID = Long.parseLong(SharedPreferenceUitl.getUserId(TrusteeDocumentActivity.this));
			request.trustID = trustId;
			request.headerID = headerId;
			GetTrusteeDocumentResponse response;
			try {
				response = servcie.GetTrusteeDocument(request);
			} catch (Exception e) {
				e.printStackTrace();
				response = null;
			}
			return response;
		}

		@Override
		protected void onPostExecute(BaseObject response) {
			super.onPostExecute(response);
			// Only a non-empty document list replaces the field, so a failed or empty load leaves
			// the list as it was.
			processServiceResult(response);
			GetTrusteeDocumentResponse myResponse = (GetTrusteeDocumentResponse) response;
			if (isValidResponse(myResponse)) {
				documents = myResponse.GetTrusteeDocumentResult.DocumentDetails;
				updateListView();
			}
		}

		private boolean isValidResponse(GetTrusteeDocumentResponse response) {
			return response != null && response.GetTrusteeDocumentResult != null && response.GetTrusteeDocumentResult.DocumentDetails != null
					&& !response.GetTrusteeDocumentResult.DocumentDetails.isEmpty();
		}
	}

	@Override
	protected int getTitleId() {

		return R.string.trustee_header;
	}

	/**
	 * Error text from the last search that found no documents, shown in the dialog's message.
	 */
	String errorMsg;
	/**
	 * Searches the trust's data vault with the box's current text and the same trust and user ids.
	 */
	private class CallSearchTrustAsyncTask extends AsyncTask<Void, Void, BaseObject> {
		@Override
		protected BaseObject doInBackground(Void... params) {
			MWSServiceSoap servcie = new MWSServiceSoap(getApplicationContext());
			SearchTrustDataVault request = new SearchTrustDataVault();
			request.userID = Long.parseLong(SharedPreferenceUitl.getUserId(TrusteeDocumentActivity.this));
			Log.d("TrustID", ""+trustId);
			request.trustID =  trustId;
			request.searchTerm = searchEditText.getText().toString();
			SearchTrustDataVaultResponse response;
			try {
				response = servcie.SearchTrustDataVault(request);
			} catch (Exception e) {
				e.printStackTrace();
				response = null;
			}
			return response;
		}

		@Override
		protected void onPostExecute(BaseObject response) {
			super.onPostExecute(response);
			processServiceResult(response);
			SearchTrustDataVaultResponse myResponse = (SearchTrustDataVaultResponse) response;
			// Valid results replace the header's documents entirely, so the header list only comes
			// back through a fresh load.
			if (isValidResponse(myResponse)) {
				documents = myResponse.SearchTrustDataVaultResult.DocumentDetails;
				
				Log.d("Documents", ""+String.valueOf(documents));	
				updateListView();			
			}
			else if (myResponse != null && myResponse.SearchTrustDataVaultResult != null) {
				
				// A result without documents shows its Error text, and OK finishes the activity; a
				// null response shows nothing here.
				errorMsg = myResponse.SearchTrustDataVaultResult.Error;
				Dialog errorDialog = new AlertDialog.Builder(TrusteeDocumentActivity.this).setTitle(R.string.error).setMessage(errorMsg).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {
						finish();
					}
				}).create();
				errorDialog.show();
				Log.d("Dont haveresutls", "");
			}
		}

		/**
		 * Mirrors the header check: the result exists and its DocumentDetails list is present and
		 * non-empty.
		 */
		private boolean isValidResponse(SearchTrustDataVaultResponse response) {
			return response != null && response.SearchTrustDataVaultResult != null && response.SearchTrustDataVaultResult.DocumentDetails != null
					&& !response.SearchTrustDataVaultResult.DocumentDetails.isEmpty();
		}
	}
	
}
