/*
 * Builds and sends a feedback form for the stored user. setLayout fetches the user's plan names,
 * feedback subjects and phone numbers once through CallWebServiceAsyncTask, and updateViews turns
 * them into a multi-choice plan list, an enabled subject picker and a prefilled contact number.
 * Send needs a picked subject and a message that is not blank, then disables itself and starts
 * CallSendFeedBackWebServiceAsyncTask. That task joins the checked plan names with commas and
 * posts them with the message, subject, phone, email, user id and OS version. Success shows a
 * dialog whose OK finishes the screen; failure re-enables Send and shows ERROR.
 */
package com.lanvovia.android;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.lanvovia.android.generated.ArrayOfFeedbackSubject;
import com.lanvovia.android.generated.ArrayOfPhone;
import com.lanvovia.android.generated.ArrayOfTrust;
import com.lanvovia.android.generated.BaseObject;
import com.lanvovia.android.generated.GetFeedbackDetails;
import com.lanvovia.android.generated.GetFeedbackDetailsResponse;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.generated.Phone;
import com.lanvovia.android.generated.SendFeedbackDetails;
import com.lanvovia.android.generated.SendFeedbackDetailsResponse;
import com.lanvovia.android.util.NWAUtils;
import com.lanvovia.android.util.NoDefaultSpinner;
import com.lanvovia.android.util.SharedPreferenceUitl;

public class SendFeedBack extends BaseActivity {

