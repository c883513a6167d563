/*
 * Shows a user's eligibility as one tab per benefit type, each tab holding up to six month
 * buttons, and loads participant details for a month when it is tapped. setLayout starts
 * CallWebServiceAsyncTask, and its result is stored in response. populateData then groups the
 * entries by benefit type into eligibilityDetailsMap and builds a TabHost in code. Each tab's
 * content factory labels the month buttons from that map and clicks a default month. Tapping a
 * covered month starts CallParticipantWebServiceAsyncTask, whose rows EfficientAdapter shows.
 * Errors from either request go into errorMsg and appear in the ERROR_MSG dialog, and isFromMonths
 * decides whether dismissing that dialog closes the activity.
 */
package com.lanvovia.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabHost.TabContentFactory;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TextView;

import com.lanvovia.android.generated.ArrayOfBenefitTypeDetails;
import com.lanvovia.android.generated.ArrayOfEligibilityDetails;
import com.lanvovia.android.generated.ArrayOfParticipantEligibilityDetails;
import com.lanvovia.android.generated.BaseObject;
import com.lanvovia.android.generated.BenefitTypeDetails;
import com.lanvovia.android.generated.EligibilityDetails;
import com.lanvovia.android.generated.GetEligibilityDetails;
import com.lanvovia.android.generated.GetEligibilityDetailsResponse;
import com.lanvovia.android.generated.GetParticipantEligibility;
import com.lanvovia.android.generated.GetParticipantEligibilityResponse;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.generated.ParticipantEligibilityDetails;
import com.lanvovia.android.util.NWAUtils;
import com.lanvovia.android.util.SharedPreferenceUitl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map.Entry;

public class EligibilityDetailsPage extends BaseActivity {
	/**
	 * Set to true once a month-level request returns an error, and never reset in this class.
	 * After that, pressing OK on the error dialog leaves the activity open instead of finishing
	 * it.
	 */
	boolean isFromMonths = false;
	/**
	 * Maps a benefit type to its eligibility entries in arrival order. Position 0 to 5 in each
	 * list is the month index that loadMonthText reads. It is cleared and refilled by each
	 * populateData call.
	 */
	HashMap<String, ArrayOfEligibilityDetails> eligibilityDetailsMap = new HashMap<String, ArrayOfEligibilityDetails>();
	/**
	 * The top-level response. While it is null, setLayout fetches; once the task stores it,
	 * setLayout rebuilds from it without a new request.
	 */
	GetEligibilityDetailsResponse response = null;
	String userDetail;
	private static final int ERROR_MSG = 323;
	/**
	 * Text for the ERROR_MSG dialog, written just before each showDialog(ERROR_MSG).
	 */
	String errorMsg;
	String userName;

