/*
 * Gives the app's screens a shared base that hides their content behind a lock screen whenever
 * they come back to the foreground, and handles logout and document download. The lock screen is
 * either a passcode screen with four one-character fields or a password screen checked against the
 * SOAP service. Subclasses supply their content through setLayout and a dialog title through
 * getTitleId. onResume and onRestart choose between that content and a lock screen using
 * isCreated, hasNavigatedFromAppBackButton and isLockingEnabled. Service calls run in AsyncTasks
 * whose onPostExecute passes results through processServiceResult and handleUnusualConditions,
 * which show dialogs by id from onCreateDialog.
 */
package com.lanvovia.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvovia.android.generated.Authenticate;
import com.lanvovia.android.generated.AuthenticateResponse;
import com.lanvovia.android.generated.BaseObject;
import com.lanvovia.android.generated.GetRenderDocuments;
import com.lanvovia.android.generated.GetRenderDocumentsResponse;
import com.lanvovia.android.generated.LogOut;
import com.lanvovia.android.generated.LogOutResponse;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.generated.RenderDoc;
import com.lanvovia.android.util.NWAUtils;
import com.lanvovia.android.util.SharedPreferenceUitl;

import java.io.File;

public abstract class BaseActivity extends Activity {
	/**
	 * Action of the logout broadcast: sent by broadCastLogOut and received by the receiver each
	 * instance registers in onCreate, which finishes that instance.
	 */
	private static final String COM_PACKAGE_ACTION_LOGOUT = "com.package.ACTION_LOGOUT";
	/**
	 * Ids passed to showDialog and switched on in onCreateDialog; they must stay distinct, since
	 * the activity keeps one Dialog per id.
	 */
	protected static final int GETTING_DATA = 1;
	protected static final int ERROR = 2;
	protected static final int LOGIN_PROGRESS = 3;
	private static final int NOT_ONLINE = 870;
	private static final int INVALID_CREDENTIALS  = 875;
	protected static final int PDF_OPTIONS = 9999;
	protected static final int PDF_ERROR = 9998;
	
	/**
	 * Set in onCreate and cleared by the first onResume; while true, the next resume shows
	 * setLayout content instead of a lock screen.
	 */
	boolean isCreated=false;
	/**
	 * Read again from the current user's preference on each resume; true picks the passcode screen
	 * over the password screen in setValidationLayout and onRestart.
	 */
	boolean isLockingEnabled = false;
	/**
	 * True while a lock screen is up; it makes back go to the home screen instead of finishing,
	 * and it is saved across recreation.
	 */
	private boolean isValidationScreen = false;
	/**
	 * Count of wrong passcodes in a row; a correct passcode resets it to 0.
	 */
	int noOfFailedAttempts=0;
	/**
	 * Set by onActivityResult and reset by the next onResume, so exactly one resume shows content
	 * instead of the lock screen.
	 */
	boolean hasNavigatedFromAppBackButton=false;
	BroadcastReceiver receiver;
	
	public  boolean isRelaodFromMap ;
	public String mySourceScreen ;
	
	/**
	 * Subclasses set their real content view here; it is called on the first resume, after a
	 * correct passcode, after a successful password check, and on a resume flagged by
	 * onActivityResult.
	 */
	protected abstract void setLayout();
	/**
	 * String resource id used as the title of the GETTING_DATA progress dialog.
	 */
	protected abstract int getTitleId();
	/**
	 * The progress dialog
	 */
	protected ProgressDialog dialog = null;
	/**
	 * The login progress dialog of the lock screen, kept apart from dialog
	 */
	private ProgressDialog loginDialog = null;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mySourceScreen="";
		isRelaodFromMap=false;
		// Must run before any setContentView, which happens later in onResume or in the lock
		// screens.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// A screen rebuilt while its lock screen was up, e.g. on rotation, shows the lock screen again.
		isCreated=savedInstanceState==null || !savedInstanceState.getBoolean("isValidationScreen");
		
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(COM_PACKAGE_ACTION_LOGOUT);
		
