/*
 * Collects an email and password, checks connectivity and basic input form on the UI thread, then
 * sends the credentials plus a device id to the SOAP Authenticate call on a background AsyncTask.
 * Every outcome is shown through the managed-dialog ids declared below: onClick and the task's
 * onPostExecute call showDialog, and onCreateDialog builds each dialog with its button behaviour.
 * The inputs are disabled while a request is running and re-enabled on each failure path. A
 * "Success" result stores the user id, email and token, then opens the home screen for a user
 * already known on this device or the passcode screen otherwise.
 */
package com.lanvovia.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvovia.android.generated.Authenticate;
import com.lanvovia.android.generated.AuthenticateResponse;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.util.NWAUtils;
import com.lanvovia.android.util.SharedPreferenceUitl;

public class LoginActivity extends Activity implements View.OnClickListener {

	/**
	 * Dialog ids passed to showDialog and switched on in onCreateDialog; each must stay distinct.
	 */
	private static final int NOT_ONLINE = 1;
	private static final int INVALID_CREDENTIALS = 2;
	private static final int ERROR = 3;
	private static final int LOGIN_PROGRESS = 4;
	private static final int INVALID_USER=5;


	private EditText emailEditText;
	private EditText passwordEditText;
	private Button loginButton;

	ProgressDialog dialog = null;
	/**
	 * Written by the background task on a successful login and read in onPostExecute to pick the
	 * next screen.
	 */
	boolean isUserAlreadyLoggedInBefore = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.login);
		
		emailEditText = (EditText) findViewById(R.id.email);
		passwordEditText = (EditText) findViewById(R.id.password);

		// Build.VERSION.SDK is a string, so it is parsed to an int before comparing with the
		// Honeycomb API level (11).
		if(Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) passwordEditText.setImeOptions(EditorInfo.IME_ACTION_PREVIOUS);
	
		// Pressing Enter in the password field submits the form through the login button's click
		// handler and reports the key as consumed.
		passwordEditText.setOnKeyListener(new View.OnKeyListener() {
			
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean consumed = false;
			    if (keyCode == KeyEvent.KEYCODE_ENTER) {
			    	loginButton.performClick(); consumed = true;
			    }
			    return consumed;
			}
		});
		
		
		// The keyboard's Done action submits the same way as Enter; other action ids return false
		// and are left to the default handling.
		passwordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean consumed = false;
				if(actionId == EditorInfo.IME_ACTION_DONE) {
					loginButton.performClick(); consumed = true;
				}
				return consumed;
			}
		});
		
		// The listeners above read loginButton only when a key or action arrives, so assigning it
		// after registering them still works.
		loginButton = (Button) findViewById(R.id.login_button);
		loginButton.setOnClickListener(this);
	}

	/**
	 * The Activity calls this once per id and reuses the returned dialog for later showDialog
	 * calls, so LOGIN_PROGRESS creates one ProgressDialog that the field keeps pointing to; an
	 * unknown id returns null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		switch (id) {
		case NOT_ONLINE:
			dialog = new AlertDialog.Builder(LoginActivity.this).setIcon(
					R.drawable.ic_launcher).setTitle(R.string.no_connectivity)
					.setPositiveButton(R.string.ok,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									// Without connectivity, OK closes the login screen.
									finish();
								}
							}).create();
			break;

		case INVALID_CREDENTIALS:
			dialog = new AlertDialog.Builder(LoginActivity.this)
					.setIcon(R.drawable.ic_launcher)
					.setTitle(R.string.invalid_credentials)
					.setMessage(R.string.the_entered_credentials_are_invalid)
					.setPositiveButton(R.string.ok,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									// Only the password is cleared, so the user can retry with the
									// same email.
									passwordEditText.setText("");
									passwordEditText.requestFocus();
								}
							}).create();
			break;

		case ERROR:
			dialog = new AlertDialog.Builder(LoginActivity.this)
					.setIcon(R.drawable.ic_launcher)
					.setTitle(R.string.error)
					.setMessage(
							R.string.there_was_an_unexpected_error_please_try_after_some_time)
					.setPositiveButton(R.string.ok,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									// After an unexpected error both fields are cleared and the
									// screen closes.
									emailEditText.setText("");
									passwordEditText.setText("");
									finish();
								}
							}).create();
			break;

		case LOGIN_PROGRESS:
			// keep the progress dialog in the field so the login task can cancel it
			this.dialog = new ProgressDialog(LoginActivity.this);
			this.dialog.setTitle(getString(R.string.login_in_progress));
			this.dialog.setMessage(getString(R.string.please_wait_while_you_credentials_are_validated_));
			this.dialog.setIndeterminate(true);
			this.dialog.setCancelable(true);
			dialog = this.dialog;
			break;
			
		case INVALID_USER:
							
			dialog = new AlertDialog.Builder(LoginActivity.this)
			
			.setTitle("Sorry")
			.setMessage("NWA Mobile App is not available for your profile at this time. You can continue to access your information at www.member-portal.example")
			
			.setPositiveButton(R.string.ok,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							
							// Unlike ERROR, this keeps the screen open and moves focus back to the
							// email field so another account can be entered.
							emailEditText.setText("");
							passwordEditText.setText("");
							emailEditText.requestFocus();
							
						}
					}).create();


			break;
		default:
			break;
		}

		return dialog;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.login_button:

			// disable all the views
			toggleControls(false);

			// check if you are online - if yes validate the credentials
			if (!NWAUtils.isOnline(LoginActivity.this)) {
				// Controls were disabled just above; every rejection branch re-enables them, and
				// only the branch that starts the task leaves them disabled until the task
				// finishes.
				showDialog(NOT_ONLINE);
				toggleControls(true);
			} else {
				String email = emailEditText.getText().toString().trim();

				if (!NWAUtils.isValidString(email)
						|| !NWAUtils.isValidEmail(email)) {

					showDialog(INVALID_CREDENTIALS);
					toggleControls(true);

				} else {
					String password = passwordEditText.getText().toString()
							.trim();
					// A password that is blank after trimming is rejected with the same dialog as
					// a bad email.
					if (!NWAUtils.isValidString(password)) {
						showDialog(INVALID_CREDENTIALS);
						toggleControls(true);
					}

					else {
						// make the async call for validating the credentials
						showDialog(LOGIN_PROGRESS);
						// A new task instance is created per click, since an AsyncTask can be
						// executed only once.
						new AuthenticateAsyncTask().execute();
					}
				}
			}
			break;

		default:
			break;
		}
	}

	/**
	 * toogle true enables the button and both fields, false disables all three.
	 */
	private void toggleControls(boolean toogle) {
		// enable or disable all the views
		loginButton.setEnabled(toogle);
		emailEditText.setEnabled(toogle);
		passwordEditText.setEnabled(toogle);

	}

	private class AuthenticateAsyncTask extends
			AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {

			// status stays null when the call throws or the response fails isValidResponse;
			// onPostExecute turns null into the ERROR dialog.
			String status = null;
			String emailString = emailEditText.getText().toString().trim();
			String passwordString = passwordEditText.getText().toString()
					.trim();

			MWSServiceSoap service = new MWSServiceSoap(
					getApplicationContext());

			Authenticate user = new Authenticate();
			user.email = emailString;
			user.password = passwordString;
			// The request carries the id from the application object's getDeviceId_2 alongside the
			// trimmed email and password.
			user.deviceID = ((NWAAndroid) getApplication()).getDeviceId_2();

			AuthenticateResponse authenticateResponse = null;
			try {
				authenticateResponse = service.Authenticate(user);
			} catch (Exception e) {
				e.printStackTrace();
				return status;
			}

			if (isValidResponse(authenticateResponse)) {

				status = authenticateResponse.AuthenticateResult.Authenticate.Result;
				String tokenString = authenticateResponse.AuthenticateResult.Authenticate.Token;
				// Result is compared case-insensitively; only "Success" stores data, while any
				// other value is just returned for onPostExecute to act on.
				if (status != null && status.equalsIgnoreCase("Success")) {

					String userID = authenticateResponse.AuthenticateResult.Authenticate.UserID;

					// The presence lookup runs before the writes below, so it reflects what was
					// stored before this login.
					isUserAlreadyLoggedInBefore = (SharedPreferenceUitl
							.isUserPresent(LoginActivity.this, userID));

					SharedPreferenceUitl.setUserId(
							LoginActivity.this, userID);
					SharedPreferenceUitl.setUserEmail(LoginActivity.this,
							userID, emailString);
					SharedPreferenceUitl.setUserToken(LoginActivity.this,
							userID, tokenString);

				}
			}
			return status;
		}

		@Override
		protected void onPostExecute(String status) {
			super.onPostExecute(status);
			// Outcomes: null gives ERROR, "Failure" gives INVALID_CREDENTIALS, the not-available
			// text gives INVALID_USER, and "Success" moves on; each of the three failures
			// re-enables the controls and cancels the progress dialog before showing its own
			// dialog.
			if (status == null) {

				toggleControls(true);
				dialog.cancel();
				showDialog(ERROR);
			}
			
			if (status != null && status.equalsIgnoreCase("Failure")) {
				toggleControls(true);
				dialog.cancel();
				showDialog(INVALID_CREDENTIALS);
			}
			
			if (status != null && status.equalsIgnoreCase("NWA Mobile App is not available")) {
				toggleControls(true);
				dialog.cancel();
				showDialog(INVALID_USER);
			} 
			
			else if (status != null && status.equalsIgnoreCase("Success")) {
				// Go to the next activity now
				Intent intent = new Intent();
				intent.putExtra("from_login", true);
				
				// if the user has logged in on this device before - then launch the home screen
				if(isUserAlreadyLoggedInBefore)
					intent.setClass(LoginActivity.this,	HomeActivity.class);
				// else show the passcode screen
				else
				{
					// FLAG_ACTIVITY_NO_HISTORY keeps the passcode screen out of the back stack
					// once the user leaves it.
					intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NO_HISTORY);
					intent.setClass(LoginActivity.this,
					EnterPassCodeActivity.class);
				}
				
				startActivity(intent);
				// The keyboard is hidden and the progress dialog cancelled before finish() removes
				// the login screen, so back does not return here.
				hideKeyBoard(passwordEditText.getWindowToken());
				dialog.cancel();
				finish();
			}

		}
		
		

	};

	protected void hideKeyBoard(IBinder windowToken) {
		InputMethodManager inputManager = (InputMethodManager) getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// Flag 0 asks the input method to hide the soft keyboard for that window token with no
		// extra conditions.
		inputManager.hideSoftInputFromWindow(windowToken, 0);
	}

	/**
	 * True when both the response and its AuthenticateResult are non-null; the deeper fields are
	 * read directly by the caller.
	 */
	public boolean isValidResponse(AuthenticateResponse response) {

		if (response == null || response.AuthenticateResult == null)
			return false;
		else
			return true;
	}
}
