/*
 * Locks map screens whenever they resume from outside the app, asking for either a four-box
 * passcode or the account password, and gives subclasses shared dialogs, PDF download and logout.
 * onCreate registers a receiver so every instance finishes when a logout broadcast is sent.
 * onResume chooses between the subclass layout from setLayout and a lock screen. Web calls run in
 * AsyncTasks against MWSServiceSoap, and their onPostExecute passes the response to
 * processServiceResult, which closes the shared progress dialog and maps server error strings to
 * dialogs or a logout. PDF download starts with handlePDF, which stores filePath, fileType and
 * fileName for the task to read later.
 */
package com.lanvovia.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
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

import com.google.android.maps.MapActivity;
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

public abstract class BaseMapActivity extends MapActivity {

	/**
	 * Sent by broadCastLogOut and listened for by each instance's receiver; both sides must use
	 * the same value or other screens will not close on logout.
	 */
	private static final String COM_PACKAGE_ACTION_LOGOUT = "com.package.ACTION_LOGOUT";
	/**
	 * Dialog ids for showDialog, built in onCreateDialog; each must stay distinct. NOT_ONLINE and
	 * INVALID_CREDENTIALS are private, the rest are visible to subclasses.
	 */
	protected static final int ERROR = 2;
	private static final int NOT_ONLINE = 870;
	private static final int INVALID_CREDENTIALS = 875;
	protected static final int GETTING_DATA = 1;
	protected static final int LOGIN_PROGRESS = 3;
	protected static final int PDF_ERROR = 9998;
	protected static final int PDF_OPTIONS = 9999;	
	/**
	 * Holds the last watcher built by textWatcher, and each call replaces it, so after
	 * showPassCodeScreen it is the one that moves focus from the third box to the fourth.
	 */
	protected TextWatcher textWatcher;
	/**
	 * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired.
	 */
	BroadcastReceiver receiver;
	
	boolean isCreated = false;
	/**
	 * Read from preferences on every resume; true shows the passcode screen, false shows the
	 * password screen.
	 */
	boolean isLockingEnabled = false;
	/**
	 * True while a lock screen is up. It makes back go to the launcher and is saved in
	 * onSaveInstanceState.
	 */
	private boolean isValidationScreen = false;
	/**
	 * Counts wrong passcodes across rebuilds of the passcode screen; reaching 10 logs out.
	 */
	int noOfFailedAttempts = 0;
	String passwordString;

	private EditText passWord;
	private Button signInButton;
	private Button loginButton;
	/**
	 * Set in onActivityResult and cleared by the next onResume, so it skips the lock screen for
	 * that one resume only.
	 */
	boolean hasNavigatedFromAppBackButton= false;
	
