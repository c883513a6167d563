/*
 * Fetches one document from the SOAP service by the filePath and fileType intent extras and shows
 * its base64 content in a WebView as a PDF. setLayout starts CallWebServiceAsyncTask under the
 * loading dialog unless base64String is already held. onPostExecute stores the content and calls
 * showDocument, or logs the server's Error text instead. Whatever the outcome, onPostExecute ends
 * by dismissing the activity's dialog field.
 */
package com.lanvovia.android;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import com.lanvovia.android.generated.BaseObject;
import com.lanvovia.android.generated.GetRenderDocuments;
import com.lanvovia.android.generated.GetRenderDocumentsResponse;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.generated.RenderDoc;
import com.lanvovia.android.util.NWAUtils;

public class RenderDocActivity extends BaseActivity {

	/**
	 * Kept on the instance so that a repeat setLayout shows the fetched content without a second
	 * request.
	 */
	String base64String;
	private String filePath;
	private int fileType;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void setLayout() {

		setContentView(R.layout.render_doc);
		filePath=getIntent().getStringExtra("filePath");
		// fileType is -1 when the intent has no such extra, and it is sent to the service as is.
		fileType=getIntent().getIntExtra("fileType", -1);
		webView=(WebView)findViewById(R.id.render_doc_web_view);
		if (base64String == null) {
			showDialog(GETTING_DATA);
			new CallWebServiceAsyncTask().execute();
		} else {
			showDocument();
		}
	}

	private void showDocument() {
		// The "base64" encoding argument tells the WebView that the data is base64 text, not raw
		// characters.
		webView.loadData(base64String, "application/pdf", "base64");
	}

	@Override
	protected int getTitleId() {
		return R.string.claim_status_detail;
	}

	private class CallWebServiceAsyncTask extends
	AsyncTask<Void, Void, BaseObject> {

		@Override
		protected BaseObject doInBackground(Void... arg0) {
			MWSServiceSoap ws = new MWSServiceSoap(getApplicationContext());
			GetRenderDocuments details = new GetRenderDocuments();
			details.filePath =filePath;
			details.fileType=fileType;

			GetRenderDocumentsResponse result = null;
			try {
				result = ws.GetRenderDocuments(details);
			} catch (Exception e) {
				e.printStackTrace();
				// dialogs must be created on the UI thread
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showDialog(ERROR);
					}
				});
			}
			return result;
		}

		@Override
		protected void onPostExecute(BaseObject result) {
			super.onPostExecute(result);
			processServiceResult(result);

			GetRenderDocumentsResponse response = (GetRenderDocumentsResponse) result;
			if (isValidResponse(response)) {

				RenderDoc renderDetails = response.GetRenderDocumentsResult.RenderDetails;

				String error = renderDetails.Error;
				// An Error string that passes isValidString takes priority: it is only logged, and
				// the content is not shown.
				if (NWAUtils.isValidString(error)) {
					Log.d("doc",error);
				} else {
					
					base64String = renderDetails.FileContent.toString();
					
					showDocument();
				}
			} 
			dialog.dismiss();
		}

		private boolean isValidResponse(GetRenderDocumentsResponse response) {
			// FileContent must be present too, so a reply carrying only an Error string skips both
			// branches and reaches only the dismiss below.
			return response != null && response.GetRenderDocumentsResult != null
					&& response.GetRenderDocumentsResult.RenderDetails != null && 
					response.GetRenderDocumentsResult.RenderDetails.FileContent!=null;
		}
	}


}
