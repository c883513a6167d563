/*
 * Shows a member's benefit status for the current year as tabs. On the first setLayout it reads
 * the trust ID and user name from the launching intent and sends the request on a background task;
 * onPostExecute stores the reply in the response field and calls populateData. populateData shows
 * the server's error if there is one. Otherwise it sets the isMedical, isDental and isVision
 * flags, builds a TabHost in code and adds one tab for each set flag. The medical and dental
 * adapters pair each eligibility entry with the plan at the same index and size their
 * used-versus-total bars through updateProgress.
 */
package com.lanvovia.android;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabHost.TabContentFactory;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvovia.android.generated.ArrayOfBenefitCalendarYearMax;
import com.lanvovia.android.generated.ArrayOfBenefitPocketMax;
import com.lanvovia.android.generated.ArrayOfBenefitVision;
import com.lanvovia.android.generated.ArrayOfDeductibles;
import com.lanvovia.android.generated.ArrayOfEligible;
import com.lanvovia.android.generated.ArrayOfPlanDental;
import com.lanvovia.android.generated.ArrayOfPlanMedical;
import com.lanvovia.android.generated.BaseObject;
import com.lanvovia.android.generated.BenefitCalendarYearMax;
import com.lanvovia.android.generated.BenefitEligibility;
import com.lanvovia.android.generated.BenefitPocketMax;
import com.lanvovia.android.generated.BenefitRoot;
import com.lanvovia.android.generated.BenefitVision;
import com.lanvovia.android.generated.Deductibles;
import com.lanvovia.android.generated.Eligible;
import com.lanvovia.android.generated.EligibleMultiPlans;
import com.lanvovia.android.generated.GetBenefitStatusDetails;
import com.lanvovia.android.generated.GetBenefitStatusDetailsResponse;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.generated.PlanDental;
import com.lanvovia.android.generated.PlanMedical;
import com.lanvovia.android.util.NWAUtils;
import com.lanvovia.android.util.SharedPreferenceUitl;

import java.util.Calendar;
import java.util.HashMap;

/*******************************************************************************
 * Class name : BenifitDetailsActivity 
 * 		
 * Overview 	: This class displays the tabular form with Medical, Vision and Dental Benefit details data.
 ******************************************************************************/
@SuppressLint("NewApi")
public class BenifitDetailsActivity extends BaseActivity {

	/**
	 * Labels matched without regard to case against the DeductibleFor, OOPFor and CalMaxYearFor
	 * fields of plan entries, and also used as the keys of the per-row lookup maps in both
	 * adapters.
	 */
	private static final String INDIVIDUAL = "Individual";
	private static final String FAMILY = "Family";
	/**
	 * Both come from the intent extras "trustID" and "username", and only on the first setLayout
	 * call. trustId goes into the service request; userName is the heading of every tab.
	 */
	private String trustId, userName;
	/**
	 * Stays null until the background task ends. setLayout uses this to choose between sending the
	 * request and rebuilding the tabs from the reply it already has.
	 */
	GetBenefitStatusDetailsResponse response = null;
	/**
	 * Only intialiseTabBooleans sets these three flags, and only ever to true. populateData reads
	 * them to decide which tabs to add and whether any benefits exist at all.
	 */
	boolean isMedical = false;
	boolean isVision = false;
	boolean isDental = false;
	private static final int ERROR_MSG = 3;
	/**
	 * Holds the last non-empty error text from the reply, which is the text shown in the error
	 * dialog.
	 */
	String errorMsg;


	/**
	 * Intialise medical views.
	 *
	 * @param tabH the TabHost 
	 * @param response the GetBenefitStatusDetailsResponse
	 */
	private void intialiseMedicalViews(TabHost tabH, final GetBenefitStatusDetailsResponse response) {
		// The same string is both the tab's tag and its indicator label, so each tab in the host
		// gets a distinct tag.
		TabSpec tabSpec = tabH.newTabSpec(getString(R.string.medical));

		//Add indicator and content to tabhost
		tabSpec.setIndicator(getString(R.string.medical), getResources().getDrawable(R.drawable.ic_tab_medical));
		// The host asks this factory for the tab's view when it needs the content. The response is
		// therefore read at that point, not when the tab is added.
		tabSpec.setContent(new TabContentFactory() {
			@Override
			public View createTabContent(String tag) {
				LayoutInflater layoutInflater = 
						(LayoutInflater) getSystemService
						(Context.LAYOUT_INFLATER_SERVICE);
				View view = layoutInflater.inflate
						(R.layout.medical_benifit_details_tab, null);

				intialiseHomeButton(view);
				TextView title = (TextView) view.findViewById(R.id.benificiary_name);
				title.setText(userName);

				ListView listView = (ListView) view.findViewById(R.id.benifits_list);

				// These paths require MedicalRoot to be non-null. isValidResponse checks the reply
				// only as far as EligibilityRoot. The adapter filters both lists together and
				// throws if their sizes differ.
				ArrayOfEligible medicalEligibility =  response.GetBenefitStatusDetailsResult.BenefitStatusDetails.EligibilityRoot.MedicalEligibility;
				ArrayOfPlanMedical arrayOfPlanMedical = response.GetBenefitStatusDetailsResult.BenefitStatusDetails.MedicalRoot.MedicalPlan;
				listView.setAdapter(new EfficientAdapter(BenifitDetailsActivity.this, medicalEligibility, arrayOfPlanMedical));

				return view;
			}
		});
		tabH.addTab(tabSpec);
	}

	/**
	 * Intialise vision views.
	 *
	 * @param tabH the TabHost 
	 * @param response the GetBenefitStatusDetailsResponse
	 */
	private void intialiseVisionViews(TabHost tabH, final GetBenefitStatusDetailsResponse response) {
		TabSpec tabSpec = tabH.newTabSpec(getString(R.string.vision));

		//Add indicator and content to tabhost
		tabSpec.setIndicator(getString(R.string.vision), getResources().getDrawable(R.drawable.ic_tab_vision));
		tabSpec.setContent(new TabContentFactory() {
			@Override
			public View createTabContent(String tag) {
				LayoutInflater layoutInflater = 
						(LayoutInflater) getSystemService
						(Context.LAYOUT_INFLATER_SERVICE);
				final View view = layoutInflater.inflate
						(R.layout.vision_benifit_details_tab, null);

				intialiseHomeButton(view);
				TextView title = (TextView) view.findViewById(R.id.benificiary_name);
				title.setText(userName);

				TextView mostRecent = (TextView) view.findViewById(R.id.most_recent);

				TextView gName = (TextView) view.findViewById(R.id.group_name);
				TextView plan_name_text = (TextView) view.findViewById(R.id.plan_name_text);
				
				// The carrier, plan and group shown at the top come only from the first vision
				// eligibility entry and its first details record. isVision is true only when
				// hasEligibleItems found both, so they are present whenever this tab exists.
				BenefitRoot benefitStatusDetails = response.GetBenefitStatusDetailsResult.BenefitStatusDetails;
				
				ArrayOfEligible arrayOfEligible = benefitStatusDetails.EligibilityRoot.VisionEligibility;

				Eligible eligible = arrayOfEligible.get(0);

				BenefitEligibility benefitEligibility = eligible.EligibilityDetails.get(0);

				// Like the adapters, this upper-cases the carrier name first, so the match ignores
				// case. "ELECTION NOT MADE" is checked only when the administrator name is also
				// present.
				if (benefitEligibility.CarrierName.toUpperCase().contains("NORTHWEST ADMINISTRATOR")) {
					if(benefitEligibility.CarrierName.toUpperCase().contains("ELECTION NOT MADE"))
					{
						plan_name_text.setText(benefitEligibility.CarrierName);
						LinearLayout claimsSection = (LinearLayout) view.findViewById(R.id.linearview);
						claimsSection.setVisibility(View.GONE);
					}
					else
					{
					plan_name_text.setText(benefitEligibility.PlanName);
					}
				}
				else
				{
					// Any other carrier shows its carrier name where the plan name goes, hides the
					// claims section and shows the message that claims are handled elsewhere.
					plan_name_text.setText(benefitEligibility.CarrierName);
					LinearLayout claimsSection = (LinearLayout) view.findViewById(R.id.linearview);
					claimsSection.setVisibility(View.GONE);
					TextView claims = (TextView) view.findViewById(R.id.claims_are_paid);
					claims.setText(R.string.claims_are_not_handled_by_nwa);
					claims.setVisibility(View.VISIBLE);
					}
					// The group name is set after the carrier check, so all three branches show
					// it.
					gName.setText(benefitEligibility.GroupName);
				TextView participant_name_text = (TextView) view.findViewById(R.id.participant_name_text);
				participant_name_text.setText(benefitEligibility.ParticipantName);
				ListView listView = (ListView) view.findViewById(R.id.benifits_vision_list);
				// VisionRoot is the list of tracked service rows. It is read separately from the
				// eligibility data above, so a vision tab can exist with an empty list.
				ArrayOfBenefitVision arrayOfBenefitVision = benefitStatusDetails.VisionRoot;
				
				// A missing or empty list shows the no-details message.
				if (arrayOfBenefitVision == null || arrayOfBenefitVision.isEmpty()) {
					
					mostRecent.setText(R.string.no_vision_benefit_details_available);
					mostRecent.setGravity(Gravity.CENTER);
					listView.setVisibility(View.GONE);
				} else {
					layoutInflater.inflate(R.layout.vision_footer, null);
					// The list is only filled when rows exist, so EfficientVisionAdapter never
					// receives a null list from here.
					listView.setAdapter(new EfficientVisionAdapter(BenifitDetailsActivity.this, arrayOfBenefitVision));
					NWAUtils.setListViewHeightBasedOnChildren(listView); 
				}
				return view;
			}
		});
		tabH.addTab(tabSpec);
	}

