/*
 * Shows the hour bank disclaimer for a fund and plan, then leads back to the hour bank details.
 * setLayout reads the fund and plan names from the intent, shows GETTING_DATA and starts
 * newcallwebserviceAsync, which asks the SOAP service for the disclaimer messages. onPostExecute
 * turns those messages into one HTML page for the WebView. The OK button starts HourBankDetails
 * with the trust id this page was given.
 */
package com.lanvovia.android;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.lanvovia.android.generated.Arrayofdiscmessages;
import com.lanvovia.android.generated.BaseObject;
import com.lanvovia.android.generated.GetHourBankDisclaimerMessage;
import com.lanvovia.android.generated.GetHourBankDisclaimerMessageResponse;
import com.lanvovia.android.generated.HoursBankDisclaimer;
import com.lanvovia.android.generated.MWSServiceSoap;

import java.util.ArrayList;
import java.util.List;

public class Disclaimerpage extends BaseActivity {
	Button okButton;
	WebView disclaimerWebView;
	String FundName,FundPlan;
	@Override
	protected void setLayout() {
		showDialog(GETTING_DATA);
		FundName=getIntent().getStringExtra("FundName");
		FundPlan=getIntent().getStringExtra("FundPlan");
		setContentView(R.layout.disclaimerpage);
		disclaimerWebView = (WebView) findViewById(R.id.disclaimerweb);
		okButton = (Button) findViewById(R.id.okbutton);
		
		new newcallwebserviceAsync().execute();
		
		
		okButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(Disclaimerpage.this, HourBankDetails.class);
				// HourBankDetails finished when it opened this page, so a new one is started with
				// the trust it showed.
				intent.putExtra("trustID", getIntent().getStringExtra("trustID"));
				// If an HourBankDetails is already in the task, CLEAR_TOP with SINGLE_TOP brings
				// it forward and drops the activities above it, instead of adding another copy.
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				callMyAppActivity(intent);
			}
		});
	}
	private class newcallwebserviceAsync extends
	AsyncTask<Void, Void, BaseObject>{

		@Override
		protected BaseObject doInBackground(Void... arg0) {
			MWSServiceSoap mwsServiceSoap = new MWSServiceSoap(getApplicationContext());
			GetHourBankDisclaimerMessage gethourbankdisclaimermessger=new GetHourBankDisclaimerMessage();
			// Both names are taken from the intent extras as they are and may be null if the
			// caller did not pass them.
			gethourbankdisclaimermessger.fundName=FundName;
			gethourbankdisclaimermessger.planName=FundPlan;
			Log.d("fundname",""+gethourbankdisclaimermessger.fundName);
			Log.d("planname",""+gethourbankdisclaimermessger.planName);
			GetHourBankDisclaimerMessageResponse response;
			try{
				response=mwsServiceSoap.GetHourBankDisclaimerMessage(gethourbankdisclaimermessger);
			}catch(Exception e){
				e.printStackTrace();
				response = null;
			}
			return response;
		}
		
		@Override
		protected void onPostExecute(BaseObject result) {
			 String escapedMessage, summary = "<?xml version=\'1.0\' encoding='utf-8\'?>";
			List<String> list = new ArrayList<String>();
			super.onPostExecute(result);
			
			processServiceResult(result);
			summary=summary+"<html><head/><body>";
			GetHourBankDisclaimerMessageResponse response =(GetHourBankDisclaimerMessageResponse) result;
			// nothing to show when the service call failed
			if (response == null
					|| response.GetHourBankDisclaimerMessageResult == null
					|| response.GetHourBankDisclaimerMessageResult.Messages == null) {
				return;
			}
			Arrayofdiscmessages messages=response.GetHourBankDisclaimerMessageResult.Messages;
				int size=messages.size();
					Log.d("count", ""+size);
					
					// The first loop copies each Message into list; the second renders them in the
					// same order.
					for(int i=0;i<size;i++){
						HoursBankDisclaimer hourdisclaimer = messages.get(i);
						list.add(hourdisclaimer.Message);
					}
					for(int i=0;i<size;i++){
					Log.d("Address", ""+list.get(i).toString());
					
					// Each message is parsed as HTML and reduced to plain text, which is escaped
					// before being wrapped in its own paragraph.
					Spanned spannedMessage= Html.fromHtml(list.get(i).toString());
					 escapedMessage= Html.escapeHtml(spannedMessage);
					 summary = summary + "<p style='margin-bottom:5'>" + escapedMessage
								+ "</p>";
					
					}
					 summary = summary + "</body></html>";
		        // loadData reads its data as percent-encoded unless told it is base64, so the page
		        // is encoded first to keep characters such as # and % from being misread.
		        String encodedHtml = Uri.encode(summary);
		       
		        
		        disclaimerWebView.loadData(encodedHtml, "text/html", "UTF-8");
			
		}
	
	
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanvovia.android.BaseActivity#getTitleId()
	 */

	@Override
	protected int getTitleId() {
		// Also shown as the title of this page.
		return R.string.hour_bank;
	}

}
