/*
 * Lets a signed-in user change the e-mail address registered for their account. The user id and
 * stored address are read from preferences when the activity is created, and setLayout shows that
 * address in a locked field. A click on submit, or Enter or Done in the password field, validates
 * the three fields and starts CallWebServiceAsyncTask. The task sends the old and new addresses
 * and the password to the SOAP service off the main thread. On a "Success" result the new address
 * is saved under the same user id and logOut is called; otherwise the server's message is shown in
 * alb.
 */
package com.lanvovia.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvovia.android.generated.BaseObject;
import com.lanvovia.android.generated.ChangeRegistrationInformation;
import com.lanvovia.android.generated.ChangeRegistrationInformationResponse;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.util.NWAUtils;
import com.lanvovia.android.util.SharedPreferenceUitl;

/**
 * Implements logic of Change Registration functionality
 */
public class ChangeRegInfoActivity extends BaseActivity implements
		View.OnClickListener {

	private EditText currentEmailId;
	private EditText newEmailId;
	private EditText passwordId;
	private Button submitButton;
	private String userId;
	private String emailId;
	/**
	 * Dialog id for the validation error. GETTING_DATA and ERROR, also passed to showDialog here,
	 * fall through to the base class in onCreateDialog.
	 */
	private static final int INVALID_INPUT = 323;
	/**
	 * Holds the dialog that shows a ChangeResult other than "Success". It is built in
	 * onPostExecute and cancelled in onPause if it is still showing.
	 */
	AlertDialog alb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Both values are read before super.onCreate, so they are already set if the base class
		// lays out the screen during its own onCreate; emailId fills the locked current-address
		// field.
		userId = SharedPreferenceUitl.getUserId(this);
		emailId = SharedPreferenceUitl.getUserEmail(this, userId);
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
	 * All three fields must pass isValidStrings and both addresses must pass isValidEmails.
	 * Otherwise the INVALID_INPUT dialog is shown and no request is sent.
	 */
	@Override
	public void onClick(View view) {
		String passwordString = passwordId.getText().toString();
		String currentEmailString = currentEmailId.getText().toString();
		String newEmailString = newEmailId.getText().toString();
		// Validating input data
		if (NWAUtils.isValidStrings(passwordString, currentEmailString,
				newEmailString)
				&& NWAUtils.isValidEmails(currentEmailString, newEmailString)) {
			// GETTING_DATA is shown before the task starts; onPostExecute cancels dialog once the
			// service answers.
			showDialog(GETTING_DATA);
			// calling service
			new CallWebServiceAsyncTask().execute();
		} else {
			showDialog(INVALID_INPUT);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case INVALID_INPUT:
			dialog = new AlertDialog.Builder(ChangeRegInfoActivity.this)
					.setIcon(R.drawable.ic_launcher).setTitle(R.string.error)
					.setMessage(R.string.invalid_input_for_chnge_registration)
					.setPositiveButton(R.string.ok,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									// Only the new address and password are cleared, because the
									// current address is locked and was filled from preferences.
									newEmailId.setText("");
									passwordId.setText("");
									newEmailId.requestFocus();
								}
							}).create();
			break;
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	@Override
	public void onPause() {
		super.onPause();
		if (alb != null && alb.isShowing()) {
			alb.cancel();
		}
	}

	private class CallWebServiceAsyncTask extends
			AsyncTask<Void, Void, BaseObject> {

		@Override
		protected BaseObject doInBackground(Void... arg0) {
			// Runs on a worker thread; the request takes the text of all three fields and the
			// stored user id, parsed as a long.
			MWSServiceSoap mwsServiceSoap = new MWSServiceSoap(
					getApplicationContext());
			ChangeRegistrationInformation params = new ChangeRegistrationInformation();
			params.newEmailID = newEmailId.getText().toString();
			params.userID = Long.parseLong(userId);
			params.password = passwordId.getText().toString();
			params.oldEmailID = currentEmailId.getText().toString();
			ChangeRegistrationInformationResponse response;
			try {// call change registration information service
				response = mwsServiceSoap
						.ChangeRegistrationInformation(params);
			} catch (Exception e) {
				// Any failure of the service call becomes a null result, which onPostExecute turns
				// into the ERROR dialog.
				e.printStackTrace();
				response = null;
			}
			return response;
		}

		@Override
		protected void onPostExecute(BaseObject result) {
			super.onPostExecute(result);
			// The waiting dialog is closed before any outcome below is shown, including for a null
			// result.
			dialog.cancel();
			if (result == null) {
				showDialog(ERROR);
			} else {
				handleUnusualConditions(result);
				ChangeRegistrationInformationResponse response = (ChangeRegistrationInformationResponse) result;
				// isValidResponse requires every level down to ChangeResult to be non-null; if any
				// level is missing, nothing more is shown after handleUnusualConditions.
				if (isValidResponse(response)) {
					String changeResult = response.ChangeRegistrationInformationResult.Registration.ChangeResult;
					if (NWAUtils.isValidString(changeResult)) {
						// The match ignores case, so "SUCCESS" also counts; any other text that
						// passes isValidString is shown to the user as the server's message.
						if (changeResult.equalsIgnoreCase("Success")) {
							Log.d("Success", "Success");
							hideKeyBoard(newEmailId.getWindowToken());
							Toast.makeText(ChangeRegInfoActivity.this,
									R.string.email_change_successfull,
									Toast.LENGTH_LONG).show();
							// change in preference
							String userId = SharedPreferenceUitl
									.getUserId(ChangeRegInfoActivity.this);
							// The new address is stored under the user id key that onCreate used
							// to load emailId, so later reads of the user's address return the new
							// one.
							SharedPreferenceUitl
									.setUserEmail(
											ChangeRegInfoActivity.this,
											userId,
											newEmailId.getText().toString());
							logOut();
						} else {
							// The dialog takes this screen's title; its OK button clears the new
							// address and password and moves focus back so the user can try again.
							alb = new AlertDialog.Builder(
									ChangeRegInfoActivity.this)
									.setTitle(getString(getTitleId()))
									.setMessage(changeResult)
									.setPositiveButton(
											R.string.ok,
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int whichButton) {
													newEmailId.setText("");
													passwordId.setText("");
													newEmailId.requestFocus();
												}

											}).create();
							alb.show();
						}
					}

				}
			}
		}

		/**
		 * Checks each nested level in order, so reading ChangeResult in onPostExecute cannot throw
		 * a NullPointerException.
		 */
		private boolean isValidResponse(
				ChangeRegistrationInformationResponse response) {
			return response != null
					&& response.ChangeRegistrationInformationResult != null
					&& response.ChangeRegistrationInformationResult.Registration != null
					&& response.ChangeRegistrationInformationResult.Registration.ChangeResult != null;

		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanvovia.android.BaseActivity#setLayout()
	 */
	@Override
	protected void setLayout() {
		setContentView(R.layout.change_registration);
		intialiseHomeButton();
		currentEmailId = (EditText) findViewById(R.id.current_email_edit_text);
		currentEmailId.setText(emailId);
		// The field is disabled, and the key listener below also consumes every key, so the
		// address cannot be edited from a hardware keyboard either.
		currentEmailId.setEnabled(false);
		newEmailId = (EditText) findViewById(R.id.new_email_edit_text);
		passwordId = (EditText) findViewById(R.id.password_edit_text);
		passwordId
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {

					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						boolean handled = false;
						// Done on the soft keyboard goes through the button, so the validation in
						// onClick still runs.
						if (actionId == EditorInfo.IME_ACTION_DONE) {
							submitButton.performClick();
							handled = true;
						}
						return handled;
					}
				});
		passwordId.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View arg0, int keyCode, KeyEvent arg2) {
				boolean handled = false;
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					submitButton.performClick();
					handled = true;
				}
				return handled;
			}
		});
		// Attaching listeners
		currentEmailId.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
				return true;
			}
		});
		// Replaces the Enter listener set above, since a View keeps only one OnKeyListener.
		// Enter submits once, on its key down, and is kept from the field, whose Done action
		// would submit again. Other keys still reach the field.
		passwordId.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View arg0, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					if (event.getAction() == KeyEvent.ACTION_DOWN) {
						submitButton.performClick();
					}
					return true;
				}
				return false;
			}
		});

		// submitButton is looked up only here, after the listeners that click it; they read it
		// only when they fire, after setLayout has returned.
		submitButton = (Button) findViewById(R.id.submit);
		submitButton.setOnClickListener(this);
		newEmailId.requestFocus();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanvovia.android.BaseActivity#getTitleId()
	 */
	@Override
	protected int getTitleId() {
		// Also used as the title of the alb dialog.
		return R.string.change_registration;
	}

}