	/**
	 * Intialise dental views.
	 *
	 * @param tabH the TabHost 
	 * @param response the GetBenefitStatusDetailsResponse
	 */
	private void intialiseDentalViews(TabHost tabH, final GetBenefitStatusDetailsResponse response) {
		TabSpec tabSpec = tabH.newTabSpec(getString(R.string.dental));

		//Add indicator and content to tabhost
		tabSpec.setIndicator(getString(R.string.dental), getResources().getDrawable(R.drawable.ic_tab_dental));
		tabSpec.setContent(new TabContentFactory() {
			@Override
			public View createTabContent(String tag) {
				// Built the same way as the medical tab. Dental eligibility is paired with
				// DentalRoot.DentalPlan, so DentalRoot must be non-null whenever isDental is set.
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view = layoutInflater.inflate(R.layout.dental_benifit_details_tab, null);

				intialiseHomeButton(view);
				TextView title = (TextView) view.findViewById(R.id.benificiary_name);
				title.setText(userName);

				ListView listView = (ListView) view.findViewById(R.id.benifits_list);
				ArrayOfPlanDental arrayOfPlanDental = response.GetBenefitStatusDetailsResult.BenefitStatusDetails.DentalRoot.DentalPlan;
				
				// The adapter keeps entry i with plan i, drops entries that have no details, and
				// throws at construction if the two lists differ in size.
				listView.setAdapter(new EfficientDentalAdapter(BenifitDetailsActivity.this, response.GetBenefitStatusDetailsResult.BenefitStatusDetails.EligibilityRoot.DentalEligibility, arrayOfPlanDental));

				return view;
			}
		});
		tabH.addTab(tabSpec);
	}
	
	/**
	 * Intialise tab booleans.
	 *
	 * @param response the GetBenefitStatusDetailsResponse
	 */
	private void intialiseTabBooleans(GetBenefitStatusDetailsResponse response) {
		// A null EligibilityRoot leaves all three flags false. populateData then treats that as
		// having no benefits.
		EligibleMultiPlans eligibleMultiPlans = response.GetBenefitStatusDetailsResult.BenefitStatusDetails.EligibilityRoot;

		if(eligibleMultiPlans != null) {
			// A category counts only when its first entry has details. Later entries are not
			// checked here; the adapters drop any that are empty.
			if (eligibleMultiPlans.DentalEligibility != null && !eligibleMultiPlans.DentalEligibility.isEmpty()
					&& hasEligibleItems(eligibleMultiPlans.DentalEligibility)) {
				isDental = true;
			}
			if (eligibleMultiPlans.MedicalEligibility != null && !eligibleMultiPlans.MedicalEligibility.isEmpty()
					&& hasEligibleItems(eligibleMultiPlans.MedicalEligibility)) {
				isMedical = true;
			}
			if (eligibleMultiPlans.VisionEligibility != null && !eligibleMultiPlans.VisionEligibility.isEmpty()
					&& hasEligibleItems(eligibleMultiPlans.VisionEligibility)) {
				isVision = true;
			}
		}
	}
	
	/**
	 * Checks for eligible items.
	 *
	 * @param arrayofeligible the ArrayOfEligible
	 * @return true, if has eligible items
	 */
	private boolean hasEligibleItems(ArrayOfEligible arrayofeligible) {
		// Only the first entry is examined. For example, a list of [entry with no details, entry
		// with details] returns false, so that category gets no tab even though its second entry
		// has data.
		boolean isEligible = false;
		if (arrayofeligible != null && !arrayofeligible.isEmpty()) {
			Eligible eligible = arrayofeligible.get(0);
			if (eligible != null && eligible.EligibilityDetails != null && !eligible.EligibilityDetails.isEmpty()) {
				isEligible = true;
			}	
		}
		
		return isEligible;
	}
	
	/**
	 * Checks if is valid response.
	 *
	 * @param response the GetBenefitStatusDetailsResponse
	 * @return true, if is valid response
	 */
	private boolean isValidResponse (GetBenefitStatusDetailsResponse response) {
		// Validity means the chain down to EligibilityRoot is non-null. The medical, dental and
		// vision roots are read later by the tab factories.
		return response != null && response.GetBenefitStatusDetailsResult != null && response.GetBenefitStatusDetailsResult.BenefitStatusDetails != null && response.GetBenefitStatusDetailsResult.BenefitStatusDetails.EligibilityRoot != null;
	}
	
	/**
	 * Gets the error message.
	 *
	 * @param response the GetBenefitStatusDetailsResponse 
	 * @return the error message
	 */
	private String getErrorMessage(GetBenefitStatusDetailsResponse response) {
		// An error field that is null or "" both count as no error. Any non-empty text is returned
		// as it is and stops populateData from building tabs.
		String msg = null;
		if (response != null && response.GetBenefitStatusDetailsResult != null && response.GetBenefitStatusDetailsResult.BenefitStatusDetails != null) {
			msg = response.GetBenefitStatusDetailsResult.BenefitStatusDetails.Error;
			if (msg != null && msg.length() > 0) {
				return msg;
			}
		}

		return null;
	}
	
	
	/**
	 * Sets the layout.
	 */
	@Override
	protected void setLayout() {
		// A null response means no request has finished yet, so the extras are read and the fetch
		// starts. A later call after the reply arrived rebuilds the screen from the stored
		// response without a new request.
		if (response == null) {
			trustId = getIntent().getStringExtra("trustID");
			userName = getIntent().getStringExtra("username");
			showDialog(GETTING_DATA);
			// The request runs off the UI thread. populateData runs from onPostExecute, back on
			// the UI thread, because it creates views.
			final CallWebServiceAsyncTask task = new CallWebServiceAsyncTask();
			task.execute();
		} else {
			populateData();
		}
	}

	/**
	 * Gets the title id.
	 */
	@Override
	protected int getTitleId() {
		return R.string.benifit_status;
	}
	
