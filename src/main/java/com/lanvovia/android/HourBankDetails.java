/*
 * Fetches one member's hour bank for a trust and shows a plan summary plus up to six work-month
 * slots, whose figures appear when a slot is tapped. setLayout binds the views, reads trustID from
 * the launching intent and starts newhoursbankwebservice. That task calls the SOAP service off the
 * main thread with the stored user id, then hands the response to populatedata on the main thread.
 * populatedata either shows the service's error text in the ERROR_MSG dialog or fills the plan
 * fields and month slots. It also wires click listeners that swap the detail fields, re-highlight
 * the tapped slot through disableAllMonths and dial the entry's contact number. The response,
 * trustID and slot-selection state live in activity fields shared by these steps.
 */
package com.lanvovia.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvovia.android.generated.Arrayofhoursdetails;
import com.lanvovia.android.generated.Arrayofplandetails;
import com.lanvovia.android.generated.BaseObject;
import com.lanvovia.android.generated.GetHourBankDetails;
import com.lanvovia.android.generated.GetHourBankDetailsResponse;
import com.lanvovia.android.generated.HourBankPlan;
import com.lanvovia.android.generated.HoursBank;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.util.SharedPreferenceUitl;

/**
 * Relies on BaseActivity for the GETTING_DATA dialog id, the setLayout and getTitleId hooks,
 * processServiceResult, callMyAppActivity and intialiseHomeButton.
 */
public class HourBankDetails extends BaseActivity {
	
	/**
	 * Managed-dialog id passed to showDialog and removeDialog; onCreateDialog builds the error
	 * alert from errorMsg when this id is requested.
	 */
	private static final int ERROR_MSG = 31;

	TextView workmonthtext,hoursreported,hoursnedded,maximumbankhrs,groupname,monthsofcoverage;
	TextView recentcoveredmonth,hourbankbalance,monthbutton1,monthbutton2,monthbutton3,monthbutton4,planName,monthbutton5,monthbutton6,year1,year2,year3,year4,year5,year6;
	String trustID,errorMsg;
	ListView list; 
	String recentworkmonth;
	String Recentmonth;
	private Arrayofhoursdetails arrayofhoursdetails;
	ImageView discimilar, img;
	Arrayofplandetails arrayofplandetails;
	GetHourBankDetailsResponse response;
	/**
	 * indextoclick holds the slot index of the entry being processed and chooses which month view
	 * receives its listener; layouts is that index plus one.
	 */
	int indextoclick;
	int layouts;
	LinearLayout hourBankLayout;
	RelativeLayout monthLayout,lastMonthLayout;

	@Override
	protected int getTitleId() {
		return R.string.hour_bank;
	}
	/**
	 * Android caches a managed dialog after its first creation, so errorMsg is read only when the
	 * alert is built; onPause removes it so the next show uses the current text.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case ERROR_MSG:
			return new AlertDialog.Builder(this).setTitle(getString(getTitleId())).setMessage(errorMsg)
					.setPositiveButton(R.string.ok, null).create();
		default:
			return super.onCreateDialog(id);
		}
	}
	@Override
	protected void setLayout() {
		// The progress dialog is shown before the layout is set, so it covers the whole wait for
		// the web service.
		showDialog(GETTING_DATA);
		setContentView(R.layout.hourbank_names_page);
		hourBankLayout = (LinearLayout) findViewById(R.id.hourbanklayout);
		groupname = (TextView) findViewById(R.id.groupName);
		planName = (TextView) findViewById(R.id.hours_plan_name_text);
		recentcoveredmonth = (TextView) findViewById(R.id.recent_covered_month_text);
		monthsofcoverage = (TextView) findViewById(R.id.months_of_coverage_text);
		hourbankbalance = (TextView) findViewById(R.id.hour_bank_balance_text);
		hoursreported = (TextView) findViewById(R.id.hours_reported_text);
		hoursnedded = (TextView) findViewById(R.id.hours_needed_text);
		maximumbankhrs = (TextView) findViewById(R.id.maximum_bank_hours_text);
		workmonthtext = (TextView) findViewById(R.id.work_month_text);
		/*
		 * The six month slots and their years.*/
		monthbutton1 = (TextView) findViewById(R.id.Button1);
		monthbutton2 = (TextView) findViewById(R.id.Button2);
		monthbutton3 = (TextView) findViewById(R.id.Button3);
		monthbutton4 = (TextView) findViewById(R.id.Button4);
		monthbutton5 = (TextView) findViewById(R.id.Button5);
		monthbutton6 = (TextView) findViewById(R.id.Button6);
		year1 = (TextView) findViewById(R.id.firstmonth);
		year2 = (TextView) findViewById(R.id.secondmonth);
		year3 = (TextView) findViewById(R.id.thirdmonth);
		year4 = (TextView) findViewById(R.id.fourthmonth);
		year5 = (TextView) findViewById(R.id.fifthmonth); 
		year6 = (TextView) findViewById(R.id.sixthmonth);
		discimilar=(ImageView) findViewById(R.id.discimilarimage);
		monthLayout =(RelativeLayout) findViewById(R.id.month1);
		img=(ImageView)findViewById(R.id.imager3);
		showDialog(GETTING_DATA);
		// trustID must be stored before execute() because doInBackground reads this field on the
		// worker thread.
		trustID = getIntent().getStringExtra("trustID");
		new newhoursbankwebservice().execute();
		hourBankLayout.setVisibility(View.VISIBLE);