	@Override
	protected void setLayout() {
		if(response == null) {
			// GETTING_DATA stays up while the request runs; processServiceResult is called when the
			// task finishes.
			showDialog(GETTING_DATA);
			userDetail = getIntent().getStringExtra("userdetails");
			userName = getIntent().getStringExtra("username");
			new CallWebServiceAsyncTask().execute();
		} else {
			populateData();
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch(id) {
		// One dialog id is shared by top-level and month-level errors; only isFromMonths tells
		// them apart when OK is pressed.
		case ERROR_MSG:
			// The message is fixed when the dialog is created. Each showDialog is preceded by
			// removeDialog, so it is built again with the current errorMsg.
			dialog = new AlertDialog.Builder(this).setTitle(getString(getTitleId())).setMessage(errorMsg)
			.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int whichButton) {
					// A failed initial load closes the page because there is nothing to show. An
					// error for one month keeps the tabs usable.
					if(!isFromMonths) {
						finish();
					}
				}
			}).create();
			break;
		default:
			dialog = super.onCreateDialog(id);break;
		}
		
		return dialog;
	}

	/**
	 * Method to populate the response details from web service
	 */
	
	public void populateData() {
		// The error is checked before validity, so a response that carries both Error and Eligible
		// entries shows only the error.
		if(getErrorMsg(response) != null) {
			errorMsg = getErrorMsg(response);
			removeDialog(ERROR_MSG);
			showDialog(ERROR_MSG);
			return;
		} 
		// Null or empty results return with no dialog and leave the current content as it is.
		if(!isValidResponse(response)) {
			return;
		}

		ArrayOfBenefitTypeDetails eligibleDetails=	response.GetEligibilityDetailsResult.Eligibility.Eligible;
		int eligibleDetailsSize = eligibleDetails.size();
		eligibilityDetailsMap.clear();
		// Flattens the two-level Eligible list into the map by each entry's own BenefitType.
		// Example: groups holding [Medical, Medical] and [Dental] give Medical→[e1,e2] and
		// Dental→[e3].
		for(int eligibleCounter = 0; eligibleCounter < eligibleDetailsSize; eligibleCounter++){
			BenefitTypeDetails benefitTypeDetails=	eligibleDetails.get(eligibleCounter);
			ArrayOfEligibilityDetails arrayOfEligibilityDetails = benefitTypeDetails.EligibilityBenefit;
			int eligibilityDetailsSize= arrayOfEligibilityDetails.size();
			for(int eligibleDetailsCounter = 0; eligibleDetailsCounter < eligibilityDetailsSize; eligibleDetailsCounter++) {
				EligibilityDetails eligibilityDetails = arrayOfEligibilityDetails.get(eligibleDetailsCounter);
				String benefitType = eligibilityDetails.BenefitType;
				ArrayOfEligibilityDetails arrayOfEligibleDtls;
				if (eligibilityDetailsMap.containsKey(benefitType)) {
					arrayOfEligibleDtls = eligibilityDetailsMap.get(benefitType);
				} else {
					arrayOfEligibleDtls = new ArrayOfEligibilityDetails();
					eligibilityDetailsMap.put(benefitType, arrayOfEligibleDtls);
				}
				arrayOfEligibleDtls.add(eligibilityDetails);
			}
		}
		// The TabHost is built in code. Its id, and the ids android.R.id.tabs and
		// android.R.id.tabcontent on its children, are the ones TabHost.setup() looks for, so both
		// children must be attached before setup() runs.
		final TabHost tabH = new TabHost(EligibilityDetailsPage.this, null);
		tabH.setId(android.R.id.tabhost);
		tabH.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		tabH.setBackgroundColor(Color.WHITE);
		LinearLayout lin= new LinearLayout(EligibilityDetailsPage.this);
		lin.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
		lin.setBackgroundColor(Color.WHITE);
		lin.setOrientation(LinearLayout.VERTICAL);
		// Wrapping the TabWidget in a HorizontalScrollView lets tabs with fixed widths scroll
		// sideways when they do not fit.
		HorizontalScrollView hrz=new HorizontalScrollView(EligibilityDetailsPage.this);
		hrz.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		hrz.setBackgroundColor(Color.WHITE);
		hrz.setFillViewport(true);
		hrz.setHorizontalScrollBarEnabled(true);
		lin.addView(hrz);
		TabWidget tabWidget= new TabWidget(EligibilityDetailsPage.this);
		tabWidget.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		tabWidget.setId(android.R.id.tabs);
		tabWidget.setBackgroundColor(Color.WHITE);
		hrz.addView(tabWidget);
		tabH.addView(lin);
		FrameLayout fl = new FrameLayout(EligibilityDetailsPage.this);
		fl.setId(android.R.id.tabcontent);
		fl.setBackgroundColor(Color.WHITE);
		fl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		fl.setPadding(0, 0, 0, 0);
		lin.addView(fl);
		// This call must come after the widget and content frame are attached and before any
		// addTab.
		tabH.setup();
		List<TabSpec> tabSpecList = new ArrayList<TabSpec>();
		// HashMap iteration order is unspecified, so specs are only collected here and are added
		// in a fixed order further down.
		for (Entry<String, ArrayOfEligibilityDetails> entry: eligibilityDetailsMap.entrySet()) {
			final String key = entry.getKey();
			TabHost.TabSpec tabSpec = tabH.newTabSpec(key);
			Resources resources = getResources();
			// Matching here ignores case. Two types get shorter labels: the mental-health type
			// shows as Behavioral Health and short-term disability as Time Loss. A type matching
			// none of the seven gets no indicator.
			if(key.equalsIgnoreCase("Medical")){
				tabSpec.setIndicator(" " + key + " ", resources.getDrawable(R.drawable.ic_tab_medical));
			} else if(key.equalsIgnoreCase("Vision")){
				tabSpec.setIndicator(" " + key + " ", resources.getDrawable(R.drawable.ic_tab_vision));

			} else if(key.equalsIgnoreCase("Mental Health and Chemical Dependency")){
				tabSpec.setIndicator(" Behavioral Health ", resources.getDrawable(R.drawable.ic_tab_mental));

			} else if(key.equalsIgnoreCase("Dental")){
				tabSpec.setIndicator(" " + key + " ", resources.getDrawable(R.drawable.ic_tab_dental));

			} else if(key.equalsIgnoreCase("Short Term Disability")){
				tabSpec.setIndicator(" Time Loss ", resources.getDrawable(R.drawable.ic_tab_shortterm));
			} else if(key.equalsIgnoreCase("Prescription")){
				tabSpec.setIndicator(" " + key + " ", resources.getDrawable(R.drawable.ic_tab_prescription));

			}  else if(key.equalsIgnoreCase("Life Insurance")){
				tabSpec.setIndicator(" " + key + " ", resources.getDrawable(R.drawable.ic_tab_life_insurance));
			}
			tabSpecList.add(tabSpec);
			// containsNWA is always true, so every tab takes the month-detail content factory
			// below.
			boolean containsNWA = true;
			if(!containsNWA) {
				tabSpec.setContent(new TabContentFactory() {
					@Override
					public View createTabContent(String tag) {
						LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
						View view = inflater.inflate(R.layout.eligibility_status_claims_paid_by, null);
						TextView title = (TextView) view.findViewById(R.id.userNameText);
						title.setText(userName);
						intialiseHomeButton(view);
						return view;
					}
				});
				continue;
			}
			// TabHost calls this factory to build the tab's view. The month labels, tags and click
			// listeners are all set up inside it.
			tabSpec.setContent(new TabContentFactory() {
				@Override
				public View createTabContent(String tag) {
					LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
					View view = inflater.inflate(R.layout.eligibility_status_details, null);
					TextView title = (TextView) view.findViewById(R.id.userNameText);
					title.setText(userName);
					intialiseHomeButton(view);
					// Months are checked from index 5 down to 0, and the first covered one sets
					// the index, so the highest covered index wins. Example: indices 1 and 3 are
					// covered, so the value becomes 3 and month4 is clicked.
					int indexToFireClick = -1;
					if(loadMonthText(tabSpec, view, R.id.Button6, R.id.month6, 5) && indexToFireClick == -1) {
						indexToFireClick = 5;
					}
					if(loadMonthText(tabSpec, view, R.id.Button5, R.id.month5, 4) && indexToFireClick == -1) {
						indexToFireClick = 4;
					}
					if(loadMonthText(tabSpec, view, R.id.Button4, R.id.month4, 3) && indexToFireClick == -1) {
						indexToFireClick = 3;
					}
					if(loadMonthText(tabSpec, view, R.id.Button3, R.id.month3, 2) && indexToFireClick == -1) {
						indexToFireClick = 2;
					}
					if(loadMonthText(tabSpec, view, R.id.Button2, R.id.month2, 1) && indexToFireClick == -1) {
						indexToFireClick = 1;
					}
					if(loadMonthText(tabSpec, view, R.id.Button1, R.id.month1, 0) && indexToFireClick == -1) {
						indexToFireClick = 0;
					}
					
					//Click on default month to display the eligibility details on the screen on the page load.
					RelativeLayout defaultMonth = (RelativeLayout) view.findViewById(R.id.month1);
					
					// If no month is covered the index stays -1, and month1 is clicked. Every map
					// list has at least one entry, so month1 always has a tag and a listener, and
					// that click shows the not-eligible message.
					switch(indexToFireClick) {
					case 0:
						defaultMonth = (RelativeLayout) view.findViewById(R.id.month1);
						break;
					case 1:
						defaultMonth = (RelativeLayout) view.findViewById(R.id.month2);
						break;
					case 2:
						defaultMonth = (RelativeLayout) view.findViewById(R.id.month3);
						break;
					case 3:
						defaultMonth = (RelativeLayout) view.findViewById(R.id.month4);
						break; 
					case 4:
						defaultMonth = (RelativeLayout) view.findViewById(R.id.month5);
						break;
					case 5:
						defaultMonth = (RelativeLayout) view.findViewById(R.id.month6);
						break;
					}
					defaultMonth.performClick();
					return view;
				}
				
				/**
				 * Method for loadMonthText is to label the name of the month at the top of the Eligibility section
				 * using the eligibility details stored for the tab's benefit type.
				 * @return whether the month at the given index is covered
				 */
				
				private boolean loadMonthText(TabSpec tabSpec, View view, int textViewId, int realtiveLayoutId, int index) {
					// Both arrays are rebuilt on each call, and only the slot at index is written.
					String[]monthNames=new String[6];
					String[]twoDigitYears=new String[6];
					ArrayList<Integer> indices = new ArrayList<Integer>();
					boolean isCovered = false;
					final String tag = tabSpec.getTag();
					// Returns false without touching the view, so that month gets no tag or
					// listener.
					if(eligibilityDetailsMap != null && !eligibilityDetailsMap.containsKey(tag)) {
						return isCovered;
					}
					final ArrayOfEligibilityDetails eligibilityDetailsArray = eligibilityDetailsMap.get(tag);
					// When the list holds fewer entries than index + 1, that month keeps its
					// layout defaults and gets no click handling. Example: with 2 entries, month3
					// to month6 are left unset.
					if(eligibilityDetailsArray == null || (eligibilityDetailsArray.size() - 1) < index) {
						return isCovered;
					}
					TextView monthbutton=(TextView) view.findViewById(textViewId);
					TextView year1=(TextView) view.findViewById(R.id.firstmonth);
					TextView year2=(TextView) view.findViewById(R.id.secondmonth);
					TextView year3=(TextView) view.findViewById(R.id.thirdmonth);
					TextView year4=(TextView) view.findViewById(R.id.fourthmonth);
					TextView year5=(TextView) view.findViewById(R.id.fifthmonth);
					TextView year6=(TextView) view.findViewById(R.id.sixthmonth);
					final EligibilityDetails eligibilityDtl = eligibilityDetailsArray.get(index);						
					final String coverageMonth=eligibilityDtl.CoverageMonth;	
					String covered =eligibilityDtl.Covered;
					// A non-null CoverageMonth must have at least six characters. Characters 0 to
					// 2 become the button label and characters 4 to 5 become the year.
					if(coverageMonth!=null){
						twoDigitYears[index] = (String) coverageMonth.subSequence(4, 6);//two-digit year
						monthNames[index]=(String) coverageMonth.subSequence(0, 3);//three-letter month abbreviation
						monthbutton.setText(monthNames[index]);
						// 20 + a String is string concatenation, not addition. If characters 4 to
						// 5 are "24", the year label reads "2024".
						if(index==0)year1.setText(20+ twoDigitYears[index]);
						if(index==1)year2.setText(20+twoDigitYears[index]);
						if(index==2)year3.setText(20+twoDigitYears[index]);
						if(index==3)year4.setText(20+twoDigitYears[index]);
						if(index==4)year5.setText(20+twoDigitYears[index]);
						if(index==5)year6.setText(20+twoDigitYears[index]);
						// Only the exact text Yes, in any case, counts as covered. Any other value
						// gets the not-eligible background.
						if(covered.equalsIgnoreCase("Yes")){
							isCovered = true;
							monthbutton.setBackgroundResource(R.drawable.elgiblemonth);
						}else {
							monthbutton.setBackgroundResource(R.drawable.noteligible);
						}
					}else{
						// A month with no CoverageMonth has its button hidden but still gets the
						// tag "false" and a listener below.
						monthbutton.setVisibility(TextView.INVISIBLE);
					}
					final RelativeLayout rl = (RelativeLayout) view.findViewById(realtiveLayoutId);
					// The tag becomes the string "true" or "false", and the click handler compares
					// it with "true".
					rl.setTag(""+isCovered);
					
					rl.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// All six month backgrounds are reset to white before the tapped one
							// is highlighted, so only one month looks selected.
							disableAllMonths(view);
							RelativeLayout clickedMonth = (RelativeLayout) view.findViewById(realtiveLayoutId);
							clickedMonth.setBackgroundResource(R.drawable.eligiblemonthselected);
							ListView listView = (ListView) view.findViewById(R.id.participantEligibility);
							TextView msgText = (TextView) view.findViewById(R.id.eligibility_text);
							// For a covered month the list is shown at once while the request
							// runs, and GETTING_DATA stays up until the task finishes. Uncovered
							// months show the message and hide the list.
							if(clickedMonth.getTag().equals("true")) {
								showDialog(GETTING_DATA);
								new CallParticipantWebServiceAsyncTask(tag,coverageMonth,listView).execute();
								msgText.setVisibility(View.GONE);
								listView.setVisibility(View.VISIBLE);
							} else {
								msgText.setVisibility(View.VISIBLE);
								listView.setVisibility(View.GONE);
							}
						}

						public void disableAllMonths(View view) {
							disableColor(view, R.id.month1);
							disableColor(view, R.id.month2);
							disableColor(view, R.id.month3);
							disableColor(view, R.id.month4);
							disableColor(view, R.id.month5);
							disableColor(view, R.id.month6);
						}

						private void disableColor(View view, int id) {
							RelativeLayout month = (RelativeLayout) view.findViewById(id);
							month.setBackgroundColor(Color.WHITE);
						}

						// Fetches participant-level eligibility for one benefit type and one
						// month, then fills the given ListView. The tag and month captured when
						// the listener was made are passed in.
						class CallParticipantWebServiceAsyncTask 
						extends AsyncTask<Void, Void, BaseObject> {

							private final String tag;
							private final String coverageMonth;
							private final ListView listView;
							

							CallParticipantWebServiceAsyncTask(String tag, String coverageMonth, ListView listView) {
								this.tag = tag;
								this.coverageMonth = coverageMonth;
								this.listView = listView;
							}
							@Override
							protected BaseObject doInBackground(Void ...arg0){

								MWSServiceSoap mwsServiceSoap = new MWSServiceSoap(getApplicationContext());
								GetParticipantEligibility getParticipantEligibility = new GetParticipantEligibility();
								// The stored user ID is parsed outside the try block, so a
								// non-numeric value throws before any request is sent.
								getParticipantEligibility.userID = Long.parseLong(SharedPreferenceUitl.getUserId(EligibilityDetailsPage.this));
								getParticipantEligibility.benefitType = tag;
								getParticipantEligibility.monthYear = coverageMonth;
								getParticipantEligibility.userDetails = userDetail;
								// The month request always uses the participant category, even
								// when the top-level request used client.
								getParticipantEligibility.category = "participant";
								GetParticipantEligibilityResponse response = null;
								try {
									response = mwsServiceSoap.GetParticipantEligibility(getParticipantEligibility);
								} catch (Exception e) {
									e.printStackTrace();
								}
								return response;
							}
							
							@Override
							protected void onPostExecute(BaseObject result){
								super.onPostExecute(result);
								// Base handling runs first. A null result then passes through the
								// cast, and both checks below treat it as having no data.
								processServiceResult(result);
								final GetParticipantEligibilityResponse response = (GetParticipantEligibilityResponse) result;
								if(hasErrorMessage(response)) {
									isFromMonths = true;
									errorMsg = response.GetParticipantEligibilityResult.Eligibility.Error;
									removeDialog(ERROR_MSG);
									showDialog(ERROR_MSG);
									return;
								}
								// When there is no data, the list keeps whatever adapter it had
								// before.
								if(!hasEligibilityDetails(response)) {
									return;
								}
								
								final ArrayOfParticipantEligibilityDetails arrayOfParticipantEligibilityDetails = response.GetParticipantEligibilityResult.Eligibility.EligibilityDetails;
								listView.setAdapter(new EfficientAdapter(EligibilityDetailsPage.this, arrayOfParticipantEligibilityDetails));
								// The list height is set from its rows once the new adapter is in
								// place.
								NWAUtils.setListViewHeightBasedOnChildren(listView);
							}

							/**
							 * True only when every link down to a non-empty EligibilityDetails
							 * list is present.
							 */
							private boolean hasEligibilityDetails(
									GetParticipantEligibilityResponse response) {
								return response != null && response.GetParticipantEligibilityResult != null &&
								response.GetParticipantEligibilityResult.Eligibility != null &&
								response.GetParticipantEligibilityResult.Eligibility.EligibilityDetails != null &&
								!response.GetParticipantEligibilityResult.Eligibility.EligibilityDetails.isEmpty();
							}

							private boolean hasErrorMessage(
									GetParticipantEligibilityResponse response) {
								return response != null && response.GetParticipantEligibilityResult != null &&
								response.GetParticipantEligibilityResult.Eligibility != null &&
								response.GetParticipantEligibilityResult.Eligibility.Error != null;
							}
						}
					});
					return isCovered;
				}
			});
		}
		
		int size = tabSpecList.size();
		HashMap<String, TabSpec> keyToTabSpecMap = new HashMap<String, TabSpec>();
		// Tags come from HashMap keys and are unique, so each put adds a new entry whatever the
		// loop direction.
		for(int index = size - 1; index >= 0; index--) {
			TabSpec tabSpec = tabSpecList.get(index);
			keyToTabSpecMap.put(tabSpec.getTag(), tabSpec);
		}
		// Tabs are added in a fixed order, matched by exact case. A benefit type spelled
		// differently, or not among these seven, gets a spec but never appears as a tab.
		if(keyToTabSpecMap.containsKey("Medical")) {
			tabH.addTab(keyToTabSpecMap.get("Medical"));
		}
		if(keyToTabSpecMap.containsKey("Dental")) {
			tabH.addTab(keyToTabSpecMap.get("Dental"));
		}
		if(keyToTabSpecMap.containsKey("Vision")) {
			tabH.addTab(keyToTabSpecMap.get("Vision"));
		}
		if(keyToTabSpecMap.containsKey("Short Term Disability")) {
			tabH.addTab(keyToTabSpecMap.get("Short Term Disability"));
		}
		if(keyToTabSpecMap.containsKey("Mental Health and Chemical Dependency")) {
			tabH.addTab(keyToTabSpecMap.get("Mental Health and Chemical Dependency"));
		}
		if(keyToTabSpecMap.containsKey("Life Insurance")) {
			tabH.addTab(keyToTabSpecMap.get("Life Insurance"));
		}
		if(keyToTabSpecMap.containsKey("Prescription")) {
			tabH.addTab(keyToTabSpecMap.get("Prescription"));
		}
		TabWidget widget = tabH.getTabWidget();
		// Tab widths are set in pixels by screen density: 75 for low density and 130 for medium,
		// high and extra-high. Other densities keep the widget's own width.
		for(int i = 0; i < widget.getChildCount(); i++) {
			DisplayMetrics displayMetrics=getResources().getDisplayMetrics();
			switch (displayMetrics.densityDpi){
			case DisplayMetrics.DENSITY_LOW:
				widget.getChildAt(i).getLayoutParams().width=75;
				break;
			case DisplayMetrics.DENSITY_MEDIUM:
				widget.getChildAt(i).getLayoutParams().width=130;
				break;
			case DisplayMetrics.DENSITY_HIGH:
				widget.getChildAt(i).getLayoutParams().width=130;
				break;
			case DisplayMetrics.DENSITY_XHIGH:
				widget.getChildAt(i).getLayoutParams().width=130;
				break;
			}
		}
		// The whole content view is replaced, so each populateData call that gets this far
		// installs a fresh TabHost.
		setContentView(tabH); 
	}
	
	/**
	 * Requires every link from the response down to a non-empty Eligible list. A false result
	 * stops populateData before anything is built.
	 */
	private boolean isValidResponse(GetEligibilityDetailsResponse response) {
		return response != null && response.GetEligibilityDetailsResult != null 
				&& response.GetEligibilityDetailsResult.Eligibility != null
				&& response.GetEligibilityDetailsResult.Eligibility.Eligible != null 
				&& !response.GetEligibilityDetailsResult.Eligibility.Eligible.isEmpty();
	}
	@Override
	public void onPause() {
		super.onPause();
		// Removing the managed dialog here means an old error message is not shown again when the
		// activity resumes.
		removeDialog(ERROR_MSG);
	}

	/**
	 * Returns the service's Error text, or null if the response or any object on the way to it is
	 * missing.
	 */
	private String getErrorMsg(final GetEligibilityDetailsResponse response) {
		boolean isErrorMsgValid = response != null && response.GetEligibilityDetailsResult != null && 
		response.GetEligibilityDetailsResult.Eligibility != null &&
		response.GetEligibilityDetailsResult.Eligibility.Error != null;
		return isErrorMsgValid ? response.GetEligibilityDetailsResult.Eligibility.Error : null; 
	}

	/**
	 * Shows one row per participant eligibility entry for the selected month. The row layout is
	 * chosen from each entry's carrier name.
	 */
	private class EfficientAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private ArrayOfParticipantEligibilityDetails arrayOfParticipantEligibilityDetails;

		public EfficientAdapter(Context context, ArrayOfParticipantEligibilityDetails arrayOfParticipantEligibilityDetails) {
			// Cache the LayoutInflate to avoid asking for a new one each time.
			mInflater = LayoutInflater.from(context);
			this.arrayOfParticipantEligibilityDetails = arrayOfParticipantEligibilityDetails;
		}

		/**
		 * The number of items in the list is determined by the number of participant
		 * eligibility entries in our array.
		 * 
		 * @see android.widget.ListAdapter#getCount()
		 */
		@Override
		public int getCount() {
			return arrayOfParticipantEligibilityDetails.size();
		}

		/**
		 * Since the data comes from an array, just returning the index is
		 * sufficient to get at the data. If we were using a more complex data
		 * structure, we would return whatever object represents one row in the
		 * list.
		 * 
		 * @see android.widget.ListAdapter#getItem(int)
		 */
		@Override
		public Object getItem(int position) {
			return position;
		}

		/**
		 * Use the array index as a unique id.
		 * 
		 * @see android.widget.ListAdapter#getItemId(int)
		 */
		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Make a view to hold each row.
		 * 
		 * @see android.widget.ListAdapter#getView(int, android.view.View,
		 * android.view.ViewGroup)
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			final ParticipantEligibilityDetails participantEligibilityDetails = arrayOfParticipantEligibilityDetails.get(position);
			// Rows whose CarrierName does not contain the marker text use the claims-paid layout
			// and show only the group name. They get no holder tag and no call button. A null
			// CarrierName throws here.
			if (!participantEligibilityDetails.CarrierName.contains("NORTHWEST ADMINISTRATOR")) {
				convertView = mInflater.inflate(R.layout.eligibility_details_row_claims_paid, null);
				holder = new ViewHolder();

				holder.groupName = (TextView) convertView.findViewById(R.id.group_name);
				holder.groupName.setText(participantEligibilityDetails.GroupName);

			}else{
				// A new row is inflated on every call and convertView is not reused, so the holder
				// only groups the lookups for binding.
				convertView = mInflater.inflate(R.layout.eligibility_details_row, null);

				// Creates a ViewHolder and store references to the child views. 

				holder = new ViewHolder();
				holder.groupName = (TextView) convertView.findViewById(R.id.group_name);
				holder.planName = (TextView) convertView.findViewById(R.id.plan_name_text);
				holder.participantName = (TextView) convertView.findViewById(R.id.participant_name_text);
				holder.eligibilityName = (TextView) convertView.findViewById(R.id.eligibility_reason_text);
				holder.img=(ImageView) convertView.findViewById(R.id.imager);
				holder.img.setImageResource(R.drawable.call);
				holder.benefitLinear = (LinearLayout) convertView.findViewById(R.id.benifet_linear);
				holder.benefitFrame = (FrameLayout) convertView.findViewById(R.id.benifet_frame);	
				convertView.setTag(holder);

				// Bind the data efficiently with the holder.
				holder.groupName.setText(participantEligibilityDetails.GroupName);
				holder.planName.setText(participantEligibilityDetails.PlanName);
				holder.participantName.setText(participantEligibilityDetails.ParticipantName);
				holder.eligibilityName.setText(participantEligibilityDetails.Reason);
				// Tapping the call icon dials the ContactNumber of this row's entry.
				holder.img.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String ph = participantEligibilityDetails.ContactNumber;
						phone(ph);
					}
				});
			}
	
			return convertView;
		}

		public void phone(String num){
			Intent call = new Intent();
			// ACTION_CALL places the call directly rather than opening the dialer, and Android
			// allows it only when the app holds the CALL_PHONE permission.
			call.setAction(Intent.ACTION_CALL).setData(Uri.parse("tel:"+num.toString()));
			startActivity(call);
		}

		public class ViewHolder {
			TextView groupName;
			TextView planName;
			TextView participantName;
			TextView eligibilityName;
			TextView phonenum;
			TextView benefitsName;
			FrameLayout benefitFrame;
			Button b1;
			ImageView img;
			LinearLayout benefitLinear;
		} 
	}

	/**
	 * Loads the top-level eligibility in the background and hands it to populateData on the UI
	 * thread.
	 */
	private class CallWebServiceAsyncTask 
	extends AsyncTask<Void, Void, BaseObject> {

		@Override
		protected BaseObject doInBackground(Void ...arg0){
			MWSServiceSoap mwsServiceSoap = new MWSServiceSoap(getApplicationContext());
			GetEligibilityDetails getEligibilityDetails = new GetEligibilityDetails();
			getEligibilityDetails.userID = Long.parseLong(SharedPreferenceUitl.getUserId(EligibilityDetailsPage.this));
			getEligibilityDetails.category = "participant";
			Log.d("category", ""+getEligibilityDetails.category);
			// The search_page extra switches the category to client. Without it the request stays
			// participant.
			if(getIntent().getBooleanExtra("search_page", false)) {
				getEligibilityDetails.category = "client";
			}
			getEligibilityDetails.userDetails = userDetail;
			Log.d("user Details", ""+getEligibilityDetails.userDetails);
			GetEligibilityDetailsResponse response = null;
			try {
				response = mwsServiceSoap.GetEligibilityDetails(getEligibilityDetails);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return response;
		}
		@Override
		protected void onPostExecute(BaseObject result){
			super.onPostExecute(result);
			processServiceResult(result);
			// The response is stored before populateData runs, so populateData reads it, and a
			// later setLayout reuses it instead of fetching again.
			response = (GetEligibilityDetailsResponse) result;
			populateData();
		}
	}
	
	@Override
	protected int getTitleId() {
		return R.string.eligibility_status_detail;
	}
}
