/*
 * Lets the logged-in user change their password. setLayout binds the three fields and two submit
 * buttons, and a TextWatcher and key listener on the new-password field score it once it has at
 * least seven characters, adding one point for each of special, upper, lower and digit found. The
 * shared isGood flag decides whether the real submit button or a placeholder is shown. onClick
 * requires all three fields and a matching confirmation, then shows a progress dialog and runs
 * CallWebServiceAsyncTask with the current and new passwords and the stored user id. A "Success"
 * result shows a toast and logs out; any other result text is shown in an alert and the fields are
 * cleared.
 */
package com.lanvovia.android;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvovia.android.generated.BaseObject;
import com.lanvovia.android.generated.ChangeCurrentPassword;
import com.lanvovia.android.generated.ChangeCurrentPasswordResponse;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.util.NWAUtils;
import com.lanvovia.android.util.SharedPreferenceUitl;

public class ChangePasswordActivity extends BaseActivity implements
		View.OnClickListener {
	private EditText currentPasswordId;
	private EditText newPasswordId;
	private EditText confirmPasswordId;
	private Button submitButton;
	private Button placeholderSubmitButton;
	/**
	 * Created in onClick just before the task starts, and cancelled in onPostExecute, which
	 * depends on it being set.
	 */
	ProgressDialog processing = null;

	/**
	 * Strength flags written by both new-password listeners; only isGood decides which button
	 * enableDisableButton shows.
	 */
	boolean isWeak = false;
	boolean isSmall = false;
	boolean isGood = false;
	boolean isStrong = false;
	/**
	 * These three are set true when the matching character class is missing and false when it is
	 * present.
	 */
	boolean isspecial;
	boolean iupper;
	boolean islower;
	boolean isdigits;
	boolean isvalid = false;

	/**
	 * Dialog ids passed to showDialog and matched in onCreateDialog.
	 */
	private static final int INVALID_INPUT = 323;
	private static final int PASSWORD_MISMATCH = 555;
	private static final int WEAK_SMALL_PASSWORD = 666;
	/**
	 * Static, so the last server Result text is shared by every instance of the activity.
	 */
	static String resultString;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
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

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume writes from_account1=true into the MYApp1 preferences; commit writes them
		// synchronously.
		SharedPreferences prefs = getSharedPreferences("MYApp1",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("check", "plz  work");
		editor.putBoolean("from_account1", true);
		editor.commit();
	}

	AlertDialog alb;

	@Override
	public void onClick(View v) {
		String currentPasswordString = currentPasswordId.getText().toString();
		String newPasswordString = newPasswordId.getText().toString();
		String confirmPasswordString = confirmPasswordId.getText().toString();
		// Any empty field shows an alert and stops here, so a blank confirmation never reaches the
		// mismatch check.
		if ((currentPasswordString.length() == 0)
				|| (newPasswordString.length() == 0)
				|| (confirmPasswordString.length() == 0)) {

			alb = new AlertDialog.Builder(this)
					.setTitle(getString(getTitleId()))
					.setMessage("Please enter all feilds")
					.setPositiveButton(R.string.ok,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
								}
							}).create();
			alb.show();

		}

		else {
			// Exact, case-sensitive comparison: "Abcdef1!" against "abcdef1!" goes to
			// PASSWORD_MISMATCH.
			if (newPasswordString.contentEquals(confirmPasswordString)) {
				Log.d("ChangePassWord", "Go ahead to change password");

				processing = new ProgressDialog(this);
				processing.setTitle(getString(getTitleId()));
				processing.setMessage(getString(R.string.getting_data));
				processing.setIndeterminate(true);
				// Cannot be dismissed by the user while the request runs; onPostExecute closes it.
				processing.setCancelable(false);
				processing.show();
				new CallWebServiceAsyncTask().execute();
			} else {
				Log.d("ChangePassWord", getString(R.string.passwords_donot_match));
				// A managed dialog: onCreateDialog builds it on first use and later calls reuse
				// it.
				showDialog(PASSWORD_MISMATCH);
			}

		}

	}

	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case PASSWORD_MISMATCH:
			dialog = new AlertDialog.Builder(ChangePasswordActivity.this)
					.setIcon(R.drawable.ic_launcher)
					.setTitle(R.string.error)
					.setMessage(R.string.passwords_donot_match)
					.setPositiveButton(R.string.ok,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									// Clearing the new-password field fires its TextWatcher with
									// empty text, which scores it too short, sets isGood false and
									// swaps in the placeholder button.
									currentPasswordId.setText("");
									newPasswordId.setText("");
									confirmPasswordId.setText("");
									currentPasswordId.requestFocus();
									submitButton.setEnabled(false);
								}
							}).create();
			break;
		case WEAK_SMALL_PASSWORD:
			dialog = new AlertDialog.Builder(ChangePasswordActivity.this)
					.setIcon(R.drawable.ic_launcher)
					.setTitle(R.string.error)
					.setMessage("The password entered is weak or small, please re-enter")
					.setPositiveButton(R.string.ok,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									currentPasswordId.setText("");
									newPasswordId.setText("");
									confirmPasswordId.setText("");
									currentPasswordId.requestFocus();
									submitButton.setEnabled(false);
								}
							}).create();
			break;

		case INVALID_INPUT:
			dialog = new AlertDialog.Builder(ChangePasswordActivity.this)
					.setIcon(R.drawable.ic_launcher)
					.setTitle(R.string.invalid_input)
					.setMessage(R.string.password_invalid_condition)
					.setPositiveButton(R.string.ok,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {

								}
							}).create();
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}

		return dialog;
	}

	@Override
	protected void setLayout() {
		setContentView(R.layout.change_password);
		intialiseHomeButton();
		currentPasswordId = (EditText) findViewById(R.id.current_password_edit_text);
		newPasswordId = (EditText) findViewById(R.id.new_password_edit_text);
		// Shown in place of submitButton whenever isGood is false; the two are always toggled
		// together.
		placeholderSubmitButton = (Button) findViewById(R.id.submit1);
		newPasswordId.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String newPassword = newPasswordId.getText().toString();
				int strenth = 0;
				// Below seven characters no scoring happens, so "Ab1!" shows too_short even though
				// it has all four classes.
				if (newPassword.length() >= 7) {
					boolean hasSpecialCharacter = NWAUtils
							.hasspecialCharacter(newPassword);
					boolean hasUpperCharacter = NWAUtils.upperCharacter(newPassword);
					boolean hasLowerCharacter = NWAUtils.lowerCharacter(newPassword);
					boolean hasDigits = NWAUtils.digits(newPassword);
					// Each class found adds one: "abcdefg1" scores 2 (weak), "Abcdefg1" scores 3
					// (good), "Abcdef1!" scores 4.
					if (hasSpecialCharacter) {
						strenth++;
						isspecial = false;
					} else {
						isspecial = true;
					}

					if (hasUpperCharacter) {
						strenth++;
						iupper = false;
					} else {
						iupper = true;
					}

					if (hasLowerCharacter) {
						islower = false;
						strenth++;
					} else {
						islower = true;
					}

					if (hasDigits) {
						isdigits = false;
						strenth++;
					}

					// A score of 2 or less clears isGood, which hides submit and shows
					// placeholderSubmitButton. Scores 3 and 4 both set isGood, and only 4 clears the
					// error text.
					if (strenth <= 2) {
						newPasswordId.setError(getString(R.string.weak));
						isWeak = true;
						isStrong = false;
						isGood = false;

					} else if (strenth == 3) {
						newPasswordId.setError(getString(R.string.good));
						isGood = true;
						isWeak = false;
						isSmall = false;

					} else if (strenth == 4) {
						isStrong = true;
						isGood = true;
						isWeak = false;
						isSmall = false;
						isvalid = true;
						newPasswordId.setError(null);

					}
				} else {
					isvalid = false;
					isGood = false;
					newPasswordId.setError(getString(R.string.too_short));

				}
				// Syncs the buttons with the flags just computed; beforeTextChanged and
				// afterTextChanged also sync, using the flags as they stand at that moment.
				enableDisableButton();

			}

			// Inside this watcher, calls resolve to this copy, which has the same body as the
			// activity's enableDisableButton.
			@SuppressLint("NewApi")
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			private void enableDisableButton() {

				if (isGood) {
					submitButton.setEnabled(true);
					submitButton.setVisibility(Button.VISIBLE);
					placeholderSubmitButton.setVisibility(Button.INVISIBLE);
				} else {
					submitButton.setEnabled(false);
					submitButton.setVisibility(Button.INVISIBLE);
					placeholderSubmitButton.setVisibility(Button.VISIBLE);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				enableDisableButton();

			}

			@Override
			public void afterTextChanged(Editable s) {
				enableDisableButton();
			}

		});
		// Rescores on each key event but only changes submitButton's enabled state, not its
		// visibility.
		newPasswordId.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				String npwd = newPasswordId.getText().toString();
				// Flags reset to weak first, so an empty or too-short value leaves isGood false.
				isWeak = true;
				isSmall = true;
				isGood = false;
				isStrong = false;
				if (npwd.length() == 0) {
					submitButton.setEnabled(false);
				} else {
					if (npwd.length() >= 7) {
						int strengh = 0;
						boolean spc = NWAUtils.hasspecialCharacter(npwd);
						boolean upr = NWAUtils.upperCharacter(npwd);
						boolean low = NWAUtils.lowerCharacter(npwd);
						boolean digit = NWAUtils.digits(npwd);

						if (spc) {
							strengh++;
							isspecial = false;
						} else {
							isspecial = true;
						}

						if (upr) {
							strengh++;
							iupper = false;
						} else {
							iupper = true;
						}

						if (low) {
							islower = false;
							strengh++;
						} else {
							islower = true;
						}

						if (digit) {
							isdigits = false;
							strengh++;
						}

						if (strengh <= 2) {
							newPasswordId.setError(getString(R.string.weak));
							isWeak = true;
							isStrong = false;
							isGood = false;
							submitButton.setEnabled(false);

						} else if (strengh == 3) {
							newPasswordId.setError(getString(R.string.good));
							isGood = true;
							isWeak = false;
							isSmall = false;
							submitButton.setEnabled(true);
						} else if (strengh == 4) {
							isStrong = true;
							isGood = true;
							isWeak = false;
							isSmall = false;
							isvalid = true;
							newPasswordId.setError(null);
						}

					}

					else {
						isvalid = false;
						newPasswordId.setError(getString(R.string.too_short));
						submitButton.setEnabled(false);
					}

				}

				// Returning false lets the field still handle the key normally.
				return false;
			}
		});

		confirmPasswordId = (EditText) findViewById(R.id.confirm_new_password_edit_text);
		confirmPasswordId
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						boolean handled = false;
						// Done on the confirmation field resyncs the buttons from the current
						// flags without rescoring.
						if (actionId == EditorInfo.IME_ACTION_DONE) {
							enableDisableButton();
							handled = true;
						}
						return handled;
					}
				});
		confirmPasswordId.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean handled = false;
				// Enter is consumed here, for both down and up events, so it does not reach the
				// field.
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					enableDisableButton();
					handled = true;
				}
				return handled;
			}
		});
		// Assigned after the listeners that use it are installed; they run only on later input,
		// when it is already set.
		submitButton = (Button) findViewById(R.id.submit);
		submitButton.setOnClickListener(this);
	}

	@SuppressLint("NewApi")
	private void enableDisableButton() {

		if (isGood) {
			submitButton.setEnabled(true);
			submitButton.setVisibility(Button.VISIBLE);
			placeholderSubmitButton.setVisibility(Button.INVISIBLE);

		} else {
			submitButton.setEnabled(false);
			submitButton.setVisibility(Button.INVISIBLE);
			placeholderSubmitButton.setVisibility(Button.VISIBLE);
		}

	}

	protected int getTitleId() {
		return R.string.change_password;
	}

	private class CallWebServiceAsyncTask extends
			AsyncTask<Void, Void, BaseObject> {
		@Override
		protected BaseObject doInBackground(Void... params) {
			BaseObject response = null;
			MWSServiceSoap stub = new MWSServiceSoap(getApplicationContext());
			ChangeCurrentPassword payLoad = new ChangeCurrentPassword();
			// Reads the raw field text and sends it together with the user id parsed from
			// preferences.
			payLoad.currentPassword = currentPasswordId.getText().toString();
			payLoad.newPassword = newPasswordId.getText().toString();
			Long userId = Long.parseLong(SharedPreferenceUitl
					.getUserId(ChangePasswordActivity.this));
			payLoad.userID = userId;
			try {
				response = stub.ChangeCurrentPassword(payLoad);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return response;
		}

		protected void onPostExecute(BaseObject result) {
			super.onPostExecute(result);
			// Closed first, so the progress dialog goes away even when the result is null or
			// invalid.
			processing.cancel();
			processServiceResult(result);
			// A null result casts to null and fails isValidResponse, so nothing more is shown
			// here.
			ChangeCurrentPasswordResponse response = (ChangeCurrentPasswordResponse) result;
			if (isValidResponse(response)) {
				resultString = response.ChangeCurrentPasswordResult.ChangePasswordResult.Result;
				// Compared to "Success" ignoring case; any other text, such as a server error
				// sentence, is shown verbatim in the alert.
				if (NWAUtils.isValidString(resultString)
						&& resultString.equalsIgnoreCase("Success")) {
					hideKeyBoard(confirmPasswordId.getWindowToken());
					Toast.makeText(ChangePasswordActivity.this,
							R.string.the_password_was_changed_successfully,
							Toast.LENGTH_SHORT).show();
					logOut();
				} else {
					new AlertDialog.Builder(
							ChangePasswordActivity.this)
							.setIcon(R.drawable.ic_launcher)
							.setTitle(R.string.error)
							.setMessage(resultString)
							.setPositiveButton(R.string.ok,
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
											currentPasswordId.setText("");
											newPasswordId.setText("");
											confirmPasswordId.setText("");
											currentPasswordId.requestFocus();
											submitButton.setEnabled(false);
										}
									}).create().show();

				}
			}
		}

		/**
		 * Valid only when every level from the response down to Result is non-null.
		 */
		private boolean isValidResponse(ChangeCurrentPasswordResponse response) {
			if ((response == null)
					|| (response.ChangeCurrentPasswordResult == null)
					|| (response.ChangeCurrentPasswordResult.ChangePasswordResult == null)
					|| (response.ChangeCurrentPasswordResult.ChangePasswordResult.Result == null)) {
				return false;
			}
			return true;
		}
	}

}