	private Button sendButton;
	private EditText msgText;
	private EditText contactNumber;
	private ListView selectPlans;
	/**
	 * These three lists stay null until the first fetch succeeds, and setLayout uses that to
	 * decide whether to fetch again.
	 */
	ArrayOfTrust trustNames;
	ArrayOfPhone phones;
	ArrayOfFeedbackSubject feedBackSubjects;
	AlertDialog successDialog;
	private NoDefaultSpinner subjectOptions;
	RelativeLayout subjectlayout;
	TextView subjecttext;
	/**
	 * Stays null until a subject is picked in the chooser; Send is refused while it is null.
	 */
	String subjectdata;
	String version;
	String device;
	private String flurry;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		version = Build.VERSION.RELEASE;
		// device is only logged and never sent; version is sent as OSInfo.
		device = Build.DEVICE;
		Log.d("device", "" + device);
		Log.d("version", "" + version);
		flurry = getString(R.string.productionFlurry);
		if (flurry.equalsIgnoreCase("true")) {
			FlurryAgent.setCaptureUncaughtExceptions(false);
			FlurryAgent.logEvent("Send FeedBack Screen");

			FlurryAgent.onPageView();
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
	public void onPause() {
		super.onPause();
		// Cancelling here keeps the success dialog from outliving the activity's window.
		if (successDialog != null && successDialog.isShowing()) {
			// Dismiss the alert here
			successDialog.cancel();
		}
	}

	@Override
	protected void setLayout() {

		setContentView(R.layout.send_feedback);
		subjectlayout = (RelativeLayout) findViewById(R.id.subjectlayout);
		subjecttext = (TextView) findViewById(R.id.subjecttext);
		sendButton = (Button) findViewById(R.id.send_button);
		sendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The subject is checked before the message, so a missing subject is reported
				// first.
				if (subjectdata == null) {
					Toast.makeText(SendFeedBack.this,
							R.string.please_select_the_subject,
							Toast.LENGTH_LONG).show();
					return;
				}

				// A message of only spaces trims to "" and is refused, with focus moved back to
				// the message field.
				if (msgText.getText() != null
						&& msgText.getText().toString() != null
						&& !msgText.getText().toString().trim()
								.equalsIgnoreCase("")) {

					// Send stays disabled while the request runs and is re-enabled only on the
					// failure path.
					sendButton.setEnabled(false);
					hideKeyBoard(msgText.getWindowToken());
					showDialog(GETTING_DATA);
					new CallSendFeedBackWebServiceAsyncTask().execute();
				} else {
					msgText.requestFocus();
					Toast.makeText(SendFeedBack.this,
							R.string.please_type_some_message,
							Toast.LENGTH_LONG).show();
				}
			}
		});
		msgText = (EditText) findViewById(R.id.message);
		msgText.setImeOptions(EditorInfo.IME_ACTION_SEND);
		// The keyboard's Send action runs the same checks as the button by calling performClick.
		msgText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEND) {
					sendButton.performClick();
				}
				// Returning false lets the editor also carry out its default handling of the
				// action.
				return false;
			}
		});
		contactNumber = (EditText) findViewById(R.id.contact_number);
		contactNumber.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		contactNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {

				// Nothing is handled here, so the Next action moves focus in the default way.
				return false;
			}
		});
		selectPlans = (ListView) findViewById(R.id.plan_list);
		// When data from an earlier fetch is held, the views are rebuilt from it with no new
		// request.
		if (trustNames == null && feedBackSubjects == null) {
			showDialog(GETTING_DATA);
			new CallWebServiceAsyncTask().execute();

		} else {
			updateViews();

		}
	}

	private void updateViews() {

		// With no plans, both the list and its heading are hidden, and the plan string sent later
		// is empty.
		if (trustNames == null || trustNames.isEmpty()) {
			selectPlans.setVisibility(View.GONE);
			TextView text = (TextView) findViewById(R.id.plans);
			text.setVisibility(View.GONE);

		} else {

			ArrayAdapter<Object> trustNamesArrayadapter = new ArrayAdapter<Object>(
					this, R.layout.plan_text_row, trustNames.toArray());
			selectPlans.setAdapter(trustNamesArrayadapter);
			// Multiple choice lets the send task read every checked row from
			// getCheckedItemPositions.
			selectPlans.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
			selectPlans.setItemsCanFocus(false);
			NWAUtils.setListViewHeightBasedOnChildren(selectPlans);
		}

		// The server's subject list only decides whether the picker opens. The choices shown are
		// always the fixed subjects. The chosen text, leading spaces included, is what gets
		// sent as the subject.
		if (feedBackSubjects != null && !feedBackSubjects.isEmpty()) {
			Log.d("Array Contains", "" + feedBackSubjects);

			final String subjects[] = { "Employee Eligibility",
					" Health & Welfare Claims", "NBN Vision", "Personnel",
					"Registration/Sign In", " Web Support", "Other" };
			subjectlayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							SendFeedBack.this);
					builder.setTitle("Select a Subject");
					builder.setItems(subjects, new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int item) {
							subjecttext.setText(subjects[item]);
							subjectdata = subjecttext.getText().toString();
						}
					});

					AlertDialog alert = builder.create();
					alert.show();
				}

			});

		}

		// Only the first phone number is used, and it is not filled in when it equals "--X",
		// ignoring case.
		if (phones != null && !phones.isEmpty() && phones.get(0) != null) {
			Phone phoneNumber = phones.get(0);
			if (!phoneNumber.Number.equalsIgnoreCase("--X")) {
				contactNumber.setText(phoneNumber.Number);
				// Places the cursor after the prefilled number so typing continues at its end.
				contactNumber
						.setSelection(contactNumber.getEditableText().toString().length());
			}
		}
	}

	@Override
	protected int getTitleId() {
		return R.string.feedback;
	}

	private class CallWebServiceAsyncTask extends
			AsyncTask<Void, Void, BaseObject> {
		protected BaseObject doInBackground(Void... params) {
			GetFeedbackDetails getFeedbackDetails = new GetFeedbackDetails();
			String userId = SharedPreferenceUitl.getUserId(SendFeedBack.this);
			// parseLong throws unless the stored user id is a decimal number.
			getFeedbackDetails.userID = Long.parseLong(userId);
			GetFeedbackDetailsResponse getFeedBackDetailsResponse = null;
			try {
				getFeedBackDetailsResponse = new MWSServiceSoap(
						SendFeedBack.this).GetFeedbackDetails(getFeedbackDetails);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return getFeedBackDetailsResponse;
		}

		@Override
		protected void onPostExecute(BaseObject result) {
			super.onPostExecute(result);
			// Launch Services error
			processServiceResult(result);

			GetFeedbackDetailsResponse feedBackDetailsResponse = (GetFeedbackDetailsResponse) result;
			if (isValidResult(feedBackDetailsResponse)) {
				// All three fields are replaced together, so a later setLayout sees them as
				// already fetched.
				trustNames = feedBackDetailsResponse.GetFeedbackDetailsResult.Feedback.PlanName;
				feedBackSubjects = feedBackDetailsResponse.GetFeedbackDetailsResult.Feedback.Subject;
				phones = feedBackDetailsResponse.GetFeedbackDetailsResult.Feedback.PhoneNumber;
				updateViews();

			} else {
				// A null response or a missing Feedback shows ERROR and leaves the views empty.
				showDialog(ERROR);

			}
		}

		private boolean isValidResult(
				GetFeedbackDetailsResponse feedBackDetailsResponse) {
			return feedBackDetailsResponse != null
					&& feedBackDetailsResponse.GetFeedbackDetailsResult != null
					&& feedBackDetailsResponse.GetFeedbackDetailsResult.Feedback != null;
		}
	}

	private class CallSendFeedBackWebServiceAsyncTask extends
			AsyncTask<Void, Void, BaseObject> {
		@Override
		protected BaseObject doInBackground(Void... params) {

			// For plans A, B and C with rows 0 and 2 checked, the loop builds "A,C"; with nothing
			// checked it builds "".
			SparseBooleanArray checked = selectPlans.getCheckedItemPositions();
			int length = selectPlans.getCount();
			String planName = null;
			StringBuffer result = new StringBuffer();
			boolean isFirst = true;
			for (int i = 0; i < length; i++) {
				if (checked.get(i)) {
					// List positions match trustNames indexes because the adapter was built from
					// trustNames.toArray().
					planName = trustNames.get(i).toString();
					if (isFirst) {
						isFirst = false;
					} else {
						result.append(",");
					}
					result.append(planName);
				}
			}

			SendFeedbackDetails sendFeedbackDetails = new SendFeedbackDetails();
			String userId = SharedPreferenceUitl.getUserId(SendFeedBack.this);
			String emailID = SharedPreferenceUitl.getUserEmail(
					SendFeedBack.this, userId);
			sendFeedbackDetails.emailID = emailID;
			Log.d("emailID", "" + sendFeedbackDetails.emailID);
			Editable msg = msgText.getText();
			if (msg != null) {
				sendFeedbackDetails.message = msg.toString();
			}
			sendFeedbackDetails.planName = result.toString();
			Log.d("plans", "" + sendFeedbackDetails.planName);
			// The classification code and device info are fixed values sent with every request.
			sendFeedbackDetails.subClassificationCode = "P";
			sendFeedbackDetails.deviceInfo = "Android";
			sendFeedbackDetails.OSInfo = version;
			// The user id is read again here rather than reusing userId, with the same numeric
			// requirement.
			sendFeedbackDetails.userID = Long.parseLong(SharedPreferenceUitl
					.getUserId(SendFeedBack.this));
			Log.d("userid", "" + sendFeedbackDetails.userID);
			// The subject is the one picked in the chooser, which Send requires.
			sendFeedbackDetails.subject = subjectdata;
			Log.d("subject", "" + sendFeedbackDetails.subject);
			Editable phone = contactNumber.getText();
			if (phone != null) {
				// A blank contact field is sent as an empty string, not left out.
				sendFeedbackDetails.phoneNumber = phone.toString();
			}
			SendFeedbackDetailsResponse feedBackDetailsResponse = null;
			try {
				feedBackDetailsResponse = new MWSServiceSoap(
						getApplicationContext())
						.SendFeedbackDetails(sendFeedbackDetails);
			} catch (Exception e) {
				// A failed call only prints its trace, so onPostExecute gets null and takes the
				// error path.
				e.printStackTrace();
			}
			return feedBackDetailsResponse;

		}

		@Override
		protected void onPostExecute(BaseObject result) {
			super.onPostExecute(result);
			// Launch Services error
			processServiceResult(result);
			SendFeedbackDetailsResponse sendFeedbackDetailsReponse = (SendFeedbackDetailsResponse) result;
			// Only a SendFeedbackResult equal to "Success", ignoring case, counts as sent. Any
			// other value, or a null response, shows ERROR.
			if (isValidResponse(sendFeedbackDetailsReponse)
					&& sendFeedbackDetailsReponse.SendFeedbackDetailsResult.FeedbackDetails.SendFeedbackResult
							.equalsIgnoreCase("Success")) {

				// The dialog is kept in successDialog so onPause can cancel it.
				successDialog = new AlertDialog.Builder(SendFeedBack.this)
						.setTitle("Success")
						.setMessage(R.string.feedback_sent_successfully)
						.setPositiveButton(R.string.ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int whichButton) {
										// OK closes the whole feedback screen, not only the
										// dialog.
										finish();

									}
								}).create();
				successDialog.show();
			} else {
				// A failed send can be tried again once the error dialog is dismissed.
				sendButton.setEnabled(true);
				showDialog(ERROR);
			}
		}

		/**
		 * The final null check lets the caller compare SendFeedbackResult without risking a
		 * NullPointerException.
		 */
		private boolean isValidResponse(
				SendFeedbackDetailsResponse sendFeedbackDetailsReponse) {
			return sendFeedbackDetailsReponse != null
					&& sendFeedbackDetailsReponse.SendFeedbackDetailsResult != null
					&& sendFeedbackDetailsReponse.SendFeedbackDetailsResult.FeedbackDetails != null
					&& sendFeedbackDetailsReponse.SendFeedbackDetailsResult.FeedbackDetails.SendFeedbackResult != null;
		}
	}
}
