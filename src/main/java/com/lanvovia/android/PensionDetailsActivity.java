/*
 * Lists the pension statement documents for one trust and opens the one the user taps. setLayout
 * reads the trust id from the launching intent. Unless documents are already held, it shows the
 * loading dialog and runs CallWebServiceAsyncTask, which sends the stored user id and trust id to
 * the SOAP service off the UI thread. onPostExecute either stores the returned list in documents
 * and binds it through EfficientAdapter, or shows an error dialog. onItemClick reads the tapped
 * row back from the same documents field and hands its title, location, type and URL to handlePDF.
 * Flurry page and session events are sent only when the productionFlurry string resource equals
 * "true", ignoring case.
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

import com.flurry.android.FlurryAgent;
import com.lanvovia.android.generated.ArrayOfDocument;
import com.lanvovia.android.generated.BaseObject;
import com.lanvovia.android.generated.Document;
import com.lanvovia.android.generated.GetPensionStatementDetails;
import com.lanvovia.android.generated.GetPensionStatementDetailsResponse;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.util.SharedPreferenceUitl;

public class PensionDetailsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	/**
	 * Set while the server's own error dialog is showing; onPause uses it to discard that dialog,
	 * and the OK button clears it.
	 */
	boolean isErrorMsg = false;
	
	String errorMsg;
	/**
	 * Dialog id passed to showDialog and matched in onCreateDialog for the server's error text.
	 */
	private static final int ERROR_MSG = 30;
	private ListView listView;
	private String trustID;
	private TextView Header;
	/**
	 * Holds the productionFlurry resource value; it is read in onCreate, which runs before onStart
	 * and onStop compare it.
	 */
	private String flurry;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		flurry=getString(R.string.productionFlurry);
		if (flurry.equalsIgnoreCase("true")) {
			FlurryAgent.onPageView();
			FlurryAgent.setCaptureUncaughtExceptions(false);
			FlurryAgent.logEvent("Pension Details Screen");
		}

	}

	// needed for flurry agent
	@Override 
	protected void onStart() { 
		super.onStart();
		if (flurry.equalsIgnoreCase("true")) {
			FlurryAgent.onStartSession(this, "4WB9J2CGV5GPSBFPQJJ6"); 
		}
	}
	// needed for flurry agent
	@Override 
	protected void onStop() {
		super.onStop(); 
		if (flurry.equalsIgnoreCase("true")) {
			FlurryAgent.onEndSession(this); 
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case ERROR_MSG:
			// The message is read from errorMsg when the dialog is built, and a managed dialog is
			// reused on later showDialog calls, so a new text only appears after removeDialog. OK
			// closes the activity as well as the dialog.
			dialog = new AlertDialog.Builder(this)
			.setTitle(getString(getTitleId()))
			.setMessage(errorMsg)
			.setPositiveButton(R.string.ok,
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,
						int whichButton) {
					isErrorMsg = false;
					finish();
				}
			})

			.create();
			return dialog;
		default:
			return super.onCreateDialog(id);
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		if(isErrorMsg){
			// Dropping the managed dialog here makes the next showDialog(ERROR_MSG) build it again
			// from the current errorMsg.
			removeDialog(ERROR_MSG);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long arg3) {

		// position indexes the activity's documents field directly, because the adapter's getItem
		// returns only the position; both refer to the list bound in updateListView.
		Document item = documents.get(position);
		handlePDF(item.DocumentTitle, item.DocumentLocation, item.DocumentType, item.DocumentURL);

	}

	/**
	 * Each row shows one document's title. The list is fixed at construction, so a new list needs
	 * a new adapter, as updateListView builds.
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
			// A recycled row already carries its ViewHolder as a tag, so inflation and
			// findViewById happen only for newly created rows.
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

			Document document = documents.get(position);

			holder.text.setText(document.DocumentTitle);
			return convertView;
		}

		static class ViewHolder {
			TextView text;
		}
	}

	private ArrayOfDocument documents;

	private class CallWebServiceAsyncTask extends
	AsyncTask<Void, Void, BaseObject> {

		@Override
		protected BaseObject doInBackground(Void... arg0) {
			MWSServiceSoap ws = new MWSServiceSoap(getApplicationContext());
			GetPensionStatementDetails details = new GetPensionStatementDetails();
			// The stored user id is kept as a string and must parse as a long for the request.
			String userId=SharedPreferenceUitl.getUserId(PensionDetailsActivity.this);
			details.userID=Long.parseLong(userId);
			details.trustID=trustID;
			GetPensionStatementDetailsResponse result = null;
			try {
				result = ws.GetPensionStatementDetails(details);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(BaseObject result) {
			super.onPostExecute(result);
			processServiceResult(result);
			isErrorMsg = false;
			GetPensionStatementDetailsResponse response=(GetPensionStatementDetailsResponse)result;
			// There are three outcomes. A non-empty list is shown. An error text hides the header
			// and shows it. Anything else, including null, shows ERROR.
			if(isValidResponse(response)){
				documents=response.GetPensionStatementDetailsResult.PensionDetails.Pension;
				updateListView();
			}else if(hasValidError(response)){
				errorMsg=response.GetPensionStatementDetailsResult.PensionDetails.Error;
				isErrorMsg=true;
				Header.setVisibility(View.GONE);
				showDialog(ERROR_MSG);
			}else{
				showDialog(ERROR);
			}
		}
		private boolean isValidResponse(
				GetPensionStatementDetailsResponse response) {
			// An empty Pension list fails this check just as a null one does, so a reply with no
			// documents and no Error text ends in the generic ERROR dialog.
			return response!=null && response.GetPensionStatementDetailsResult!=null && 
					response.GetPensionStatementDetailsResult.PensionDetails!=null && response.GetPensionStatementDetailsResult.PensionDetails.Pension!=null && !response.GetPensionStatementDetailsResult.PensionDetails.Pension.isEmpty();
		}
		private boolean hasValidError(
				GetPensionStatementDetailsResponse response) {
			// Only the presence of Error is checked, not Pension; this branch is reached only
			// after isValidResponse has already failed.
			return response!=null && response.GetPensionStatementDetailsResult!=null && 
					response.GetPensionStatementDetailsResult.PensionDetails!=null && response.GetPensionStatementDetailsResult.PensionDetails.Error!=null ;
		}
	}

	@Override
	protected void setLayout() {

		setContentView(R.layout.pension_statement_page);
		intialiseHomeButton();
		listView = (ListView) findViewById(R.id.pension_details_list);
		Header=(TextView) findViewById(R.id.pension);
		Intent intent=getIntent();
		trustID=intent.getStringExtra("trustID");
		
		// documents stays on the instance, so a repeat setLayout on the same activity rebinds the
		// held list instead of calling the service again.
		if (documents == null) {
			showDialog(GETTING_DATA);
			new CallWebServiceAsyncTask().execute();
		} else {
			updateListView();
		}

	}

	private void updateListView() {
		// A fresh adapter is built each time so that it wraps whatever list documents now points
		// to.
		listView.setAdapter(new EfficientAdapter(this, documents));
		listView.setOnItemClickListener(this);
	}

	@Override
	protected int getTitleId() {
		return R.string.pension_details;
	}

}