	/**
	 * Progress dialog of GETTING_DATA; null until that dialog is first shown, and the tasks cancel
	 * or dismiss it through this field.
	 */
	protected ProgressDialog dialog = null;
	/**
	 * The login progress dialog of the lock screen, kept apart from dialog
	 */
	private ProgressDialog loginDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A screen rebuilt while its lock screen was up, e.g. on rotation, shows the lock screen again.
		isCreated = savedInstanceState == null || !savedInstanceState.getBoolean("isValidationScreen");
		IntentFilter filter = new IntentFilter();
	    filter.addAction(COM_PACKAGE_ACTION_LOGOUT);
	    receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				finish();
			}		
	    };
	    registerReceiver(receiver, filter);
	}

	/**
	 * A null result shows ERROR, whose OK button finishes the activity. Otherwise the progress
	 * dialog is cancelled and the error string is checked.
	 */
	protected void processServiceResult(BaseObject result) {
		if (result == null) {
			showDialog(ERROR);
		} else {					
			if (dialog != null) {
				dialog.cancel();
			}
			handleUnusualConditions(result);
		}
	}
	
	protected void handleUnusualConditions(BaseObject result) {		
		// A result without an error string passes silently. Matching ignores case, so "NOT
		// AUTHORIZED" also logs out, and any other error text shows ERROR.
		boolean	isResultPresent = result != null && result.getErrorString() != null;		
		if (isResultPresent) {
			String errorString = result.getErrorString();					
			if (errorString.equalsIgnoreCase("Not Authorized")) {
				broadCastLogOut();
			} else if (errorString.equalsIgnoreCase("No Network")) {
				showDialog(NOT_ONLINE);
			} else {
				showDialog(ERROR);
			}
		}
	}

	/**
	 * The broadcast makes every registered BaseMapActivity, this one included, finish. The login
	 * screen is then started with CLEAR_TOP, which drops any activities above an existing login
	 * screen in the task.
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
	
	@Override
	public void onBackPressed() {
		// On a lock screen, back opens the launcher home, so the activity stays behind its lock
		// rather than finishing.
		if (isValidationScreen) {
			Intent intent = new Intent(Intent.ACTION_MAIN);
	        intent.addCategory(Intent.CATEGORY_HOME);
	        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        startActivity(intent);
		} else {
			// Returning RESULT_OK lets a caller that used callMyAppActivity get onActivityResult,
			// which keeps that caller from locking on its next resume.
			setResult(RESULT_OK, getIntent());
			finish();
		}
	}
	
	/**
	 * Subclasses set their normal content view here. It runs on the first resume, after each
	 * unlock and after each return from callMyAppActivity, so it can run many times on one
	 * instance.
	 */
	protected abstract void setLayout();

	@Override
	protected void onResume() {
		super.onResume();
		// Preferences are read on every resume, so a locking change made on another screen takes
		// effect the next time this screen comes back.
		String userId = SharedPreferenceUitl.getUserId(BaseMapActivity.this);
		isLockingEnabled = SharedPreferenceUitl.getUserPreference(BaseMapActivity.this, userId);
		// isCreated is true only for the first resume after onCreate, which shows the subclass
		// layout, unless the screen was rebuilt from its lock screen. Every later resume shows the
		// passcode or login check instead, unless the activity is coming back from one it started
		// through callMyAppActivity.
		if (isCreated) {
			isCreated = false;
			setLayout();
		} else {
			if(hasNavigatedFromAppBackButton){
				setLayout();
				Log.d("BaseMapActivity", "this is called from my application");
			}else{
				setValidationLayout();
				Log.d("BaseMapActivity", "this is not called from my application");
			}			
			hasNavigatedFromAppBackButton = false;
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only the lock flag is saved; onCreate turns a true value into isCreated false so the
		// lock screen comes back after a rebuild.
		outState.putBoolean("isValidationScreen", isValidationScreen);
	}

	private void setValidationLayout() {
		if (isLockingEnabled) {
			showPassCodeScreen();
		} else {
			showLoginScreen();
		}
	}

	/**
	 * Builds the password lock screen for the stored user's email. The Enter key and the IME Done
	 * action both click loginButton, so all three ways of submitting go through the same checks.
	 */
	private void showLoginScreen() {
		isValidationScreen = true;
		setContentView(R.layout.validate_login);
		TextView email = (TextView) findViewById(R.id.email);
		passWord = (EditText) findViewById(R.id.password);
		passWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {	
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {				
				if(actionId == EditorInfo.IME_ACTION_DONE){
					BaseMapActivity.this.loginButton.performClick();
					return true;
				}
				return false;
			}
		});
		passWord.setOnKeyListener(new View.OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
				    // Perform action on Enter key press
					BaseMapActivity.this.loginButton.performClick();
				    return true;
				}
				return false;
			}
		});
		String userId = SharedPreferenceUitl.getUserId(BaseMapActivity.this);
		String userEmail = SharedPreferenceUitl.getUserEmail(BaseMapActivity.this, userId);
		email.setText(userEmail);
		signInButton = (Button) findViewById(R.id.sign_in_as);
		signInButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Signing in as another user logs the current one out through the logout task.
				logOut();
			}
		});
		loginButton = (Button) findViewById(R.id.login_button);
		loginButton.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Controls are disabled first, and each early exit turns them back on. After the
				// offline and empty-password checks the keyboard is hidden, the progress dialog is
				// shown and authentication runs; the task turns the controls back on only on
				// failure.
				if (v.getId() == R.id.login_button) {
					toggleControls(false);
					boolean isOnline = NWAUtils.isOnline(BaseMapActivity.this);
					if (!isOnline) {
						showDialog(NOT_ONLINE);
						toggleControls(true);
						return;
					}
					passwordString = passWord.getText().toString().trim();
					boolean isValidPassword = NWAUtils
							.isValidString(passwordString);
					if (!isValidPassword) {
						showDialog(INVALID_CREDENTIALS);
						toggleControls(true);
						return;
					}
					hideKeyBoard(passWord.getWindowToken());
					showDialog(LOGIN_PROGRESS);
					new AuthenticateAsyncTask().execute();
				}
			}
		});
		// Focus goes to the password field so the user can type at once.
		passWord.requestFocus();
	}
	
	/**
	 * Builds the passcode lock screen. Its cancel button would call onBackPressed but is hidden
	 * here.
	 */
	private void showPassCodeScreen() {
		isValidationScreen = true;
		setContentView(R.layout.passcode);
		((TextView) findViewById(R.id.enterText)).setText(R.string.validate_passcode);
		Button cancel = (Button) findViewById(R.id.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		cancel.setVisibility(View.GONE);
		final EditText passCode1 = (EditText) findViewById(R.id.passcode1);
		final EditText passCode2 = (EditText) findViewById(R.id.passcode2);
		final EditText passCode3 = (EditText) findViewById(R.id.passcode3);
		final EditText passCode4 = (EditText) findViewById(R.id.passcode4);
		final TextView errorTextView = (TextView) findViewById(R.id.errorText);
		errorTextView.setVisibility(View.INVISIBLE);
		// Chained watchers move focus to the next box as each box gets a character, so four key
		// presses fill boxes 1 to 4 in order.
		setNextFunctionality(passCode1, passCode2);
		setNextFunctionality(passCode2, passCode3);
		setNextFunctionality(passCode3, passCode4);
		// This watcher fires when the fourth box receives a character and compares all four boxes
		// joined in order. The attempt counter lives in the activity, so it keeps counting when
		// showPassCodeScreen builds the screen again; the right passcode resets it.
		passCode4.addTextChangedListener(new TextWatcher() {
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
				// The check runs only when box 4 holds exactly one character. Clearing the boxes
				// after a miss sets box 4 to "" and calls this again, which the emptiness check
				// stops.
				if (s != null && !s.toString().equalsIgnoreCase("")) {
					if (s.length() == 1) {
						passCode1.requestFocus();
						// For example, boxes holding 1, 2, 3 and 4 give "1234", which must equal
						// the stored passcode exactly.
						String enteredPassCode = getPassCode(passCode1, passCode2, passCode3, passCode4);
						String userId = SharedPreferenceUitl.getUserId(BaseMapActivity.this);
						String actualPassCode = SharedPreferenceUitl.getUserPassCode(BaseMapActivity.this, userId);
						if (enteredPassCode.equals(actualPassCode)) {
							setLayout();
							isValidationScreen = false;
							noOfFailedAttempts = 0;
							hideKeyBoard(passCode4.getWindowToken());
						} else {
							noOfFailedAttempts++;
							// Too many wrong passcodes: log out and clear the stored passcode
							if (noOfFailedAttempts > 9) {
								logOut();
								SharedPreferenceUitl.setUserPassCode(BaseMapActivity.this, userId, null);
								SharedPreferenceUitl.setUserPreference(BaseMapActivity.this, userId, false);
							} else {
								errorTextView.setVisibility(View.VISIBLE);
								// The boxes are cleared and focus goes back to box 1 for the next
								// try; the error text stays visible.
								passCode1.setText("");
								passCode2.setText("");
								passCode3.setText("");
								passCode4.setText("");
								passCode1.requestFocus();
							}
						}
					}
				}
			}
		});
	}
	
	protected void hideKeyBoard(IBinder windowToken) {
		InputMethodManager inputMan = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMan.hideSoftInputFromWindow(windowToken, 0);
	}
	
	protected void setNextFunctionality(final EditText clicked, final EditText toGo) {
		clicked.addTextChangedListener(textWatcher(toGo));
	}
	
	/**
	 * Focus moves forward only when the box holds exactly one character; deleting a character does
	 * not move focus back.
	 */
	protected TextWatcher textWatcher(final EditText toGo) {
		textWatcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if (s != null && !s.toString().equalsIgnoreCase("")) {
					if (s.toString().length() == 1) {
						toGo.requestFocus();
					}
				}
			}
		};
		return textWatcher;
	}
	
	protected String getValidText(EditText text) {
		// A null field or null text gives "", so the joined passcode never contains the word null.
		return text != null && text.getText() != null ? text.getText().toString() : "";
	}
	
	protected String getPassCode(EditText passCode1, EditText passCode2, EditText passCode3, EditText passCode4) {
		StringBuffer passCode = new StringBuffer();
		passCode.append(getValidText(passCode1));
		passCode.append(getValidText(passCode2));
		passCode.append(getValidText(passCode3));
		passCode.append(getValidText(passCode4));
		return passCode.toString();
	}

	/**
	 * Marks the intent with the "my_app" extra and starts it for a result with request code 123.
	 * When it returns, onActivityResult sets hasNavigatedFromAppBackButton so the next resume
	 * skips the lock screen. Activities started with plain startActivity give no result, so coming
	 * back from them locks.
	 */
	protected void callMyAppActivity(Intent intent) {
		intent.putExtra("my_app", true);
		startActivityForResult(intent, 123);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Set for any request code and result, before the superclass call.
		hasNavigatedFromAppBackButton = true;
		Log.d("BaseMapActivity", "onActivityResult " + requestCode);
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}
	
	/**
	 * String id used as the title of the GETTING_DATA progress dialog.
	 */
	protected abstract int getTitleId();

	/**
	 * GETTING_DATA stores its dialog in the field dialog, which processServiceResult and the tasks
	 * later cancel or dismiss; LOGIN_PROGRESS stores its own in loginDialog. GETTING_DATA cannot be
	 * cancelled by the user, while LOGIN_PROGRESS can.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog createdDialog = null;
		switch (id) {
		// ERROR and NOT_ONLINE both finish the activity when OK is pressed.
		case ERROR:
			createdDialog = new AlertDialog.Builder(BaseMapActivity.this).setIcon(R.drawable.ic_launcher)
					.setTitle(R.string.error)
					.setMessage(
							R.string.there_was_an_unexpected_error_please_try_after_some_time)
					.setPositiveButton(R.string.ok,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									BaseMapActivity.this.finish();
								}
							}).create();
			break;
		case GETTING_DATA:
			dialog = new ProgressDialog(this);
			dialog.setTitle(getString(getTitleId()));
			dialog.setMessage(getString(R.string.getting_data));
			dialog.setIndeterminate(true);
			dialog.setCancelable(false);
			createdDialog = dialog;
			break;
		case NOT_ONLINE:
			createdDialog = new AlertDialog.Builder(BaseMapActivity.this)
					.setIcon(R.drawable.ic_launcher)
					.setTitle(R.string.no_connectivity)
					.setPositiveButton(R.string.ok,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									BaseMapActivity.this.finish();
								}
							}).create();
			break;
		case INVALID_CREDENTIALS:
			createdDialog = new AlertDialog.Builder(this).setIcon(R.drawable.ic_launcher)
					.setTitle(R.string.invalid_credentials)
					.setMessage(R.string.the_entered_credentials_are_invalid)
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							// OK clears the password so the user can type it again.
							BaseMapActivity.this.passWord.setText("");
						}
					}).create();
			break;
		case LOGIN_PROGRESS:
			loginDialog = new ProgressDialog(this);
			loginDialog.setTitle(getString(R.string.login_in_progress));
			loginDialog.setMessage(getString(R.string.please_wait_while_you_credentials_are_validated_));
			loginDialog.setIndeterminate(true);
			loginDialog.setCancelable(true);
			createdDialog = loginDialog;
			break;
		case PDF_ERROR:
			// A managed dialog is built once and reused by later showDialog calls, so this message
			// is read from pdfErrorMsg only when the dialog is built; handling for a new message
			// must remove the old dialog first.
			createdDialog = new AlertDialog.Builder(this).setIcon(R.drawable.ic_launcher)
					.setTitle(R.string.error)
					.setMessage(pdfErrorMsg)
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									
								}
							}).create();
			break;
		case PDF_OPTIONS:
			// Save and save-and-open differ only in hasToOpen, and both start callPDFService;
			// cancel does nothing.
			createdDialog = new AlertDialog.Builder(this).setIcon(R.drawable.ic_launcher)
					.setTitle(R.string.pdf_actions)
					.setMessage(R.string.pdf_options_msg)
					.setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int whichButton) {
	                    	hasToOpen = false;
	                    	callPDFService();
	                    }
	                })
	                .setNeutralButton(R.string.save_and_open, new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int whichButton) {
	                    	hasToOpen = true;
	                    	callPDFService();
	                    }
	                })
	                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int whichButton) {
	                        
	                    }
	                })
					.create();
			break;
		default:
			break;
		}
		return createdDialog;
	}
	
	/**
	 * Subclasses call this after setting a layout that contains home_image. Home is opened through
	 * callMyAppActivity with SINGLE_TOP and CLEAR_TOP, so coming back from it does not lock.
	 */
	protected void intialiseHomeButton(){
		ImageView homeImage = (ImageView) findViewById(R.id.home_image);
		homeImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(BaseMapActivity.this, HomeActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				callMyAppActivity(intent);
			}
		});
	}

	/**
	 * Set by the PDF_OPTIONS buttons before the task starts; read by the task after the file is
	 * written.
	 */
	boolean hasToOpen = false;
	String pdfErrorMsg = "";
	
	/**
	 * Showing the dialog before storing the fields is fine, because its buttons run later on the
	 * UI thread, after this method has returned.
	 */
	public void handlePDF(String title, String location, int docType) {
		showDialog(PDF_OPTIONS);		
		filePath = location;
		fileType = docType;
		fileName = title;
	}
	
	String filePath;
	int fileType;
	String fileName;
	
	/**
	 * Sends GetRenderDocuments with the stored filePath and fileType; any exception is printed and
	 * gives a null result.
	 */
	private class CallPDFWebServiceAsyncTask extends AsyncTask<Void, Void, BaseObject> {
		@Override
		protected BaseObject doInBackground(Void... arg0) {
			MWSServiceSoap mwsServiceSoap = new MWSServiceSoap(getApplicationContext());
			GetRenderDocuments getRenderDocuments = new GetRenderDocuments();
			getRenderDocuments.filePath = filePath;
			getRenderDocuments.fileType = fileType;
			GetRenderDocumentsResponse getRenderDocumentsResponse = null;
			try {
				getRenderDocumentsResponse = mwsServiceSoap.GetRenderDocuments(getRenderDocuments);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return getRenderDocumentsResponse;
		}		
		@Override
		protected void onPostExecute(BaseObject result) {
			super.onPostExecute(result);
			// processServiceResult handles null and error strings first, and casting null is
			// allowed, so the checks below still run.
			processServiceResult(result);
			GetRenderDocumentsResponse response = (GetRenderDocumentsResponse) result;			
			if (isValidResponse(response)) {
				RenderDoc renderDetails = response.GetRenderDocumentsResult.RenderDetails;
				// The content is written under fileName at the stored path; a null file means
				// nothing is opened.
				String base64String = renderDetails.FileContent.toString();
				// BaseMapActivity.this.filePath is the location that handlePDF stored.
				File file = NWAUtils.writeStringToFilePath(base64String, fileName, BaseMapActivity.this.filePath);
				if (file != null && hasToOpen) {					
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						// Only names ending in ".pdf" get the file URI and PDF type; other names
						// start ACTION_VIEW without data. A missing viewer throws, and the catch
						// shows a toast instead.
						if (file.getName().endsWith(".pdf")) {
							intent.setDataAndType(Uri.fromFile(file), "application/pdf");
						}
						startActivity(intent);
					} catch (Exception e) {
						Toast.makeText(BaseMapActivity.this, "There are no applications to open this file", Toast.LENGTH_LONG).show();
					}
				}
			} else if (response != null && response.GetRenderDocumentsResult != null
					&& response.GetRenderDocumentsResult.RenderDetails != null) {
				RenderDoc renderDetails = response.GetRenderDocumentsResult.RenderDetails;
				pdfErrorMsg = renderDetails.Error;
				if (NWAUtils.isValidString(pdfErrorMsg)) {
					removeDialog(PDF_ERROR);
					showDialog(PDF_ERROR);
				}
			}
			// The GETTING_DATA dialog is dismissed in every branch.
			dialog.dismiss();
		}

		private boolean isValidResponse(GetRenderDocumentsResponse result) {
			return result != null && result.GetRenderDocumentsResult != null && 
					result.GetRenderDocumentsResult.RenderDetails != null && 
					result.GetRenderDocumentsResult.RenderDetails.FileContent != null;
		}
	}
	
	private void callPDFService() {
		// Without writable external storage, no request is made and only a toast is shown.
		boolean isFileStorageAccessible = NWAUtils.isExternalStoragePresent(this);
		if (isFileStorageAccessible) {
			showDialog(BaseMapActivity.GETTING_DATA);
			new CallPDFWebServiceAsyncTask().execute();
		} else {
			Toast.makeText(BaseMapActivity.this, R.string.the_external_storage_is_not_present_or_is_not_writeable, Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Required by MapActivity; false reports that no route is shown.
	 */
	protected boolean isRouteDisplayed(){
		return false;
	}
	
	/**
	 * Used by the sign-in-as button and after ten wrong passcodes. The GETTING_DATA dialog stays
	 * up until processServiceResult cancels it.
	 */
	protected void logOut() {
		showDialog(GETTING_DATA);
		new CallLogOutWebServiceAsyncTask().execute();
	}
	
	/**
	 * The task returns null when the call throws or gives no result, "Failure" for wrong
	 * credentials, and "Success" after storing the returned user id, email and token. The token is
	 * stored under the returned UserID.
	 */
	private class AuthenticateAsyncTask extends AsyncTask<Void, Void, String> {
		@Override
		protected String doInBackground(Void... arg0) {
			// The email stored for the current user is sent with the password, which is read again
			// from the field.
			String userId = SharedPreferenceUitl.getUserId(BaseMapActivity.this);
			String userEmail = SharedPreferenceUitl.getUserEmail(BaseMapActivity.this, userId);
			String passwordString = BaseMapActivity.this.passWord
					.getText().toString().trim();
			MWSServiceSoap mwsServiceSoap = new MWSServiceSoap(
					getApplicationContext());
			Authenticate authenticate = new Authenticate();
			authenticate.email = userEmail;
			authenticate.password = passwordString;
			authenticate.deviceID = ((NWAAndroid) getApplication())
					.getDeviceId_2();
			AuthenticateResponse authenticateResponse = null;
			try {
				authenticateResponse = mwsServiceSoap
						.Authenticate(authenticate);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			// A response without its result, e.g. "No Network", counts as a failed call.
			if (authenticateResponse == null || authenticateResponse.AuthenticateResult == null
					|| authenticateResponse.AuthenticateResult.Authenticate == null) {
				return null;
			}
			String result = authenticateResponse.AuthenticateResult.Authenticate.Result;
			String token = authenticateResponse.AuthenticateResult.Authenticate.Token;			
			// Ids, email and token are stored only on "Success". "Failure" or any other result
			// leaves preferences as they were.
			if (result != null && result.equalsIgnoreCase("Success")) {
				String userID = authenticateResponse.AuthenticateResult.Authenticate.UserID;
				SharedPreferenceUitl.setUserId(BaseMapActivity.this, userID);
				SharedPreferenceUitl.setUserEmail(BaseMapActivity.this, userID, userEmail);
				SharedPreferenceUitl.setUserToken(BaseMapActivity.this, userID, token);
			}
			return result;
		}	
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);					
			// A null result shows ERROR, whose OK finishes the activity. "Failure" shows
			// INVALID_CREDENTIALS and lets the user retry, and "Success" removes the lock screen.
			if (result == null) {
				toggleControls(true);
				loginDialog.cancel();
				showDialog(BaseMapActivity.ERROR);
			} else if (result != null && result.equalsIgnoreCase("Failure")) {
				toggleControls(true);
				loginDialog.cancel();
				showDialog(BaseMapActivity.INVALID_CREDENTIALS);
			} else if (result != null && result.equalsIgnoreCase("Success")) {
				loginDialog.cancel();
				isValidationScreen = false;
				setLayout();
			}
		}
	}

	/**
	 * Needs loginButton and passWord, which only showLoginScreen sets.
	 */
	private void toggleControls(boolean toogle) {
		loginButton.setEnabled(toogle);
		passWord.setEnabled(toogle);	
	}
	
	/**
	 * Sends an empty LogOut request; exceptions are printed and give a null result.
	 */
	protected class CallLogOutWebServiceAsyncTask extends AsyncTask<Void, Void, BaseObject> {
		@Override
		protected BaseObject doInBackground(Void... arg0) {
			MWSServiceSoap mwsServiceSoap = new MWSServiceSoap(getApplicationContext());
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
			// Error strings are handled first, and "Not Authorized" already broadcasts a logout
			// there.
			processServiceResult(result);
			LogOutResponse response = (LogOutResponse) result;
			if (isValidResponse(response)) {
				// On "Success" the stored user id is cleared before the broadcast closes every
				// screen and opens login. Any other result only shows a toast and keeps the user
				// signed in.
				boolean isSuccess = response.LogOutResult.Logout.Result
						.equalsIgnoreCase("Success");
				if (!isSuccess) {
					Toast.makeText(BaseMapActivity.this,
							R.string.logout_operation_failed, Toast.LENGTH_LONG)
							.show();
				} else {
					SharedPreferenceUitl.setUserId(BaseMapActivity.this, null);
					broadCastLogOut();
				}
			}
		}
	
		/**
		 * All four links must be present before Result is compared.
		 */
		private boolean isValidResponse(LogOutResponse result) {
			return result != null && result.LogOutResult != null && 
					result.LogOutResult.Logout != null && 
					result.LogOutResult.Logout.Result != null;
		}
	}
}
