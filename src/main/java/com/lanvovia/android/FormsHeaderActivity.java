/*
 * Shows the forms headers of one trust in a list and lets the user either open a header or search
 * that trust's forms and documents. setLayout reads the trust id, description and pension-trust
 * flag from the launching intent. It then starts CallWebServiceAsyncTask, whose result fills
 * headers and binds EfficientAdapter, and tapping a header row passes the trust and header to
 * FormsDocumentActivity. A search or done key on the search field runs CallFormSearchAsyncTask,
 * which swaps the list to newlistadapter over documents and hides the search field, after which a
 * tap opens the document through handlePDF. The isSearching flag is shared between the editor
 * listener and the search task, so only one search runs at a time.
 */
package com.lanvovia.android;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvovia.android.generated.ArrayOfDocument;
import com.lanvovia.android.generated.ArrayOfHeader;
import com.lanvovia.android.generated.BaseObject;
import com.lanvovia.android.generated.Document;
import com.lanvovia.android.generated.GetFormsHeader;
import com.lanvovia.android.generated.GetFormsHeaderResponse;
import com.lanvovia.android.generated.Header;
import com.lanvovia.android.generated.Headers;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.generated.SearchFormsAndDocuments;
import com.lanvovia.android.generated.SearchFormsAndDocumentsResponse;
import com.lanvovia.android.util.SharedPreferenceUitl;

/**
 * Both background tasks read trustID and isPenstionTrust, so setLayout assigns them from the
 * intent before the header task is executed or any search can start.
 */
public class FormsHeaderActivity extends BaseActivity implements OnItemClickListener {

    ProgressDialog dialog = null;
    AlertDialog errorDialog;
	private ListView listView;
	private EditText searchEditText;
	/**
	 * Null until the header call succeeds with a non-empty list; setLayout uses that null to
	 * decide whether to call the service.
	 */
	private ArrayOfHeader headers;
	private String trustID;
	/**
	 * Holds the intent's ispensiontrust extra, or -1 when the extra is absent, and is forwarded
	 * unchanged to both service requests and to FormsDocumentActivity.
	 */
	private int isPenstionTrust;
	/**
	 * Set only from a non-empty search result; newlistadapter and the document click handler both
	 * index into it by row position.
	 */
	private ArrayOfDocument documents;
	private String errorMsg;
	/**
	 * True from the moment a search starts until its onPostExecute runs on the main thread; while
	 * it is true, further search keys are ignored.
	 */
	private boolean isSearching;
	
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
    public void onPause() {
            super.onPause();
            // Only the header error alert is stored in errorDialog; the search alert is local and is not
            // cancelled here.
            if (errorDialog != null && errorDialog.isShowing()) {

                    errorDialog.cancel();

            }
    }

