/*
 * Shows the user's message headers as a list of trust descriptions and opens
 * MessagesForUsersActivity for the tapped one. setLayout fetches the headers through
 * GetMessageHeaders on a background task unless a list is already held in messageHeaders;
 * onPostExecute stores a non-empty list and builds the adapter over it. The adapter and
 * onItemClick both read that one list by position. When the productionFlurry string resource
 * equals "true" case-insensitively, Flurry logs a page view and an event in onCreate, and a
 * session is opened in onStart and closed in onStop.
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
import com.lanvovia.android.generated.ArrayOfMessageHeader;
import com.lanvovia.android.generated.BaseObject;
import com.lanvovia.android.generated.GetMessageHeaders;
import com.lanvovia.android.generated.GetMessageHeadersResponse;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.generated.MessageHeader;
import com.lanvovia.android.util.SharedPreferenceUitl;

public class MessageHeadersActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	/**
	 * Row views are recycled: a new row gets a ViewHolder stored with setTag and a reused row gets
	 * it back from getTag, so findViewById runs once per inflated row.
	 */
	private static class EfficientAdapter extends BaseAdapter {
		static class ViewHolder {
			TextView text;
		}

		private LayoutInflater mInflater;
		private ArrayOfMessageHeader messageHeaders;

		public EfficientAdapter(Context context, ArrayOfMessageHeader msgHeaders) {
			mInflater = LayoutInflater.from(context);
			this.messageHeaders = msgHeaders;
		}

		public int getCount() {
			return messageHeaders.size();
		}

		/**
		 * This returns the position, not the header. onItemClick reads the activity's messageHeaders list
		 * by position, which is the same list passed to this adapter.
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
				convertView = mInflater.inflate(R.layout.single_text_list_row,
						null);

				holder = new ViewHolder();
				holder.text = (TextView) convertView
						.findViewById(R.id.option_text);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Each bind sets the row text to the header at this position, so a recycled row never
			// keeps a stale description.
			MessageHeader messageHeader = messageHeaders.get(position);
			holder.text.setText(messageHeader.TrustDescription);

			return convertView;
		}
	}

	private class CallWebServiceAsyncTask extends
			AsyncTask<Void, Void, BaseObject> {

		protected BaseObject doInBackground(Void... params) {

			MWSServiceSoap service = new MWSServiceSoap(
					getApplicationContext());

			GetMessageHeaders getmessages = new GetMessageHeaders();

			String userId = SharedPreferenceUitl
					.getUserId(MessageHeadersActivity.this);
			// The stored user id must parse as a long; parseLong runs outside the try, so only
			// exceptions from the service call are caught, leaving the result null.
			getmessages.userID = Long.parseLong(userId);
			GetMessageHeadersResponse getmessageresult = null;
			try {
				getmessageresult = service.GetMessageHeaders(getmessages);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return getmessageresult;
		}

		protected void onPostExecute(BaseObject result) {
			super.onPostExecute(result);

			// processServiceResult sees every result, including null, before the validity check.
			processServiceResult(result);

			GetMessageHeadersResponse response = (GetMessageHeadersResponse) result;
			if (isValidResponse(response)) {
				// Only a valid, non-empty board replaces messageHeaders and rebuilds the list.
				messageHeaders = response.GetMessageHeadersResult.HeaderBoardDetails.MessageHeaderBoard;
				updateListView();
			}
		}

		/**
		 * An empty MessageHeaderBoard counts as invalid, so no adapter is set and messageHeaders stays
		 * null.
		 */
		private boolean isValidResponse(GetMessageHeadersResponse response) {

			if (response == null || response.GetMessageHeadersResult == null
					|| response.GetMessageHeadersResult.HeaderBoardDetails == null
					|| response.GetMessageHeadersResult.HeaderBoardDetails.MessageHeaderBoard == null
					|| response.GetMessageHeadersResult.HeaderBoardDetails.MessageHeaderBoard
							.isEmpty())
				return false;
			else
				return true;
		}
	};
	private ListView listView;
	private ArrayOfMessageHeader messageHeaders;
	private String flurry;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read once here; onStart and onStop test the same value, so a session start and its end
		// stay paired.
		flurry = getString(R.string.productionFlurry);
		if (flurry.equalsIgnoreCase("true")) {
			FlurryAgent.onPageView();
			// Automatic uncaught-exception reporting is turned off.
			FlurryAgent.setCaptureUncaughtExceptions(false);
			FlurryAgent.logEvent("Messages Screen");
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
	protected int getTitleId() {
		return R.string.messages;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Intent intent = new Intent();
		intent.setClass(MessageHeadersActivity.this,
				MessagesForUsersActivity.class);

		intent.putExtra("trustdescription",
				((MessageHeader) messageHeaders.get(position)).TrustDescription);
		callMyAppActivity(intent);
	}

	@Override
	protected void setLayout() {
		setContentView(R.layout.message_headers_page);
		intialiseHomeButton();
		listView = (ListView) findViewById(R.id.messages_trust_names_list);
		// A cached messageHeaders list skips the network call and the progress dialog. A null list,
		// including after an empty response, triggers a fresh fetch.
		if (messageHeaders == null) {
			showDialog(GETTING_DATA);
			new CallWebServiceAsyncTask().execute();
		} else {
			updateListView();
		}

	}

	private void updateListView() {
		// A new adapter is created over the current list on each call, and the item listener is
		// set along with it.
		listView.setAdapter(new EfficientAdapter(this, messageHeaders));
		listView.setOnItemClickListener(this);
	}

}
