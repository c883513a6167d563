/*
 * Lets the signed-in user turn a four-digit passcode on or off and set it; the on/off flag and the
 * code are stored per user id through SharedPreferenceUitl. setLayout binds four passcode boxes
 * and four confirm boxes. A toggle enables or disables all eight boxes at once. Text watchers move
 * focus from box to box, and the last box presses submit. Submit either turns the passcode off or
 * checks that both entries match before saving them. goBack then returns to HomeActivity when the
 * screen was opened with the from_login extra, and otherwise just finishes.
 */
package com.lanvovia.android;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.lanvovia.android.util.SharedPreferenceUitl;

public class PassCodePreferenceActivity extends BaseActivity 
{
	

	private EditText confirmPassCode1;
	private EditText confirmPassCode2;
	private EditText confirmPassCode3;
	private EditText confirmPassCode4;
	private EditText passCode1;
	private EditText passCode2;
	private EditText passCode3;
	private EditText passCode4;

	private Button submit;
	/**
	 * Overwritten by each textWatcher call, so after setLayout it holds only the last watcher
	 * built, the one for confirmPassCode4.
	 */
	private TextWatcher textWatcher;
	private ToggleButton onOffToggle;
	private TextView errorText;

	@Override
	protected int getTitleId() 
	{
		return R.string.passcode;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		Log.d("PASSCODE PREFERECE SCREEN","PASSCODDE");
	}

	private void setNextFunctionality(EditText clicked, final EditText toGo, boolean isButtonClick) 
	{
		clicked.addTextChangedListener(textWatcher(toGo, isButtonClick));
	}

	private TextWatcher textWatcher(final EditText toGo,final boolean isButtonClick) 
	{
		textWatcher = new TextWatcher() 
		{
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) 
			{
				// A single typed character other than a space moves focus to the next box. In the
				// last box (isButtonClick true) every change presses submit instead, which is why its
				// toGo can be null.
				if(count == 1 && !isButtonClick)
				{
					// s is the whole box text, so only a box holding exactly one space keeps
					// focus; typing "5" into an empty box moves focus to toGo.
					if(!s.toString().equals(" "))
					{
						toGo.requestFocus();
					}
				}
				else if(isButtonClick)
				{
					submit.performClick();
				}

			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void afterTextChanged(Editable s) {}
		};
		return textWatcher;
	}



	/**
	 * All eight boxes are switched together, so none can be edited while the toggle is off.
	 */
	private void toogleEditTexts(boolean isChecked) 
	{
		passCode1.setEnabled(isChecked);
		passCode2.setEnabled(isChecked);
		passCode3.setEnabled(isChecked);
		passCode4.setEnabled(isChecked);
		confirmPassCode1.setEnabled(isChecked);
		confirmPassCode2.setEnabled(isChecked);
		confirmPassCode3.setEnabled(isChecked);
		confirmPassCode4.setEnabled(isChecked);
	}




	private void  emptyEditTexts() 
	{
	}




	/**
	 * The from_login extra defaults to false, so without it the activity just finishes.
	 */
	private void goBack()
	{
		if(getIntent().getBooleanExtra("from_login", false))
		{
			Intent intent = new Intent();
			intent.setClass(this, HomeActivity.class);
			callMyAppActivity(intent);
		}
		else
		{
		finish();
		}
	}
	

	
	
		/**
		 * Back goes through goBack, so a user who came from login lands on HomeActivity instead of
		 * returning to the login screen.
		 */
		@Override
		public void onBackPressed() {
			goBack();
		}








