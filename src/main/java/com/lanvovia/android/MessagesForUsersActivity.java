/*
 * Shows the signed-in user's messages for one trust description as a list and opens a tapped
 * message in ReadMessageActivity. setLayout reads the trustdescription extra. If messages is still
 * null it starts CallWebServiceAsyncTask, whose onPostExecute stores the MessageBoard list in
 * messages and calls updateListView. Otherwise it calls updateListView directly. EfficientAdapter
 * draws each row and shows any message whose status is not Read in bold. Tapping an Unread message
 * also starts CallupdatemessagestatusAsync, which sends status Read for the messageid that the tap
 * stored.
 */
package com.lanvovia.android;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.lanvovia.android.generated.ArrayOfMessages;
import com.lanvovia.android.generated.BaseObject;
import com.lanvovia.android.generated.GetMessagesForUser;
import com.lanvovia.android.generated.GetMessagesForUserResponse;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.generated.Messages;
import com.lanvovia.android.generated.UpdateMessageStatus;
import com.lanvovia.android.generated.UpdateMessageStatusResponse;
import com.lanvovia.android.util.SharedPreferenceUitl;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MessagesForUsersActivity extends BaseActivity {

	private String messagestatus;
	/**
	 * Status sent by CallupdatemessagestatusAsync; it is never reassigned in this class, so every
	 * update it sends asks for Read.
	 */
	private String statusofmessages="Read";
	private TextView titleTextView;
	/**
	 * Set with messagestatus by the item click handler and read later by
	 * CallupdatemessagestatusAsync.doInBackground, so the update uses the most recently tapped
	 * message.
	 */
	private int messageid;
	private String trustDescrption;
	private ListView listView;
	/**
	 * Written by EfficientAdapter.getView for each row it draws; being static, it holds the status
	 * of the last row drawn.
	 */
	private static String status;
	/**
	 * Null until the first successful fetch; setLayout checks it to choose between fetching and
	 * redrawing, and the click handler and the adapter both index into it by list position.
	 */
	private ArrayOfMessages messages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FlurryAgent.onPageView();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		
		
		
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
	
	@Override
	protected int getTitleId() {
	return R.string.messages;

	}
	@Override
	protected void setLayout() {
		
		setContentView(R.layout.message_headers_page);
		intialiseHomeButton();
		trustDescrption=getIntent().getStringExtra("trustdescription");
		listView = (ListView) findViewById(R.id.messages_trust_names_list);
		// Reuses the list already fetched when the layout is set again. Otherwise it shows
		// GETTING_DATA and loads the list from the service.
		if( messages == null ) {
			showDialog(GETTING_DATA);
			new CallWebServiceAsyncTask().execute();
		} else {
			updateListView();
		}
	}

	/**
	 * Binds a new EfficientAdapter over messages and installs the click handler; both callers
	 * reach it only after messages is non-null.
	 */
	private void updateListView() {
		Log.d("updateListView","updateListView");
		listView.setAdapter(new EfficientAdapter(MessagesForUsersActivity.this, messages ));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
		
				
				Messages clickedMessage = messages.get(position);
				messageid = clickedMessage.MessageID;
				messagestatus = clickedMessage.Status;
				// Only a status equal to Unread, ignoring case, triggers the update. The request
				// runs in the background while ReadMessageActivity opens at once, and its result
				// is only logged, so the tapped Messages object keeps its old status in this list.
				if(messagestatus.equalsIgnoreCase("Unread"))
				{
					new CallupdatemessagestatusAsync().execute();
				}
				
				Log.d("messageid", ""+messageid);
				Log.d("messagestatus", ""+messagestatus);

				Log.d("onItemClick","onItemClick");
				Intent intent=new Intent();
				intent.setClass(MessagesForUsersActivity.this,ReadMessageActivity.class);
				// Same object as clickedMessage; its body, start date, doc type and document
				// location go to the next screen as string-keyed extras.
				Messages msg=messages.get(position);
				intent.putExtra("usermessage",msg.UserMessage);
				intent.putExtra("startdate",msg.StartDate);
				intent.putExtra("doctype",msg.DocType);
				intent.putExtra("documentlocation",msg.DocumentLocation);
				
				callMyAppActivity(intent);
			}
		});
	}

	
	/**
	 * Adapter over the list given at construction. getItem and getItemId both return the position,
	 * so callers look up the Messages object themselves, as the click handler does.
	 */
	private static class EfficientAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private ArrayOfMessages messages;

		public EfficientAdapter(Context context, ArrayOfMessages messages) {
			// Cache the LayoutInflate to avoid asking for a new one each time.
			this.mInflater = LayoutInflater.from(context);
			this.messages = messages;
		}

		
		public int getCount() {
			return messages.size();
		}

		
		public Object getItem(int position) {
			return position;
		}

		
		public long getItemId(int position) {
			return position;
		}

		
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			// A row is inflated only when no recycled view is given, and its TextViews are kept in
			// a ViewHolder tag so that recycled rows skip findViewById.
			if (convertView == null) {
				
				convertView = mInflater.inflate(R.layout.messages_list_row, null);

				
				holder = new ViewHolder();
				holder.message = (TextView) convertView
						.findViewById(R.id.message);
				holder.date = (TextView) convertView
						.findViewById(R.id.message_date);
				
				convertView.setTag(holder);
			} else {
				
				holder = (ViewHolder) convertView.getTag();
			}
	
			
			Messages messageHeader = messages.get(position);

			// Every field the row shows is set again below (text, typeface, date), because a
			// recycled view still carries the values of the row it showed before.
			status = messageHeader.Status;
			
			Log.d("Status","" + status);
			
			Spanned fromHtml = Html.fromHtml(messageHeader.UserMessage);
			// Parsed twice so escaped markup is rendered. For example, "&lt;b&gt;Hi&lt;/b&gt;"
			// becomes the text "<b>Hi</b>" on the first pass and a bold "Hi" on the second.
			holder.message.setText(Html.fromHtml(fromHtml.toString()));
			// Any status other than Read, ignoring case, is shown bold. The else branch resets the
			// typeface, which a recycled bold row would otherwise keep.
			if (!status.equalsIgnoreCase("Read"))
			{
				holder.message.setTypeface(Typeface.DEFAULT_BOLD);
			}
			else
			{
				holder.message.setTypeface(Typeface.DEFAULT);
			}

			DateFormat df = new SimpleDateFormat("MM/dd/yyyy");

				Date date;
				try {
					// parse reads only as far as the pattern, so trailing time text is dropped
					// from the display. On ParseException the date view is cleared, so a recycled
					// row does not keep another message's date.
					date = df.parse(messageHeader.StartDate);
					SimpleDateFormat sdfDestination = new SimpleDateFormat("MM/dd/yyyy");
					holder.date.setText(sdfDestination.format(date));
					
				} catch (ParseException e) {
					e.printStackTrace();
					holder.date.setText("");
				}
				
				
			
			return convertView;
		}

		static class ViewHolder {
			TextView message;
			TextView date;
			
		}
	}
	

	/**
	 * Fetches the user's messages for trustDescrption. doInBackground catches any service
	 * exception and returns null, which onPostExecute treats as no data.
	 */
	private class CallWebServiceAsyncTask extends AsyncTask<Void, Void, BaseObject> {

		
		protected BaseObject doInBackground(Void... params) {
		
			MWSServiceSoap mwsServiceSoap = new MWSServiceSoap(getApplicationContext());

			GetMessagesForUser getMessagesForUser=new GetMessagesForUser();
			// The stored user ID is parsed as a long outside the try block, so a null or
			// non-numeric value throws from Long.parseLong rather than producing a null response.
			String userId = SharedPreferenceUitl.getUserId(MessagesForUsersActivity.this);
			getMessagesForUser.userID=Long.parseLong(userId);
			getMessagesForUser.trustDescription=trustDescrption;
			
			GetMessagesForUserResponse response = null;
			try {
				response = mwsServiceSoap.GetMessagesForUser(getMessagesForUser);
			} catch (Exception e) {
				
				e.printStackTrace();
			}
			return response;
		}
		
		@Override
		protected void onPostExecute(BaseObject result) {
			super.onPostExecute(result);

			// processServiceResult runs for every result, null included, before any validity
			// check.
			processServiceResult(result);
			GetMessagesForUserResponse response = (GetMessagesForUserResponse) result;
			// On an invalid response messages keeps its earlier value and the list is not rebound.
			if(isValidResponse(response)) {
				messages = response.GetMessagesForUserResult.MessageBoard;
				updateListView();
			}
		}

		/**
		 * An empty MessageBoard also counts as invalid, so a user with no messages keeps the
		 * previous list or, on first load, a list with no adapter.
		 */
		private boolean isValidResponse(GetMessagesForUserResponse response) {
			return response != null 
					&& response.GetMessagesForUserResult != null 
					&& response.GetMessagesForUserResult.MessageBoard != null
					&& !response.GetMessagesForUserResult.MessageBoard.isEmpty();
					
		}
	}
	
	/**
	 * Sends statusofmessages for the last tapped messageid; the service's reply is used only for
	 * logging.
	 */
	private class CallupdatemessagestatusAsync extends AsyncTask<Void, Void, BaseObject> {

		
		protected BaseObject doInBackground(Void... params) {
		
			MWSServiceSoap mwsservicesoap = new MWSServiceSoap(getApplicationContext());

			UpdateMessageStatus updatemessagestatus=new UpdateMessageStatus();
			String userid = SharedPreferenceUitl.getUserId(MessagesForUsersActivity.this);
			updatemessagestatus.userID =Long.parseLong(userid);
			updatemessagestatus.messageID=messageid;
			updatemessagestatus.status=statusofmessages;
			
			UpdateMessageStatusResponse response = null;
			try {
				response = mwsservicesoap.UpdateMessageStatus(updatemessagestatus);
			} catch (Exception e) {
				
				e.printStackTrace();
			}
			
			return response;
		}
		
		
		@Override
		protected void onPostExecute(BaseObject result) {
			super.onPostExecute(result);

			processServiceResult(result);
			UpdateMessageStatusResponse response = (UpdateMessageStatusResponse) result;
			if(isValidResponse(response)) {
				String Result = response.UpdateMessageStatusResult.UpdateMessageStatus.Result;
				Log.d("updatemessagestatus",""+Result);
				
			}
		}


		/**
		 * Every level down to Result must be non-null before Result is read for the log.
		 */
		private boolean isValidResponse(UpdateMessageStatusResponse response) {
			
			return response != null 
					&& response.UpdateMessageStatusResult != null 
					&& response.UpdateMessageStatusResult.UpdateMessageStatus != null 
					&& response.UpdateMessageStatusResult.UpdateMessageStatus.Result != null;
					
		}
	}

}
