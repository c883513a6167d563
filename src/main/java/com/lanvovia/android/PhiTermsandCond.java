/*
 * Shows a bundled HTML terms page and, on I Agree, sends one dependent's PHI authorisation choice
 * to the SOAP service in an AsyncTask. setLayout takes the name, ssn and allow flag from the
 * launching intent and turns the flag into "1" or "0" in phivalue. doInBackground sends these
 * together with the stored user id and that user's email.
 */
package com.lanvovia.android;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.lanvovia.android.generated.BaseObject;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.generated.UpdateDependentsForPHIAuthorization;
import com.lanvovia.android.generated.UpdateDependentsForPHIAuthorizationResponse;
import com.lanvovia.android.util.SharedPreferenceUitl;

/**
 * Terms screen for PHI authorisation. Agreeing sends the dependent's name, ssn and allow flag to
 * the service, then opens Managephi once the service has answered.
 */
public class PhiTermsandCond extends BaseActivity implements View.OnClickListener{
	TextView t1;
	WebView termsWebView;
	Button Agree,cancelbtn;
	public String name,ssn,phivalue;
	public Boolean allowPhi;

	@Override
	protected void setLayout() {
		setContentView(R.layout.phitermsandcont);
		termsWebView=(WebView)findViewById(R.id.temsweb);
		Agree=(Button)findViewById(R.id.IAgreebtn);
		cancelbtn=(Button)findViewById(R.id.Cancelbtn);
		termsWebView.loadUrl("file:///android_asset/demo.html");
		Agree.setOnClickListener(this);
		cancelbtn.setOnClickListener(this);
		Intent intent=getIntent();
		name=intent.getStringExtra("Name");
		Log.d("Namegot", ""+name);
		ssn=intent.getStringExtra("ssn");
		// A missing Allowphi extra defaults to true, so phivalue becomes "1".
		allowPhi=intent.getBooleanExtra("Allowphi", true);
		Log.d("phigot", ""+allowPhi);
		if(allowPhi == true){
			phivalue="1";
		}else
		{
			phivalue="0";
		}
		
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.IAgreebtn:
			// The next screen opens once the update has been answered, so a failed call is shown
			// here.
			showDialog(GETTING_DATA);
			new newcallwebserviceAsync().execute();
			break;
		case R.id.Cancelbtn:
			finish();
			break;
		}
}
	
	
	@Override
	protected int getTitleId() {
		return R.string.terms_cond;
	}

	private class newcallwebserviceAsync extends AsyncTask<Void, Void, BaseObject> {

		@Override
		protected BaseObject doInBackground(Void... params) {
			MWSServiceSoap ws = new MWSServiceSoap(getApplicationContext());
			UpdateDependentsForPHIAuthorization updatephi=new UpdateDependentsForPHIAuthorization();
			// The user id read from preferences must parse as a long; the same string also keys
			// the email lookup below.
			updatephi.userID=Long.parseLong(SharedPreferenceUitl.getUserId(PhiTermsandCond.this));
			String useridstring=SharedPreferenceUitl.getUserId(PhiTermsandCond.this);
			updatephi.emailID=SharedPreferenceUitl.getUserEmail(PhiTermsandCond.this, useridstring);
			// Fields are joined in a fixed order with commas: for name N and ssn S with allowPhi
			// true this gives "N,S,1".
			updatephi.familyDetails=name+","+ssn+","+phivalue;
			UpdateDependentsForPHIAuthorizationResponse results = null;
			try {
				results =  ws.UpdateDependentsForPHIAuthorization(updatephi);
			} catch (Exception e) {
				e.printStackTrace();
			}			
			return results;
		}

		@Override
		protected void onPostExecute(BaseObject result) {
			super.onPostExecute(result);
			processServiceResult(result);
			UpdateDependentsForPHIAuthorizationResponse response=(UpdateDependentsForPHIAuthorizationResponse)result;
			// All three levels must be present before moving on; Updated does not have to be true.
			if (response != null && response.UpdateDependentsForPHIAuthorizationResult != null
					&& response.UpdateDependentsForPHIAuthorizationResult.UpdateFamily != null) {
				// Updated is only logged. Managephi reads the dependents again and shows the result.
				Boolean updated=response.UpdateDependentsForPHIAuthorizationResult.UpdateFamily.Updated;
				Log.d("Success", ""+updated);
				Intent intent=new Intent();
				intent.setClass(getApplicationContext(), Managephi.class);
				callMyAppActivity(intent);
			}

		}
	}

}