	@Override
	protected void setLayout() 
	{
		setContentView(R.layout.change_passcode);
		passCode1 = (EditText)findViewById(R.id.passcode1);
		passCode2 = (EditText)findViewById(R.id.passcode2);
		passCode3 = (EditText)findViewById(R.id.passcode3);
		passCode4 = (EditText)findViewById(R.id.passcode4);
		
		confirmPassCode1 = (EditText)findViewById(R.id.confirmpasscode1);
		confirmPassCode2 = (EditText)findViewById(R.id.confirmpasscode2);
		confirmPassCode3 = (EditText)findViewById(R.id.confirmpasscode3);
		confirmPassCode4 = (EditText)findViewById(R.id.confirmpasscode4);
		
		// Read once; every preference and passcode read or written on this screen is keyed by this
		// id.
		final String userId = SharedPreferenceUitl.getUserId(this);
		submit = (Button)findViewById(R.id.submit_passcode);
		submit.setOnClickListener(new View.OnClickListener() 
		{

			@Override
			@SuppressLint("NewApi")
			public void onClick(View v) 
			{
				// With the toggle off, the preference is saved as false without reading the boxes.
				boolean checked = onOffToggle.isChecked();
				if(!checked)
				{
					SharedPreferenceUitl.setUserPreference(PassCodePreferenceActivity.this, userId, false);
					Toast.makeText(PassCodePreferenceActivity.this, R.string.passcode_disabled, Toast.LENGTH_SHORT).show();
					goBack();
				}
				else
				{
					String passCode = getPassCode(passCode1,passCode2,passCode3,passCode4);
					String confirmPassCode = getPassCode(confirmPassCode1, confirmPassCode2, confirmPassCode3,confirmPassCode4);
					// The code must be exactly four characters and match the confirmation,
					// ignoring case: "1234" and "1234" are saved, while "123" is rejected even
					// when both entries match.
					if(passCode.length() == 4 && passCode.equalsIgnoreCase(confirmPassCode))
					{
						SharedPreferenceUitl.setUserPreference(PassCodePreferenceActivity.this, userId, true);
						errorText.setVisibility(View.GONE);
						SharedPreferenceUitl.setUserPassCode(PassCodePreferenceActivity.this, userId, confirmPassCode);
						Toast.makeText(PassCodePreferenceActivity.this, R.string.passcode_has_been_set, Toast.LENGTH_SHORT).show();
						goBack();
					}
					else
					{
						// On a mismatch nothing is saved; the error text is shown and focus goes
						// back to the first box.
						emptyEditTexts();
						errorText.setVisibility(View.VISIBLE);
						passCode1.requestFocus();
					}

				}
			}

			// Concatenates the four boxes in order, treating a missing box or text as ""; the
			// parameters hide the fields of the same names.
			private String getPassCode(EditText passCode1, EditText passCode2,EditText passCode3, EditText passCode4) 
			{
				StringBuffer passCode = new StringBuffer();
				passCode.append(getValidText(passCode1));
				passCode.append(getValidText(passCode2));
				passCode.append(getValidText(passCode3));
				passCode.append(getValidText(passCode4));
				return passCode.toString();

			}

			private String getValidText(EditText text) 
			{
				return text != null && text.getText() != null?text.getText().toString():"";
			}

		});
		errorText = (TextView)findViewById(R.id.error_text);
		errorText.setVisibility(View.GONE);

		onOffToggle = ((ToggleButton)findViewById(R.id.toggleButton1));
		onOffToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() 
		{

			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked)
			{
				toogleEditTexts(isChecked);
				if(!isChecked)
				{
					emptyEditTexts();
				}
				else
				{
					passCode1.requestFocus();
				}

			}
		});

		// The listener is attached before setChecked, so restoring true fires it and focuses
		// passCode1. The explicit toogleEditTexts call covers a false preference, where the state
		// does not change and the listener never runs.
		boolean isPreference = SharedPreferenceUitl.getUserPreference(this, userId);
		onOffToggle.setChecked(isPreference);
		toogleEditTexts(isPreference);
		if(!isPreference)
		{
			emptyEditTexts();
		}

		// Focus runs passCode1 to passCode4 and then into the confirm boxes; the last box gets a
		// null target because it submits instead of moving focus.
		setNextFunctionality(passCode1, passCode2, false);
		setNextFunctionality(passCode2, passCode3, false);
		setNextFunctionality(passCode3, passCode4, false);
		setNextFunctionality(passCode4, confirmPassCode1, false);
		setNextFunctionality(confirmPassCode1, confirmPassCode2, false);
		setNextFunctionality(confirmPassCode2, confirmPassCode3, false);
		setNextFunctionality(confirmPassCode3, confirmPassCode4, false);
		setNextFunctionality(confirmPassCode4, null, true);
		confirmPassCode4.setOnEditorActionListener(new TextView.OnEditorActionListener() 
		{
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) 
			{
				// Pressing Done on the keyboard also submits, and returning true consumes the
				// action.
				if(actionId == EditorInfo.IME_ACTION_DONE)
				{
					submit.performClick();
					return true;
				}
				return false;
			}
		});
		
	}

}
