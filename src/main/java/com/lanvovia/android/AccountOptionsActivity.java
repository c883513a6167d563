/*
 * Shows the account options list for the signed-in user and sends each row tap to a settings
 * screen, a toggle action or logout. setLayout starts background SOAP requests through
 * MWSServiceSoap for EOB availability, EOB registration status, message preference and participant
 * address. Their onPostExecute callbacks write shared fields such as available, Status,
 * mangephioption, manangmyinfooption, size and msgPreference, and some of them redraw the list
 * through updateListView. updateListView installs one of two adapters: EfficientAdapter, with this
 * activity as click listener, when EOBs are unavailable, or updateadapter, with an anonymous
 * listener, when they are. Row positions in both adapters and both listeners shift with the
 * passcode preference and the PHI and MyInfo flags, while the toggle rows run their own listeners
 * that start change requests or open the passcode screens.
 */
package com.lanvovia.android;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.flurry.android.FlurryAgent;
import com.lanvovia.android.generated.ArrayofMyinfoAdress;
import com.lanvovia.android.generated.BaseObject;
import com.lanvovia.android.generated.ChangeEOBStatus;
import com.lanvovia.android.generated.ChangeEOBStatusResponse;
import com.lanvovia.android.generated.ChangeMessageNotification;
import com.lanvovia.android.generated.ChangeMessageNotificationResponse;
import com.lanvovia.android.generated.ChangeMessagePreference;
import com.lanvovia.android.generated.ChangeMessagePreferenceResponse;
import com.lanvovia.android.generated.GetEOBAvailability;
import com.lanvovia.android.generated.GetEOBAvailabilityResponse;
import com.lanvovia.android.generated.GetEOBRegistrationStatus;
import com.lanvovia.android.generated.GetEOBRegistrationStatusResponse;
import com.lanvovia.android.generated.GetParticipantAddress;
import com.lanvovia.android.generated.GetParticipantAddressResponse;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.util.SharedPreferenceUitl;

public class AccountOptionsActivity extends BaseActivity implements OnItemClickListener
{
	/**
	 * Assigned only in updateListView's unavailable branch and in
	 * CallChangeWebServiceAsyncTask.onPostExecute; the available branch and the pending-status
	 * callback reuse whatever reference those left.
	 */
	private ListView	listView;

	/**
	 * Row labels for EfficientAdapter and updateadapter; intialiseOptions picks one of three
	 * string arrays, and several paths then overwrite it with the paperlessEobs array.
	 */
	private String[] options;

	ImageView img;

	/**
	 * Flipped as soon as the message-notification toggle is tapped, before the change request
	 * runs, and flipped back when that request does not report Success; also raised when the
	 * stored default preference reads "true".
	 */
	boolean msgPreference = false;

	/**
	 * Reloaded from SharedPreferenceUitl for the current user id by intialiseOptions; it picks the
	 * option array and, in the adapters, the row count and which rows carry the change-passcode
	 * entry.
	 */
	boolean passCodePreference = false;

	boolean isMsgNotPreferenceOn = false;

	/**
	 * Set once a PENDING registration reply has installed the updateadapter list; setLayout then
	 * only refreshes the registration status instead of starting the preference and address
	 * requests. Cleared in onRestart.
	 */
	boolean layoutdesing = false;
	
	/**
	 * True once GetEOBAvailability reported IsEOBAvailable as "true"; selects the updateadapter
	 * layout in updateListView and the paperlessEobs array in intialiseOptions. Cleared in
	 * onRestart.
	 */
	boolean available = false;
	/**
	 * Last address list returned by GetParticipantAddress; its entry count is copied into size.
	 */
	ArrayofMyinfoAdress arrayofmyinfo;
	GetParticipantAddressResponse response;
     /**
      * Set after the message-preference request returns a valid reply, so setLayout does not start
      * that request again; cleared in onRestart.
      */
     boolean isAlreadFired = false;
     
	 /**
	  * Registration state from the last GetEOBRegistrationStatus reply, set to "ON", "OFF" or
	  * "pending", and null before any reply. Static, so the static adapters read it at draw time
	  * and it outlives this instance.
	  */
	 private static String Status;
     /**
      * Raw IsPHIAvailable text from the availability reply, possibly null.
      */
     String phi;
     /**
      * Raw IsMyInfoAvailable text from the availability reply, possibly null.
      */
     String myinfoAvailable;
     boolean mangephi=false;
     boolean myinfo=false;
     /**
      * "ON" when IsPHIAvailable was "true", otherwise "FALSE"; null until the first availability
      * reply. Static so EfficientAdapter and updateadapter can read it.
      */
     private static String mangephioption;
     /**
      * "ON" when IsMyInfoAvailable was "true", otherwise "False". When ON, row 0 becomes MyInfo
      * and every other row moves down one position in both adapters and both click listeners.
      */
     private static String manangmyinfooption;
     /**
      * Set to "on" by EfficientAdapter and updateadapter when they label a row as PHI management;
      * the updateadapter click listener reads it to route that row to Managephi.
      */
     private static String phiRowShown;
     /**
      * Number of address entries from the last valid GetParticipantAddress reply, 0 until one
      * arrives; picks between the MyinfoDetails and Myinfodetail screens when the MyInfo row is
      * tapped.
      */
     int size;
     
     @Override
   	public void onBackPressed() 
   	{
   		super.onBackPressed();
   		
   	}

	/**
	 * Clears the load flags so a later setLayout starts the full set of requests again and reads
	 * availability afresh instead of reusing the previous visit's state.
	 */
	@Override
	protected void onRestart() 
	{
		isAlreadFired = false;
		layoutdesing = false;
		available = false;
		super.onRestart();
	}