		intialiseHomeButton();
	}
	/**
	 * An error message from the service takes precedence over any data; if there is no error and
	 * no valid hours list, no field is filled and no dialog is shown.
	 */
	public void populatedata()
	{
		String months[] = null,years[] = null;
		if(getErrorMsg(response) != null){
			errorMsg = getErrorMsg(response);
			showDialog(ERROR_MSG);
		}else if (isValidResponse(response)) {
			arrayofplandetails=response.GetHourBankDetailsResult.HoursBankDetails.PlanDetails;
			// This local shadows the field of the same name; both come from the same HoursDetails
			// list of the response.
			Arrayofhoursdetails arrayofhoursdetails= response.GetHourBankDetailsResult.HoursBankDetails.HoursDetails;
		{
			HourBankPlan plan;
			// Each plan overwrites the same summary fields and the same disclaimer listener, so
			// the last plan in PlanDetails is the one displayed and the one the disclaimer opens.
			for (int i=0;i<arrayofplandetails.size();i++)
			{
				plan= arrayofplandetails.get(i);

				groupname.setText(plan.GroupName);
				planName.setText(plan.PlanName);
				recentcoveredmonth.setText(plan.MostRecentCoveredMonth);
				Recentmonth = plan.MostRecentCoveredMonth;
				hourbankbalance.setText(plan.HoursBankBalance);
				monthsofcoverage.setText(plan.MonthOfCoverage);
				Log.d("groupname",""+plan.GroupName);
				Log.d("patricipant name", ""+plan.ParticipantName);
				// Copied into a final local so the listener keeps this plan's FundName and
				// FundPlan after the loop moves on.
				final HourBankPlan disclaimerPlan=plan;
				discimilar.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Intent intent=new Intent();
						intent.setClass(HourBankDetails.this, Disclaimerpage.class);
						intent.putExtra("FundName", disclaimerPlan.FundName);
						intent.putExtra("FundPlan", disclaimerPlan.FundPlan);
						intent.putExtra("trustID", trustID);
						// Shows the progress dialog, then opens Disclaimerpage with the fund name,
						// fund plan and trustID through callMyAppActivity.
						showDialog(GETTING_DATA);
							callMyAppActivity(intent);
						
						
					}
				});
			}
			}
			/*
			 * Filling the fixed month slots from the entries of arrayofhoursdetails.
			 */

			int k,slotCount ;
			// With 9 entries, slotCount is 6 and the slots show entries 3 to 8; with 4 entries,
			// slotCount is 4, slots 0 to 3 show entries 0 to 3, and slots 5 and 6 keep their
			// layout text.
			slotCount = Math.min(arrayofhoursdetails.size(), 6);
			// One slot per month view, indexed by k. With more than six entries the last six fill
			// the slots, so slot k shows entry size - slotCount + k.
			months = new String[6];
			// Fixed at six so months[k] and years[k] stay in range for every k below slotCount.
			years = new String [6];
			
			for (k = 0;k < slotCount;k++)
			{
				HoursBank hoursbank = arrayofhoursdetails.get(arrayofhoursdetails.size() - slotCount + k);
				
				Log.d("Workmonth Recent",""+hoursbank.WorkMonth);
				// After the loop this holds the WorkMonth of the last entry shown.
				recentworkmonth = hoursbank.WorkMonth;
				
				String workmonth=hoursbank.WorkMonth;
				Log.d("month", ""+hoursbank.WorkMonth);
				Log.d("horsreported",""+hoursbank.HoursReported);
				Log.d("HoursCoverage",""+hoursbank.HoursCoverage);
				Log.d("maximumhours",""+hoursbank.MaximumBankHoursAllowed);
				// A null WorkMonth leaves the slot's month and year blank. Otherwise it must be at
				// least 8 characters. The month is taken from characters 0 to 2 and the year from
				// 4 to 7, so "Mar 2014" gives "Mar" and "2014", and character 3 is skipped.
				if(workmonth!=null)
				{
				months[k] = (String) workmonth.subSequence(0, 3);
				Log.d("month",""+ months[k]);
		
				years[k] = (String) workmonth.subSequence(4, 8);
				Log.d("year",""+ years[k]);
				}
				// Only one of these six blocks matches a given k, so each entry writes its month
				// and year into its own TextView pair.
				if(k == 0){
					monthbutton1.setText(months[k]);
					year1.setText(years[k]);
					indextoclick = k ;
					layouts = indextoclick + 1;
				}
				if(k == 1){
					monthbutton2.setText(months[k]);
					year2.setText(years[k]);
					indextoclick = k ;
					layouts = indextoclick + 1;
				}
				if(k == 2){
					monthbutton3.setText(months[k]);
					year3.setText(years[k]);
					indextoclick= k;
					layouts = indextoclick + 1;
				}
				if(k == 3){
					monthbutton4.setText(months[k]);
					year4.setText(years[k]);
					indextoclick = k;
					layouts = indextoclick + 1;
				}
				if(k == 4){
					monthbutton5.setText(months[k]);
					year5.setText(years[k]);
					indextoclick = k;
					layouts = indextoclick + 1;
				}
				if(k == 5){
					monthbutton6.setText(months[k]);
					year6.setText(years[k]);
					indextoclick = k;
					layouts = indextoclick + 1;
				}
			
				// Both lookups run on every pass; the switch below replaces monthLayout with the
				// view for the current slot.
				monthLayout = (RelativeLayout) findViewById(R.id.month1);
				lastMonthLayout = (RelativeLayout) findViewById(R.id.month6);
									
					// For k from 0 to 5, indextoclick equals k, so this picks the month view that
					// matches the current entry. monthLayout was reset to month1 just above, so month1 is
					// the fallback.
					switch (indextoclick) {
		           case 0:
		               monthLayout =(RelativeLayout) findViewById(R.id.month1);
		               break;		                      

		           case 1:
		               monthLayout =(RelativeLayout) findViewById(R.id.month2);
		           
		               break;

		           case 2:
		               monthLayout =(RelativeLayout) findViewById(R.id.month3);
		            
		        
		               break;

		           case 3:
		               monthLayout =(RelativeLayout) findViewById(R.id.month4);
		             
		        
		               break;

		           case 4:
		               monthLayout =(RelativeLayout) findViewById(R.id.month5);
		              
		        
		               break;	
		           case 5:
		               monthLayout =(RelativeLayout) findViewById(R.id.month6);
		              
		        
		               break;
					}
					// Each month view keeps a listener bound to its own entry, because a new final
					// copy is captured on every pass.
					final HoursBank hoursbank1 = hoursbank;
					monthLayout.setOnClickListener(new View.OnClickListener() {
						
						public void onClick(View v) {
							// A tap clears all six highlights, then highlights the tapped view,
							// fills the four detail fields and rebinds the call icon to that
							// entry's contact number.
							disableAllMonths();
							
							workmonthtext.setText(hoursbank1.WorkMonth);
							hoursreported.setText(hoursbank1.HoursReported);
							hoursnedded.setText(hoursbank1.HoursCoverage);
							Log.d("Hourbank number",""+hoursbank1.ContactNumber);
							maximumbankhrs.setText(hoursbank1.MaximumBankHoursAllowed);
							v.setBackgroundResource(R.drawable.eligiblemonthselected);
							
							img.setOnClickListener(new View.OnClickListener() {
								
								public void onClick(View v) {
									String phonenumber = hoursbank1.ContactNumber;
									Log.d("Hourbank number",""+hoursbank1.ContactNumber);
									
									phone(phonenumber);
									
								}
							});
							
							
						}
					});
					// Runs on every pass, so after the loop the fields show the last entry and its
					// month is the only one highlighted.
					disableAllMonths();
					monthLayout.setBackgroundResource(R.drawable.eligiblemonthselected);
					workmonthtext.setText(hoursbank.WorkMonth);
					hoursreported.setText(hoursbank.HoursReported);
					hoursnedded.setText(hoursbank.HoursCoverage);
					maximumbankhrs.setText(hoursbank.MaximumBankHoursAllowed);
					
					// Rebound on each pass, so until a slot is tapped the call icon dials the last
					// entry's number.
					img.setOnClickListener(new View.OnClickListener() {
						
						
						public void onClick(View v) {
							String phonenumber = hoursbank.ContactNumber;
							phone(phonenumber);
							
						}
					});
					
				
			}
		}
	}
		
	/*
	 * Resetting the background of all the months before another month is selected.
	 */
	public void disableAllMonths(){
		
		 disableColor(R.id.month1);
		 disableColor(R.id.month2);
		 disableColor(R.id.month3);
		 disableColor(R.id.month4);
		 disableColor(R.id.month5);
		 disableColor(R.id.month6);
		
	}
	/**
	 * Looks the view up by id on each call, so the id must exist in hourbank_names_page or
	 * findViewById yields no view to style.
	 */
	public void disableColor(int id){
		RelativeLayout month = (RelativeLayout) findViewById(id);
		month.setBackgroundResource(R.drawable.elgiblemonth);
	}
	
	/**
	 * Starts ACTION_CALL with a tel: URI, which places the call without a dialer confirmation and
	 * requires the CALL_PHONE permission.
	 */
	public void phone(String num){
		Intent call =new Intent();
		call.setAction(Intent.ACTION_CALL).setData(Uri.parse("tel:"+num.toString()));
		startActivity(call);
	}

	/**
	 * True only when every link in the response chain is non-null and HoursDetails holds at least
	 * one entry; an empty list counts as invalid.
	 */
	private boolean isValidResponse(GetHourBankDetailsResponse response) {
		return response != null && 
				response.GetHourBankDetailsResult != null &&
				response.GetHourBankDetailsResult.HoursBankDetails != null &&
				response.GetHourBankDetailsResult.HoursBankDetails.HoursDetails != null &&
				!response.GetHourBankDetailsResult.HoursBankDetails.HoursDetails.isEmpty();
	}
	/**
	 * Returns the service's Error text whenever the chain down to HoursBankDetails is present, and
	 * null otherwise.
	 */
	private String getErrorMsg(GetHourBankDetailsResponse response) {
		boolean isValid=response != null && 
				response.GetHourBankDetailsResult != null &&
				response.GetHourBankDetailsResult.HoursBankDetails != null &&
				response.GetHourBankDetailsResult.HoursBankDetails.Error != null;
		return isValid ? response.GetHourBankDetailsResult.HoursBankDetails.Error : null;
	}
	/**
	 * doInBackground runs on a worker thread; onPostExecute runs on the main thread, where the
	 * views may be touched.
	 */
	private class newhoursbankwebservice extends AsyncTask<Void, Void, BaseObject> {
		@Override
		protected BaseObject doInBackground(Void... arg0) {

			MWSServiceSoap mwsServiceSoap = new MWSServiceSoap(getApplicationContext());
			final GetHourBankDetails gethourbankdetails= new GetHourBankDetails();
			gethourbankdetails.trustID=trustID;
			// The stored user id is parsed with Long.parseLong outside the try, so a non-numeric
			// value throws NumberFormatException before the service is called.
			gethourbankdetails.userID = Long.parseLong(SharedPreferenceUitl.getUserId(HourBankDetails.this));
			GetHourBankDetailsResponse response=null;
			try {   
				response=mwsServiceSoap.GetHourBankDetails(gethourbankdetails); 
			} catch (Exception e) {
				e.printStackTrace();  }       
			return response;
		}
		@Override
		protected void onPostExecute(BaseObject result) {
			super.onPostExecute(result);
			processServiceResult(result);
			// Stored in the activity field that populatedata reads; populatedata must run after
			// this assignment.
			response=(GetHourBankDetailsResponse)result;
			if (response != null && response.GetHourBankDetailsResult != null
					&& response.GetHourBankDetailsResult.HoursBankDetails != null) {
				// Set only when the chain down to HoursBankDetails is present, so the field keeps
				// its earlier value otherwise.
				arrayofhoursdetails= response.GetHourBankDetailsResult.HoursBankDetails.HoursDetails;
			}
			populatedata();
			
			Log.d("response", ""+response);

		}
	}
	/**
	 * Adapter over an hours list that inflates a fresh hours_details_row for every position and
	 * fills its three figures and call icon; getItem and getItemId both return the position
	 * itself.
	 */
	private class EfficientAdapter extends BaseAdapter {

		private LayoutInflater mInflater;
		private Arrayofhoursdetails arrayofhoursdetails;

		public EfficientAdapter(Context context,Arrayofhoursdetails arrayofhoursdetails) {
			mInflater = LayoutInflater.from(context);
			this.arrayofhoursdetails=arrayofhoursdetails;
		}
		public int getCount() {
			return arrayofhoursdetails.size();
		}
		public Object getItem(int position) {
			return position;
		}
		public long getItemId(int position) {
			return position;
		}
		public View getView(int position, View convertview, ViewGroup arg2) {
			ViewHolder holder ;
			View v = mInflater.inflate(R.layout.hours_details_row, null);
			HoursBank hoursbank = arrayofhoursdetails.get(position);
			holder = new ViewHolder();
			holder.hoursreported = (TextView)v.findViewById(R.id.hours_reported_text);
			holder.hoursNeeded = (TextView)v.findViewById(R.id.hours_needed_text);
			holder.maximumbankhours = (TextView) v.findViewById(R.id.maximum_bank_hours_text);
			holder.img = (ImageView) v.findViewById(R.id.imager3);
			holder.hoursreported.setText(hoursbank.HoursReported);
			holder.hoursNeeded.setText(hoursbank.HoursCoverage);
			holder.maximumbankhours.setText(hoursbank.MaximumBankHoursAllowed);
		
			final  HoursBank hoursbank1 = hoursbank;
			holder.img.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					String phonenumber = hoursbank1.ContactNumber;
					phone(phonenumber);
					
				}
			});
			return v;
		}
		class ViewHolder
		{

			TextView hoursreported;
			TextView hoursNeeded;
			TextView maximumbankhours;
			ImageView img;
		}
		/**
		 * Calls startActivity on the enclosing activity, since BaseAdapter has no such method; it
		 * behaves like the activity's own phone method.
		 */
		public void phone(String num){
			Intent call =new Intent();
			call.setAction(Intent.ACTION_CALL).setData(Uri.parse("tel:"+num.toString()));
			startActivity(call);
		}


	}
	@Override
	public void onPause() {
			super.onPause();
			// Discards the cached error dialog so that it is rebuilt with the current errorMsg the
			// next time it is shown.
			removeDialog(ERROR_MSG);
	}
}
