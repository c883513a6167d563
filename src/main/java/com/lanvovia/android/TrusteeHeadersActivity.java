package com.lanvovia.android;

import android.app.AlertDialog;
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
import com.lanvovia.android.generated.ArrayOfHeader;
import com.lanvovia.android.generated.BaseObject;
import com.lanvovia.android.generated.Document;
import com.lanvovia.android.generated.GetTrusteeHeader;
import com.lanvovia.android.generated.GetTrusteeHeaderResponse;
import com.lanvovia.android.generated.Header;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.generated.SearchTrustDataVault;
import com.lanvovia.android.generated.SearchTrustDataVaultResponse;
import com.lanvovia.android.util.SharedPreferenceUitl;

/**
 * Lists the headers of one trust, passed in as the "trustID" extra. Tapping a header opens its
 * documents, and a search swaps the list for matching documents.
 */
public class TrusteeHeadersActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	private ListView listView;
	private String trustId;
	private ArrayOfHeader headers;
	private ArrayOfDocument documents;
	private TextView headingText;
	private EditText searchEditText;
	AlertDialog errorDialog;
	String errorMsg;
	private String flurry;
	private boolean isSearching;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every Flurry call in this activity depends on this string resource equalling "true",
		// ignoring case.
		flurry = getString(R.string.productionFlurry);
		if(flurry.equalsIgnoreCase("true")){
			FlurryAgent.onPageView();
			FlurryAgent.setCaptureUncaughtExceptions(false);
			FlurryAgent.logEvent("Trust Data Vault Screen");
		}

	}

	/* (non-Javadoc)
	 * @see com.lanvovia.android.BaseActivity#getTitleId()
	 */
	@Override
	protected int getTitleId() {
		return R.string.trustee_header;
	}

	/* (non-Javadoc)
	 * @see com.lanvovia.android.BaseActivity#setLayout()
	 */
	@Override
	protected void setLayout() {
		setContentView(R.layout.trustee_headers_page);
		intialiseHomeButton();

		headingText = (TextView)findViewById(R.id.headingText);
		Intent intent = getIntent();
		headingText.setText(intent.getStringExtra("trustdescription"));

		listView = (ListView) findViewById(R.id.trust_headers_names_list);
		searchEditText = (EditText) findViewById(R.id.TrustSearch);
		searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

		searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Both the Search and the Done keyboard actions start a search unless one is still
				// running. Returning false lets the default editor handling run as well.
				if ((actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) && !isSearching) {
					isSearching = true;
					new CallSearchTrustAsyncTask().execute();
					// The heading changes as soon as the search starts, before any result has come
					// back.
					headingText.setText("Search Results...");
				}
				return false;
			}
		});


		trustId = intent.getStringExtra("trustID"); 	
		// On a fresh instance, headers is null, so the header list is fetched from the service.
		// Otherwise the loaded list is shown again.
		if(headers == null){
			showDialog(GETTING_DATA);
			new CallWebServiceAsyncTask().execute();
		}else{
			updateListView();
		}
	}

	private void updateListView() {

		listView.setAdapter(new EfficientAdapter(this, headers));
		listView.setOnItemClickListener(this);
		
	} 

	/**
	 * The search box is hidden while results are shown, so only one search is possible per visit.
	 * Clicked positions index the documents field, so it must hold the same list the adapter was
	 * given.
	 */
	private void updatenewlist(){
		searchEditText.setVisibility(View.GONE);
		listView.setAdapter(new newlist(this, documents));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View arg1, int position,long id) {
					Document selectedDocument = documents.get(position);
					handlePDF(selectedDocument.DocumentTitle,selectedDocument.DocumentLocation,selectedDocument.DocumentType,selectedDocument.DocumentURL);

			}
		});
	}

	@Override  
	protected void onStart()  
	{  
		super.onStart();
		if(flurry.equalsIgnoreCase("true")){
			FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		}   
	}     
	@Override  
	protected void onStop()  
	{  
		super.onStop();
		if(flurry.equalsIgnoreCase("true")){
			FlurryAgent.onEndSession(this);  
		}
	} 
	@Override
	public void onPause() {
		super.onPause();
		// Only the server-error dialog kept in errorDialog is cancelled when the activity pauses.
		if(errorDialog!=null&&errorDialog.isShowing()){
			errorDialog.cancel();
		}
	}


	/**
	 * getItem returns the position, not the Header. Callers index the headers list directly.
	 */
	private static class EfficientAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private ArrayOfHeader headers;

		public EfficientAdapter(Context context, ArrayOfHeader headers) {
			mInflater = LayoutInflater.from(context);
			this.headers = headers;
		}

		/* (non-Javadoc)
		 * @see android.widget.ListAdapter#getCount()
		 */
		public int getCount() {
			// headers is only ever set from a response that passed isValidResponse, so here it is
			// non-null and non-empty.
			return headers.size();
		}

		/* (non-Javadoc)
		 * @see android.widget.ListAdapter#getItem(int)
		 */
		public Object getItem(int position) {
			return position;
		}

		/* (non-Javadoc)
		 * @see android.widget.ListAdapter#getItemId(int)
		 */
		public long getItemId(int position) {
			return position;
		}

		/* (non-Javadoc)
		 * @see android.widget.ListAdapter#getView(int, android.view.View, android.view.ViewGroup)
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			// A ViewHolder keeps references to children views to avoid unneccessary calls
			// to findViewById() on each row.
			ViewHolder holder;

			// When convertView is not null, we can reuse it directly, there is no need
			// to reinflate it. We only inflate a new View when the view supplied by ListView is null.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.single_text_list_row, null);

				// Creates a ViewHolder and stores a reference to the child view
				// we want to bind data to.
				holder = new ViewHolder();
				holder.text = (TextView) convertView.findViewById(R.id.option_text);
				convertView.setTag(holder);
			} else {
				// Get the ViewHolder back to get fast access to the TextView
				holder = (ViewHolder) convertView.getTag();
			}

			Header header = headers.get(position);
			holder.text.setText(header.HeaderName);
			return convertView;
		}

		static class ViewHolder {
			TextView text;
		}
	}


	/* (non-Javadoc)
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	public void onItemClick(AdapterView<?> parent, View view, int pos,
			long id) {
			Intent intent = new Intent();
			intent.setClass(this, TrusteeDocumentActivity.class);
			// pos indexes the headers field, which is the same list the adapter was built from in
			// updateListView.
			Header selectedItem = headers.get(pos);
			intent.putExtra("headerid", selectedItem.HeaderID);
			intent.putExtra("headername", selectedItem.HeaderName);
			intent.putExtra("trustID", trustId);
			callMyAppActivity(intent);
			
	}
	private class CallWebServiceAsyncTask extends AsyncTask<Void, Void, BaseObject>
	{

		/* (non-Javadoc)
		 * @see android.os.AsyncTask#doInBackground(Params[])
		 */
		@Override
		protected BaseObject doInBackground(Void... params) {
			MWSServiceSoap service = new MWSServiceSoap(getApplicationContext()); 
			Log.d("TrustID", "" + trustId);
			GetTrusteeHeader request = new GetTrusteeHeader();
			// The stored user ID must parse as a long. The parse happens outside the try below.
			request.userID = Long.parseLong(SharedPreferenceUitl.getUserId(TrusteeHeadersActivity.this));
			request.trustID =  trustId;
			GetTrusteeHeaderResponse response = null;
			try {
				// Any exception leaves response null, which onPostExecute treats as a failure with
				// no message.
				response = service.GetTrusteeHeader(request);
			}catch(Exception exception) {
				exception.printStackTrace();
			}

			return response;
		}

		/* (non-Javadoc)
		 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
		 */
		@Override
		protected void onPostExecute(BaseObject result) {
			super.onPostExecute(result);
			// This runs on every result, including null, before the response is checked.
			processServiceResult(result);
			GetTrusteeHeaderResponse response = (GetTrusteeHeaderResponse)result;
			// There are three outcomes. A non-empty header list is shown. No response, no result,
			// or no error text shows ERROR. A server error text is shown in a dialog whose OK
			// closes the activity.
			if(isValidResponse(response)) {
				headers = response.GetTrusteeHeaderResult.HeaderDetails;
				updateListView();
			} else if(response == null || response.GetTrusteeHeaderResult == null || response.GetTrusteeHeaderResult.Error == null) {
				showDialog(ERROR);
			} else {
				errorDialog = new AlertDialog.Builder(TrusteeHeadersActivity.this)
				.setTitle(getString(getTitleId()))
				.setMessage(response.GetTrusteeHeaderResult.Error)

				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {
						finish();
					}
				})

				.create();
				errorDialog.show();
			}
			
			
		}

		/**
		 * Checks if the response is valid or not
		 * @param response
		 * @return Returns <code>true</code> if the response is valid, <code>false</code> otherwise.
		 */
		private boolean isValidResponse(GetTrusteeHeaderResponse response) {
			// An empty header list counts as invalid, the same as a missing one.
			return response != null
					&& response.GetTrusteeHeaderResult != null
					&& response.GetTrusteeHeaderResult.HeaderDetails != null
					&& !response.GetTrusteeHeaderResult.HeaderDetails.isEmpty();
		}
	}
	/**
	 * Adapter for search results. Each row shows the document title, and getItem returns the
	 * position.
	 */
	private class newlist extends BaseAdapter {
		private LayoutInflater mInflater;
		private ArrayOfDocument documents;

		/**
		 * Constructor.
		 * @param context
		 * @param documents
		 */
		public newlist(Context context, ArrayOfDocument documents) {
			mInflater = LayoutInflater.from(context);
			this.documents = documents;
		}

		/* (non-Javadoc)
		 * @see android.widget.ListAdapter#getCount()
		 */
		public int getCount() {
			return documents.size();
		}

		/* (non-Javadoc)
		 * @see android.widget.ListAdapter#getItem(int)
		 */
		public Object getItem(int position) {
			return position;
		}

		/* (non-Javadoc)
		 * @see android.widget.ListAdapter#getItemId(int)
		 */
		public long getItemId(int position) {
			return position;
		}

		/* (non-Javadoc)
		 * @see android.widget.ListAdapter#getView(int, android.view.View, android.view.ViewGroup)
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			// A ViewHolder keeps references to children views to avoid unneccessary calls
			// to findViewById() on each row.
			ViewHolder holder;

			// When convertView is not null, we can reuse it directly, there is no need
			// to reinflate it. We only inflate a new View when the view supplied by ListView is null.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.single_text_list_row, null);

				// Creates a ViewHolder and stores a reference to the child view
				// we want to bind data to.
				holder = new ViewHolder();
				holder.text = (TextView) convertView.findViewById(R.id.option_text);


				convertView.setTag(holder);
			} else {
				// Get the ViewHolder back to get fast access to the TextView
				holder = (ViewHolder) convertView.getTag();
			}

			Document document = documents.get(position);
			holder.text.setText(document.DocumentTitle);
			return convertView;
		}


		class ViewHolder {
			TextView text;
		}
	}

	/**
	 * Sends the current search box text for this trust and shows the matching documents.
	 */
	private class CallSearchTrustAsyncTask extends AsyncTask<Void, Void, BaseObject>
	{

		/* (non-Javadoc)
		 * @see android.os.AsyncTask#doInBackground(Params[])
		 */
		@Override
		protected BaseObject doInBackground(Void... params) {
			MWSServiceSoap service = new MWSServiceSoap(getApplicationContext()); 
			SearchTrustDataVault request = new SearchTrustDataVault();
			request.userID = Long.parseLong(SharedPreferenceUitl.getUserId(TrusteeHeadersActivity.this));
			Log.d("TrustID", "" + trustId);
			request.trustID =  trustId;
			// The term is read when the task runs. An empty term is sent as it is.
			request.searchTerm = searchEditText.getText().toString();
			SearchTrustDataVaultResponse response = null;
			try {
				response = service.SearchTrustDataVault(request);
			}catch(Exception exception) {
				exception.printStackTrace();
			}

			return response;
		}

		/* (non-Javadoc)
		 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
		 */
		@Override
		protected void onPostExecute(BaseObject result) {
			super.onPostExecute(result);
			isSearching = false;
			processServiceResult(result);
			SearchTrustDataVaultResponse response = (SearchTrustDataVaultResponse)result;
			if(isValidResponse(response)) {
				documents = response.SearchTrustDataVaultResult.DocumentDetails;
				Log.d("Documents", "" + String.valueOf(documents));
				updatenewlist();
			} else if (result != null && result.getErrorString() == null) {

				// The server error text is kept in errorMsg, but the dialog always shows the fixed
				// no-results message. A failed call leaves processServiceResult's dialog.
				if (response != null && response.SearchTrustDataVaultResult != null) {
					errorMsg = response.SearchTrustDataVaultResult.Error;
				}
				AlertDialog alertDialog = new AlertDialog.Builder(TrusteeHeadersActivity.this).create();
				alertDialog.setTitle(R.string.trustee_header);
				alertDialog.setMessage("No results found, please change your search term and try again.");
				// OK closes the whole activity, not just the dialog.
				alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});
				alertDialog.show();
			}
		}

		/**
		 * Checks if the response is valid or not
		 * @param response
		 * @return Returns <code>true</code> if the response is valid, <code>false</code> otherwise.
		 */
		private boolean isValidResponse(SearchTrustDataVaultResponse response) {
			// An empty document list is treated like a failed search and leads to the no-results
			// dialog.
			return response != null
					&& response.SearchTrustDataVaultResult != null
					&& response.SearchTrustDataVaultResult.DocumentDetails != null
					&& !response.SearchTrustDataVaultResult.DocumentDetails.isEmpty();
		}

	}

}
