/*
 * Confirms a four-box passcode by comparing it with the "passcode" extra from the launching
 * intent. A match saves the passcode and sets the user preference flag for the stored user id. It
 * then moves to HomeActivity when the intent's from_login extra is true, otherwise to
 * AccountOptionsActivity. A mismatch clears all boxes and shows the error text. Validation starts
 * only from the fourth box's text watcher, so it runs once that last box is filled.
 */
package com.lanvovia.android;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvovia.android.util.SharedPreferenceUitl;

public class ReEnterPassCodeActivity extends BaseActivity {

	private TextView heading;
	private EditText passCode1;
	private EditText passCode2;
	private EditText passCode3;
	private EditText passCode4;
	private TextView errorTextView;
	private Button cancel;

	@Override
	protected void setLayout() {
		//Update the layout.
		setContentView(R.layout.passcode);

		Log.d("ReEnter passowKJKLJKLJKLJ", "REENTER SCREEN");

		cancel= (Button) findViewById(R.id.cancel);

		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Coming from login, cancel goes on to the home screen with from_login kept and
				// closes this screen. Otherwise it returns to the account options screen, with
				// CLEAR_TOP removing the activities above an existing instance and SINGLE_TOP
				// reusing that instance.
				if(getIntent().getBooleanExtra("from_login", false)){

					Intent intent =new Intent();
					intent.putExtra("from_login", true);
					intent.setClass(ReEnterPassCodeActivity.this, HomeActivity.class);
					callMyAppActivity(intent);
					finish();
				}
				else
				{
					Intent intent = new Intent(ReEnterPassCodeActivity.this, AccountOptionsActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
					callMyAppActivity(intent);

				}
			}
		});

		//Initialize the textviews.
		errorTextView = (TextView) findViewById(R.id.errorText);
		errorTextView.setVisibility(View.INVISIBLE);
		heading = (TextView) findViewById(R.id.headingText);
		heading.setText(R.string.passcode);
		((TextView) findViewById(R.id.enterText)).setText(R.string.re_enter_passcode);

		//Initialize the Edittexts
		passCode1 = (EditText) findViewById(R.id.passcode1);
		passCode2 = (EditText) findViewById(R.id.passcode2);
		passCode3 = (EditText) findViewById(R.id.passcode3);
		passCode4 = (EditText) findViewById(R.id.passcode4);

		//Set the focus changes.
		setNextFunctionality(passCode1, passCode2);
		setNextFunctionality(passCode2, passCode3);
		setNextFunctionality(passCode3, passCode4);

		passCode4.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				// Requiring exactly one character means the clearing in the mismatch branch, which
				// empties this box, does not start another validation.
				if (s != null && !s.toString().equalsIgnoreCase("")
						&& s.toString().length() == 1) {

					validatePassCode();
				}
			}
		});
	}

	private void validatePassCode() {

		// Focus moves to the first box before its window token is used to hide the keyboard.
		passCode1.requestFocus();
		hideKeyBoard(passCode1.getWindowToken());
		errorTextView.setVisibility(View.INVISIBLE);

		String reEnteredPassCode = getPassCode(passCode1, passCode2, passCode3,
				passCode4);
		
		String passCodeEntered = getIntent().getStringExtra("passcode");
	
		
		// A missing passcode extra yields null, which equals never matches, so the mismatch path
		// runs. For example, "1234" against "1243" also clears the four boxes and shows the error.
		if (reEnteredPassCode.equals(passCodeEntered)) {
			
			String userId=SharedPreferenceUitl.getUserId(this);
			// passCodeEntered is what gets stored, and at this point it equals the re-entered
			// value.
			SharedPreferenceUitl.setUserPassCode(this, userId, passCodeEntered);
			SharedPreferenceUitl.setUserPreference(this, userId, true);

			if(getIntent().getBooleanExtra("from_login", false)){

				Intent intent =new Intent();
				intent.putExtra("from_login", true);
				intent.setClass(this, HomeActivity.class);
				callMyAppActivity(intent);

			}
			else
			{
				Intent intent =new Intent();
				intent.setClass(this, AccountOptionsActivity.class);
				callMyAppActivity(intent);
			}
		} else {
			errorTextView.setVisibility(View.VISIBLE);
			passCode1.setText("");
			passCode2.setText("");
			passCode3.setText("");
			passCode4.setText("");
			passCode1.requestFocus();
		}

	}

	@Override
	protected int getTitleId() {
		
		return R.string.passcode;
	}

}