	/**
	 * Populate data.
	 */
	private void populateData() {
		// A server error takes priority over any data in the same reply. The dialog is shown and
		// no tabs are built, even if eligibility data is present.
		String errorMessage = getErrorMessage(response);
		if (errorMessage != null) {
			errorMsg = errorMessage; 
			// The positive button's listener is empty. Pressing it only dismisses the dialog,
			// which leaves the screen as it was.
			Dialog errorDialog = new AlertDialog.Builder(this).setIcon(
					R.drawable.ic_launcher).setTitle(R.string.error).setMessage(errorMsg)
					.setPositiveButton(R.string.ok,
							new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int whichButton) {
						}
					}).create();
			errorDialog.show();
			return;
		}
		
		// A reply that is neither an error nor valid, such as the null a failed request gives,
		// falls through without building anything or showing a message.
		if (isValidResponse(response)) {
			intialiseTabBooleans(response);
			
			if (!isMedical && !isVision && !isDental) {
				Toast.makeText(this, R.string.no_benifits, Toast.LENGTH_SHORT).show();
				finish();
			}
			
			int color = getResources().getColor(android.R.color.white);
			// The host is built in code. It must have the platform ids tabhost, tabs and
			// tabcontent, because setup() finds the tab strip and the content frame by those ids.
			TabHost tabH = new TabHost(this, null);
			tabH.setId(android.R.id.tabhost);
			tabH.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			tabH.setBackgroundColor(color);
			
			LinearLayout lin = new LinearLayout(this);
			lin.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			lin.setBackgroundColor(color);
			lin.setOrientation(LinearLayout.VERTICAL);
			
			// The tab strip sits inside a horizontal scroller so tabs that do not fit the width
			// can be scrolled. fillViewport stretches the strip to the full width when they do
			// fit.
			HorizontalScrollView hrz = new HorizontalScrollView(this);
			hrz.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			hrz.setBackgroundColor(color);
			hrz.setFillViewport(true);
			hrz.setHorizontalScrollBarEnabled(true);
			lin.addView(hrz);
			
			TabWidget tabWidget = new TabWidget(this);
			tabWidget.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			tabWidget.setId(android.R.id.tabs);
			tabWidget.setBackgroundColor(color);
			hrz.addView(tabWidget);
			
			// The vertical layout holds the tab strip on top and the content frame below it. Both
			// must be in the host before setup() runs.
			tabH.addView(lin);

			FrameLayout fl = new FrameLayout(this);
			fl.setId(android.R.id.tabcontent);
			fl.setBackgroundColor(color);
			fl.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			fl.setPadding(0,0,0,0);
			lin.addView(fl);
			
			// setup() must come after the tabs and tabcontent views are attached and before any
			// addTab call. Without it, adding a tab has no strip or frame to use.
			tabH.setup();
			
			// Tabs are added in the order medical, dental, vision, so the first available one of
			// these is the tab selected on entry.
			if (isMedical) {
				intialiseMedicalViews(tabH, response);
			}
			if (isDental) {
				intialiseDentalViews(tabH, response);
			}
			if (isVision) {
				intialiseVisionViews(tabH, response);
			}
			setContentView(tabH);
		}
	}

	@SuppressLint("NewApi")
	private void updateProgress(ImageView grImg, TextView dnTextView, double percent) {
		Display display = getWindowManager().getDefaultDisplay();
		int layoutMargininPx = convertDips(40);
		int width = display.getWidth();
		int layoutWidth = width - layoutMargininPx;
		double percentage = percent / 100;

		double grnWidth = percentage * layoutWidth;
		grImg.setLayoutParams(new LinearLayout.LayoutParams((int) grnWidth, 130));
		dnTextView.setBackgroundResource(R.drawable.progresstext);
		// The label gets the progress background and a top margin of 10 px. The density switch
		// below may replace this margin or the whole set of layout params.
		dnTextView.dispatchWindowVisibilityChanged(View.VISIBLE);
		
		LinearLayout.LayoutParams params4  =(LinearLayout.LayoutParams) dnTextView.getLayoutParams();
		params4.setMargins(0, 10, 0, 0);
		dnTextView.setIncludeFontPadding(false);
		dnTextView.setPadding(0, 5, 0, 5);
		System.out.println("grnWidth "+grnWidth);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		if(percent == 0) {
			params.setMargins((int) grnWidth-1, 0, 0, 0);
		} else if(percent == 100) {
			params.setMargins((int) grnWidth-8, 0, 0, 0);
		} else {
			params.setMargins((int) grnWidth-4, 0, 0, 0);
		}
		
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		if(percent < 25.0) {
			params2.setMargins((int) grnWidth+4, 0, 0, 0);
		}
		// densityDpi is compared against the platform's named densities of 120, 160, 240, 320 and
		// 480 dpi.
		int density =  getResources().getDisplayMetrics().densityDpi;
		
		// Adjust the progress text size and margins for each screen density
		  switch(density)
		   {
		     case DisplayMetrics.DENSITY_LOW :
		   			dnTextView.setGravity(Gravity.CENTER);
					// Creating new params drops the margin set on the earlier params object, which
					// is why the top margin is set again right after.
					dnTextView.setLayoutParams(new LinearLayout.LayoutParams(45, 20));
				    LinearLayout.LayoutParams paramsl = (LinearLayout.LayoutParams) dnTextView.getLayoutParams();
				   	paramsl.setMargins(0, 6, 0, 0);
				   	Log.d("ldpiscrren", ""+density);
		      break;
		     case DisplayMetrics.DENSITY_MEDIUM:
		    	    dnTextView.setGravity(Gravity.CENTER);
					dnTextView.setLayoutParams(new LinearLayout.LayoutParams(55, 25));
				    LinearLayout.LayoutParams paramsm = (LinearLayout.LayoutParams) dnTextView.getLayoutParams();
				   	paramsm.setMargins(0, 10, 0, 0);
				   	Log.d("mdpiscreen", ""+density);
		      break;
		     case DisplayMetrics.DENSITY_HIGH:
		    	    dnTextView.setGravity(Gravity.CENTER);
					dnTextView.setLayoutParams(new LinearLayout.LayoutParams(55, 28));
				    LinearLayout.LayoutParams paramsh = (LinearLayout.LayoutParams) dnTextView.getLayoutParams();
				   	paramsh.setMargins(0, 14, 0, 0);
				   	Log.d("hdpiscreen", ""+density);
		      break;
		     // Extra-high and higher densities keep the label's current size and change only its
		     // top margin. A density with no case here, such as 213 or 400 dpi, keeps the size and
		     // the 10 px top margin set above.
		     case DisplayMetrics.DENSITY_XHIGH:
		    	 dnTextView.setGravity(Gravity.CENTER);
				 LinearLayout.LayoutParams paramsxh = (LinearLayout.LayoutParams) dnTextView.getLayoutParams();
			     paramsxh.setMargins(0, 15, 0, 0);
		      break;
		     case DisplayMetrics.DENSITY_XXHIGH:
		    	 dnTextView.setGravity(Gravity.CENTER);
				 LinearLayout.LayoutParams paramsxhh = (LinearLayout.LayoutParams) dnTextView.getLayoutParams();
			     paramsxhh.setMargins(0, 22, 0, 0);
		    }
				DisplayMetrics dm = getResources().getDisplayMetrics();
				 int densityDpi = dm.densityDpi;
				 Log.d("density", ""+densityDpi);
			  // Above 95 percent the bar image shrinks to 0 by 0 and the label moves to a fixed
			  // left margin chosen by dpi, such as 360 px at 240 dpi or 800 px at 480 dpi.
			  // Densities not listed keep the left margin they already had.
			  if(percent > 95)
			   {
				 dnTextView.setGravity(Gravity.CENTER);
				 grImg.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
				 LinearLayout.LayoutParams params5  =(LinearLayout.LayoutParams) dnTextView.getLayoutParams();
				 if(densityDpi == 240)
				 {
				 params5.setMargins(360, 11, 0, 0);
				 }
				 else if(densityDpi == 160)
				 {
					 params5.setMargins(220, 10, 0, 0);
				 }
				 else if(densityDpi == 120)
				 {
					    params5.setMargins(160, 6, 0, 0);
				 }
				 else if(densityDpi == 320)
				 {
					    params5.setMargins(580, 15, 0, 0);
				 }
				else if(densityDpi == 480)
				 {
					    params5.setMargins(800, 22, 0, 0);
				 }
			}
			else if(percent>100)
			{ 
			 dnTextView.setGravity(Gravity.CENTER);
			 grImg.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
			 LinearLayout.LayoutParams params5  =(LinearLayout.LayoutParams) dnTextView.getLayoutParams();
			 params5.setMargins(0, 10, 350, 0);
			}
			else if(percent == 100)
			{
				LinearLayout.LayoutParams params5  =(LinearLayout.LayoutParams) dnTextView.getLayoutParams();
				params5.setMargins(0, 9, 70, 0);
			}
			else {
				params2.setMargins((int) grnWidth-4, 0, 0, 0);
			}
				if(percent == 0) {
					params2.setMargins((int) grnWidth, 0, 0, 0);
				}
				
	}

	/**
	 * Converts density-independent pixels to whole screen pixels for the current display. The
	 * result is cut toward zero, so 40dp at density 1.5 gives 60 and 10.5dp at density 1.0 gives
	 * 10.
	 */
	private int convertDips(float dips) {
		return (int) TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips,
						getResources().getDisplayMetrics());
	}

	/*******************************************************************************
	 * Class name : CallWebServiceAsyncTask 
	 * 		
	 * Overview 	: This class creates the AsyncTask and sends the request to Web Service 
	 * in background thread and shows the progress dialog until getting response.
	 ******************************************************************************/
	private class CallWebServiceAsyncTask extends AsyncTask<Void, Void, BaseObject> {

		@Override
		protected BaseObject doInBackground(Void... arg0) {
			// Builds the request from three values: the stored user id parsed as a long, the trust
			// id from the intent, and the year from the device clock at the time of the call.
			MWSServiceSoap mwsServiceSoap = new MWSServiceSoap(getApplicationContext());
			GetBenefitStatusDetails getBenefitStatusDetails = new GetBenefitStatusDetails();
			// The id is parsed outside the try block, so a stored id that is not a number throws
			// on the background thread instead of producing a null result.
			getBenefitStatusDetails.userID = Long.parseLong(SharedPreferenceUitl.getUserId(BenifitDetailsActivity.this));
			getBenefitStatusDetails.trustID = trustId;
			int year = Calendar.getInstance().get(Calendar.YEAR);
			getBenefitStatusDetails.year = year;

			GetBenefitStatusDetailsResponse response = null;
			// Any exception from the service call is printed and turned into a null result.
			// populateData treats a null result as an invalid response.
			try {
				response = mwsServiceSoap.GetBenefitStatusDetails(getBenefitStatusDetails);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return response;
		}

		@Override
		protected void onPostExecute(BaseObject result) {
			super.onPostExecute(result);

			processServiceResult(result);	

			// Storing the reply in the activity field lets a later setLayout call rebuild the tabs
			// without sending the request again. A null result casts to null here without
			// throwing.
			response = (GetBenefitStatusDetailsResponse) result;
			populateData();
		}
	}
	
	/********************************************************************************
	 * Class name : EfficientAdapter 
	 * 		
	 * Overview 	: This class displays the list of medical contents dynamically. 
	 * 
	 ********************************************************************************/
	private static class EfficientAdapter extends BaseAdapter {
		/**
		 * These lists are the filtered copies made in the constructor, not the lists passed in.
		 * The context must be a BenifitDetailsActivity, because getView casts it to call
		 * updateProgress.
		 */
		private LayoutInflater mInflater;
		private ArrayOfEligible arrayOfEligible;
		private ArrayOfPlanMedical arrayOfPlanMedical;
		private Context context;

		/**
		 * Rows pair eligibility entry i with medical plan i, so both lists must have the same
		 * size. A size mismatch, or both lists null, throws here at construction rather than while
		 * drawing. An entry without details has nothing to show, so it is left out with its plan.
		 */
		public EfficientAdapter(Context context, ArrayOfEligible arrayOfEligible, ArrayOfPlanMedical arrayOfPlanMedical) {
			this.context = context;
			mInflater = LayoutInflater.from(context);
			// Fresh lists are made so that dropping entries with no details does not change the
			// response object the activity holds.
			this.arrayOfEligible  = new ArrayOfEligible();
			this.arrayOfPlanMedical = new ArrayOfPlanMedical();
			if (arrayOfEligible == null && arrayOfPlanMedical == null) {
				throw new RuntimeException("Data issue");
			}
			if (arrayOfEligible.size() != arrayOfPlanMedical.size()) {
				throw new RuntimeException("Data issue");
			}
			for (int i = 0; i < arrayOfEligible.size(); i++) {
				Eligible eligible = arrayOfEligible.get(i);
				if (!eligible.EligibilityDetails.isEmpty()) {
					this.arrayOfEligible.add(eligible);
					this.arrayOfPlanMedical.add(arrayOfPlanMedical.get(i));
				}
			}
		}

		@Override
		public int getCount() {
			// The count is taken after filtering. For example, three entries of which one has no
			// details show two rows.
			return arrayOfEligible.size();
		}

		@Override
		public Object getItem(int position) {
			// The row position is returned in place of the data item. Nothing here uses getItem to
			// get plan data back.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Row views are looked up once per inflated row and cached in its tag. A recycled row
			// reuses them, which is why the reset below is needed.
			ViewHolder holder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.medical_benifits_row, null);
				holder = new ViewHolder();

				holder.planName = (TextView) convertView.findViewById(R.id.plan_name_text);
				holder.planNameLabel = (TextView) convertView.findViewById(R.id.textView1);
				holder.participantName = (TextView) convertView.findViewById(R.id.participant_name_text);
				holder.groupName = (TextView) convertView.findViewById(R.id.group_name);
				holder.deductableIndividualProgress = (ImageView) convertView.findViewById(R.id.deduct_individual_progressbar);
				holder.deductableIndividualProgressLinear = (LinearLayout) convertView.findViewById(R.id.deduct_individual_progress_linear);
				holder.deductindividual = (LinearLayout) convertView.findViewById(R.id.deductindividual);
				holder.deductfamily = (LinearLayout) convertView.findViewById(R.id.deductfamily);
				holder.oopindividual = (LinearLayout) convertView.findViewById(R.id.oopindividual);
				holder.oopfamily = (LinearLayout) convertView.findViewById(R.id.oopfamily);
				holder.deductableFamilyProgressEligibleAmt = (TextView) convertView.findViewById(R.id.deduct_family_progress_text_eligible_amt);
				holder.deductableIndividualEligibleAmt = (TextView) convertView.findViewById(R.id.deduct_individual_progress_text_eligible_amt);
				holder.oopFamilyProgressEligibleAmt= (TextView) convertView.findViewById(R.id.oop_family_progress_text_eligible_amt);
				holder.oopIndividualProgressEligibleAmt = (TextView) convertView.findViewById(R.id.oop_individual_progress_text_eligible_amt);
				holder.deductIndividualProgressText = (TextView) convertView.findViewById(R.id.deduct_individual_progress_text);
				holder.deductInd = (TextView) convertView.findViewById(R.id.dd_ind);
				holder.deductableFamilyProgress = (ImageView) convertView.findViewById(R.id.deduct_family_progressbar);
				holder.deductableFamilyProgressLinear = (LinearLayout) convertView.findViewById(R.id.deduct_family_progress_linear);
				holder.deductFamilyProgressText = (TextView) convertView.findViewById(R.id.deduct_family_progress_text);
				holder.oopIndividualProgress = (ImageView) convertView.findViewById(R.id.oop_individual_progressbar);
				holder.oopIndividualProgressLinear = (LinearLayout) convertView.findViewById(R.id.oop_individual_progress_linear);
				holder.oopIndividualProgressText = (TextView) convertView.findViewById(R.id.oop_individual_progress_text);
				holder.oopInd = (TextView) convertView.findViewById(R.id.oop_ind);
				holder.oopFamilyProgress = (ImageView) convertView.findViewById(R.id.oop_family_progressbar);
				holder.oopFamilyProgressArrowLinear = (LinearLayout) convertView.findViewById(R.id.oop_family_progress_linear);
				holder.oopFamilyProgressText = (TextView) convertView.findViewById(R.id.oop_family_progress_text);
				holder.deducdableFrmLyt = (FrameLayout) convertView.findViewById(R.id.deductable_frame);
				holder.oopFrmLyt = (FrameLayout) convertView.findViewById(R.id.oop_frame);
				holder.oopLinearLyt = (LinearLayout) convertView.findViewById(R.id.oopLayout1);
				holder.deducLinearLayout = (LinearLayout) convertView.findViewById(R.id.deductableLayout1);
				holder.claimsNotHandled = (TextView) convertView.findViewById(R.id.claims_not_handled);
				holder.deductFamily = (TextView) convertView.findViewById(R.id.dd_fmly);
				holder.oopFamily =(TextView) convertView.findViewById(R.id.oop_fmly);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// A reused row may still have sections hidden, bars drawn full and the label switched
			// for an earlier plan, so they are put back as inflated before this plan is bound.
			holder.planNameLabel.setText(R.string.plan_name);
			for (View view : new View[] { holder.deducLinearLayout, holder.deducdableFrmLyt, holder.oopLinearLyt,
					holder.oopFrmLyt, holder.deductInd, holder.deductableIndividualEligibleAmt,
					holder.deductableIndividualProgressLinear, holder.deductableIndividualProgress,
					holder.deductIndividualProgressText, holder.deductFamily, holder.deductableFamilyProgressEligibleAmt,
					holder.deductableFamilyProgressLinear, holder.deductableFamilyProgress, holder.deductFamilyProgressText,
					holder.oopInd, holder.oopIndividualProgressEligibleAmt, holder.oopIndividualProgressLinear,
					holder.oopIndividualProgress, holder.oopIndividualProgressText, holder.oopFamily,
					holder.oopFamilyProgressEligibleAmt, holder.oopFamilyProgressArrowLinear, holder.oopFamilyProgress,
					holder.oopFamilyProgressText }) {
				view.setVisibility(View.VISIBLE);
			}
			for (View view : new View[] { holder.deductindividual, holder.deductfamily, holder.oopindividual,
					holder.oopfamily }) {
				view.setBackgroundResource(0);
			}

			Eligible eligible = arrayOfEligible.get(position);	
			// The constructor kept only entries whose details list is non-empty, so element 0
			// always exists here.
			BenefitEligibility benefitEligibility = eligible.EligibilityDetails.get(0);
			
			holder.planName.setText(benefitEligibility.PlanName);
			holder.participantName.setText(benefitEligibility.ParticipantName);

			holder.groupName.setText(benefitEligibility.GroupName);

			// Only plans from the administrator named here get deductible and out-of-pocket bars.
			// Every other carrier goes to the else branch, which shows only names.
			if (benefitEligibility.CarrierName.toUpperCase().contains("NORTHWEST ADMINISTRATOR")) {
				holder.claimsNotHandled.setVisibility(View.GONE);
				PlanMedical planMedical = arrayOfPlanMedical.get(position);
				
				boolean isdedIND = false;
				boolean isdedFAM = false;
				
				// Each category keeps the last matching entry from the list. For example, two
				// entries marked "family" leave the second in the map. Entries for any other label
				// are ignored.
				HashMap<String, Deductibles> mapDeductible = new HashMap<String, Deductibles>();
				ArrayOfDeductibles medicalDeductibles = planMedical.MedicalDeductibles;
				for (int i = 0; i < medicalDeductibles.size(); i++) {
					Deductibles dd = medicalDeductibles.get(i);
					if (dd.DeductibleFor.equalsIgnoreCase(FAMILY)) {
						mapDeductible.put(FAMILY, dd);
					}
					if (dd.DeductibleFor.equalsIgnoreCase(INDIVIDUAL)) {
						mapDeductible.put(INDIVIDUAL, dd);
					}
				}
				
				if (mapDeductible.containsKey(INDIVIDUAL)) {
					Deductibles deductibles = mapDeductible.get(INDIVIDUAL);
					// The bar percentage comes from the raw strings. For example, used "250" with
					// total "1000" gives 25.0, which updateProgress turns into a bar a quarter of
					// the layout width.
					double deductibleUsed = Double.parseDouble(deductibles.DeductibleUsed);
					double deductibleTotal = Double.parseDouble(deductibles.DeductibleTotal);
					double progress = (deductibleUsed / deductibleTotal) * 100;

					( (BenifitDetailsActivity) context).updateProgress(holder.deductableIndividualProgress, holder.deductIndividualProgressText, progress);
					Log.d("used", ""+holder.deductIndividualProgressText);

					// The full background is decided on the values after getRoundOff. It applies
					// when the rounded strings are equal, or when used is greater as a float. For
					// example, used 1200 against total 1000 is marked full.
					String used = NWAUtils.getRoundOff(deductibles.DeductibleUsed);
					String Total = NWAUtils.getRoundOff(deductibles.DeductibleTotal);
					Log.d("used", ""+used);
					Log.d("total", ""+Total);
					float used_value = Float.parseFloat(used);
					float total_value = Float.parseFloat(Total);
					if(used.equals(Total)) {
						holder.deductindividual.setBackgroundResource(R.drawable.progressfull);
					} else if (used_value > total_value) {
						holder.deductindividual.setBackgroundResource(R.drawable.progressfull);
					}
					// The amounts shown are the rounded total and rounded used values, each with
					// "$" in front.
					holder.deductableIndividualEligibleAmt.setText("$"+ NWAUtils.getRoundOff(deductibles.DeductibleTotal));
					holder.deductIndividualProgressText.setText("$"+NWAUtils.getRoundOff(deductibles.DeductibleUsed));

					// These two flags record which deductible parts were drawn, so the whole
					// deductible section can be hidden when neither was.
					isdedIND = true;
				} else {
					holder.deductableIndividualProgress.setVisibility(View.GONE);
					holder.deductIndividualProgressText.setVisibility(View.GONE);
					holder.deductableIndividualEligibleAmt.setVisibility(View.GONE);
					holder.deductInd.setVisibility(View.GONE);
					holder.deductableIndividualProgressLinear.setVisibility(View.GONE);
				}
				
				if (mapDeductible.containsKey(FAMILY)) {
					Deductibles deductibles = mapDeductible.get(FAMILY);
					double deductibleUsed = Double.parseDouble(deductibles.DeductibleUsed);
					double deductibleTotal = Double.parseDouble(deductibles.DeductibleTotal);
					double progress = (deductibleUsed / deductibleTotal) * 100;

					( (BenifitDetailsActivity) context).updateProgress(holder.deductableFamilyProgress, holder.deductFamilyProgressText, progress);
					
					String used = NWAUtils.getRoundOff(deductibles.DeductibleUsed);
					String Total = NWAUtils.getRoundOff(deductibles.DeductibleTotal);
					float used_value = Float.parseFloat(used);
					float total_value = Float.parseFloat(Total);
					Log.d("used", ""+used);
					Log.d("total", ""+Total);
					if(used.equals(Total)) {
						holder.deductfamily.setBackgroundResource(R.drawable.progressfull);
					} else if (used_value > total_value) {
						holder.deductfamily.setBackgroundResource(R.drawable.progressfull);
					}
					holder.deductableFamilyProgressEligibleAmt.setText("$"+(NWAUtils.getRoundOff(deductibles.DeductibleTotal)));
					holder.deductFamilyProgressText.setText("$"+(NWAUtils.getRoundOff(deductibles.DeductibleUsed)));

					isdedFAM = true;
				} else {
					holder.deductableFamilyProgress.setVisibility(View.GONE);
					holder.deductFamilyProgressText.setVisibility(View.GONE);
					holder.deductableFamilyProgressEligibleAmt.setVisibility(View.GONE);
					holder.deductableFamilyProgressLinear.setVisibility(View.GONE);
					holder.deductFamily.setVisibility(View.GONE);
				}
				
				// With no individual and no family deductible, the header and frame of the
				// deductible section are hidden too, leaving no empty box.
				if (!isdedIND && !isdedFAM) {
					holder.deducLinearLayout.setVisibility(View.GONE);
					holder.deducdableFrmLyt.setVisibility(View.GONE);
				}

				// Out-of-pocket maximums are keyed the same way as the deductibles: the last entry
				// for each label wins, and other labels are ignored.
				HashMap<String, BenefitPocketMax> mapBenifitMax = new HashMap<String, BenefitPocketMax>();
				ArrayOfBenefitPocketMax medicalBenifitPocketMax = planMedical.MedicalOutOfPocketMaximum;
				for (int i = 0; i < medicalBenifitPocketMax.size(); i++) {
					BenefitPocketMax dd = medicalBenifitPocketMax.get(i);
					if (dd.OOPFor.equalsIgnoreCase(FAMILY)) {
						mapBenifitMax.put(FAMILY, dd);
					}
					if (dd.OOPFor.equalsIgnoreCase(INDIVIDUAL)) {
						mapBenifitMax.put(INDIVIDUAL, dd);
					}
				}
				boolean isOOPIndPresent = false;
				boolean isOOPFamPresent = false;
				
				if (mapBenifitMax.containsKey(INDIVIDUAL)) {

					BenefitPocketMax benefitPocketMax = mapBenifitMax.get(INDIVIDUAL);
					double oopUsed = Double.parseDouble(benefitPocketMax.OOPUsed);
					double oopTotal = Double.parseDouble(benefitPocketMax.OOPTotal);
					// Same calculation as the deductible bars. For example, OOPUsed "3000" and
					// OOPTotal "6000" give 50.0.
					double progress = (oopUsed / oopTotal) * 100;
					
					( (BenifitDetailsActivity) context).updateProgress(holder.oopIndividualProgress, holder.oopIndividualProgressText, progress);
					
					String used = NWAUtils.getRoundOff(benefitPocketMax.OOPUsed);
					String Total = NWAUtils.getRoundOff(benefitPocketMax.OOPTotal);
					float used_value = Float.parseFloat(used);
					float total_value = Float.parseFloat(Total);
					Log.d("used", ""+used);
					Log.d("total", ""+Total);
					// The out-of-pocket checks use two separate ifs where the deductible checks
					// use else-if. Both set the same background, so the result does not change.
					if(used.equals(Total)) {
						holder.oopindividual.setBackgroundResource(R.drawable.progressfull);
					} 
					if (used_value > total_value) {
						holder.oopindividual.setBackgroundResource(R.drawable.progressfull);
					}
					holder.oopIndividualProgressEligibleAmt.setText("$"+NWAUtils.getRoundOff(benefitPocketMax.OOPTotal));
					holder.oopIndividualProgressText.setText("$"+NWAUtils.getRoundOff(benefitPocketMax.OOPUsed));

					isOOPIndPresent = true;
				} else {
					holder.oopIndividualProgress.setVisibility(View.GONE);
					holder.oopIndividualProgressText.setVisibility(View.GONE);
					holder.oopIndividualProgressEligibleAmt.setVisibility(View.GONE);
					holder.oopIndividualProgressLinear.setVisibility(View.GONE);
					holder.oopInd.setVisibility(View.GONE);
				}
				
				if (mapBenifitMax.containsKey(FAMILY)) {
					BenefitPocketMax benefitPocketMax = mapBenifitMax.get(FAMILY);
					
					double oopUsed = Double.parseDouble(benefitPocketMax.OOPUsed);
					double oopTotal = Double.parseDouble(benefitPocketMax.OOPTotal);
					double progress = (oopUsed / oopTotal) * 100;
					
					( (BenifitDetailsActivity) context).updateProgress(holder.oopFamilyProgress, holder.oopFamilyProgressText, progress);
					
					String used = NWAUtils.getRoundOff(benefitPocketMax.OOPUsed);
					String Total = NWAUtils.getRoundOff(benefitPocketMax.OOPTotal);
					Log.d("used", ""+used);
					Log.d("total", ""+Total);
					float used_value = Float.parseFloat(used);
					float total_value = Float.parseFloat(Total);
					if(used.equals(Total)) {
						holder.oopfamily.setBackgroundResource(R.drawable.progressfull);
					} 
					if (used_value > total_value) {
						holder.oopfamily.setBackgroundResource(R.drawable.progressfull);
					}
					holder.oopFamilyProgressEligibleAmt.setText("$"+NWAUtils.getRoundOff(benefitPocketMax.OOPTotal));
					holder.oopFamilyProgressText.setText("$"+NWAUtils.getRoundOff(benefitPocketMax.OOPUsed));

					isOOPFamPresent = true;
				} else {
					holder.oopFamilyProgress.setVisibility(View.GONE);
					holder.oopFamilyProgressText.setVisibility(View.GONE);
					holder.oopFamilyProgressEligibleAmt.setVisibility(View.GONE);
					holder.oopFamilyProgressArrowLinear.setVisibility(View.GONE);
					holder.oopFamily.setVisibility(View.GONE);

				}
				
				// The section header and frame are hidden only when both the individual and family
				// maximums are absent.
				if (!isOOPFamPresent && !isOOPIndPresent) {
					holder.oopLinearLyt.setVisibility(View.GONE);
					holder.oopFrmLyt.setVisibility(View.GONE);
				}
			} else {
				// Other carriers show the carrier name in the plan-name field under the
				// carrier-name label, with both sections hidden. The reset at the top of getView
				// undoes this if the row is reused for an administrator plan.
				holder.claimsNotHandled.setVisibility(View.VISIBLE);
				holder.planName.setText(benefitEligibility.CarrierName);
				holder.planNameLabel.setText(R.string.carrier_name);
				holder.oopFrmLyt.setVisibility(View.GONE);
				holder.oopLinearLyt.setVisibility(View.GONE);
				holder.deducdableFrmLyt.setVisibility(View.GONE);
				holder.deducLinearLayout.setVisibility(View.GONE);
			}
			
			return convertView;
		}

		/**
		 * The views of one medical row, looked up once when the row is inflated and reused each
		 * time the row is bound again.
		 */
		static class ViewHolder {
			TextView planName;
			TextView participantName;
			TextView groupName;
			TextView planNameLabel;
			ImageView deductableIndividualProgress;
			LinearLayout deductableIndividualProgressLinear;
			LinearLayout deductindividual;
			LinearLayout deductfamily;
			LinearLayout oopindividual;
			LinearLayout oopfamily;
			
			TextView deductableIndividualEligibleAmt;
			TextView deductableFamilyProgressEligibleAmt;
			TextView oopIndividualProgressEligibleAmt;
			TextView oopFamilyProgressEligibleAmt;
			TextView deductIndividualProgressText;

			ImageView deductableFamilyProgress;
			LinearLayout deductableFamilyProgressLinear;
			TextView deductFamilyProgressText;

			ImageView oopIndividualProgress;
			LinearLayout oopIndividualProgressLinear;
			TextView oopIndividualProgressText;

			ImageView oopFamilyProgress;
			LinearLayout oopFamilyProgressArrowLinear;
			TextView oopFamilyProgressText;
			TextView deductInd;
			
			TextView deductFamily;
			TextView oopFamily;
			TextView oopInd;
			
			FrameLayout deducdableFrmLyt;
			FrameLayout oopFrmLyt;
			
			LinearLayout oopLinearLyt;
			LinearLayout deducLinearLayout;
			
			TextView claimsNotHandled;

		}
	}

	/***
	 * Overview : This class displays the list of dental data dynamically.  
	 *
	 */
	private static class EfficientDentalAdapter extends BaseAdapter {
		/**
		 * Same layout as the medical adapter, but the context is cast to BenifitDetailsActivity
		 * only when drawing bars.
		 */
		private LayoutInflater mInflater;
		private ArrayOfEligible arrayOfEligible;
		private ArrayOfPlanDental arrayOfPlanDental;
		private Context context;

		/**
		 * Same pairing rule as the medical adapter: eligibility entry i goes with dental plan i,
		 * the sizes must match, and an entry without details is left out with its plan.
		 */
		public EfficientDentalAdapter(Context context, ArrayOfEligible arrayOfEligible, ArrayOfPlanDental arrayOfPlanDental) {
			this.context = context;
			mInflater = LayoutInflater.from(context);
			// The filtered copies keep the pairing between eligibility entries and dental plans,
			// and leave the response untouched.
			this.arrayOfEligible  = new ArrayOfEligible();
			this.arrayOfPlanDental = new ArrayOfPlanDental();
			if (arrayOfEligible == null && arrayOfPlanDental == null) {
				throw new RuntimeException("Data issue");
			}
			if (arrayOfEligible.size() != arrayOfPlanDental.size()) {
				throw new RuntimeException("Data issue");
			}
			for (int i = 0; i < arrayOfEligible.size(); i++) {
				Eligible eligible = arrayOfEligible.get(i);
				if (!eligible.EligibilityDetails.isEmpty()) {
					this.arrayOfEligible.add(eligible);
					this.arrayOfPlanDental.add(arrayOfPlanDental.get(i));
				}
			}
		}

		@Override
		public int getCount() {
			// Counts the eligibility entries that have details, which equals the number of dental
			// plans kept with them.
			return arrayOfEligible.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;

			// Dental rows inflate their own layout but look up the same view ids as the medical
			// rows.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.dental_benifits_row, null);
				holder = new ViewHolder();

				holder.planName = (TextView) convertView.findViewById(R.id.plan_name_text);
				holder.planNameLabel = (TextView)convertView.findViewById(R.id.textView1);
				holder.participantName = (TextView) convertView.findViewById(R.id.participant_name_text);
				holder.groupName = (TextView) convertView.findViewById(R.id.group_name);
				holder.deductableIndividualProgress = (ImageView) convertView.findViewById(R.id.deduct_individual_progressbar);
				holder.deductableIndividualProgressLinear = (LinearLayout) convertView.findViewById(R.id.deduct_individual_progress_linear);
				holder.deductindividual = (LinearLayout) convertView.findViewById(R.id.deductindividual);
				holder.deductfamily = (LinearLayout) convertView.findViewById(R.id.deductfamily);
				holder.oopindividual = (LinearLayout) convertView.findViewById(R.id.oopindividual);
				holder.oopfamily = (LinearLayout) convertView.findViewById(R.id.oopfamily);
				holder.deductableFamilyProgressEligibleAmt = (TextView) convertView.findViewById(R.id.deduct_family_progress_text_eligible_amt);
				holder.deductableIndividualEligibleAmt = (TextView) convertView.findViewById(R.id.deduct_individual_progress_text_eligible_amt);
				holder.oopFamilyProgressEligibleAmt = (TextView) convertView.findViewById(R.id.oop_family_progress_text_eligible_amt);
				holder.deductIndividualProgressText = (TextView) convertView.findViewById(R.id.deduct_individual_progress_text);
				holder.deductableFamilyProgress = (ImageView) convertView.findViewById(R.id.deduct_family_progressbar);
				holder.deductableFamilyProgressLinear = (LinearLayout) convertView.findViewById(R.id.deduct_family_progress_linear);
				holder.deductFamilyProgressText = (TextView) convertView.findViewById(R.id.deduct_family_progress_text);
				holder.oopIndividualProgress = (ImageView) convertView.findViewById(R.id.oop_individual_progressbar);
				holder.oopIndividualProgressLinear = (LinearLayout) convertView.findViewById(R.id.oop_individual_progress_linear);
				holder.oopIndividualProgressText = (TextView) convertView.findViewById(R.id.oop_individual_progress_text);
				holder.oopFamilyProgress = (ImageView) convertView.findViewById(R.id.oop_family_progressbar);
				holder.oopFamilyProgressArrowLinear = (LinearLayout) convertView.findViewById(R.id.oop_family_progress_linear);
				holder.oopFamilyProgressText = (TextView) convertView.findViewById(R.id.oop_family_progress_text);
				holder.deducdableFrmLyt = (FrameLayout) convertView.findViewById(R.id.deductable_frame);
				holder.oopFrmLyt = (FrameLayout) convertView.findViewById(R.id.oop_frame);
				holder.deductFamily = (TextView) convertView.findViewById(R.id.dd_fmly);
				holder.deductInd = (TextView) convertView.findViewById(R.id.dd_ind);
				holder.oopFamily = (TextView) convertView.findViewById(R.id.oop_fmly);
				holder.claimsNotHandled = (TextView) convertView.findViewById(R.id.claims_not_handled);
				holder.oopIndividualProgressEligibleAmt = (TextView) convertView.findViewById(R.id.oop_individual_progress_text_eligible_amt);
				holder.oopLinearLyt = (LinearLayout) convertView.findViewById(R.id.oopLayout1);
				holder.oopInd = (TextView) convertView.findViewById(R.id.oop_ind);
				holder.deducLinearLayout = (LinearLayout) convertView.findViewById(R.id.deductableLayout1);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// A reused row may still have sections hidden, bars drawn full and the label switched
			// for an earlier plan, so they are put back as inflated before this plan is bound.
			holder.planNameLabel.setText(R.string.plan_name);
			for (View view : new View[] { holder.deducLinearLayout, holder.deducdableFrmLyt, holder.oopLinearLyt,
					holder.oopFrmLyt, holder.deductInd, holder.deductableIndividualEligibleAmt,
					holder.deductableIndividualProgressLinear, holder.deductableIndividualProgress,
					holder.deductIndividualProgressText, holder.deductFamily, holder.deductableFamilyProgressEligibleAmt,
					holder.deductableFamilyProgressLinear, holder.deductableFamilyProgress, holder.deductFamilyProgressText,
					holder.oopInd, holder.oopIndividualProgressEligibleAmt, holder.oopIndividualProgressLinear,
					holder.oopIndividualProgress, holder.oopIndividualProgressText, holder.oopFamily,
					holder.oopFamilyProgressEligibleAmt, holder.oopFamilyProgressArrowLinear, holder.oopFamilyProgress,
					holder.oopFamilyProgressText }) {
				view.setVisibility(View.VISIBLE);
			}
			for (View view : new View[] { holder.deductindividual, holder.deductfamily, holder.oopindividual,
					holder.oopfamily }) {
				view.setBackgroundResource(0);
			}
			Eligible eligible = arrayOfEligible.get(position);	
			// Element 0 exists because the constructor dropped entries whose details list was
			// empty.
			BenefitEligibility benefitEligibility = eligible.EligibilityDetails.get(0);
			
			holder.planName.setText(benefitEligibility.PlanName);
			holder.participantName.setText(benefitEligibility.ParticipantName);

			holder.groupName.setText(benefitEligibility.GroupName);

			// As in the medical adapter, only the administrator's plans get bars. Other carriers
			// show names and the not-handled message.
			if (benefitEligibility.CarrierName.toUpperCase().contains("NORTHWEST ADMINISTRATOR")) {
				holder.claimsNotHandled.setVisibility(View.GONE);
				PlanDental planDental = arrayOfPlanDental.get(position);
				// Dental deductibles are keyed by label. The last entry for "individual" or
				// "family" wins, compared without regard to case.
				HashMap<String, Deductibles> mapDeductible = new HashMap<String, Deductibles>();
				ArrayOfDeductibles dentalDeductibles = planDental.DentalDeductibles;
				for (int i = 0; i < dentalDeductibles.size(); i++) {
					Deductibles dd = dentalDeductibles.get(i);
					if (dd.DeductibleFor.equalsIgnoreCase(FAMILY)) {
						mapDeductible.put(FAMILY, dd);
					}
					if (dd.DeductibleFor.equalsIgnoreCase(INDIVIDUAL)) {
						mapDeductible.put(INDIVIDUAL, dd);
					}
				}

				// Unlike the medical adapter, no flags are kept here, so missing individual and
				// family entries hide only their own parts and the section header stays.
				if (mapDeductible.containsKey(INDIVIDUAL)) {
					Deductibles deductibles = mapDeductible.get(INDIVIDUAL);
					double deductibleUsed = Double.parseDouble(deductibles.DeductibleUsed);
					double deductibleTotal = Double.parseDouble(deductibles.DeductibleTotal);
					// Example: used "50" with total "200" gives 25.0. The bar is drawn before the
					// full check below.
					double progress = (deductibleUsed / deductibleTotal) * 100;

					( (BenifitDetailsActivity) context).updateProgress(holder.deductableIndividualProgress, holder.deductIndividualProgressText, progress);
					String used = NWAUtils.getRoundOff(deductibles.DeductibleUsed);
					String Total = NWAUtils.getRoundOff(deductibles.DeductibleTotal);
					float used_value = Float.parseFloat(used);
					float total_value = Float.parseFloat(Total);
					Log.d("used", ""+used);
					Log.d("total", ""+Total);
					// The row is marked full when the rounded used and total strings match, or
					// when used is larger as a float.
					if(used.equals(Total)) {
						holder.deductindividual.setBackgroundResource(R.drawable.progressfull);
					} 
					if (used_value > total_value) {
						holder.deductindividual.setBackgroundResource(R.drawable.progressfull);
					}
					holder.deductableIndividualEligibleAmt.setText("$"+(NWAUtils.getRoundOff(deductibles.DeductibleTotal)));
					Log.d("ElibibleAmount", ""+NWAUtils.getRoundOff(deductibles.DeductibleTotal));
					holder.deductIndividualProgressText.setText("$"+(NWAUtils.getRoundOff(deductibles.DeductibleUsed)));
					Log.d("TextMessage", ""+NWAUtils.getRoundOff(deductibles.DeductibleUsed));
				} else {
					holder.deductableIndividualProgress.setVisibility(View.GONE);
					holder.deductableIndividualProgressLinear.setVisibility(View.GONE);
					holder.deductIndividualProgressText.setVisibility(View.GONE);
					holder.deductableIndividualEligibleAmt.setVisibility(View.GONE);
					holder.deductInd.setVisibility(View.GONE);
				}

				if (mapDeductible.containsKey(FAMILY)) {
					Deductibles deductibles = mapDeductible.get(FAMILY);
					double deductibleUsed = Double.parseDouble(deductibles.DeductibleUsed);
					double deductibleTotal = Double.parseDouble(deductibles.DeductibleTotal);
					double progress = (deductibleUsed / deductibleTotal) * 100;

					( (BenifitDetailsActivity) context).updateProgress(holder.deductableFamilyProgress, holder.deductFamilyProgressText, progress);
					String used = NWAUtils.getRoundOff(deductibles.DeductibleUsed);
					String Total = NWAUtils.getRoundOff(deductibles.DeductibleTotal);
					float used_value = Float.parseFloat(used);
					float total_value = Float.parseFloat(Total);
					Log.d("used", ""+used);
					Log.d("total", ""+Total);
					if(used.equals(Total)) {
						holder.deductfamily.setBackgroundResource(R.drawable.progressfull);
					} 
					if (used_value > total_value) {
						holder.deductfamily.setBackgroundResource(R.drawable.progressfull);
					}
					holder.deductableFamilyProgressEligibleAmt.setText("$"+(NWAUtils.getRoundOff(deductibles.DeductibleTotal)));
					Log.d("Family Amount", ""+NWAUtils.getRoundOff(deductibles.DeductibleTotal));
					holder.deductFamilyProgressText.setText("$"+(NWAUtils.getRoundOff(deductibles.DeductibleUsed)));
					Log.d("TextMessage", "" +NWAUtils.getRoundOff(deductibles.DeductibleUsed));
				} else {
					holder.deductableFamilyProgressLinear.setVisibility(View.GONE);
					holder.deductableFamilyProgress.setVisibility(View.GONE);
					holder.deductFamilyProgressText.setVisibility(View.GONE);
					holder.deductableFamilyProgressEligibleAmt.setVisibility(View.GONE);
					holder.deductFamily.setVisibility(View.GONE);
				}

				// Dental plans fill the out-of-pocket views of the row with the calendar-year
				// maximum. The matching is the same: the last entry for each label wins.
				HashMap<String, BenefitCalendarYearMax> mapBenifitMax = new HashMap<String, BenefitCalendarYearMax>();
				ArrayOfBenefitCalendarYearMax dentalCalendarYearMax = planDental.DentalCalendarYearMaximum;
				for (int i = 0; i < dentalCalendarYearMax.size(); i++) {
					BenefitCalendarYearMax dd = dentalCalendarYearMax.get(i);
					if (dd.CalMaxYearFor.equalsIgnoreCase(FAMILY)) {
						mapBenifitMax.put(FAMILY, dd);
					}
					if (dd.CalMaxYearFor.equalsIgnoreCase(INDIVIDUAL)) {
						mapBenifitMax.put(INDIVIDUAL, dd);
					}
				}
				
				if (mapBenifitMax.containsKey(INDIVIDUAL)) {
					BenefitCalendarYearMax calendarYearMax = mapBenifitMax.get(INDIVIDUAL);
					
					double oopUsed = Double.parseDouble(calendarYearMax.CalMaxYearUsed);
					double oopTotal = Double.parseDouble(calendarYearMax.CalMaxYearTotal);
					// Example: CalMaxYearUsed "1500" with CalMaxYearTotal "1500" gives 100.0. That
					// is above 95, so updateProgress collapses the bar image and the equal strings
					// mark the row full.
					double progress = (oopUsed / oopTotal) * 100;
					
					( (BenifitDetailsActivity) context).updateProgress(holder.oopIndividualProgress, holder.oopIndividualProgressText, progress);	
					
					String used = NWAUtils.getRoundOff(calendarYearMax.CalMaxYearUsed);
					String Total = NWAUtils.getRoundOff(calendarYearMax.CalMaxYearTotal);
					float used_value = Float.parseFloat(used);
					float total_value = Float.parseFloat(Total);
					Log.d("used", ""+used);
					Log.d("total", ""+Total);
					// A used amount that matches or goes beyond the yearly maximum gives the row
					// the full background.
					if(used.equals(Total)) {
						holder.oopindividual.setBackgroundResource(R.drawable.progressfull);
					} 
					if (used_value > total_value) {
						holder.oopindividual.setBackgroundResource(R.drawable.progressfull);
					}
					holder.oopIndividualProgressEligibleAmt.setText("$"+(NWAUtils.getRoundOff(calendarYearMax.CalMaxYearTotal)));
					Log.d("oopIndividualProgressAMT", ""+NWAUtils.getRoundOff(calendarYearMax.CalMaxYearTotal));
					holder.oopIndividualProgressText.setText("$"+(NWAUtils.getRoundOff(calendarYearMax.CalMaxYearUsed)));
					Log.d("TextMEssagge", ""+NWAUtils.getRoundOff(calendarYearMax.CalMaxYearUsed));
				} else {
					holder.oopIndividualProgressLinear.setVisibility(View.GONE);
					holder.oopIndividualProgress.setVisibility(View.GONE);
					holder.oopIndividualProgressText.setVisibility(View.GONE);
					holder.oopIndividualProgressEligibleAmt.setVisibility(View.GONE);
					holder.oopInd.setVisibility(View.GONE);
				}

				if (mapBenifitMax.containsKey(FAMILY)) {
					BenefitCalendarYearMax calendarYearMax = mapBenifitMax.get(FAMILY);
					double oopUsed = Double.parseDouble(calendarYearMax.CalMaxYearUsed);
					double oopTotal = Double.parseDouble(calendarYearMax.CalMaxYearTotal);
					double progress = (oopUsed / oopTotal) * 100;

					( (BenifitDetailsActivity) context).updateProgress(holder.oopFamilyProgress, holder.oopFamilyProgressText, progress);
					
					String used = NWAUtils.getRoundOff(calendarYearMax.CalMaxYearUsed);
					String Total = NWAUtils.getRoundOff(calendarYearMax.CalMaxYearTotal);
					float used_value = Float.parseFloat(used);
					float total_value = Float.parseFloat(Total);
					Log.d("used", ""+used);
					Log.d("total", ""+Total);
					if(used.equals(Total)) {
						holder.oopfamily.setBackgroundResource(R.drawable.progressfull);
					} 
					if (used_value > total_value) {
						holder.oopfamily.setBackgroundResource(R.drawable.progressfull);
					}
					holder.oopFamilyProgressEligibleAmt.setText("$"+(NWAUtils.getRoundOff(calendarYearMax.CalMaxYearTotal)));
					holder.oopFamilyProgressText.setText("$"+(NWAUtils.getRoundOff(calendarYearMax.CalMaxYearUsed)));
					Log.d("TextView message", ""+NWAUtils.getRoundOff(calendarYearMax.CalMaxYearUsed));
				} else {
					// A missing family maximum hides only the family parts of the section; its
					// header and frame stay visible.
					holder.oopFamilyProgressArrowLinear.setVisibility(View.GONE);
					holder.oopFamilyProgress.setVisibility(View.GONE);
					holder.oopFamilyProgressText.setVisibility(View.GONE);
					holder.oopFamilyProgressEligibleAmt.setVisibility(View.GONE);
					holder.oopFamily.setVisibility(View.GONE);
				}
			} else {
				// Other carriers show the carrier name under the carrier-name label and hide both
				// sections. The reset at the top of getView makes them visible again when the row
				// is reused.
				holder.claimsNotHandled.setVisibility(View.VISIBLE);
				holder.planName.setText(benefitEligibility.CarrierName);
				holder.planNameLabel.setText(R.string.carrier_name);
				holder.oopFrmLyt.setVisibility(View.GONE);
				holder.oopLinearLyt.setVisibility(View.GONE);
				holder.deducdableFrmLyt.setVisibility(View.GONE);
				holder.deducLinearLayout.setVisibility(View.GONE);
			}
			
			return convertView;
		}

		/**
		 * The views of one dental row, cached in the row's tag. The fields match the medical
		 * holder but are declared in a different order.
		 */
		static class ViewHolder {
			TextView planName;
			TextView participantName;
			TextView groupName;
			TextView deductableIndividualEligibleAmt;
			TextView deductableFamilyProgressEligibleAmt;
			TextView oopIndividualProgressEligibleAmt;
			TextView oopFamilyProgressEligibleAmt;
			TextView deductIndividualProgressText;
			LinearLayout deductindividual;
			LinearLayout deductfamily;
			LinearLayout oopindividual;
			LinearLayout oopfamily;
			ImageView deductableFamilyProgress;
			LinearLayout deductableFamilyProgressLinear;
			TextView deductFamilyProgressText;

			ImageView oopIndividualProgress;
			LinearLayout oopIndividualProgressLinear;
			TextView oopIndividualProgressText;

			ImageView oopFamilyProgress;
			LinearLayout oopFamilyProgressArrowLinear;
			TextView oopFamilyProgressText;
			TextView oopInd;
			ImageView deductableIndividualProgress;
			LinearLayout deductableIndividualProgressLinear;
			TextView deductFamily;
			TextView deductInd;
			TextView oopFamily;
			LinearLayout oopLinearLyt;
			LinearLayout deducLinearLayout;
			FrameLayout deducdableFrmLyt;
			FrameLayout oopFrmLyt;
			TextView claimsNotHandled;
			TextView planNameLabel;
		}
	}


	/*******************************************************************************
	 * Class name : EfficientVisionAdapter 
	 * 		
	 * Overview 	: This class displays the list of vision data dynamically. 
	 ******************************************************************************/
	private static class EfficientVisionAdapter extends BaseAdapter {

		private LayoutInflater mInflater;
		/**
		 * The list passed in is kept as it is, with no filtering. The vision tab creates this
		 * adapter only when the list is non-null and non-empty.
		 */
		private ArrayOfBenefitVision arrayOfBenefitVision;

		public EfficientVisionAdapter(Context context, ArrayOfBenefitVision arrayOfBenefitVision) {
			mInflater = LayoutInflater.from(context);
			this.arrayOfBenefitVision  = arrayOfBenefitVision;
		}

		@Override
		public int getCount() {
			// One row per tracked vision service. The count follows whatever is in the response's
			// VisionRoot.
			return arrayOfBenefitVision.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;

			// Each row caches only its two text views. Every field is overwritten on each bind, so
			// a recycled row needs no reset.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.vision_benifits_row, null);
				holder = new ViewHolder();

				holder.service = (TextView) convertView.findViewById(R.id.service_name_text);
				holder.date = (TextView) convertView.findViewById(R.id.date_name_text);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			BenefitVision benefitVision = arrayOfBenefitVision.get(position);
			
			// The track code and the last claims date are shown exactly as received, with no
			// parsing or formatting.
			holder.service.setText(benefitVision.TrackCode);
			holder.date.setText(benefitVision.LastClaimsDate);
			return convertView;
		}

		/**
		 * The two text views of one vision row: the service's track code and its last claims date.
		 */
		static class ViewHolder {
			TextView service;
			TextView date;
		}
	}
}
