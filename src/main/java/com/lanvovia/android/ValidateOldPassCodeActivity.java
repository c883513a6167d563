/*
 * Checks the four digits typed one per field against the passcode stored for the current user,
 * then either turns the passcode off or goes on to set a new one, as the "change_passcode" extra
 * decides. A watcher on the fourth field starts validation, and wrong entries are counted toward a
 * forced log-out.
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
import android.widget.Toast;

import com.lanvovia.android.util.SharedPreferenceUitl;

/**
 * ValidateOldPassCodeActivity class: Checks the current passcode before it is changed or turned off.
 *
 */
public class ValidateOldPassCodeActivity extends BaseActivity {

	private Button cancel;
	private TextView errorTextView;
	private EditText passCode1;
	private EditText passCode2;
	private EditText passCode3;
	private EditText passCode4;
	/**
	 * Counts wrong entries for this activity instance only; as a plain field it starts again at
	 * zero whenever the activity is recreated.
	 */
	int noOfInvalidAttempts = 0;
	/* (non-Javadoc)
	 * @see com.lanvovia.android.BaseActivity#setLayout()
	 */
	@Override
	protected void setLayout() {
		setContentView(R.layout.passcode);
		Log.d("Validate password","Validatepassword");
		cancel = (Button) findViewById (R.id.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(ValidateOldPassCodeActivity.this, AccountOptionsActivity.class);
				callMyAppActivity(intent);
			}
		});

		TextView heading = (TextView)findViewById(R.id.headingText);
		// The same extra picks this heading, the prompt below and the branch taken in
		// validatePassCode; false or missing means the passcode is being turned off.
		if(getIntent().getBooleanExtra("change_passcode", false)) {
			heading.setText(R.string.passcode);
		} else {
			heading.setText(R.string.turn_off_passcode);
		}
		TextView title = (TextView)findViewById(R.id.enterText);
		if(getIntent().getBooleanExtra("change_passcode", false)) {
			title.setText(R.string.please_enter_your_old_passcode);
		} else {
			title.setText(R.string.enter_passcode_to_turn_off);
		}

		errorTextView = (TextView)findViewById(R.id.errorText);
		errorTextView.setVisibility(View.INVISIBLE);

		passCode1 = (EditText) findViewById(R.id.passcode1);
		passCode2 = (EditText) findViewById(R.id.passcode2);
		passCode3 = (EditText) findViewById(R.id.passcode3);
		passCode4 = (EditText) findViewById(R.id.passcode4);
		setNextFunctionality(passCode1, passCode2);
		setNextFunctionality(passCode2, passCode3);
		setNextFunctionality(passCode3, passCode4);

		passCode4.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {
				// Validation runs only when the fourth field holds exactly one character, so
				// emptying it with setText("") after a failed attempt does not start another
				// check.
				if(s!=null && !s.toString().equalsIgnoreCase("") && s.toString().length() == 1) {
					validatePassCode();
				}
			}
		});
	}

	/* (non-Javadoc)
	 * @see com.lanvovia.android.BaseActivity#getTitleId()
	 */
	@Override
	protected int getTitleId() {
		return R.string.passcode;
	}

	private void validatePassCode() {


		passCode1.requestFocus();

		String enteredPassCode = getPassCode(passCode1, passCode2, passCode3,
				passCode4);
		String userId = SharedPreferenceUitl.getUserId(this);
		String actualPassCode = SharedPreferenceUitl.getUserPassCode(this, userId);
		if (enteredPassCode.equals(actualPassCode)) {
			errorTextView.setVisibility(View.INVISIBLE);			
			// Turning off clears the stored passcode and sets the user preference to false before
			// returning to account options. Changing it instead opens EnterPassCodeActivity and
			// finishes this screen, so Back does not return here.
			if(!getIntent().getBooleanExtra("change_passcode", false)) {
				SharedPreferenceUitl.setUserPassCode(this, userId, null);
				SharedPreferenceUitl.setUserPreference(this, userId, false);
				Toast.makeText(this, R.string.passcode_turned_off, Toast.LENGTH_LONG).show();
				showDialog(GETTING_DATA);
				Intent intent = new Intent();
				intent.setClass(this, AccountOptionsActivity.class);
				callMyAppActivity(intent);		
			} else {
				Intent intent = new Intent();
				intent.setClass(this, EnterPassCodeActivity.class);
				callMyAppActivity(intent);
				finish();
			}
		} else {
			noOfInvalidAttempts++;
			// The count is raised before the test, so the tenth wrong entry (count 10) logs out
			// and clears the passcode and preference. Attempts one to nine show the error, empty
			// all four fields and put focus back on the first.
			if(noOfInvalidAttempts>9){
				logOut();
				SharedPreferenceUitl.setUserPassCode(this, userId, null);
				SharedPreferenceUitl.setUserPreference(this, userId, false);
				
			}else{
			errorTextView.setVisibility(View.VISIBLE);
			passCode1.setText("");
			passCode2.setText("");
			passCode3.setText("");
			passCode4.setText("");
			passCode1.requestFocus();
			}
		}




	}
}