    /**
     * Sets the inherited hasNavigatedFromAppBackButton flag whenever a started screen returns,
     * whatever the request or result code.
     */
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) { 

	   super.onActivityResult(requestCode, resultCode, data);

		hasNavigatedFromAppBackButton = true;

		}

	/**
	 * Paperless EOB choice, set by the registration reply and by the paperless toggle, and passed
	 * into updateadapter when it is built.
	 */
	boolean paperless;
	/**
	 * Boxed flag that CallEobchangestatusAsyncTask unboxes to fill isPaperlessEOB; each place that
	 * starts that task sets it first, because unboxing a null would throw.
	 */
	Boolean Eob;
	/**
	 * Returns the listener for the message-notification toggle; it shows the progress dialog and
	 * starts CallChangeWebServiceAsyncTask with the flipped preference.
	 */
	private OnClickListener  messageNotificationtoogleListner()
	{
		return new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// The flip must come before execute, because doInBackground reads msgPreference to
				// choose emailNotify 1 or 0.
				msgPreference = !msgPreference;
				showDialog(GETTING_DATA);
				new CallChangeWebServiceAsyncTask().execute();
			}
		};
	}

	/**
	 * Returns the paperless EOB toggle listener. When Status is OFF the user must confirm an
	 * opt-in dialog: OK sends isPaperlessEOB true and shows a follow-up notice, Cancel sends false
	 * and redraws the list. In any other state a tap sends false at once, with no dialog.
	 */
	private OnClickListener paperlessEoBs()
	{

		return new OnClickListener() 
		{
		
			@Override
			public void onClick(View v)
			{
				
				if(Status=="OFF") {
						AlertDialog.Builder alertDialog=new AlertDialog.Builder(AccountOptionsActivity.this);
						alertDialog.setMessage("You have confirmed that you would like your EOBs posted on the website accompanied by an email notification in lieu of them being delivered through postal mail. EOBs will be available on the website regardless of your selection.");
						alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
									
						public void onClick(DialogInterface dialog, int which) 
						{
							// Each reply from these registration-status requests rewrites Status
							// and paperless, and a PENDING reply also redraws the list with its
							// pending text.
							new calleobregstatus().execute();
							new calleobregstatus().execute();
							new calleobregstatus().execute();
							// Both flags are set before the change task starts because its
							// doInBackground reads Eob.
							paperless = true;
							Eob=true;
							new CallEobchangestatusAsyncTask().execute();
							AlertDialog alertDialog=new AlertDialog.Builder(AccountOptionsActivity.this).create();
							alertDialog.setMessage("We have sent a 'Confirm EOB Opt-in' email to your registered email address. Please confirm within 30 days");
							alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) 
								{
								  // After the notice is dismissed the status is fetched again so a
								  // PENDING reply can redraw the paperless row as disabled with
								  // its pending text.
								  new calleobregstatus().execute();
								  new calleobregstatus().execute();
								  new calleobregstatus().execute();
								  new calleobregstatus().execute();
								}
							});
							alertDialog.show();
						}
						});
						alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) 
							{
								
								// Cancel reverses the tap: the server is told not paperless and
								// the list is rebuilt, and since Status is still OFF the redrawn
								// toggle shows unchecked.
								dialog.cancel();
								Eob=false;
								paperless = false;
								new CallEobchangestatusAsyncTask().execute();
								options = getResources().getStringArray(R.array.paperlessEobs);
								listView.setAdapter(new updateadapter(AccountOptionsActivity.this, options, msgPreference, passCodePreference,paperless));
							}

						
						});
					
						alertDialog.show();
				}
				else
				{
					// Any state other than OFF, including ON and null, treats the tap as opting
					// out and sends isPaperlessEOB false without asking.
					paperless = false;
					Eob=false;
					new CallEobchangestatusAsyncTask().execute();
				}
				
			
			}
		};
		
	}

	/**
	 * Returns the passcode toggle listener; the toggle's checked state after the tap picks the
	 * screen, EnterPassCodeActivity when checked and ValidateOldPassCodeActivity, with no extra,
	 * when unchecked.
	 */
	private OnClickListener passCodeListner()
	{
		return new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				ToggleButton toggle = (ToggleButton)v;
				if(toggle.isChecked())
				{
					Intent intent = new Intent();
					intent.setClass(AccountOptionsActivity.this, EnterPassCodeActivity.class);		
					callMyAppActivity(intent);
				}
				else
				{
					Intent intent = new Intent();
					intent.setClass(AccountOptionsActivity.this, ValidateOldPassCodeActivity.class);
					callMyAppActivity(intent);
					System.out.println("show , pass code to off the pass code");
				}
			}
		};
	}
	/**
	 * Holds the productionFlurry string resource; analytics calls run only when it reads "true",
	 * case ignored. Filled in onCreate, which the platform runs before onStart and onStop read it.
	 */
	private String flurry;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		flurry=getString(R.string.productionFlurry);

		if(flurry.equalsIgnoreCase("true")) {
			FlurryAgent.onPageView();

			FlurryAgent.logEvent("Account options");
		}
	}
	/**
	 * Starts the analytics session under the same flag check as onCreate; onStop ends it under the
	 * same check, so starts and ends pair up.
	 */
	protected void onStart() {
		super.onStart();
		if(flurry.equalsIgnoreCase("true")) {
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if(flurry.equalsIgnoreCase("true")) {
		FlurryAgent.onEndSession(this);
	}
	}
	/**
	 * Click handler for the EfficientAdapter list, installed only while EOBs are unavailable. With
	 * manangmyinfooption ON row 0 is MyInfo and the other rows shift down one; passCodePreference
	 * adds the change-passcode row. The intent is filled in by position and started at the end,
	 * while logout rows call logOut instead of starting a screen.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent intent = new Intent();
		if( manangmyinfooption =="ON") {
		if(position==0)
			
		{
			
			// One address entry opens MyinfoDetails; any other count, including 0 before the
			// address reply arrives, opens Myinfodetail. Example: size 1 gives MyinfoDetails, size
			// 2 gives Myinfodetail.
			if(size==1){

					intent.setClass(AccountOptionsActivity.this, MyinfoDetails.class);
				}
				else{
					
					
					intent.setClass(AccountOptionsActivity.this,Myinfodetail.class);
					
				}
		}	
		else if(position ==1 )
		{
			
			intent.setClass(AccountOptionsActivity.this, ChangePasswordActivity.class);		
		
		}
		else if(position ==2 )
		{
			intent.setClass(AccountOptionsActivity.this, ChangeRegInfoActivity.class);		
		}
		// The check at the end skips position 3 because in EfficientAdapter that row carries the
		// passcode toggle, which handles its own taps.
		if(passCodePreference)
		{
			if(position ==4)
			{
			}
			else if(position ==5)
			{
				// Passes change_passcode true so the validate screen can tell this request from
				// the toggle's, which starts the same screen with no extra.
				intent.setClass(AccountOptionsActivity.this, ValidateOldPassCodeActivity.class);
				intent.putExtra("change_passcode", true);
			}
			else if(position ==6)
			{
				
				// Row 6 is PHI management only when mangephioption is ON; otherwise that row is
				// logout and the method returns without starting anything.
				if(mangephioption !="ON")
				{
					logOut();
					return;
				}
				else
				{
					
					intent.setClass(AccountOptionsActivity.this, Managephi.class);
					
					if(mangephioption == "ON")
					{
						
						if(position ==7)
						{
							
							logOut();
						}
						
					  // Hides this activity's window before Managephi is started at the end of the
					  // method.
					  setVisible(false);
						
						
					}
				}
				
				
			}
			else if(position ==4)
			{
				
			}
			else if(position == 0)
			{
				intent.setClass(AccountOptionsActivity.this, ChangePasswordActivity.class);
			}
			else if(position ==5)
			{
				
				logOut();
			}
			if (position != 3)
				callMyAppActivity(intent);
		}
		// Without a passcode, rows 0 to 2 open their screen and any other row logs out.
		else if (position <= 2)
		{
			callMyAppActivity(intent);
		}
		else
		{
			logOut();
		}
	}
	// For Non manage my info activity

		else {

			// Without the MyInfo row, row 0 is change password and row 1 registration info, one
			// position earlier than in the MyInfo layout.
			if (position == 0) {
				intent.setClass(AccountOptionsActivity.this,
						ChangePasswordActivity.class);

			} else if (position == 1) {
				intent.setClass(AccountOptionsActivity.this,
						ChangeRegInfoActivity.class);

			}
			if (passCodePreference) {
				if (position == 3) {

				} else if (position == 4) {
					// Same change_passcode extra as the MyInfo branch, one position earlier.
					intent.setClass(AccountOptionsActivity.this,
							ValidateOldPassCodeActivity.class);
					intent.putExtra("change_passcode", true);
				} else if (position == 5) {

					if(mangephioption !="ON")
					{
						logOut();
						return;
					}
					else
					{
						
						intent.setClass(AccountOptionsActivity.this, Managephi.class);
						
						if(mangephioption == "ON")
						{
							
							if(position ==6)
							{
								
								logOut();
							}
							
						  setVisible(false);
							
							
						}
					}

				} else if (position == 3) {

				} else if (position == 4) {
					logOut();
					return;
				} else if (position == 6) {
					logOut();
					return;
				}
				// Position 2 is skipped because in EfficientAdapter that row carries the
				// message-notification toggle.
				if (position != 2)
					callMyAppActivity(intent);
			} 

			// if pass cod is disabled
			else {
				// Without a passcode or MyInfo only rows 0 and 1 open screens; every other row
				// calls logOut.
				if (position == 0) {
					intent.setClass(AccountOptionsActivity.this,
							ChangePasswordActivity.class);
					callMyAppActivity(intent);
				} else if (position == 1) {
					intent.setClass(AccountOptionsActivity.this,
							ChangeRegInfoActivity.class);
					callMyAppActivity(intent);
				} else {
					logOut();
				}
			}
		}
		
	}

	/**
	 * Builds the screen: shows the progress dialog, starts the availability, registration-status
	 * and address requests, inflates account_options and wires the home image. When neither a
	 * PENDING status nor a valid preference reply has been recorded it also starts the
	 * message-preference request. updateListView then draws the list from the fields as they
	 * stand, and the replies redraw it as they arrive.
	 */
	@Override
	protected void setLayout()
	{
		// The requests run on background threads and their onPostExecute callbacks run on the main
		// thread after this method returns, so none of the fields they set are filled yet when
		// updateListView runs below.
		showDialog(GETTING_DATA);
		new callEobAvailability().execute();
		new callEobAvailability().execute();
		new calleobregstatus().execute();
		
	    new newcallmyinfoaddressAsync().execute();
	    new newcallmyinfoaddressAsync().execute();

		new calleobregstatus().execute();
		showDialog(GETTING_DATA);
		// setContentView has to come before the findViewById calls here and in updateListView,
		// which look up the home image and the list.
		setContentView(R.layout.account_options);						
		img = (ImageView) findViewById(R.id.home_image1);
		img.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				Intent intent = new Intent(AccountOptionsActivity.this,
						HomeActivity.class);
				// SINGLE_TOP together with CLEAR_TOP brings an existing HomeActivity forward and
				// finishes the screens above it instead of stacking a new home screen.
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				callMyAppActivity(intent);
			}
		});
		if (layoutdesing) {
			new calleobregstatus().execute();
		} else {
			   if(!isAlreadFired)
			   {
				   showDialog(GETTING_DATA);
				   new newcallmyinfoaddressAsync().execute();
					new CallWebServiceAsyncTask().execute();
					 new calleobregstatus().execute();
			   }				
		}		
		updateListView();				
		showDialog(GETTING_DATA);
	}	
	/**
	 * Walks every link from the reply down to NotifyMessageResult, so the caller can read that
	 * string without further null checks; a null reply from a failed request yields false.
	 */
	private boolean isValidResponse(ChangeMessageNotificationResponse response)
	{
		return response != null &&
			   response.ChangeMessageNotificationResult != null &&
			   response.ChangeMessageNotificationResult.NotifyMessage != null &&
			   response.ChangeMessageNotificationResult.NotifyMessage.NotifyMessageResult !=null;
			   
	}
	/**
	 * Checks the chain down to IsEOBAvailable; a null at any step, including a reply that failed
	 * and came back null, yields false.
	 */
	private boolean isvalidResponse(GetEOBAvailabilityResponse response)
	{	
		return response != null &&
				response.GetEOBAvailabilityResult != null &&
				response.GetEOBAvailabilityResult.EOBAuthorizationStatus != null &&
				response.GetEOBAvailabilityResult.EOBAuthorizationStatus.IsEOBAvailable != null;
		
	}
	/**
	 * True only when EEOBsStatus is present, the value calleobregstatus compares against ON, OFF
	 * and PENDING.
	 */
	private boolean isvalidResponse(GetEOBRegistrationStatusResponse response)
	{	
		return response != null &&
				response.GetEOBRegistrationStatusResult != null &&
				response.GetEOBRegistrationStatusResult.RegistrationStatus != null &&
				response.GetEOBRegistrationStatusResult.RegistrationStatus.EEOBsStatus != null;
	}
	/**
	 * True only when Result is present, the value CallEobchangestatusAsyncTask logs and compares
	 * with Success.
	 */
	private boolean isvalidResponse(ChangeEOBStatusResponse response)
	{	
		return response != null &&
				response.ChangeEOBStatusResult != null &&
				response.ChangeEOBStatusResult.Status != null &&
				response.ChangeEOBStatusResult.Status.Result != null;
	}
	
	/**
	 * Checks down to the Preference object from which CallWebServiceAsyncTask reads
	 * DefaultPreference.
	 */
	private boolean isValidResponse(ChangeMessagePreferenceResponse response)
	{
		return response != null &&
			   response.ChangeMessagePreferenceResult != null && 
			   response.ChangeMessagePreferenceResult.Preference != null;
	}
	@Override
	protected int getTitleId()
	{
		return R.string.edit_account;
	}

	
	/**
	 * Reloads options from the passcode preference, then installs the list. With available set it
	 * uses updateadapter over the paperlessEobs labels and an anonymous click listener keyed to
	 * updateadapter's positions; otherwise it looks up the list view and installs EfficientAdapter
	 * with this activity as listener.
	 */
	private void updateListView()
	{
		
		intialiseOptions();
		
		if(available)
		{
			options = getResources().getStringArray(R.array.paperlessEobs);
			
			Log.d("Addressssssssssssssssssss size", ""+size);
			
			// listView is not looked up again here; this branch uses the reference found by an
			// earlier pass through the unavailable branch or by the message-change callback.
			listView.setAdapter(new updateadapter(AccountOptionsActivity.this, options, msgPreference, passCodePreference,paperless));
			
			
				// This listener replaces onItemClick while updateadapter is installed, and its
				// positions follow that adapter: with manangmyinfooption ON the message, paperless
				// and passcode toggles sit at 3, 4 and 5, otherwise at 2, 3 and 4.
				listView.setOnItemClickListener(new OnItemClickListener()
			{

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long arg3) {
					Intent intent = new Intent();
					
					
					// for manage my info side
					
			if( manangmyinfooption =="ON") {		
					if (position == 0) {
							
							// Two address entries open Myinfodetail and any other count opens
							// MyinfoDetails. Example: size 1 or 0 gives MyinfoDetails.
							if (size == 2) {
								intent.setClass(AccountOptionsActivity.this,
										Myinfodetail.class);
							} else {

								intent.setClass(AccountOptionsActivity.this,
										MyinfoDetails.class);
							}

						

					}
					else if (position == 1) {
						intent.setClass(AccountOptionsActivity.this,
								ChangePasswordActivity.class);

					} else if (position == 2) {
						intent.setClass(AccountOptionsActivity.this,
								ChangeRegInfoActivity.class);

					} 

					// Passcode set with MyInfo: row 6 changes the passcode, row 7 is PHI
					// management or logout, and row 8 is logout when PHI is on, matching
					// updateadapter's labels for this case.
					if (passCodePreference) {
						if (position == 5) {

						} else if (position == 6) {
							intent.setClass(AccountOptionsActivity.this,
									ValidateOldPassCodeActivity.class);
							intent.putExtra("change_passcode", true);
						} else if (position == 7) {

							if(mangephioption !="ON")
							{
								logOut();
								return;
							}
							else
							{
								
							intent.setClass(AccountOptionsActivity.this, Managephi.class);
							}

						}
							
						if(mangephioption == "ON")
						{
							
							if(position ==8)
							{
								
								logOut();
								return;
							}
							
						  // Hidden only when the tap leaves below; the toggle row stays shown.
						  if (position != 3 && position != 4)
						  setVisible(false);
							
							
						}

						// Positions 3 and 4 are the message-notification and paperless toggle rows in this
						// layout. Their ToggleButtons handle the change, so a tap on the row starts nothing.
						// The screen is started here only, not again below.
						if (position != 3 && position != 4)
							callMyAppActivity(intent);
						return;
					} 
					
					else if(position == 4 || position ==5)
					{	
					}
					
					else {
						
						if (position == 0) {
							if(size==2){
								intent.setClass(AccountOptionsActivity.this, Myinfodetail.class);
							}
							else{
								intent.setClass(AccountOptionsActivity.this, MyinfoDetails.class);
							}

							
						} else if (position == 1) {
							intent.setClass(AccountOptionsActivity.this,
									ChangePasswordActivity.class);

						} else if (position == 2) {
							intent.setClass(AccountOptionsActivity.this,
									ChangeRegInfoActivity.class);

						} 
						else if(position == 6)
						{
							
							// Row 6 is PHI management when mangephioption is ON and logout
							// otherwise, matching updateadapter, which labels row 6 Logout when
							// PHI is off.
							if(mangephioption !="ON")
							{
								logOut();
								return;
							}
							else
							{
								
							intent.setClass(AccountOptionsActivity.this, Managephi.class);
							}
								
							}
						
						
						else if(position ==7)
								{	
								logOut();
								return;
								}
					      else
								{
									logOut();
									return;
								}
					}
					if(phiRowShown=="on")
					{
						if(position ==7)
						intent.setClass(AccountOptionsActivity.this, Managephi.class);
					}
					
					if (position != 3 && position != 4)
					callMyAppActivity(intent);
		}
			else {

				// Without MyInfo, row 0 is change password and row 1 registration info, and each
				// later row sits one position earlier than in the MyInfo layout.
				if (position == 0) {
					intent.setClass(AccountOptionsActivity.this,
							ChangePasswordActivity.class);

				} else if (position == 1) {
					intent.setClass(AccountOptionsActivity.this,
							ChangeRegInfoActivity.class);

				}
				// Passcode set without MyInfo: row 5 changes the passcode, row 6 is PHI management
				// or logout, and row 7 is logout when PHI is on.
				if (passCodePreference) {
					if (position == 3) {
					} else if (position == 4) {

						
						
					} else if (position == 5) {
						intent.setClass(AccountOptionsActivity.this,
								ValidateOldPassCodeActivity.class);
						intent.putExtra("change_passcode", true);
					} else if (position == 6) {
						

						if(mangephioption !="ON")
						{
							logOut();
							return;
						}
						else
						{
							
						intent.setClass(AccountOptionsActivity.this, Managephi.class);
						}
					}
						
					if(mangephioption == "ON")
					{
						
						if(position ==7)
						{
							
							logOut();
							return;
						}
						
					  // Hidden only when the tap leaves below; the toggle row stays shown.
					  if (position != 2 && position != 3)
					  setVisible(false);
						
						
					}
					
					// Position 8 opens a MyInfo screen chosen as in onItemClick: one address entry
					// gives MyinfoDetails, any other count Myinfodetail.
					if(position == 8){
						if(size==1){

							intent.setClass(AccountOptionsActivity.this, MyinfoDetails.class);
						}
						else{
						
						intent.setClass(AccountOptionsActivity.this,
								Myinfodetail.class);
						}
						
					}
					
					// Positions 2 and 3 are the message-notification and paperless toggle rows in this
					// layout, so a tap on the row starts nothing. The screen is started here only, not
					// again below.
					if (position != 2 && position != 3)
						callMyAppActivity(intent);
					return;
				}
				
				// if pass code is off
				else {
					// Passcode off, no MyInfo: rows 3 and 4, the paperless and passcode toggles,
					// pick nothing; row 5 opens Managephi and rows 6 and above log out.
					// updateadapter hides row 5 unless mangephioption is ON, so that row is only
					// reachable then.
					if (position == 0) {
						intent.setClass(AccountOptionsActivity.this,
								ChangePasswordActivity.class);

					}

					if (position == 3 || position == 4) {

						
						
					}
					
					else if (position == 0) {
						intent.setClass(AccountOptionsActivity.this,
								ChangePasswordActivity.class);
					} else if (position == 1) {
						intent.setClass(AccountOptionsActivity.this,
								ChangeRegInfoActivity.class);
					}
					else {
						if (position == 5) {
							intent.setClass(AccountOptionsActivity.this, Managephi.class);
						} else if(position ==6)
						{	
						logOut();
						return;
							}
						
						else
						{
							logOut();
							return;
						}
					}
				}
				
				if(phiRowShown=="on")
				{
					if(position ==6)
					intent.setClass(AccountOptionsActivity.this, Managephi.class);
				}
				
				if(position == 8){
					if(size==1){

						intent.setClass(AccountOptionsActivity.this, MyinfoDetails.class);
					}
					else{
					
					intent.setClass(AccountOptionsActivity.this,
							Myinfodetail.class);
					}
					
				}
				if (position != 2 && position != 3)
					callMyAppActivity(intent);
			
			
				
			}
					
				}
		
			});
			
		}
		else
		{
			
		
			
			// Looked up here because this branch runs on the first draw, before the available
			// branch can reuse the reference.
			listView = (ListView) findViewById(R.id.account_options_list);
		// If the current layout has no account_options_list, no adapter or listener is installed.
		if (listView != null) {
			listView.setAdapter(new EfficientAdapter(this, options,
					msgPreference, passCodePreference));
			listView.setOnItemClickListener(this);
			
		}
		}
		
	}
	
	
	
	/**
	 * Rereads the passcode preference for the current user, then picks the label array: the
	 * passcode array first, then paperlessEobs when EOBs are available, else the plain list. With
	 * a passcode set, available does not change this choice; updateListView and the status
	 * callback overwrite options with paperlessEobs where they need it.
	 */
	private void intialiseOptions() 
	{
		passCodePreference = SharedPreferenceUitl.getUserPreference(this, SharedPreferenceUitl.getUserId(this));
		 if (passCodePreference) {
				options = this.getResources().getStringArray(
						R.array.accountOptionsWithChangePassCode);
			 	}
			 	else if(available)
			 	{
			 		
			 		options=this.getResources().getStringArray(R.array.paperlessEobs);
			 		
			 		
			 	}
		 		else {
			
				options = this.getResources().getStringArray(
						R.array.accountOptions);
			}
	}

	/**
	 * Shows a four-box passcode screen. A correct code builds the account screen through
	 * setLayout; wrong codes clear the boxes and show the error text until the attempt limit is
	 * passed.
	 */
	private void showPassCodeScreen()
	{
		setContentView(R.layout.passcode);
		((TextView) findViewById(R.id.enterText)).setText(R.string.validate_passcode);
		Button cancel = (Button) findViewById(R.id.cancel);
		cancel.setOnClickListener(new OnClickListener()
		{
			@Override
			@SuppressLint("NewApi")
			public void onClick(View v)
			{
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
		setNextFunctionality(passCode1, passCode2);
		setNextFunctionality(passCode2, passCode3);
		setNextFunctionality(passCode3, passCode4);
		// Watches the last box: once it holds one character, getPassCode joins the four boxes and
		// the result is compared with the code stored for the current user id.
		passCode4.addTextChangedListener(new TextWatcher()
		{
			int noOfInvalidAttempts = 0;

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				if(s != null && !s.toString().equalsIgnoreCase("") && s.toString().length() == 1)
				{
					// Focus returns to the first box before the check, so after a wrong code
					// typing starts again from the first box.
					passCode1.requestFocus();
					String enteredPassCode = getPassCode(passCode1, passCode2, passCode3, passCode4);
					String userId = SharedPreferenceUitl.getUserId(AccountOptionsActivity.this);
					String actualPassCode = SharedPreferenceUitl.getUserPassCode(AccountOptionsActivity.this, userId);
					if(enteredPassCode.equals(actualPassCode))
					{
						setLayout();
						hideKeyBoard(passCode4.getWindowToken());
					}
					else
					{
						// The counter lives in this watcher, so it starts at zero each time the
						// screen is built; the tenth wrong code (count 10, which is above 9) takes
						// the logout path.
						noOfInvalidAttempts++;
						// too many wrong attempts: log out and clear the stored passcode
						if(noOfInvalidAttempts > 9)
						{
							logOut();
							// Clearing the preference as well means intialiseOptions reads
							// passCodePreference false next time and picks the arrays without a
							// change-passcode row.
							SharedPreferenceUitl.setUserPassCode(AccountOptionsActivity.this, userId, null);
							SharedPreferenceUitl.setUserPreference(AccountOptionsActivity.this, userId, false);
						}
						else
						{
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
		});
	}

	/**
	 * Adapter for the list while EOBs are unavailable: one row per options entry, with the
	 * message-notification toggle at 2 and the passcode toggle at 3. A new row is inflated on
	 * every getView call, so toggle listeners and checked states are set afresh each time a row is
	 * drawn.
	 */
	private static class EfficientAdapter extends BaseAdapter
	{
		private LayoutInflater	mInflater;
		  protected Context context;
		private String[]	options;
		private boolean msgPreference;
		private boolean passCodePreference;
		
		public EfficientAdapter(Context context, String[] options, boolean msgPreference, boolean passCodePreference)
		{
			mInflater = LayoutInflater.from(context);
			this.context=context;
			this.options=options;
			this.msgPreference = msgPreference;
			this.passCodePreference = passCodePreference;
		}
		
		

		public int getCount()
		{
			// One row per label, so the array chosen by intialiseOptions fixes the row count.
			return options.length;
		}
		

		public Object getItem(int position)
		{
			return position;
		}

		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
				
			View view;
			if(position == 2 || position==3)
			{
				view = mInflater.inflate(R.layout.single_text_list_row_with_on_off, null);
			}
			else
			{
				view = mInflater.inflate(R.layout.single_text_list_row, null);
			}
			ViewHolder holder = new ViewHolder();			
			holder.text = (TextView) view.findViewById(R.id.option_text);
		
			if(position ==2)
			{
				holder.toogle = (ToggleButton)view.findViewById(R.id.toggleButton1);
				// The cast requires the adapter to be built with an AccountOptionsActivity as
				// context, as updateListView does, because the listener factories are instance
				// methods of that activity.
				AccountOptionsActivity accountOptionsActivity = (AccountOptionsActivity)context;
				holder.toogle.setOnClickListener(accountOptionsActivity.messageNotificationtoogleListner());
			}
			else if(position == 3)
			{
				holder.toogle = (ToggleButton)view.findViewById(R.id.toggleButton1);
				AccountOptionsActivity accountOptionsActivity = (AccountOptionsActivity)context;
				holder.toogle.setOnClickListener(accountOptionsActivity.passCodeListner());
			}
			
			holder.text.setText(options[position]);
				
				
				// Without a passcode the row at 5 is hidden, so the PHI label set below shows only
				// when a passcode is set.
				if(!passCodePreference && position==5)
			{
				view.setVisibility(View.GONE);
				
			}
			
			// With PHI on, rows 5 and 6 get fixed labels instead of the array text and drawing row
			// 5 sets phiRowShown; with PHI off, row 6 is hidden.
			if(mangephioption == "ON")
			{
				if(position  == 5)
				{
					holder.text.setText("Manage Protected Health Information");
					phiRowShown="on";
				}
				if(position ==6)
				{
					
					holder.text.setText("Logout");
				}
			}
			else 
			{
				if(position ==6)
				{
					view.setVisibility(View.GONE);
				}	
			}
			
			// Checked states come from the values copied in the constructor, so they show the
			// preferences as of the last adapter build, not later changes to the activity's
			// fields.
			if(holder.toogle != null)
			{
				if(position == 2)
				{
					holder.toogle.setChecked(msgPreference);				
				}
				if(position == 3)
				{
					holder.toogle.setChecked(passCodePreference);
				}
			}
			
			
			
			return view;
		}
		

		/**
		 * Holds the row's views for a single getView call; it is not stored on the row.
		 */
		static class ViewHolder
		{
			TextView text;
			ToggleButton toogle;
		}
	
	}

	/**
	 * Asks the service whether EOBs, PHI management and MyInfo are available for the user's stored
	 * email. The reply sets available, mangephioption and manangmyinfooption; only an
	 * EOB-available reply redraws the list, so the other flags reach the screen at the next
	 * redraw.
	 */
	private class callEobAvailability extends AsyncTask<Void, Void, BaseObject>
	{

		@Override
		protected BaseObject doInBackground(Void... arg0)
		{

			MWSServiceSoap mwsServiceSoap = new MWSServiceSoap(getApplicationContext());
			GetEOBAvailability geteobavailability = new GetEOBAvailability();
			String userIdString =SharedPreferenceUitl.getUserId(AccountOptionsActivity.this); 
			Log.d("user ID",userIdString);
			geteobavailability.emailID = SharedPreferenceUitl.getUserEmail(AccountOptionsActivity.this, userIdString);
			
			Log.d("ur Enail ID",geteobavailability.emailID);
			System.out.print("Emailidddddddddd" +geteobavailability.emailID);
			GetEOBAvailabilityResponse response;
			try
			{
				// Any failure in the call, network or parsing, is caught and turned into a null
				// result, which isvalidResponse then rejects.
				response = mwsServiceSoap.GetEOBAvailability(geteobavailability);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				response = null;
			}
			return response;
			
		}

		@Override
		protected void onPostExecute(BaseObject result)
		{

			super.onPostExecute(result);
			
			// Each callback in this class passes the raw result to processServiceResult before
			// casting it.
			processServiceResult(result);
			// The cast cannot fail, because this task returns only this type or null.
			GetEOBAvailabilityResponse response = (GetEOBAvailabilityResponse) result;
			if (isvalidResponse(response))
			{
				// available is raised before the flag is read and lowered again below when
				// IsEOBAvailable is not "true".
				available=true;
			     String avail = response.GetEOBAvailabilityResult.EOBAuthorizationStatus.IsEOBAvailable;
			     phi=response.GetEOBAvailabilityResult.EOBAuthorizationStatus.IsPHIAvailable;
				myinfoAvailable= response.GetEOBAvailabilityResult.EOBAuthorizationStatus.IsMyInfoAvailable;
				Log.d("PHI Available", ""+phi);
				Log.d("My Info", ""+myinfoAvailable);
				showDialog(GETTING_DATA);
				// Only IsEOBAvailable is null-checked by isvalidResponse. A missing IsPHIAvailable or
				// IsMyInfoAvailable counts as not available.
				if (phi != null && phi.equalsIgnoreCase("true")) 
				{
					mangephi = true;
					mangephioption="ON";
				}
				else 

				{
					mangephi=false;
					
					mangephioption="FALSE";
				}
				
				
				
				
				if (myinfoAvailable != null && myinfoAvailable.equalsIgnoreCase("true")) 
				{
					manangmyinfooption="ON";
					
					myinfo= true;
				}
				else 

				{
					manangmyinfooption="False";
					myinfo=false;
				}
				// Example: "TRUE" passes the case-free check, keeps available set and redraws with
				// updateadapter; "false" clears available without a redraw, leaving the current
				// list in place.
				if(avail.equalsIgnoreCase("true"))
			{
				available=true;
							updateListView();
				
			}
			else
			{
				
				available = false;
				
			} 
			}
			
			
		}
		
	}
	
	
	
	/**
	 * Fetches the paperless registration state for the stored email and maps EEOBsStatus ON, OFF
	 * or PENDING, case ignored, onto Status and paperless. Only PENDING redraws the list by
	 * itself, installing updateadapter and setting layoutdesing; ON and OFF wait for the next
	 * redraw, where the adapters read Status.
	 */
	private class calleobregstatus extends AsyncTask<Void, Void, BaseObject>
	{

		@Override
		protected BaseObject doInBackground(Void... arg0)
		{
			
			MWSServiceSoap mwsservicesoap = new MWSServiceSoap(getApplicationContext());
			GetEOBRegistrationStatus geteobregistration =new GetEOBRegistrationStatus();
			
		
			String userid = SharedPreferenceUitl.getUserId(AccountOptionsActivity.this); 
			geteobregistration.emailID =SharedPreferenceUitl.getUserEmail(AccountOptionsActivity.this,userid);
			GetEOBRegistrationStatusResponse response;
			try 
			{
				response = mwsservicesoap.GetEOBRegistrationStatus(geteobregistration);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				response=null;
			}
			return response;
		}	
		@Override
		protected void onPostExecute(BaseObject result)
		{
			
			super.onPostExecute(result);
			
			processServiceResult(result);
			GetEOBRegistrationStatusResponse response = (GetEOBRegistrationStatusResponse)result;
			if(isvalidResponse(response))
			{
				
				String status=response.GetEOBRegistrationStatusResult.RegistrationStatus.EEOBsStatus;
				Log.d("registration staus", ""+status);
				
				// Reloading options keeps the labels in step with the current passcode preference
				// before any redraw that follows.
				intialiseOptions();
				// paperless starts true and only an OFF reply lowers it, so PENDING or any other
				// value leaves it true.
				paperless=true;
				if(status.equalsIgnoreCase("ON"))
				{
						paperless=true;
						
						Status="ON";
				}
				else if(status.equalsIgnoreCase("OFF"))
				{
					paperless=false;
					
					Status="OFF";
				}
				else if(status.equalsIgnoreCase("PENDING"))
					{
					Status="pending";
						options = getResources().getStringArray(R.array.paperlessEobs);
						// When listView is still null the pending state is recorded only in
						// Status, and layoutdesing stays false.
						if(listView!=null)
						{
							listView.setAdapter(new updateadapter(AccountOptionsActivity.this, options,msgPreference, passCodePreference,paperless));
							layoutdesing = true;
					}
				}
		
			}
		}	
		}
		
	/**
	 * Sends the paperless choice held in Eob together with the user's id and email. The reply is
	 * checked and logged but changes no field, so the toggle's look depends on the next status
	 * fetch and redraw.
	 */
	private class CallEobchangestatusAsyncTask extends AsyncTask<Void, Void, BaseObject>
	{
		@Override
		protected BaseObject doInBackground(Void... params)
		{
			MWSServiceSoap mwsServiceSoap = new MWSServiceSoap(getApplicationContext());
			ChangeEOBStatus changeeobstatus = new ChangeEOBStatus();		
			// The stored user id must be a decimal long; Long.parseLong throws
			// NumberFormatException for anything else, and this call sits outside the try below.
			Long userId = Long.parseLong(SharedPreferenceUitl.getUserId(AccountOptionsActivity.this));
			changeeobstatus.userID = userId;
			String useridstring = SharedPreferenceUitl.getUserId(AccountOptionsActivity.this);
			changeeobstatus.emailID = SharedPreferenceUitl.getUserEmail(AccountOptionsActivity.this,useridstring);
		if(Eob)
		{
			changeeobstatus.isPaperlessEOB = true;
		}
		else
		{
			changeeobstatus.isPaperlessEOB = false;
		}
			
		Log.d("EobValue",""+Eob);
		Log.d("Paperless value",""+ paperless);
			ChangeEOBStatusResponse response;
			try
			{
				response = mwsServiceSoap.ChangeEOBStatus(changeeobstatus);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				response = null;
			}
			return response;
		}

		@Override
		protected void onPostExecute(BaseObject result)
		{
			super.onPostExecute(result);
			processServiceResult(result);
			ChangeEOBStatusResponse response = (ChangeEOBStatusResponse) result;
			if(isvalidResponse(response))
			{
				
				String res=response.ChangeEOBStatusResult.Status.Result;
				Log.d("Change Eob Status", ""+res);
				if(res.equalsIgnoreCase("Success"))
				{
						

				}
			
			}
		}
	}
				
		
	/**
	 * Fetches the stored message preference by user id. A valid reply sets isAlreadFired, raises
	 * msgPreference when DefaultPreference reads "true", case ignored, and redraws the list.
	 */
	private class CallWebServiceAsyncTask extends AsyncTask<Void, Void,BaseObject>
	{
		

		@Override
		protected BaseObject doInBackground(Void... arg0)
		{
			MWSServiceSoap mwsServiceSoap = new MWSServiceSoap(getApplicationContext());
			ChangeMessagePreference changeMessagePreference = new ChangeMessagePreference();		
			Long userId = Long.parseLong(SharedPreferenceUitl.getUserId(AccountOptionsActivity.this));
			changeMessagePreference.userID = userId;
			ChangeMessagePreferenceResponse response;
			try
			{
				response = mwsServiceSoap.ChangeMessagePreference(changeMessagePreference);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				response = null;
			}
			return response;
		}

		@Override
		protected void onPostExecute(BaseObject result)
		{
			super.onPostExecute(result);
			processServiceResult(result);
		
			ChangeMessagePreferenceResponse response = (ChangeMessagePreferenceResponse) result;
			if(isValidResponse(response))
			{
				isAlreadFired = true;
				// Only "true" raises msgPreference; any other value leaves the field as it was.
				String prefrence =response.ChangeMessagePreferenceResult.Preference.DefaultPreference;
				if(prefrence.equalsIgnoreCase("true"))
				{
					msgPreference = true;
				}
				updateListView();
			}
		
		}

	}
	
  /**
   * Sends msgPreference, already flipped by the toggle listener, as emailNotify 1 or 0 for the
   * user's email. Unless the reply says Success the field is flipped back. Example: false, tap,
   * true, sends 1; a "Failed" reply sets it back to false.
   */
  private class CallChangeWebServiceAsyncTask extends AsyncTask<Void, Void, BaseObject>
	{
		
		@Override
		protected BaseObject doInBackground(Void... arg0)
		{
			MWSServiceSoap mwsServiceSoap = new MWSServiceSoap(getApplicationContext());
			ChangeMessageNotification changeMessageNotification = new ChangeMessageNotification();
		
			String userIdString=SharedPreferenceUitl.getUserId(AccountOptionsActivity.this);	
			changeMessageNotification.emailID = SharedPreferenceUitl.getUserEmail(AccountOptionsActivity.this, userIdString);
			if(msgPreference)
			{
				changeMessageNotification.emailNotify = 1;			
			}
			else
			{
				changeMessageNotification.emailNotify = 0;
			}
			
				ChangeMessageNotificationResponse response;
			try
			{
				response = mwsServiceSoap.ChangeMessageNotification(changeMessageNotification);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				response = null;
			}
			return response;
		}

		@Override
		protected void onPostExecute(BaseObject result)
		{
			super.onPostExecute(result);		
			
			
			processServiceResult(result);
			ChangeMessageNotificationResponse response =  (ChangeMessageNotificationResponse)result;
			if(isValidResponse(response))
			{
				String resultString = response.ChangeMessageNotificationResult.NotifyMessage.NotifyMessageResult;
	
				intialiseOptions();
				
				 // The list is looked up again so the listener reset below acts on the current
				 // layout's list.
				 listView = (ListView) findViewById(R.id.account_options_list);
				if(!resultString.equalsIgnoreCase("Success"))
				{
					msgPreference = !msgPreference;
					Log.d("messagepreference before", ""+msgPreference);

				}
			}
			else
			{
				// A null or incomplete reply is treated like a failure, and msgPreference is
				// flipped back as well.
				msgPreference = !msgPreference ? true:false;
				Log.d("messagepreference after", ""+msgPreference);
	
			}	
			// On the invalid path listView must already have been assigned by updateListView.
			// A list built with updateadapter keeps its own item listener.
			if (!available)
				listView.setOnItemClickListener(AccountOptionsActivity.this);
		}
	}

	
	/**
	 * Adapter shaped like EfficientAdapter with a paperless EOB toggle at 3 and the passcode
	 * toggle moved to 4; the paperless row reads the static Status for its checked and enabled
	 * state and its pending text.
	 */
	public class changeeob extends BaseAdapter
	{
		private LayoutInflater	mInflater;
		private Context context;
		private String[]	options;
		private boolean msgPreference;
		private boolean passCodePreference;
		private boolean paperless;
		
		public changeeob(Context context, String[] options, boolean msgPreference, boolean passCodePreference,Boolean paperless)
		{
			mInflater = LayoutInflater.from(context);
			this.context=context;
			this.options=options;
			this.msgPreference = msgPreference;
			this.passCodePreference = passCodePreference;
			this.paperless=paperless;
		}
		
		

		public int getCount()
		{
			return options.length;
		}
		

		public Object getItem(int position)
		{
			return position;
		}

		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
				
			View view;
			if(position == 2|| position==3|| position==4)
			{
				view = mInflater.inflate(R.layout.single_text_list_row_with_on_off, null);
			}
			else
			{
				view = mInflater.inflate(R.layout.single_text_list_row, null);
			}
			ViewHolder holder = new ViewHolder();			
			holder.text = (TextView) view.findViewById(R.id.option_text);
			 
			if(position ==2)
			{
				holder.toogle = (ToggleButton)view.findViewById(R.id.toggleButton1);
				AccountOptionsActivity accountOptionsActivity = (AccountOptionsActivity)context;
				holder.toogle.setOnClickListener(accountOptionsActivity.messageNotificationtoogleListner());
			}
			else if(position == 3)
			{
				holder.toogle = (ToggleButton)view.findViewById(R.id.toggleButton1);
				AccountOptionsActivity accountOptionsActivity = (AccountOptionsActivity)context;
				holder.toogle.setOnClickListener(accountOptionsActivity.paperlessEoBs());
				// A pending registration shows the toggle unchecked and disabled, so it takes no
				// taps until a later reply changes Status and the row is redrawn.
				if(Status=="pending")
				{
					holder.toogle.setChecked(false);
					holder.toogle.setEnabled(false);
				}
				else if(Status=="ON")
				{
					holder.toogle.setChecked(true);
					paperless=false;
					holder.toogle.setOnClickListener(accountOptionsActivity.paperlessEoBs());
					
				}
					
			}
			else if(position == 4)
			{
				holder.toogle = (ToggleButton)view.findViewById(R.id.toggleButton1);
				AccountOptionsActivity accountOptionsActivity = (AccountOptionsActivity)context;
				holder.toogle.setOnClickListener(accountOptionsActivity.passCodeListner());
			}
			holder.text.setText(options[position]);
				
								
			
				if(position==3)
				{
					if(Status =="pending")
					{
						paperless=false;
						view.setBackgroundColor(Color.TRANSPARENT);
						holder.text.setBackgroundColor(Color.TRANSPARENT);
						// Pending adds the notice under the row's own label, options[3], with the
						// row background cleared.
						holder.text.setText(options[3]+"\n\n\n Your request to recieve Paperless EOBs is Pending.Please complete the registration process by selecting the link in the 'Confirm EOB opt-in' email sent to you.");
					}
				}
				
			
			if(holder.toogle != null)
			{
				if(position == 2)
				{
					holder.toogle.setChecked(msgPreference);				
				}
				if(position == 3)
				{
					// The checked state follows Status, not the paperless flag: only ON shows
					// checked, while OFF, pending and null show unchecked.
					if(Status=="ON")
					{
					holder.toogle.setChecked(true);
					}
					else
					{
						holder.toogle.setChecked(false);
						
					}
				}
				if(position == 4)
				{
					holder.toogle.setChecked(passCodePreference);
				}
			}
			return view;
		}
		

		class ViewHolder
		{
			TextView text;
			ToggleButton toogle;
		}
	
	}
	
	 /**
	  * Fetches the participant's addresses by user id and stores the list and its size; a reply
	  * missing any level leaves the previous size. It does not redraw, so size matters only when a
	  * MyInfo row is tapped later.
	  */
	 private class newcallmyinfoaddressAsync extends AsyncTask<Void, Void, BaseObject>
		{
			

			@Override
			protected BaseObject doInBackground(Void... arg0)
			{
				MWSServiceSoap mwsServiceSoap = new MWSServiceSoap(getApplicationContext());
				GetParticipantAddress getparticipantaddress = new GetParticipantAddress();
				getparticipantaddress.userID = Long.parseLong(SharedPreferenceUitl.getUserId(AccountOptionsActivity.this));
				GetParticipantAddressResponse response;
				try
				{
					response = mwsServiceSoap.GetParticipantAddress(getparticipantaddress);
				}
				catch (Exception e)
				{
					e.printStackTrace();
					response = null;
				}
				return response;
			}

			@Override
			protected void onPostExecute(BaseObject result)
			{
				super.onPostExecute(result);
				processServiceResult(result);
				// The reply is kept in the response field even when it is null or incomplete.
				response = (GetParticipantAddressResponse) result;
				Log.d("Response from myinfo", ""+response);
				if(response != null &&
						response.GetParticipantAddressResult != null &&
						response.GetParticipantAddressResult.AddressDetails != null &&
						response.GetParticipantAddressResult.AddressDetails.MyInfoAddressDetails != null)
				{
					arrayofmyinfo=response.GetParticipantAddressResult.AddressDetails.MyInfoAddressDetails;
					size=arrayofmyinfo.size();
					Log.d("Size",""+size);
				}
			}

		}
		
	 /**
	  * Adapter used once EOBs are available. Its row count is fixed by the passcode preference
	  * rather than by the options length, so options must have at least that many entries or
	  * options[position] throws. Labels come from options and are overridden with fixed text for
	  * the MyInfo layout and for the PHI and logout rows, and rows past the current layout are
	  * hidden.
	  */
	 private static class updateadapter extends BaseAdapter
		{
			private LayoutInflater	mInflater;
			private Context context;
			public String[]	options;
			private boolean msgPreference;
			private boolean passCodePreference;
			private boolean paperless;
			
			public updateadapter(Context context, String[] options, boolean msgPreference, boolean passCodePreference,Boolean paperless)
			{
				mInflater = LayoutInflater.from(context);
				this.context=context;
				this.options=options;
				this.msgPreference = msgPreference;
				this.passCodePreference = passCodePreference;
				this.paperless=paperless;
			}
			
			

			public int getCount()
			{
				// Example: with a passcode there are 9 rows, 0 to 8, and row 8 shows Logout only
				// when both MyInfo and PHI are on, hidden otherwise; without a passcode there are
				// 8 rows.
				if(passCodePreference)
				{
					return 9;
				}
				else
				{
					return 8;	
				}
				
			
			}
			

			public Object getItem(int position)
			{
				return position;
			}

			public long getItemId(int position)
			{
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent)
			{
					
				View view;
				// MyInfo shifts the three toggle rows from 2, 3, 4 to 3, 4, 5 so that row 0 can
				// hold MyInfo.
				if(manangmyinfooption == "ON")
				{
					if(position == 3|| position ==4|| position==5)
					{
						view = mInflater.inflate(R.layout.single_text_list_row_with_on_off, null);
					}
					else
					{
						view = mInflater.inflate(R.layout.single_text_list_row, null);
					}
				}
				
				else
				{
					
				if(position == 2|| position ==3|| position==4)
				{
					view = mInflater.inflate(R.layout.single_text_list_row_with_on_off, null);
				}
				else
				{
					view = mInflater.inflate(R.layout.single_text_list_row, null);
				}
				}
				ViewHolder holder = new ViewHolder();			
				holder.text = (TextView) view.findViewById(R.id.option_text);
				
				
				if(manangmyinfooption == "ON")
				{
					if(position ==3)
					{
						holder.toogle = (ToggleButton)view.findViewById(R.id.toggleButton1);
						AccountOptionsActivity accountOptionsActivity = (AccountOptionsActivity)context;
						holder.toogle.setOnClickListener(accountOptionsActivity.messageNotificationtoogleListner());
					}
					else if(position == 4)
					{
						holder.toogle = (ToggleButton)view.findViewById(R.id.toggleButton1);
						AccountOptionsActivity accountOptionsActivity = (AccountOptionsActivity)context;
						holder.toogle.setOnClickListener(accountOptionsActivity.paperlessEoBs());
						if(Status=="pending")
						{
							holder.toogle.setChecked(false);
							holder.toogle.setEnabled(false);
						}
						else if(Status=="ON")
						{
							holder.toogle.setChecked(true);
							paperless=false;
							holder.toogle.setOnClickListener(accountOptionsActivity.paperlessEoBs());
							
						}
							
					}
					
					else if(position == 5)
					{
						holder.toogle = (ToggleButton)view.findViewById(R.id.toggleButton1);
						AccountOptionsActivity accountOptionsActivity = (AccountOptionsActivity)context;
						holder.toogle.setOnClickListener(accountOptionsActivity.passCodeListner());
					}
					
					
				}
				
				else
				{
					
				
				if(position ==2)
				{
					holder.toogle = (ToggleButton)view.findViewById(R.id.toggleButton1);
					AccountOptionsActivity accountOptionsActivity = (AccountOptionsActivity)context;
					holder.toogle.setOnClickListener(accountOptionsActivity.messageNotificationtoogleListner());
				}
				else if(position == 3)
				{
					holder.toogle = (ToggleButton)view.findViewById(R.id.toggleButton1);
					AccountOptionsActivity accountOptionsActivity = (AccountOptionsActivity)context;
					holder.toogle.setOnClickListener(accountOptionsActivity.paperlessEoBs());
					if(Status=="pending")
					{
						holder.toogle.setChecked(false);
						holder.toogle.setEnabled(false);
					}
					else if(Status=="ON")
					{
						holder.toogle.setChecked(true);
						paperless=false;
						holder.toogle.setOnClickListener(accountOptionsActivity.paperlessEoBs());
						
					}
						
				}
				else if(position == 4)
				{
					holder.toogle = (ToggleButton)view.findViewById(R.id.toggleButton1);
					AccountOptionsActivity accountOptionsActivity = (AccountOptionsActivity)context;
					holder.toogle.setOnClickListener(accountOptionsActivity.passCodeListner());
				}
				
				}
				
				// Array text is set first so the fixed labels below can override it position by
				// position.
				holder.text.setText(options[position]);
					
				// With MyInfo every row from 0 to 8 gets a fixed label, whatever options holds,
				// before the passcode and PHI rules relabel or hide the last rows.
				if(manangmyinfooption =="ON")
				{
					if(position == 0)
					{
						holder.text.setText("MyInfo");
					}
					
					if(position ==1)
					{
						holder.text.setText("Change Password");
					}
					if(position ==2)
					{
						holder.text.setText("Change Login Credential");
					}
					if(position ==3)
					{
						holder.text.setText("Message Notification");
					}
					
					if(position == 4)
					{
						holder.text.setText("Paperless EOB's");
						
					}
					
					
					
					if(position ==5)
					{
						holder.text.setText("Passcode Preference");
					}
					if(position ==6)
					{
						holder.text.setText("Change Passcode");	
					}
					if(position ==7)
					{
						holder.text.setText("Manage Protected Health Information");
					}
					if(position ==8)
					{
						holder.text.setText("Logout");
					}

				// No passcode with MyInfo: row 6 is PHI management or Logout, row 7 is Logout or
				// hidden, and row 8 is hidden. Example: PHI off gives Logout at 6 and hides 7 and
				// 8.
				if(!passCodePreference )
				{
					if(mangephioption !="ON")
					{
						if(position ==6)
						{
							holder.text.setText("Logout");
						}
						if(position ==7)
						{
							view.setVisibility(View.GONE);
						}	
						
					}
					
					else
					{
						if(position ==6)
						{
							holder.text.setText("Manage Protected Health Information");
						}
						if(position ==7)
						{
							holder.text.setText("Logout");
						}	
						
						
					}
					
					if(position ==8)
					{
						view.setVisibility(View.GONE);
					}	
						
				}
				
					
				else
				{	
					// Passcode with MyInfo: PHI on gives PHI management at 7 and Logout at 8; PHI
					// off gives Logout at 7 and hides 8.
					if(mangephioption == "ON")
					{
						if(position  == 7)
						{
							holder.text.setText("Manage Protected Health Information");
							// Rendering the PHI row sets the static phiRowShown flag, which the
							// updateListView click listener reads. No shown code clears it.
							phiRowShown="on";
						}
						if(position ==8)
						{
							holder.text.setText("Logout");
						}
					}
					else 
					{
						if(position ==7)
						{
							holder.text.setText("Logout");
						}	
						if(position ==8)
						{
							view.setVisibility(View.GONE);
						}
					}
					
				}
				}
				
				
				
				else
				{
				// No passcode without MyInfo: PHI on gives PHI management at 5 and Logout at 6;
				// PHI off hides row 5; row 7 is hidden in both cases.
				if(!passCodePreference )
				{
					if(mangephioption == "ON")
					{
						if(position ==5)
						{
							holder.text.setText("Manage Protected Health Information");
						}
						if(position ==6)
						{
							holder.text.setText("Logout");
						}	
						
					}
					else if(position ==5)
					{
						view.setVisibility(View.GONE);
					}
					
					
					if(position ==7)
					{
						view.setVisibility(View.GONE);
					}
						
				}
				
				else
				{
					// Passcode without MyInfo: PHI on gives PHI management at 6, which sets
					// phiRowShown, and Logout at 7; PHI off hides row 7; row 8 is hidden in both
					// cases.
					if(mangephioption == "ON")
					{
						if(position  == 6)
						{
							holder.text.setText("Manage Protected Health Information");
							phiRowShown="on";
						}
						if(position ==7)
						{
							holder.text.setText("Logout");
						}
					}
					else
					{
						if(position ==7)
						{
							view.setVisibility(View.GONE);
						}
					
					}
				 if(position ==8)
						{
							view.setVisibility(View.GONE);
						}
				
				}	
				
			}
			
				// Pending text and checked states are applied last so they override the labels set
				// above; with MyInfo on, the paperless row is at 4.
				if(manangmyinfooption == "ON" )
				{
					if(position ==4 && Status=="pending")
					{
						paperless=false;
						view.setBackgroundColor(Color.TRANSPARENT);
						holder.text.setBackgroundColor(Color.TRANSPARENT);
						holder.text.setText(options[3]+"\n\n\n Your request to recieve Paperless EOBs is Pending.  Please complete the registration process by selecting the link in the 'Confirm EOB opt-in' email sent to you.");
					}
			
				
				
				
				
				// Message and passcode states come from the constructor snapshot, but the
				// paperless state reads the static Status, so a new Status shows on the next
				// getView without a new adapter.
				if(holder.toogle != null)
				{
					if(position == 3)
					{
						holder.toogle.setChecked(msgPreference);				
					}
					if(position == 4)
					{
						if(Status=="ON")
						{
						holder.toogle.setChecked(true);
						}
						else
						{
							holder.toogle.setChecked(false);
							
						}
					}
					if(position == 5)
					{
						holder.toogle.setChecked(passCodePreference);
					}
				}
				}
				
				else
				{
					
					// Without MyInfo the paperless row is at 3, so the pending notice and the
					// Status-based checked state apply there.
					if(position ==3 && Status=="pending")
					{
						paperless=false;
						view.setBackgroundColor(Color.TRANSPARENT);
						holder.text.setBackgroundColor(Color.TRANSPARENT);
						holder.text.setText(options[3]+"\n\n\n Your request to recieve Paperless EOBs is Pending.  Please complete the registration process by selecting the link in the 'Confirm EOB opt-in' email sent to you.");
					}
					
				
				if(holder.toogle != null)
				{
					if(position == 2)
					{
						holder.toogle.setChecked(msgPreference);				
					}
					if(position == 3)
					{
						if(Status=="ON")
						{
						holder.toogle.setChecked(true);
						}
						else
						{
							holder.toogle.setChecked(false);
							
						}
					}
					if(position == 4)
					{
						holder.toogle.setChecked(passCodePreference);
					}
				}
				}
				
				
				return view;
			}
			

			static class ViewHolder
			{
				TextView text;
				ToggleButton toogle;
			}
		
		}
	 
	
}
