/*
 * Shows either a passcode lock screen or a password re-login screen before revealing a home menu,
 * then builds that menu from a background SOAP GetMenu call. onResume picks the screen from the
 * from_login extra, the per-user locking preference and the flags restored in onCreate or set by
 * onActivityResult. Authentication, logout and menu loading each run in an AsyncTask whose
 * onPostExecute first passes the result to processServiceResult, which shows the error dialog,
 * handles server error strings and cancels the progress dialog. Logging out sends a broadcast that
 * finishes this activity through its own receiver, then starts LoginActivity with clear-top. The
 * menu response is kept across configuration changes so the list can be rebuilt without another
 * request.
 */
package com.lanvovia.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.lanvovia.android.generated.ArrayOfMenu;
import com.lanvovia.android.generated.Authenticate;
import com.lanvovia.android.generated.AuthenticateResponse;
import com.lanvovia.android.generated.BaseObject;
import com.lanvovia.android.generated.GetMenu;
import com.lanvovia.android.generated.GetMenuResponse;
import com.lanvovia.android.generated.LogOut;
import com.lanvovia.android.generated.LogOutResponse;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.generated.Menu;
import com.lanvovia.android.util.NWAUtils;
import com.lanvovia.android.util.SharedPreferenceUitl;

import java.util.ArrayList;

/**
 * The activity is its own listener for both kinds of input: onClick serves the account button and
 * onItemClick serves the rows of the home list.
 */
public class HomeActivity extends Activity implements OnClickListener,OnItemClickListener {

	private Button loginButton,signInButton;
	private EditText passWord;
	String passwordString;
	protected TextWatcher textWatcher;
	/**
	 * Dialog ids passed to showDialog and built in onCreateDialog; NOT_ONLINE and
	 * INVALID_CREDENTIALS below are dialog ids too.
	 */
	private static final int GETTING_DATA = 1;
	private static final int ERROR = 2;
	protected static final int LOGIN_PROGRESS=3;
	GetMenuResponse getMenuResponse;
	private Button accountButton,contactUsButton;
	private ListView homeOptionsListView;
	private ArrayList<String> homeOptions;
	Context context;
	/**
	 * Set by onActivityResult or restored in onCreate; when true, onResume rebuilds the home list
	 * instead of showing a lock screen, and onResume clears it afterwards.
	 */
	private boolean hasNavigatedFromAppBackButton;
	/**
	 * Becomes true once the from_login path has shown the list, so later resumes with the same
	 * intent go through the lock-screen check instead.
	 */
	boolean isCreated=false;
	/**
	 * Action sent by broadCastLogOut; the receiver created in onCreate finishes this activity when
	 * it arrives.
	 */
	private static final String COM_PACKAGE_ACTION_LOGOUT = "com.package.ACTION_LOGOUT";
	private static final int NOT_ONLINE = 870;
	private boolean isFromAccountPage=false;
	/**
	 * True while the password or passcode screen is showing; it is saved in onSaveInstanceState
	 * and cleared after a successful unlock.
	 */
	private boolean isValidationScreen=false;
	private boolean didItTilt=false;
	private boolean skipRestart=false;
	BroadcastReceiver receiver;
	private static final int INVALID_CREDENTIALS = 875;
	/**
	 * Counts wrong passcodes in a row; a match resets it to zero, and passing nine triggers
	 * logOut.
	 */
	int noOfFailedAttempts=0;
	/**
	 * dialog is the GETTING_DATA progress dialog and loginDialog the LOGIN_PROGRESS one; both are
	 * assigned inside onCreateDialog, so they stay null until their id is first shown.
	 */
	ProgressDialog dialog=null,loginDialog=null;
	/**
	 * Unread message count copied from the Messages menu entry in updateListView; it is static so
	 * the static adapter can put it in the Messages row label.
	 */
	private static int count;
	
	/**
	 * String resource value read in onCreate; analytics calls in onCreate, onStart and onStop run
	 * only when it equals "true", ignoring case.
	 */
	private String flurry;
                  
