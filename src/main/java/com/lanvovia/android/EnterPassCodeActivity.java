/*
 * Collects a four-character passcode, one character per field, then hands it to
 * ReEnterPassCodeActivity for confirmation. setNextFunctionality chains the first three fields to
 * the next, and text entered in the fourth field triggers validatePassCode. The boolean
 * "from_login" extra chooses the prompt text and where Cancel leads, and it is passed on with the
 * passcode.
 */
package com.lanvovia.android;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class EnterPassCodeActivity extends BaseActivity {

	private EditText passCode1;
	private EditText passCode2;
	private EditText passCode3;
	private EditText passCode4;
	private TextView errorTextView;
	private Button cancel;

	@Override
	protected void setLayout() {
		setContentView(R.layout.passcode);
		// The flag is read once here and captured by the cancel listener, so the prompt text and
		// the cancel destination always agree.
		final boolean isFromLogin = getIntent().getBooleanExtra("from_login",
				false);
		cancel = (Button) findViewById(R.id.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Cancelling on the login path goes to HomeActivity with the flag still set;
				// otherwise it returns to AccountOptionsActivity.
				if (isFromLogin) {
					Intent intent = new Intent();
					intent.putExtra("from_login", true);
					intent.setClass(EnterPassCodeActivity.this,
							HomeActivity.class);
					callMyAppActivity(intent);
				} else {
					Intent intent = new Intent(EnterPassCodeActivity.this,
							AccountOptionsActivity.class);
					// SINGLE_TOP with CLEAR_TOP reuses an AccountOptionsActivity already on the
					// back stack and removes the activities above it, instead of stacking a new
					// copy.
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					callMyAppActivity(intent);

				}
			}
		});

		TextView heading = (TextView) findViewById(R.id.headingText);
		heading.setText(R.string.passcode);

		TextView enterText = (TextView) findViewById(R.id.enterText);
		if (isFromLogin) {
			enterText.setText(R.string.set_passcode);
		} else {
			enterText.setText(R.string.enter_passcode);
		}

		errorTextView = (TextView) findViewById(R.id.errorText);
		errorTextView.setVisibility(View.INVISIBLE);

		passCode1 = (EditText) findViewById(R.id.passcode1);
		passCode2 = (EditText) findViewById(R.id.passcode2);
		passCode3 = (EditText) findViewById(R.id.passcode3);
		passCode4 = (EditText) findViewById(R.id.passcode4);

		// Each call links a field to its successor; the fourth field has no successor and submits
		// through the watcher below.
		setNextFunctionality(passCode1, passCode2);
		setNextFunctionality(passCode2, passCode3);
		setNextFunctionality(passCode3, passCode4);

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
				// Submission fires only when the fourth field holds exactly one character, so
				// clearing it to length 0 does not submit.
				if (s != null && !s.toString().equalsIgnoreCase("")
						&& s.toString().length() == 1) {
					validatePassCode();
				}
			}
		});

	}



	/**
	 * Joins the four fields through getPassCode and sends the result, with the unchanged
	 * "from_login" flag, to ReEnterPassCodeActivity.
	 */
	private void validatePassCode() {
		// Focus returns to the first field before its window token is used to hide the keyboard.
		passCode1.requestFocus();
		String enteredPassCode = getPassCode(passCode1, passCode2, passCode3,
				passCode4);
		hideKeyBoard(passCode1.getWindowToken());
		Intent intent = new Intent();
		intent.putExtra("passcode", enteredPassCode);
		intent.putExtra("from_login",
				getIntent().getBooleanExtra("from_login", false));
		intent.setClass(this, ReEnterPassCodeActivity.class);
		callMyAppActivity(intent);

		// Finishing here means Back from the confirmation screen does not land on this entry
		// screen.
		finish();
	}

	public void GoBack() {
		Intent intent = new Intent(EnterPassCodeActivity.this,
				AccountOptionsActivity.class);
		startActivity(intent);
	}

	@Override
	protected int getTitleId() {
		return R.string.passcode;
	}
}