	/**
	 * The row position indexes headers directly because EfficientAdapter renders headers in the
	 * same order; once a search replaces the list's listener, this method is no longer called.
	 */
	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		Intent intent = new Intent();
		Header header = headers.get(position);
		intent.putExtra("trustID", trustID);
		intent.putExtra("ispensiontrust",isPenstionTrust);
		intent.putExtra("headerid", header.HeaderID);
		intent.putExtra("headername", header.HeaderName);
	    intent.setClass(this, FormsDocumentActivity.class);
    	callMyAppActivity(intent);
	}
	
	@Override
	protected void setLayout() {
		setContentView(R.layout.forms_header_page);
	    intialiseHomeButton();
	    final TextView textView=(TextView)this.findViewById(R.id.title);
		listView = (ListView) this.findViewById(R.id.forms_header_list);
		searchEditText = (EditText) this.findViewById(R.id.FormSearch);
		
		searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {   
            @Override   
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {   
                    if((actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) && !isSearching){
                            // A search or done action starts a search task unless one is still
                            // running.
                            isSearching = true;
                            new CallFormSearchAsyncTask().execute();
                            textView.setText("Search Results...");
                    }   
                    // Returning false lets the framework continue its default handling of the
                    // editor action, so the key is not consumed here.
                    return false;   
            }   
    });
		
		final Intent intent = getIntent();
		trustID = intent.getStringExtra("trustID");
		textView.setText(intent.getStringExtra("trustdescription"));
		isPenstionTrust = intent.getIntExtra("ispensiontrust",-1);
		// When headers already hold a loaded list, the list is rebuilt from them without another
		// service call.
		if (headers == null) {
			// progress dialog while the headers load
			showDialog(GETTING_DATA);
			new CallWebServiceAsyncTask().execute();
		} else {
			updateListView();
		}
	}
	
	/**
	 * Binding the click listener together with the adapter makes header rows open
	 * FormsDocumentActivity.
	 */
	private void updateListView() {
		listView.setAdapter(new EfficientAdapter(this, headers));
		listView.setOnItemClickListener(this);
	}
	/**
	 * Replaces the header list with search results; hiding the search field means a successful
	 * search cannot be followed by another one on this screen.
	 */
	private void updatenewlist() {
		searchEditText.setVisibility(View.GONE);
		listView.setAdapter(new newlistadapter(this, documents));
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,int position, long arg3) {
				Document document=documents.get(position);
				handlePDF(document.DocumentTitle,document.DocumentLocation,document.DocumentType,document.DocumentURL);
			}
		});
	}

	@Override
	protected int getTitleId() {
		return R.string.forms;
	}

	/**
	 * Renders each header's HeaderName in a single_text_list_row and reuses recycled rows through
	 * a ViewHolder tag, so findViewById runs only when a row is first inflated.
	 */
	private static class EfficientAdapter extends BaseAdapter {

		private LayoutInflater mInflater;
		private ArrayOfHeader headers;

		public EfficientAdapter(Context context, final ArrayOfHeader  headers) {
			mInflater = LayoutInflater.from(context);
			this.headers = headers;
		}

		public int getCount() {
			return headers.size();
		}

		/**
		 * Returns the index rather than the Header; the click handlers look up headers themselves
		 * by position.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView, final ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.single_text_list_row, null);
				holder = new ViewHolder();
				holder.text = (TextView) convertView.findViewById(R.id.option_text);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			final Header header = headers.get(position);
			holder.text.setText(header.HeaderName);
			return convertView;
		}

		static class ViewHolder {
			TextView text;
		}

	}
	/**
	 * Works like EfficientAdapter but over search results, showing each document's DocumentTitle.
	 */
	private class newlistadapter extends BaseAdapter{
		
		private LayoutInflater mInflater;
		private ArrayOfDocument documents;
		
		public newlistadapter(Context context, ArrayOfDocument documents) {
			mInflater = LayoutInflater.from(context);
			this.documents = documents;
		}
		
		public int getCount(){
			return documents.size();
		}
		
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup arg2) {
			
			Viewholder holder;
			if(convertView==null){
				convertView=mInflater.inflate(R.layout.single_text_list_row, null);
				holder=new Viewholder();
				holder.text=(TextView)convertView.findViewById(R.id.option_text);
				convertView.setTag(holder);
			}else{
				holder=(Viewholder)convertView.getTag();
			}
			final Document document=documents.get(position);
			holder.text.setText(document.DocumentTitle);
			return convertView;
		}

		class Viewholder {
			TextView text;
		}
		
	}
	
	private class CallWebServiceAsyncTask extends AsyncTask<Void, Void, BaseObject> {

		/**
		 * Runs off the main thread and returns null when the service call throws, so onPostExecute
		 * receives null instead of an exception.
		 */
		@Override
		protected BaseObject doInBackground(Void... arg0) {
			MWSServiceSoap myWS = new MWSServiceSoap(getApplicationContext());
			GetFormsHeaderResponse result = null;
			GetFormsHeader request = new GetFormsHeader();
			String userid =SharedPreferenceUitl.getUserId(FormsHeaderActivity.this);
			request.userID = Long.parseLong(userid);
			request.trustID = trustID;
			request.isPSTrust = isPenstionTrust;
			try {
				result =  myWS.GetFormsHeader(request);
			} catch (Exception e) {
				e.printStackTrace();
				
			}
			return result;
		}

		@Override
		protected void onPostExecute(final BaseObject result) {
			super.onPostExecute(result);
			processServiceResult(result);
			// The cast succeeds even for null, so a failed call reaches the error branch below
			// through isValidResponse.
			GetFormsHeaderResponse formsHeaderResponse = (GetFormsHeaderResponse) result;
			if(isValidResponse(formsHeaderResponse)) {
				Headers headers = formsHeaderResponse.GetFormsHeaderResult.FormsHeaders;
				// Only a non-empty HeaderDetails list replaces the field; for example, an empty
				// list with a null Error shows neither a list nor an alert and leaves the screen
				// as it was.
				if(headers.HeaderDetails != null && !headers.HeaderDetails.isEmpty()) {
					FormsHeaderActivity.this.headers = headers.HeaderDetails;
					updateListView();
				} else if(headers.Error != null) {
					
					// Kept in errorDialog so onPause can cancel it; pressing OK closes this
					// activity.
					errorDialog = new AlertDialog.Builder(FormsHeaderActivity.this)
					.setTitle(getString(getTitleId()))
					.setMessage(headers.Error)
					.setPositiveButton(R.string.ok, new OnClickListener() {
		                
		                public void onClick(final DialogInterface dialog, final int whichButton) {
		                	finish();
		                }
		            }).create();
					errorDialog.show();
				}
			} else {
				// network error dialog
				showDialog(ERROR);
			}
		}

		/**
		 * Checks only the chain of wrapper objects; whether HeaderDetails is empty is tested by
		 * the caller.
		 */
		private boolean isValidResponse(final GetFormsHeaderResponse result) {
			return result != null && result.GetFormsHeaderResult != null && result.GetFormsHeaderResult.FormsHeaders != null;
		}
	}

	private class CallFormSearchAsyncTask extends AsyncTask<Void, Void, BaseObject> {

		/**
		 * Builds the same user, trust and pension-trust request as the header task, plus the
		 * current text of the search field as searchTerm; an exception leaves result null.
		 */
		@Override
		protected BaseObject doInBackground(Void... arg0) {
			MWSServiceSoap myWS = new MWSServiceSoap(getApplicationContext());
			SearchFormsAndDocumentsResponse result = null;
			SearchFormsAndDocuments request = new SearchFormsAndDocuments();
			String userid =SharedPreferenceUitl.getUserId(FormsHeaderActivity.this);
			request.userID = Long.parseLong(userid);
			request.trustID = trustID;
			request.isPSTrust = isPenstionTrust;
			request.searchTerm=searchEditText.getText().toString();
			Log.d("Pension Trust",isPenstionTrust+"");
			try {
				result =  myWS.SearchFormsAndDocuments(request);
			} catch (Exception e) {

				e.printStackTrace();
				
			}
			return result;
		}

		@Override
		protected void onPostExecute(final BaseObject result) {
			super.onPostExecute(result);
			// Cleared before anything else, so the next search key is honoured even when this
			// response is unusable.
			isSearching = false;
			processServiceResult(result);
			SearchFormsAndDocumentsResponse searchResponse = (SearchFormsAndDocumentsResponse) result;
			// A response with an empty DocumentDetails list fails this check; if result is
			// non-null and getErrorString is null it falls to the alert branch, while a null
			// result or one carrying an error string shows nothing from this method.
			if(isValidResponse(searchResponse)) {
				documents=searchResponse.SearchFormsAndDocumentsResult.FormsDocument.DocumentDetails;
				updatenewlist();
			} else if (result != null && result.getErrorString() == null) {
				// The server's error text is kept in errorMsg, but the alert below always shows
				// the fixed message. Pressing OK finishes the whole activity, including when the
				// search simply matched nothing. A failed call leaves processServiceResult's dialog.
				if (searchResponse != null && searchResponse.SearchFormsAndDocumentsResult != null
						&& searchResponse.SearchFormsAndDocumentsResult.FormsDocument != null) {
					FormsHeaderActivity.this.errorMsg=searchResponse.SearchFormsAndDocumentsResult.FormsDocument.Error;
				}
				AlertDialog alert = new AlertDialog.Builder(FormsHeaderActivity.this).create();
                alert.setTitle("Forms & Documents");
                alert.setMessage("No results found, please change your search term and try again.");
                alert.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                      finish();
                    }
                });
                alert.show();
			}
		}

		/**
		 * Unlike the header check, this one also requires a non-empty DocumentDetails list, so an
		 * empty result counts as no match.
		 */
		private boolean isValidResponse(final SearchFormsAndDocumentsResponse result) {
			return result != null &&
					result.SearchFormsAndDocumentsResult != null &&
					result.SearchFormsAndDocumentsResult.FormsDocument != null &&
					result.SearchFormsAndDocumentsResult.FormsDocument.DocumentDetails != null &&
					!result.SearchFormsAndDocumentsResult.FormsDocument.DocumentDetails.isEmpty();
		}
	}
}