		// Each instance registers its own receiver, so one logout broadcast finishes every screen
		// built on this class that is still registered; onDestroy unregisters it.
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				finish();
			}
		};
		
		registerReceiver(receiver, intentFilter);
	}
	/**
	 * Handles the result of a service call: shows the error dialog when there is no result,
	 * otherwise cancels the progress dialog and handles any error carried by the result.
	 * 
	 *  This can be used in all service calls.
	 *  
	 * **/
	protected void processServiceResult(final BaseObject result) {
		// A null result comes from the AsyncTasks when the service call threw; the OK button of
		// the ERROR dialog finishes this activity.
		if (result == null) {
			/**
			 * The result is null or is not
			 * successful
			 */
			showDialog(ERROR);
		} else {

			// dialog is set only once GETTING_DATA has been shown in this activity, so it can
			// still be null here.
			if (dialog != null) {
				dialog.cancel();
			}

			handleUnusualConditions(result);
		}
	}
	/**
	 * This can be used to handle the any unusual conditions.
	 * 1. If the authorization has failed, logs out.
	 * 2. If there is no network, shows the no connectivity dialog.
	 * 3. Any other error shows the error dialog.
	 */
	protected void handleUnusualConditions(final BaseObject result) {
		
		// A result with no error string needs no action and falls through.
		boolean isResultPresent=result !=null && result.getErrorString() !=null;
		if(isResultPresent){
			String errorString=result.getErrorString();
			// Error texts are matched case-insensitively: "not authorized" logs out, "No Network"
			// shows NOT_ONLINE, and any other non-null text shows ERROR.
			if(errorString.equalsIgnoreCase("Not Authorized")){
				broadCastLogOut();
			}else if(errorString.equalsIgnoreCase("No Network")){
				showDialog(NOT_ONLINE);
			}else {
				showDialog(ERROR);
			}
		}
	}
	
    /**
     * Finishes every registered screen through the broadcast, then starts LoginActivity; the toast
     * shows the session-expired text on this path, including after a successful logout.
     */
    private void broadCastLogOut() {
        Toast.makeText(this, R.string.session_expired, Toast.LENGTH_LONG).show();
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction(COM_PACKAGE_ACTION_LOGOUT);
        sendBroadcast(broadcastIntent);
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        //Brings LoginActivity to front and clears the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
	
	
	@Override
	public void onBackPressed() {
		// On a lock screen, back sends the user to the home screen and leaves this activity in
		// place behind its lock screen.
		if(isValidationScreen){
			Intent intent = new Intent(Intent.ACTION_MAIN);
		    intent.addCategory(Intent.CATEGORY_HOME);
		    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    startActivity(intent);
		}else{
			// Otherwise returns RESULT_OK with the starting intent as data, then finishes.
			setResult(RESULT_OK, getIntent());
			finish();
		}
	}
	
	@Override
	protected void onResume() {
		
		super.onResume();
		// Read on every resume so that a preference change made elsewhere applies at the next
		// lock.
		String userId = SharedPreferenceUitl.getUserId(this);
        isLockingEnabled = SharedPreferenceUitl.getUserPreference(this, userId);
		// The first resume after onCreate shows the real content, unless the screen was rebuilt
		// from its lock screen. Every later resume shows the lock screen, unless onActivityResult
		// set hasNavigatedFromAppBackButton just before this resume.
		if(isCreated){
			isCreated=false;
			setLayout();
		}else{
			if(hasNavigatedFromAppBackButton){
				
				setLayout();
				Log.d("BaseActivity", "this is called from my application");
			}
			else{
				setValidationLayout();
				Log.d("BaseActivity", "this is not called from my application");
			}
			hasNavigatedFromAppBackButton=false;
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read back in onCreate to set isCreated.
		outState.putBoolean("isValidationScreen", isValidationScreen);
	}
	
	/**
	 * Shows the passcode screen when locking is enabled for the current user, otherwise the
	 * password screen.
	 */
	private void setValidationLayout() {
		if(isLockingEnabled){
			showPassCodeScreen();
		}
		else{
			showLoginScreen();
		}
	}
	/**
	 * passWord, loginButton and signInButton are set by showLoginScreen; toggleControls and the
	 * INVALID_CREDENTIALS dialog use them, so they need that screen to have been shown.
	 */
	private EditText passWord;
	private Button loginButton;
	private Button signInButton;
	private void showLoginScreen() {
		// Set before the content changes so that back and onSaveInstanceState see the lock state.
		isValidationScreen=true;
		setContentView(R.layout.validate_login);
		TextView email = (TextView) findViewById(R.id.email);
        passWord = (EditText) findViewById(R.id.password);
        // Done on the soft keyboard and Enter on a hardware key both go through performClick, so
        // they pass the same checks as the button.
        passWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				boolean handled = false;
	            if (actionId == EditorInfo.IME_ACTION_DONE) {
	            	loginButton.performClick();
	            	handled = true;
	            }
	            return handled;
			}
		});
        passWord.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean consumed = false;
				// Returning true keeps the Enter key from reaching the field as text.
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					loginButton.performClick();
					consumed = true;
	            }
	            return consumed;
			}
		});
        // The email shown comes from the stored user id; the user re-enters only the password.
        String userId = SharedPreferenceUitl.getUserId(this);
        String userEmail = SharedPreferenceUitl.getUserEmail(this, userId);
        email.setText(userEmail);
        
        loginButton = (Button) findViewById(R.id.login_button);
        loginButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				/**
				 * 1. If there is no network, show the no connectivity dialog.
				 * 2. If the password is empty, show the invalid credentials dialog.
				 * 3. Otherwise authenticate against the server.
				 */
				toggleControls(false);
				// Controls are disabled first and re-enabled on each early failure; on the async
				// path, onPostExecute re-enables them on failure, while success replaces the
				// layout.
				if(!NWAUtils.isOnline(BaseActivity.this)){
					showDialog(NOT_ONLINE);
					toggleControls(true);
				}else{
					// Trimmed before the check, the same way the background task trims it before
					// sending.
					passwordString=passWord.getText().toString().trim();
					if(!NWAUtils.isValidString(passwordString)){
						showDialog(INVALID_CREDENTIALS);
						toggleControls(true);
					}else {
						// The keyboard is hidden before the progress dialog covers the screen.
						hideKeyBoard(passWord.getWindowToken());
						showDialog(LOGIN_PROGRESS);
						new AuthenticateAsyncTask().execute();
					}
				}
			}
		});
        signInButton = (Button) findViewById(R.id.sign_in_as);
        signInButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Logs out on the server; on success that broadcasts logout and opens
				// LoginActivity so another user can sign in.
				logOut();
			}
		});
        passWord.requestFocus();
	}
	
	 /**
	  * Hides the soft keyboard of the given window; flags 0 hides it however it was shown.
	  */
	 protected void hideKeyBoard(IBinder windowToken) {
		 InputMethodManager imm = (InputMethodManager)getSystemService(
			      Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(windowToken, 0);
	}

	private void showPassCodeScreen() {
			isValidationScreen=true;
			setContentView(R.layout.passcode);
			// The passcode screen is held in portrait until the right passcode is entered.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			TextView text = (TextView) findViewById(R.id.enterText);
			
			text.setText(R.string.validate_passcode);
			// Cancel would act like back, but it is hidden below, so this screen has no cancel
			// action.
			Button cancel = (Button) findViewById(R.id.cancel);
			cancel.setOnClickListener(new View.OnClickListener() {
				
				@SuppressLint("NewApi")
				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});
			cancel.setVisibility(View.GONE);
			
			// The four one-character passcode fields; focus moves forward as each one is filled.
			final EditText passCode1 = (EditText)findViewById(R.id.passcode1);
			final EditText passCode2 = (EditText)findViewById(R.id.passcode2);
			final EditText passCode3 = (EditText)findViewById(R.id.passcode3);
			final EditText passCode4 = (EditText)findViewById(R.id.passcode4);
			final TextView errorTextView  = (TextView)findViewById(R.id.errorText);
			errorTextView.setVisibility(View.INVISIBLE);
			
			// Chains fields 1 to 2 to 3; the fourth field has its own watcher, which checks the
			// code.
			setNextFunctionality(passCode1, passCode2);
			setNextFunctionality(passCode2, passCode3);
			setNextFunctionality(passCode3, passCode4);
			
			passCode4.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int arg1, int arg2,
						int count) {
					
				}
				@Override
				public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
						int arg3) {
					
				}
				
				@SuppressLint("NewApi")
				@Override
				public void afterTextChanged(Editable arg0) {
					// Checks only when the fourth field holds exactly one character, so clearing
					// it with setText("") below does not start another check.
					if(arg0!=null && !arg0.toString().equalsIgnoreCase("") && arg0.toString().length()==1){
						// Focus goes back to the first field before the check, ready for a retry.
						passCode1.requestFocus();
						
						// Fields holding 1, 2, 3 and 4 give "1234", which is compared with the
						// passcode stored for the current user.
						String enteredPassCode = getPassCode(passCode1, passCode2, passCode3, passCode4);
						
						String userId = SharedPreferenceUitl.getUserId(BaseActivity.this);
				        String actualPassCode = SharedPreferenceUitl.getUserPassCode(BaseActivity.this, userId);
				        
				        if(enteredPassCode.equals(actualPassCode)){
				        	// On success it shows the content, drops the keyboard, leaves the lock
				        	// state, resets the counter and releases the portrait lock set on
				        	// entry.
				        	setLayout();
							hideKeyBoard(passCode4.getWindowToken());
				        	isValidationScreen=false;
				        	noOfFailedAttempts=0;
				        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
				        }else{
				        	// The counter lives in the activity, not in this watcher, so it keeps
				        	// counting when showPassCodeScreen shows the passcode screen again;
				        	// the right passcode resets it.
				        	noOfFailedAttempts++;
				        	// Starting from 0, the tenth wrong entry in a row makes the counter
				        	// 10, which passes this check and logs out.
				        	if(noOfFailedAttempts>9){
				        		logOut();
				        		// Log out and clear the pass code and the locking preference.
				        		SharedPreferenceUitl.setUserPassCode(BaseActivity.this, userId, null);
				        		SharedPreferenceUitl.setUserPreference(BaseActivity.this, userId, false);
				        	}else{
				        		errorTextView.setVisibility(View.VISIBLE);
				        		// Clearing the fields fires their watchers with empty text, which
				        		// they ignore, so focus is not moved by them.
				        		passCode1.setText("");
				        		passCode2.setText("");
				        		passCode3.setText("");
				        		passCode4.setText("");
				        		passCode1.requestFocus();
				        	}
				        }
					
				 }
				}
			});
	}
	/**
	 * Adds a watcher to clicked that moves focus to toGo once clicked holds exactly one character.
	 */
	protected void setNextFunctionality(final EditText clicked, final EditText toGo) {
		clicked.addTextChangedListener(textWatcher(toGo));
	}
	/**
	 * Holds the watcher made last by textWatcher; each call replaces it.
	 */
	protected TextWatcher textWatcher;
	protected TextWatcher textWatcher(final EditText toGo) {
		return textWatcher = new TextWatcher() {
			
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
				// Emptying the field moves no focus, and neither does pasting two characters,
				// since the length must be exactly 1.
				if(s!=null && !s.toString().equalsIgnoreCase("") && s.toString().length()==1){
					toGo.requestFocus();
				}
				
			}
		};

	}
	
	/**
	 * Returns "" for a null field or a null text, so getPassCode adds nothing for it.
	 */
	protected String getValidText(final EditText text) {
		if(text!=null && text.getText()!=null){
			return text.getText().toString();
		}
		return "";
	}

	/**
	 * Joins the four fields in order; an empty field adds nothing, so the result can be shorter
	 * than four characters.
	 */
	protected String getPassCode(final EditText passCode1, final EditText passCode2, final EditText passCode3, final EditText passCode4) {
		StringBuffer passCode = new StringBuffer();
		passCode.append(getValidText(passCode1));
		passCode.append(getValidText(passCode2));
		passCode.append(getValidText(passCode3));
		passCode.append(getValidText(passCode4));
		return passCode.toString();
	}

    
    /**
     * Marks the intent with the my_app extra, starts it for a result with request code 123, then
     * finishes this screen.
     */
    @SuppressWarnings("deprecation")
	protected void callMyAppActivity(final Intent intent){
    	intent.putExtra("my_app", true);
    	startActivityForResult(intent,123);
    	finish();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      // onActivityResult runs before the onResume that follows it, so this flag makes that resume
      // show content instead of the lock screen.
      hasNavigatedFromAppBackButton=true;
       Log.d("BaseActivity", "onActivityResult "+requestCode);
      super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in onCreate.
		unregisterReceiver(receiver);
	}
    

    @Override
	protected Dialog onCreateDialog(final int id) {
		Dialog createdDialog = null;
		switch (id) {
		case GETTING_DATA:
			// onCreateDialog runs only the first time an id is shown in this activity. Later
			// showDialog calls reuse the cached Dialog, which the dialog field keeps; the login
			// progress dialog has its own field.
			dialog = new ProgressDialog(this);
			dialog.setTitle(getString(getTitleId()));
			dialog.setMessage(getString(R.string.getting_data));
			dialog.setIndeterminate(true);
			// Not cancelable, so it stays up until a result handler cancels or dismisses it.
			dialog.setCancelable(false);
			createdDialog = dialog;

			break;
		case LOGIN_PROGRESS:
			loginDialog = new ProgressDialog(this);
			loginDialog.setTitle(getString(R.string.login_in_progress));
			loginDialog.setMessage(getString(R.string.please_wait_while_you_credentials_are_validated_));
			loginDialog.setIndeterminate(true);
			// Back can cancel it; the authentication task keeps running.
			loginDialog.setCancelable(true);
			createdDialog = loginDialog;

			break;
		case ERROR:
			createdDialog = new AlertDialog.Builder(BaseActivity.this)
			.setIcon(R.drawable.ic_launcher)
			.setTitle(R.string.error)
			.setMessage(R.string.there_was_an_unexpected_error_please_try_after_some_time)
			.setPositiveButton(R.string.ok,
					new DialogInterface.OnClickListener() {
						public void onClick(
								final DialogInterface dialog,
								final int whichButton) {
							// The OK buttons of ERROR and NOT_ONLINE finish this screen.
							finish();
						}
					}).create();
			break;
		case NOT_ONLINE:
			createdDialog = new AlertDialog.Builder(BaseActivity.this)
			.setIcon(R.drawable.ic_launcher)
			.setTitle(R.string.no_connectivity)
			.setPositiveButton(R.string.ok,
					new DialogInterface.OnClickListener() {
						public void onClick(
								final DialogInterface dialog,
								final int whichButton) {
							finish();
						}
					}).create();
			break;
		case INVALID_CREDENTIALS:
			createdDialog = new AlertDialog.Builder(BaseActivity.this)
			.setIcon(R.drawable.ic_launcher)
			.setTitle(R.string.invalid_credentials)
			.setMessage(R.string.the_entered_credentials_are_invalid)
			.setPositiveButton(R.string.ok,
					new DialogInterface.OnClickListener() {
						public void onClick(
								final DialogInterface dialog,
								final int whichButton) {
							// Clears the password for a new attempt.
							passWord.setText("");
						}
					}).create();
			break;
		case PDF_ERROR:
			createdDialog = new AlertDialog.Builder(BaseActivity.this)
			.setIcon(R.drawable.ic_launcher)
			.setTitle(R.string.error)
			.setMessage(pdfErrorMsg)
			.setPositiveButton(R.string.ok,
					new DialogInterface.OnClickListener() {
						public void onClick(
								final DialogInterface dialog,
								final int whichButton) {
						}
					}).create();
			break;
		case PDF_OPTIONS:
			createdDialog = new AlertDialog.Builder(BaseActivity.this)
			.setIcon(R.drawable.ic_launcher)
			.setTitle(R.string.pdf_actions)
			.setMessage(R.string.pdf_options_msg)
			.setPositiveButton(R.string.save,
					new DialogInterface.OnClickListener() {
						public void onClick(
								final DialogInterface dialog,
								final int whichButton) {
		                     // Save only stores the file, and Save and open also views it; both go
		                     // through callPDFService, and savePDFContent reads hasToOpen later.
		                     hasToOpen=false;
		                     callPDFService();
						}
					}).setNeutralButton(R.string.save_and_open, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							hasToOpen=true;
							callPDFService();
							
						}
					}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
							
						}
					}).create();
			break;

		default:
			break;
		}

		return createdDialog;
	}
    
    /**
     * Set by handlePDF: filePath and fileType go to the service, fileName names the saved file,
     * and filePath is also passed on when writing it.
     */
    String fileName;
    int fileType;
    String filePath;
    
    
    protected void intialiseHomeButton() {
		ImageView homeImage = (ImageView) findViewById(R.id.home_image);
		// Each tap opens HomeActivity through callMyAppActivity, which finishes this screen.
		homeImage.setOnClickListener(homeButtonListner());
	}
	
	protected void intialiseHomeButton(final View view) {
		ImageView homeImage = (ImageView) view.findViewById(R.id.home_image);
		homeImage.setOnClickListener(homeButtonListner());
	}
    
	 private View.OnClickListener homeButtonListner() {
		 return new View.OnClickListener() {
		     @Override
		     public void onClick(final View v) {
		    		Intent intent = new Intent();
		    		intent.setClass(BaseActivity.this,
		    				HomeActivity.class);
		    		// SINGLE_TOP with CLEAR_TOP reuses a running HomeActivity and closes the
		    		// screens above it.
		    		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		    		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    		callMyAppActivity(intent);
		     }
		 };
	}
	 
	 public void handlePDF( String title, String location, int docType ,String urlDoc ){
    	 // Documents with an address starting with "http" (https ones too) open in an online
    	 // viewer through ACTION_VIEW; others are fetched from the service once the user picks an
    	 // option.
    	 if(urlDoc!=null && urlDoc.startsWith("http")){
    	 String url = "http://docs.google.com/gview?embedded=true&url=" + urlDoc;
    	 Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    	 startActivity(myIntent);
    	 }else{
    		 // The dialog is shown before the fields are set, but its buttons act only later on a
    		 // click, by which time the fields hold their values.
    		 showDialog( PDF_OPTIONS);
    		  filePath=location;
    		  fileType = docType;
    		 
    		  // Backslashes become underscores, so "a\b.pdf" becomes "a_b.pdf".
    		  fileName = title.replace("\\", "_");
    		 
    	 }
    	 
	 }
	 boolean hasToOpen=false;
	 String pdfErrorMsg="";
	
	 private void callPDFService(){
		 /**
		  * 1. checks if the destination is writeable.
		  * 
		  */
		 if(NWAUtils.isExternalStoragePresent(this)){
			 showDialog(GETTING_DATA);
			 new CallPDFWebServiceAsyncTask().execute();
		 }else{
			 Toast.makeText(this, R.string.the_external_storage_is_not_present_or_is_not_writeable, Toast.LENGTH_LONG).show();
		 }
	 }
    
    
    
    /** ---------------------------------------------------LOGIN RELATED----------------------------------------------------------------------------------*/
	String passwordString;
	/**
	 * Checks the stored user's email with the typed password and the device id. It returns the
	 * service's result text, or null when the call threw or the response lacks its result, and on
	 * "Success" it stores the returned user id, email and token.
	 */
	private class AuthenticateAsyncTask extends AsyncTask<Void, Void, String>{

		@Override
		protected String doInBackground(Void... arg0) {
			String userId = SharedPreferenceUitl.getUserId(BaseActivity.this);
	        String userEmail = SharedPreferenceUitl.getUserEmail(BaseActivity.this, userId);
	        String passwordString=passWord.getText().toString().trim();
			
			
			MWSServiceSoap mwsServiceSoap = new MWSServiceSoap(getApplicationContext());  
			Authenticate params = new Authenticate();
			params.email = userEmail;
			params.password = passwordString;
			params.deviceID = ((NWAAndroid)getApplication()).getDeviceId_2();
			AuthenticateResponse authenticateResponse;
			try {
				authenticateResponse = mwsServiceSoap.Authenticate(params);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			// A response without its result, e.g. "No Network", counts as a failed call.
			if(authenticateResponse==null || authenticateResponse.AuthenticateResult==null || authenticateResponse.AuthenticateResult.Authenticate==null){
				return null;
			}
			String result=authenticateResponse.AuthenticateResult.Authenticate.Result; 
			String token=authenticateResponse.AuthenticateResult.Authenticate.Token;
			// The returned id becomes the current user id, and the email and token are stored
			// under it.
			if(result!=null && result.equalsIgnoreCase("Success") ){
				String userID = authenticateResponse.AuthenticateResult.Authenticate.UserID;
				SharedPreferenceUitl.setUserId(BaseActivity.this, userID);
				SharedPreferenceUitl.setUserEmail(BaseActivity.this,userID, userEmail);
				SharedPreferenceUitl.setUserToken(BaseActivity.this, userID, token);
			}
			return result;
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// null means the call threw or gave no result. Only the texts "Failure" and "Success"
			// are acted on, case-insensitively.
			if(result==null){
				toggleControls(true);
				// loginDialog was created by showDialog(LOGIN_PROGRESS) before the task started.
				loginDialog.cancel();
				showDialog(ERROR);
			}else if(result!=null && result.equalsIgnoreCase("Failure")){
				toggleControls(true);
				loginDialog.cancel();
				showDialog(INVALID_CREDENTIALS);
			}
			else if(result!=null && result.equalsIgnoreCase("Success")){
				loginDialog.cancel();
				// Success skips toggleControls, since setLayout replaces those controls.
				setLayout();
				isValidationScreen=false;
			}
		}
		
	}
	
	/**
	 * Shows the progress dialog, then calls the logout service in the background.
	 */
	protected void logOut(){
		showDialog(GETTING_DATA);
		new CallLogOutWebServiceAsyncTask().execute();
	}
	
	public class CallLogOutWebServiceAsyncTask extends
	AsyncTask<Void, Void, BaseObject> {

		@Override
		protected BaseObject doInBackground(Void... arg0) {

			MWSServiceSoap mwsServiceSoap = new MWSServiceSoap(
					getApplicationContext());
			LogOut logOut = new LogOut();
			LogOutResponse response;
			try {
				response = mwsServiceSoap.LogOut(logOut);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			return response;
		}

		@Override
		protected void onPostExecute(BaseObject result) {
			super.onPostExecute(result);
			// Cancels the progress dialog or shows the error dialog first; a null result fails
			// isValidResponse, so the branch below needs a full response.
			processServiceResult(result);
			LogOutResponse response = (LogOutResponse) result;
			if (isValidResponse(response)) {
				// Any result other than "Success" only shows a toast; success clears the stored
				// user id and then broadcasts logout.
				if (!response.LogOutResult.Logout.Result
						.equalsIgnoreCase("Success")) {
					showLogOutFailure();
				} else {
		  		       SharedPreferenceUitl.setUserId(BaseActivity.this, null);
		  		      broadCastLogOut();
				}
			}

		}

		private void showLogOutFailure() {
			Toast.makeText(BaseActivity.this, R.string.logout_operation_failed,
					Toast.LENGTH_LONG).show();
		}

	}
	
	/**
	 * Each level must be non-null before Result is read.
	 */
	private boolean isValidResponse(LogOutResponse response) {
		
		return response != null && response.LogOutResult != null &&
			response.LogOutResult.Logout != null && response.LogOutResult.Logout.Result !=null;
	}
	
	/**
	 * Uses loginButton and passWord from showLoginScreen.
	 */
	private void toggleControls(boolean toogle){
		loginButton.setEnabled(toogle);
		passWord.setEnabled(toogle);
	}
    /** ---------------------------------------------------LOGIN RELATED----------------------------------------------------------------------------------*/
	protected void savePDFContent(String pdfContent,boolean hasToOpen,String fName) {
		/**
		 * Always check external storage before proceeding.
		 */
		if(!NWAUtils.isExternalStoragePresent(this)){
			Toast.makeText(this, R.string.the_external_storage_is_not_present_or_is_not_writeable, Toast.LENGTH_LONG).show();
			return;
		}
		
		// Writes the content under fName using filePath from handlePDF; a null file means there is
		// nothing to open or report.
		File file = NWAUtils.writeStringToFilePath(pdfContent,fName,
				filePath);
		
		if (file != null) {
			if (hasToOpen) {
				{
					try{
						Intent pdfIntent = new Intent();
						String name=file.getName();
						// Extension from the last dot: "report.pdf" gives ".pdf"; a name with no
						// dot throws here and is caught below as a general open failure.
						String ext = name.substring(name.lastIndexOf('.'), name.length());
						System.out.println("ext "+ext);
					// Only .pdf, .doc and .xls get a data URI and MIME type; any other extension
					// starts the view intent without data.
					if(ext.equalsIgnoreCase(".pdf")){
						pdfIntent.setDataAndType(Uri.fromFile(file), "application/pdf");
					}else if(ext.equalsIgnoreCase(".doc")){
						pdfIntent.setDataAndType(Uri.fromFile(file), "application/msword");
					}else if(ext.equalsIgnoreCase(".xls")){
						pdfIntent.setDataAndType(Uri.fromFile(file), "application/vnd.ms-excel");
					}
	                  // NEW_TASK starts the viewer in its own task.
	                  pdfIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	                  pdfIntent.setAction(android.content.Intent.ACTION_VIEW);
	                  startActivity(pdfIntent);
					}
	                 catch(ActivityNotFoundException e){
	                	 e.printStackTrace();
	                	 Toast.makeText(this, "There are no applications to open this file", Toast.LENGTH_LONG).show();
	                 }catch(Exception e){
	                	 e.printStackTrace();
	                	 Toast.makeText(this, "There was problems opening the file", Toast.LENGTH_LONG).show();
	                 }
	                 }
				
				}
				else {
				/**
				 * add a toast message saying the PDF is saved on memory
				 * card
				 */
				Toast.makeText(this, R.string.pdf_saved_on_your_memory_card, Toast.LENGTH_LONG).show();
			}
		}
	}
	
	/**
	 * Downloads the document chosen in handlePDF and saves it, or shows the service's error text.
	 */
	private class CallPDFWebServiceAsyncTask extends
	AsyncTask<Void, Void, BaseObject> {

		@Override
		protected BaseObject doInBackground(Void... arg0) {

			MWSServiceSoap mwsServiceSoap = new MWSServiceSoap(
					getApplicationContext());

			GetRenderDocuments getRenderDocuments = new GetRenderDocuments();
			// Reads the fields set by handlePDF; the dialog's buttons start this task only after
			// they are set.
			getRenderDocuments.filePath = filePath;
			getRenderDocuments.fileType = fileType;
			
			GetRenderDocumentsResponse response;
			try {
				response = mwsServiceSoap
						.GetRenderDocuments(getRenderDocuments);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			return response;
		}

		@Override
		protected void onPostExecute(BaseObject result) {
			super.onPostExecute(result);
			processServiceResult(result);
			GetRenderDocumentsResponse response = (GetRenderDocumentsResponse) result;
			if (isValidResponse(response)) {
				RenderDoc renderDetails = response.GetRenderDocumentsResult.RenderDetails;
				// FileContent is turned into a String and saved, and it is opened if the user
				// chose Save and open.
				savePDFContent(renderDetails.FileContent.toString(), hasToOpen, fileName);
			}else{
				// When the details exist but have no content, their Error text is shown in
				// PDF_ERROR if isValidString accepts it; a response without details shows ERROR.
				if(response!=null && response.GetRenderDocumentsResult!=null && response.GetRenderDocumentsResult.RenderDetails!=null){
					RenderDoc renderDetails = response.GetRenderDocumentsResult.RenderDetails;
					pdfErrorMsg=renderDetails.Error;
					if(NWAUtils.isValidString(pdfErrorMsg)){
					   removeDialog(PDF_ERROR);
					   showDialog(PDF_ERROR);
					}
				}else {
				 showDialog( ERROR );
				}
			}
			// dialog was created when callPDFService showed GETTING_DATA, and it is dismissed on
			// every path here.
			dialog.dismiss();
		}
		
		
		/**
		 * Valid only when every level down to FileContent is non-null.
		 */
		private boolean isValidResponse(GetRenderDocumentsResponse response) {
			return response != null && response.GetRenderDocumentsResult !=null && response.GetRenderDocumentsResult.RenderDetails !=null  &&
					response.GetRenderDocumentsResult.RenderDetails.FileContent!=null;
		}

		
	}
	
	protected void passwordBugFix(EditText editText) {
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// onRestart runs before onResume when the activity comes back from stopped, so the lock
		// screen is set here; the onResume that follows picks the lock screen or the content
		// again.
		if(isLockingEnabled){
			showPassCodeScreen();
		}else{
			showLoginScreen();
		}
	}

}