	/**
	 * homeOptions starts empty and is replaced by a new list each time updateListView builds the
	 * menu.
	 */
	public HomeActivity() {
		homeOptions = new ArrayList<String>();
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		// Must be set here, before onStart and onStop call equalsIgnoreCase on it.
		flurry=getString(R.string.productionFlurry);
		
		Log.d("flurry Value",""+flurry.toString());
		if(flurry.equalsIgnoreCase("true")){
			FlurryAgent.setCaptureUncaughtExceptions(false); 
			FlurryAgent.onPageView();
		}
		
	
		
		// Has to come before any setContentView; content is only set later, from onResume.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(COM_PACKAGE_ACTION_LOGOUT);
		// Finishes this activity when the logout action is broadcast; unregistered in onDestroy.
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				finish();
			}
		};
		registerReceiver(receiver, intentFilter);

		// Response handed back by onRetainNonConfigurationInstance after a configuration change,
		// so setLayout can skip the network call; null on a fresh start.
		getMenuResponse=(GetMenuResponse)getLastNonConfigurationInstance();
		// A screen rebuilt while its lock screen was up, e.g. on rotation, shows the lock screen
		// again; one rebuilt from the home list on a configuration change shows the list again.
		if(savedInstanceState!=null){
			// isCreated takes the saved flag so the from_login branch in onResume does not run
			// again, and hasNavigatedFromAppBackButton gets the opposite value.
			isCreated=savedInstanceState.getBoolean("isValidationScreen");
			hasNavigatedFromAppBackButton=!isCreated;
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves true when a lock screen is up or when saving for any reason other than a
		// configuration change; only a rotation while the home list is up saves false. Example:
		// home list showing and rotated gives false, which onCreate turns into
		// hasNavigatedFromAppBackButton true.
		outState.putBoolean("isValidationScreen", isValidationScreen || !isChangingConfigurations());
	}
	
	
	@Override
	protected void onStart() 
	{
		super.onStart();
		// Paired with onEndSession in onStop under the same flag.
		if(flurry.equalsIgnoreCase("true")){
			FlurryAgent.logEvent("Home Screen");
			FlurryAgent.onStartSession(getApplicationContext(),
					"YOUR_FLURRY_API_KEY");
		}

	}
	
	@Override
	protected void onStop() 
	{
		super.onStop();
		if(flurry.equalsIgnoreCase("true")){
			FlurryAgent.onEndSession(getApplicationContext());
		}

	}
	
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Trace: from_login true and isCreated false shows the list once. Any other resume goes to
		// a lock screen, unless hasNavigatedFromAppBackButton was set by onActivityResult or a
		// restore, in which case the list is rebuilt.
		if(getIntent().getBooleanExtra("from_login", false)&&!isCreated){
			isCreated=true;
			setLayout();
		}else{
			String userId=SharedPreferenceUitl.getUserId(this);
			// Per-user lock setting; true selects the four-digit passcode screen and false the
			// password screen.
			boolean isLockingEnabled=SharedPreferenceUitl.getUserPreference(this, userId);
			if(!hasNavigatedFromAppBackButton){
				if(isLockingEnabled){
					showPassCodeScreen();
				}else{
					showLoginScreen();
				}
			}else{
				setLayout();
			}
		
		}
		// Cleared so the next resume, for example after returning from the background, asks for
		// unlocking again.
		hasNavigatedFromAppBackButton=false;
	}

	/**
	 * Disables the login button and the password field while a login runs; each failure branch
	 * re-enables them. Both views exist only after showLoginScreen has run.
	 */
	private void toggleControls(boolean toogle) {
		loginButton.setEnabled(toogle);
		passWord.setEnabled(toogle);
	}

	private void showLoginScreen() {
		isValidationScreen=true;
		// The stored email is only displayed, so the password is the only thing the user types.
		setContentView(R.layout.validate_login);

		TextView email = (TextView) findViewById(R.id.email);
		passWord = (EditText) findViewById(R.id.password);
		passWord.setOnEditorActionListener(new OnEditorActionListener() { 

			@Override
			public boolean onEditorAction(TextView v, int actionId,KeyEvent event) {
				boolean handled = false;
				// Pressing Done on the keyboard submits the form like the login button.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					loginButton.performClick();
					handled = true;
				}
				return handled;
			}
		});
		String userId=SharedPreferenceUitl.getUserId(this);
		String userEmail=SharedPreferenceUitl.getUserEmail(this, userId);
		email.setText(userEmail);
		signInButton=(Button)findViewById(R.id.sign_in_as);
		// Signing in as someone else first logs the current user out on the server.
		signInButton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				logOut();
			}
		});
		loginButton = (Button) findViewById(R.id.login_button);
		loginButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.login_button) {
					toggleControls(false);
					// Connectivity is checked before the password is read; offline shows
					// NOT_ONLINE, whose OK button finishes the activity.
					if (NWAUtils.isOnline(HomeActivity.this)) {
						passwordString = passWord.getText().toString().trim();

						// A password that fails isValidString after trimming shows
						// INVALID_CREDENTIALS without any network call.
						if (NWAUtils.isValidString(passwordString)) {
							hideKeyBoard(passWord.getWindowToken());
							// The first attempt builds the dialog through showDialog; later
							// attempts show the same instance again.
							if (loginDialog == null) {
								showDialog(LOGIN_PROGRESS);
							} else {
								loginDialog.show();
							}
							
							// The task reads the password field again itself when it runs.
							new AuthenticateAsyncTask().execute();
						} else {
							showDialog(INVALID_CREDENTIALS);
							toggleControls(true);
						}

					} else {
						showDialog(NOT_ONLINE);
						toggleControls(true);
					}
				}
			}
		});
	}
	
	/**
	 * Sends the stored email, the typed password and the application's device id to the server. On
	 * Success it stores the returned user id, email and token before the UI thread sees the
	 * result.
	 */
	private class AuthenticateAsyncTask extends AsyncTask<Void, Void, BaseObject> {
		
		@Override
		protected BaseObject doInBackground(Void... arg0) {
			String userId=SharedPreferenceUitl.getUserId(HomeActivity.this);
			String userEmail=SharedPreferenceUitl.getUserEmail(HomeActivity.this, userId);
			Log.d("userEmail",""+userEmail);
			String passwordString = passWord.getText().toString().trim();
			MWSServiceSoap mwsServiceSoap = new MWSServiceSoap(HomeActivity.this.getApplicationContext());
			Authenticate params = new Authenticate();
			params.email = userEmail;
			params.password = passwordString;
			params.deviceID = ((NWAAndroid) HomeActivity.this.getApplication()).getDeviceId_2();
			AuthenticateResponse authenticateResponse = null;
			try {
				authenticateResponse = mwsServiceSoap.Authenticate(params);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			if (isValidResponse(authenticateResponse)) {
				String result = authenticateResponse.AuthenticateResult.Authenticate.Result;
				String token = authenticateResponse.AuthenticateResult.Authenticate.Token;
				if (null != result 
						&& result.equalsIgnoreCase("Success")) {
					// Everything is stored under the UserID returned by the server, and that id
					// becomes the current one for later getUserId lookups.
					String userID=authenticateResponse.AuthenticateResult.Authenticate.UserID;
					SharedPreferenceUitl.setUserId(HomeActivity.this, userID);
					SharedPreferenceUitl.setUserEmail(HomeActivity.this, userID,userEmail);
					SharedPreferenceUitl.setUserToken(HomeActivity.this, userID, token);
				}
			}
			return authenticateResponse;
		}
		
		/**
		 * True only when every level down to Result is non-null; it guards the field chain read in
		 * both doInBackground and onPostExecute.
		 */
		private boolean isValidResponse(AuthenticateResponse authenticateResponse) {
			boolean isValid = false;
			if( null != authenticateResponse 
					&& null != authenticateResponse.AuthenticateResult 
					&& null != authenticateResponse.AuthenticateResult.Authenticate
					&& null != authenticateResponse.AuthenticateResult.Authenticate.Result ){
				isValid = true;
			}
			return isValid;
		}
		
		@Override
		protected void onPostExecute(BaseObject result) {
			super.onPostExecute(result);
			// processServiceResult runs first and may show ERROR or start a logout. loginDialog is
			// set by now, because showLoginScreen created or reused it before starting this task.
			processServiceResult(result);
			loginDialog.dismiss();
			AuthenticateResponse authenticateResponse = (AuthenticateResponse)result;
			// A null or incomplete response only clears the field and re-enables the controls; for
			// null, the ERROR dialog has already come from processServiceResult.
			if (!isValidResponse(authenticateResponse)) {
				passWord.setText("");
				toggleControls(true);
			} else {
				String resultAuthenticate = authenticateResponse.AuthenticateResult.Authenticate.Result;
				if (resultAuthenticate == null) {
					passWord.setText("");
					toggleControls(true);
					showDialog(ERROR);
				} else if (resultAuthenticate != null
						&& resultAuthenticate.equalsIgnoreCase("Failure")) {
					passWord.setText("");
					toggleControls(true);
					showDialog(INVALID_CREDENTIALS);
				} else if (resultAuthenticate != null
						&& resultAuthenticate.equalsIgnoreCase("Success")) {
					// Success switches to the home list, which fetches the menu only if no
					// response is held yet.
					setLayout();
					isValidationScreen=false;
				}
			}
		}
	}


	/**
	 * Hides the soft keyboard attached to the window that owns the given token.
	 */
	protected void hideKeyBoard(IBinder windowToken) {
		InputMethodManager imm = (InputMethodManager) getSystemService(
				INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(windowToken, 0);
	}


	/**
	 * Gives the field a numeric keypad while masking what is typed.
	 */
	protected void passwordBugFix(EditText editText) {
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText.setTransformationMethod(PasswordTransformationMethod
				.getInstance());

	}

	private void showPassCodeScreen() {

		isValidationScreen=true;

		// Builds the passcode screen again on every call; the failure counter lives in the
		// activity field, so it carries over.
		setContentView(R.layout.passcode);

		// The passcode screen is locked to portrait until the right passcode is entered.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		Button cancel=(Button)findViewById(R.id.cancel);

		cancel.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				finish();
			}

		});
		
		

		// The cancel button is wired to finish but then hidden, so this screen shows no cancel
		// option.
		cancel.setVisibility(View.GONE);
		TextView enterText=(TextView)findViewById(R.id.enterText);
		enterText.setText(R.string.validate_passcode);
		final EditText passCode1=(EditText)findViewById(R.id.passcode1);
		final EditText passCode2=(EditText)findViewById(R.id.passcode2);
		final EditText passCode3=(EditText)findViewById(R.id.passcode3);
		final EditText passCode4=(EditText)findViewById(R.id.passcode4);
		final TextView errorTextView=(TextView)findViewById(R.id.errorText);
		// INVISIBLE keeps the error text's space in the layout until the first wrong passcode
		// shows it.
		errorTextView.setVisibility(View.INVISIBLE);

		// Each of the first three boxes moves focus to the next one after one character; the
		// fourth box runs the check below instead.
		setNextFunctionality(passCode1, passCode2);
		setNextFunctionality(passCode2, passCode3);
		setNextFunctionality(passCode3, passCode4);

		passCode4.addTextChangedListener(new TextWatcher() {
			// The counter belongs to the activity, not to this watcher, so it keeps counting when
			// showPassCodeScreen builds the screen again, and the right passcode resets it.
			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs when the fourth box holds exactly one character, and focus goes back to the
				// first box whether or not the code matches.
				if ((s!=null) && !s.toString().equalsIgnoreCase("")
						&& (s.toString().length() == 1)) {
					passCode1.requestFocus();
					//Compare the passcode.

					String enteredPassCode=getPassCode(passCode1, passCode2, passCode3, passCode4);
					String userId=SharedPreferenceUitl.getUserId(HomeActivity.this);
					String actualPassCode=SharedPreferenceUitl.getUserPassCode(HomeActivity.this, userId);

					if(enteredPassCode.equals(actualPassCode)){
						hideKeyBoard(passCode4.getWindowToken());
						noOfFailedAttempts=0;
						// On a match the home list replaces this screen and the portrait lock is
						// released.
						setLayout();




						isValidationScreen=false;
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
					}else{
						noOfFailedAttempts++;
						// The tenth wrong passcode in a row logs the user out. Attempts one
						// to nine only show the error and clear the boxes.
						if(noOfFailedAttempts>9){
							logOut();
						}else{

							errorTextView.setVisibility(View.VISIBLE);
							passCode1.setText("");
							passCode2.setText("");
							passCode3.setText("");
							// Clearing this box fires the watcher again with empty text, which the
							// length check ignores, so no extra attempt is counted.
							passCode4.setText("");

							passCode1.requestFocus();
						}


					}

				}

			}
		});

	}



	/**
	 * Chains two boxes so that typing one character into the first moves focus to the second.
	 */
	protected void setNextFunctionality(EditText clicked,EditText toGo) {

		
		
		clicked.addTextChangedListener(textWatcher(toGo));
	}
	
	
	
	
	
	
	/**
	 * Makes a new watcher on each call and also stores it in the textWatcher field, which ends up
	 * holding the most recent one.
	 */
	protected TextWatcher textWatcher(final EditText toGo){
		textWatcher=new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				if ((s!=null) && !s.toString().equalsIgnoreCase("")
						&& (s.toString().length() == 1)) {



					toGo.requestFocus();
				}
			}
		};
		return textWatcher;

	}

	/**
	 * A null field or null text counts as an empty string.
	 */
	protected  String getValidText(EditText text){
		return (null != text && null != text.getText()) ?  text.getText().toString() : "";
	}

	/**
	 * Joins the four boxes in order; an empty box adds nothing, so the result can be shorter than
	 * four characters.
	 */
	protected String getPassCode(EditText passCode1, EditText passCode2,
			EditText passCode3, EditText passCode4) {
		StringBuffer passCode=new StringBuffer();

		passCode.append(getValidText(passCode1));
		passCode.append(getValidText(passCode2));

		passCode.append(getValidText(passCode3));
		passCode.append(getValidText(passCode4));
		return passCode.toString();

	}

	/**
	 * The GETTING_DATA dialog stays up until processServiceResult cancels it when the task
	 * finishes.
	 */
	protected void logOut() {
		showDialog(GETTING_DATA);
		new CallLogOutWebServiceAsyncTask().execute();
	}

	/**
	 * Sends a LogOut request with no fields set; an exception leaves the result null.
	 */
	protected class CallLogOutWebServiceAsyncTask extends
	AsyncTask<Void, Void, BaseObject> {
		protected BaseObject doInBackground(Void... arg0) {
			MWSServiceSoap mwsServiceSoap = new MWSServiceSoap(HomeActivity.this
					.getApplicationContext());
			LogOut logOut = new LogOut();
			LogOutResponse logOutResponse = null;
			try {
				logOutResponse = mwsServiceSoap.LogOut(logOut);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return logOutResponse;
		}

		@Override
		protected void onPostExecute(BaseObject result) {
			super.onPostExecute(result);
			processServiceResult(result);
			LogOutResponse logOutResponse = (LogOutResponse) result;
			// Success clears the stored user id and broadcasts logout; any other non-null Result
			// shows a toast and leaves the user signed in.
			if (isValidResponse(logOutResponse)) {
				if (!logOutResponse.LogOutResult.Logout.Result
						.equalsIgnoreCase("Success")) {
					Toast.makeText(HomeActivity.this,R.string.logout_operation_failed,Toast.LENGTH_LONG).show();
				} else {

					SharedPreferenceUitl.setUserId(HomeActivity.this,null);
					broadCastLogOut();
				}
			}
		}
	}

	/**
	 * First step for every task result: null shows ERROR, and a non-null result is checked for
	 * server error strings. The GETTING_DATA dialog is cancelled in both cases, if it was ever
	 * created.
	 */
	protected void processServiceResult(BaseObject result) {
		if (null == result) {
			showDialog(ERROR);
		} else {
			handleUnusualConditions(result);
		}
		if (null != dialog) {
			dialog.cancel();
		}
	}

	/**
	 * The broadcast finishes this activity through its receiver. FLAG_ACTIVITY_CLEAR_TOP makes an
	 * existing LoginActivity in the task come to the top and removes the activities above it.
	 */
	private void broadCastLogOut() {
		Intent broadcastIntent = new Intent();
		broadcastIntent.setAction(COM_PACKAGE_ACTION_LOGOUT);
		sendBroadcast(broadcastIntent);
		Intent intent = new Intent();
		intent.setClass(this, LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	private boolean isValidResponse(LogOutResponse response) {
		return (response != null && response.LogOutResult != null
				&& response.LogOutResult.Logout != null && response.LogOutResult.Logout.Result != null);
	}

	/**
	 * Fetches the menu for the stored email. onPostExecute puts the response in the activity
	 * field, which is kept across configuration changes.
	 */
	private class CallWebServiceAsyncTask extends
	AsyncTask<Void, Void, BaseObject> {
		@Override
		protected BaseObject doInBackground(Void... arg0) {

			MWSServiceSoap mwsServiceSoap = new MWSServiceSoap(HomeActivity.this);
			GetMenu params = new GetMenu();
			GetMenuResponse getMenuResponse = null;
			String userId=SharedPreferenceUitl.getUserId(HomeActivity.this);
			String userEmail=SharedPreferenceUitl.getUserEmail(HomeActivity.this, userId);
			params.email = userEmail;
			try {
				getMenuResponse = mwsServiceSoap.GetMenu(params);
			} catch (Exception e) {
				e.printStackTrace();
				if (e != null && e.getMessage() != null) {
					Log.e("HomeActivity", e.getMessage());
				}
			}
			return getMenuResponse;
		}

		@Override
		protected void onPostExecute(BaseObject result) {
			super.onPostExecute(result);
			processServiceResult(result);
			// Even a null result replaces the field, so the next setLayout fetches the menu again.
			getMenuResponse = (GetMenuResponse) result;
			updateListView();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Balances the registerReceiver call in onCreate.
		unregisterReceiver(receiver);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		Intent intent = new Intent();
		// Only the account button sets a target class; the same request code 123 is used as for
		// the list rows.
		if (id == R.id.account_button) {
			intent.setClass(HomeActivity.this, AccountOptionsActivity.class);
		}

		startActivityForResult(intent, 123);
	}

	/**
	 * The framework calls this once per id and reuses the dialog on later showDialog calls, which
	 * is why dialog and loginDialog are assigned here.
	 */
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case GETTING_DATA:
			this.dialog = new ProgressDialog(this);
			this.dialog.setTitle(getString(R.string.home));
			this.dialog.setMessage(getString(R.string.getting_data));
			this.dialog.setIndeterminate(true);
			this.dialog.setCancelable(false);
			dialog = this.dialog;
			break;

		case ERROR:
			// Its OK button only closes the dialog.
			dialog = new AlertDialog.Builder(this)
			.setIcon(R.drawable.ic_launcher)
			.setTitle(R.string.error)
			.setMessage(
					R.string.there_was_an_unexpected_error_please_try_after_some_time)
					.setPositiveButton(R.string.ok,
							new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
						}
					}).create();
			break;
		case LOGIN_PROGRESS:
			loginDialog = new ProgressDialog(this);
			loginDialog.setTitle(getString(R.string.login_in_progress));
			loginDialog
			.setMessage(getString(R.string.please_wait_while_you_credentials_are_validated_));
			loginDialog.setIndeterminate(true);
			loginDialog.setCancelable(true);
			dialog=loginDialog;
			break;

		case NOT_ONLINE:
			dialog = new AlertDialog.Builder(this)
			.setIcon(R.drawable.ic_launcher)
			.setTitle(R.string.no_connectivity)
			.setPositiveButton(R.string.ok,
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,
						int whichButton) {
					// Confirming the no-connectivity dialog closes the whole activity.
					finish();
				}
			}).create();
			break;
		case INVALID_CREDENTIALS:
			dialog = new AlertDialog.Builder(this)
			.setIcon(R.drawable.ic_launcher)
			.setTitle(R.string.invalid_credentials)
			.setMessage(R.string.the_entered_credentials_are_invalid)
			.setPositiveButton(R.string.ok,
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,
						int whichButton) {
					// Clears the password field so the next attempt starts empty.
					passWord.setText("");
				}
			}).create();
			break;
		}
		return dialog;
	}

	/**
	 * Only "Not Authorized", which logs out, and "No Network", which shows NOT_ONLINE, are
	 * handled; any other error string is ignored here.
	 */
	protected void handleUnusualConditions(BaseObject result) {
		boolean isResultPresent = (result != null && result.getErrorString() != null);
		if (isResultPresent) {
			String errorString = result.getErrorString();
			if (errorString.equalsIgnoreCase("Not Authorized")) {
				broadCastLogOut();

			} else if (errorString.equalsIgnoreCase("No Network")) {
				showDialog(NOT_ONLINE);
			}
		}
	}

	/**
	 * Requires at least one menu entry; an empty list leaves the list view as it was.
	 */
	private boolean isValidResult(GetMenuResponse getMenuResponse) {
		boolean isValid = false;
		if (getMenuResponse != null
				&& getMenuResponse.GetMenuResult != null
				&& getMenuResponse.GetMenuResult.MenuDetails != null
				&& getMenuResponse.GetMenuResult.MenuDetails
				.size() > 0) {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * Static, so the only activity state it can reach is the static unread count.
	 */
	private static class EfficientAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private String[] data;

		public EfficientAdapter(Context context, String[] data) {
			mInflater = LayoutInflater.from(context);
			this.data = data;
		}

		/**
		 * The number of items in the list is the number of options
		 * in the array.
		 * 
		 * @see android.widget.ListAdapter#getCount()
		 */
		public int getCount() {

			// One row per label in the array handed over by updateListView.
			return data.length;
		}

		/**
		 * Since the data comes from an array, just returning the index is
		 * sufficient to get at the data.
		 * 
		 * @see android.widget.ListAdapter#getItem(int)
		 */
		public Object getItem(int position) {
			return position;
		}

		/**
		 * Use the array index as a unique id.
		 * 
		 * @see android.widget.ListAdapter#getItemId(int)
		 */
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Make a view to hold each row.
		 * 
		 * @see android.widget.ListAdapter#getView(int,
		 *            android.view.View, android.view.ViewGroup)
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			// A ViewHolder keeps references to children views to avoid unneccessary
			// calls
			// to findViewById() on each row.
			ViewHolder holder;

			// When convertView is not null, we can reuse it directly, there is no
			// need
			// to reinflate it. We only inflate a new View when the convertView
			// supplied
			// by ListView is null.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.home_list_row, null);

				// Creates a ViewHolder and stores a reference to the child
				// view we want to bind data to.
				holder = new ViewHolder();
				holder.text = (TextView) convertView.findViewById(R.id.option_text);
				
				convertView.setTag(holder);
			} else {
				// Get the ViewHolder back to get fast access to the TextView.
				holder = (ViewHolder) convertView.getTag();
			}

			// Bind the data efficiently with the holder.
			holder.text.setText(data[position]);
			
			
			// The Messages row shows the unread count, so a count of 3 gives "Messages(3)".
			if(data[position].equalsIgnoreCase("Messages")){
				holder.text.setText("Messages("+count+")");
			}

			holder.text.setCompoundDrawablesWithIntrinsicBounds(
					getResourceForOption(data[position]), 0, 0, 0);

			holder.text.setCompoundDrawablePadding(5);

			return convertView;
		}
		
		
		/**
		 * Maps a label to its row icon, ignoring case; empty, null or unknown labels get the
		 * launcher icon.
		 */
		private int getResourceForOption(String option) {
			if (option != null && option.length() > 0) {
				if (option.equalsIgnoreCase("Claims")) {
					return R.drawable.claims;
				} else if (option.equalsIgnoreCase("Eligibility")) {
					return R.drawable.eligibility;
				} else if (option.equalsIgnoreCase("Benefit Status")) {
					return R.drawable.benefit_status;
				} else if (option.equalsIgnoreCase("Messages")) {
					return R.drawable.messages;
				} else if (option.equalsIgnoreCase("Forms & Documents")) {
					return R.drawable.forms_documents;
				} else if (option.equalsIgnoreCase("Pension Statement")) {
					return R.drawable.pension_statement;
				} else if (option.equalsIgnoreCase("Trust Data Vault")) {
					return R.drawable.trust_data_vault;
				}
				else if (option.equalsIgnoreCase("ID Card")) {
					return R.drawable.id_card;
				}
				else if (option.equalsIgnoreCase("NBN Vision Provider Locator")) {
					return R.drawable.nbn_provider_locator;
				}
				else if (option.equalsIgnoreCase("Eligibility Look-Up")) {
					return R.drawable.eligibility_lookup;
				}
				else if (option.equalsIgnoreCase("Contact Us")) {
					return R.drawable.contact;
				}
				else if(option.equalsIgnoreCase("Hour Bank")){
					return R.drawable.hourbank;
				}
			}
			return R.drawable.ic_launcher;
		}

		static class ViewHolder {
			TextView text;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes homeOptions, which updateListView built in the same order as the
		// adapter's array, with Contact Us last.
		String option = homeOptions.get(position);
		Intent intent = new Intent();
		intent.putExtra("my_app", true);
		if (option.equalsIgnoreCase("Claims")) {
			intent.setClass(this, ClaimFamilyNamesActivity.class);
		} else if (option.equalsIgnoreCase("Eligibility")) {
			intent.setClass(this, EligibilityFamilyNamesActivity.class);
		} else if (option.equalsIgnoreCase("Benefit Status")) {
			intent.setClass(this, TrustFeatureDetails.class);
			intent.putExtra("featureName", "Benefit Status");
		} else if (option.equalsIgnoreCase("Messages")) {
			intent.setClass(this, MessageHeadersActivity.class);
		} else if (option.equalsIgnoreCase("Hour Bank")) {
			intent.setClass(this, TrustFeatureDetails.class);
			intent.putExtra("featureName", "Hour Bank");
		} else if (option.equalsIgnoreCase("Forms & Documents")) {
			intent.setClass(this, TrustFeatureDetails.class);
			intent.putExtra("featureName", "Forms & Documents");
		} else if (option.equalsIgnoreCase("Pension Statement")) {
			intent.setClass(this, TrustFeatureDetails.class);
			intent.putExtra("featureName", "Pension Statement");
		} else if (option.equalsIgnoreCase("Trust Data Vault")) {
			intent.setClass(this, TrustFeatureDetails.class);
			intent.putExtra("featureName", "Trust Data Vault");
		} else if (option.equalsIgnoreCase("ID Card")) {
			intent.setClass(this, TrustFeatureDetails.class);
			intent.putExtra("featureName", "ID Card");
		}
		else if (option.equalsIgnoreCase("NBN Vision Provider Locator")) {
			intent.setClass(this, NBNProviderLocator.class);
		}
		
		
		// These two labels are tested outside the chain above, but they match none of its
		// branches, so the order makes no difference.
		if(option.equalsIgnoreCase("Eligibility Look-Up")){
			intent.setClass(this,EligibilityLookUpSearchPage.class);
		}
		
		if(option.equalsIgnoreCase("Contact Us"))
		{
			intent.setClass(this, ContactUsOptions.class);
		}

		intent.putExtra("my_app", true);
		// A label that matches none of the options above opens nothing.
		if (intent.getComponent() != null) {
			startActivityForResult(intent, 123);
		}
	}

	@Override
	public GetMenuResponse onRetainNonConfigurationInstance() {
		return getMenuResponse;
	}

	/**
	 * Shows the home layout and fills the list, from the held response when there is one or else
	 * by a new GetMenu call.
	 */
	protected void setLayout() {
		setContentView(R.layout.home_page);

		accountButton = (Button) findViewById(R.id.account_button);
		accountButton.setOnClickListener(this);

		homeOptionsListView = (ListView) findViewById(R.id.home_options_list);

		if (getMenuResponse == null) {
			showDialog(GETTING_DATA);
			new CallWebServiceAsyncTask().execute();
		} else {
			updateListView();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any return from a child screen marks the next onResume to rebuild the list instead of
		// locking.
		hasNavigatedFromAppBackButton = true;
	}

	private void updateListView() {
		if (isValidResult(getMenuResponse)) {
			ArrayOfMenu menuDetails = getMenuResponse.GetMenuResult.MenuDetails;
			int size = menuDetails.size();
			homeOptions = new ArrayList<String>();
			for (int i = 0; i < size; i++) {
				Menu menu = menuDetails.get(i);
				// Only entries with a non-empty target and AllowNavigation equal to "true",
				// ignoring case, are listed.
				if (NWAUtils.isValidString(menu.NavigateTo)
						&& NWAUtils.isValidString(menu.AllowNavigation)
						&& menu.AllowNavigation
						.equalsIgnoreCase("true")) {
					
					if(menu.NavigateTo
							.equalsIgnoreCase("Messages")){
						// Saves the unread count from the Messages entry for the adapter to show.
						count = menu.UnreadMessagesCount;
					
						Log.d("Readdddddddddddddddddd",""+count);
					}
					
					homeOptions.add(menu.NavigateTo);
				}
			}

			// Contact Us is added at the end each time the list is built, whatever the server
			// sent.
			homeOptions.add("Contact Us");

			String[] data = homeOptions.toArray(new String[homeOptions.size()]);
			EfficientAdapter efficientAdapter = new EfficientAdapter(this, data);
			homeOptionsListView.setAdapter(efficientAdapter);
			homeOptionsListView.setOnItemClickListener(this);
		}
	}
	
	

}
