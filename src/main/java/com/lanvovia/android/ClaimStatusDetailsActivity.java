/*
 * Shows one user's claims as a row of tabs. When no response is held yet, the claims are fetched
 * from the MWS SOAP service on a background thread; once a response is held, the tabs are rebuilt
 * from it. setLayout starts CallWebServiceAsyncTask, whose onPostExecute passes a good response to
 * populateData. populateData clears the five tab flags, rescans the participant claims to set
 * those flags and fill the per-type arrays, then builds a TabHost in code and adds one tab for
 * each flag that is set. Each tab's content is made by a TabContentFactory, which inflates either
 * a list backed by one of three adapters or a plain message view. Flurry calls run only when the
 * productionFlurry string resource reads "true".
 */
package com.lanvovia.android;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.lanvovia.android.generated.ArrayOfClaims;
import com.lanvovia.android.generated.ArrayOfClaimsDetails;
import com.lanvovia.android.generated.ArrayOfDisabilityDetails;
import com.lanvovia.android.generated.ArrayOfPrescriptionDetails;
import com.lanvovia.android.generated.BaseObject;
import com.lanvovia.android.generated.Claims;
import com.lanvovia.android.generated.ClaimsDetails;
import com.lanvovia.android.generated.DisabilityDetails;
import com.lanvovia.android.generated.GetClaimDetails;
import com.lanvovia.android.generated.GetClaimDetailsResponse;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.generated.PrescriptionDetails;
import com.lanvovia.android.util.SharedPreferenceUitl;

public class ClaimStatusDetailsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	/**
	 * List that onItemClick indexes by the clicked row position; the adapters below bind their own
	 * arrays instead of this one.
	 */
	private ArrayOfClaims claimsDetails;
	

	/**
	 * Per-type claim arrays. The intialise*Tab scans fill them, populateData hands them to the tab
	 * builders, and each tab factory keeps its array for the life of that tab.
	 */
	ArrayOfDisabilityDetails arrayOfDisabilityDetails;
	ArrayOfPrescriptionDetails arrayOfPrescriptionDetails;
	ArrayOfClaimsDetails arrayOfClaimsDetailsDental;
	ArrayOfClaimsDetails arrayOfClaimsDetailsVision;
	ArrayOfClaimsDetails arrayOfClaimsDetailsMedical;

	private TextView userNameText;
	private String userName;
	/**
	 * Last good service response. setLayout uses it to tell a first load, which needs a request,
	 * from a rebuild, which reuses these claims.
	 */
	GetClaimDetailsResponse response = null;

	private String userDetail;
	/**
	 * Tab flags start true, but populateData clears them through intialiseAllTabs before any scan,
	 * so these defaults never reach the tab-building code.
	 */
	private boolean isDental = true;
	private boolean isVision = true;
	private boolean isMedical = true;
	private boolean isPrescription = true;
	private boolean isShortTerm = true;
	/**
	 * Set in onCreate before onStart or onStop can run, so the equalsIgnoreCase checks in those
	 * callbacks always see a value; any text other than "true" in any case disables analytics.
	 */
	private String flurry;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		flurry = getString(R.string.productionFlurry);
		// Page view and event are logged here, while the session itself is opened in onStart and
		// closed in onStop to follow the activity's visible lifetime.
		if (flurry.equalsIgnoreCase("true")) {
			FlurryAgent.onPageView();
			
			FlurryAgent.setCaptureUncaughtExceptions(false);
			FlurryAgent.logEvent("Claims Screen");
		
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
		if (flurry.equalsIgnoreCase("true")) {
			FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (flurry.equalsIgnoreCase("true")) {
			FlurryAgent.onEndSession(this);
		}
	}

	/**
	 * Adds a Prescription-style tab whose list is built by the factory when the TabHost asks for
	 * the tab's content. The array is final so the anonymous factory can capture it.
	 */
	private void intialisePrescTerm(TabHost tabH,
			final ArrayOfPrescriptionDetails prescriptionDetails,
			String tabName, int tabIcon) {
		TabHost.TabSpec tabSpec = tabH.newTabSpec(tabName);
		tabSpec.setIndicator(tabName, getResources().getDrawable(tabIcon));
		tabSpec.setContent(new TabHost.TabContentFactory() {

			// Each content view gets its own home button and user-name title, because every tab
			// inflates a separate layout instead of sharing a header. userName is read when the
			// factory runs, not when the tab is added.
			public View createTabContent(String tag) {

				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view = inflater.inflate(R.layout.claims_status_details_list, null);
				intialiseHomeButton(view);
				TextView title = (TextView) view.findViewById(R.id.userNameText);
				title.setText(userName);
				ListView listView = (ListView) view
						.findViewById(R.id.claim_status_names_list);
				listView.setAdapter(new EfficientPerscriptionAdapter(
						ClaimStatusDetailsActivity.this, prescriptionDetails));
				return view;
			}
		});
		tabH.addTab(tabSpec);
	}

	/**
	 * Same shape as intialisePrescTerm, but the list rows come from EfficientShortTermAdapter over
	 * disability details.
	 */
	private void intialiseShortTerm(TabHost tabH,
			final ArrayOfDisabilityDetails shortTermDisablity,
			String tabName, int tabIcon) {
		TabHost.TabSpec tabSpec = tabH.newTabSpec(tabName);
		tabSpec.setIndicator(tabName, getResources().getDrawable(tabIcon));
		tabSpec.setContent(new TabHost.TabContentFactory() {

			public View createTabContent(String tag) {

				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view = inflater.inflate(R.layout.claims_status_details_list, null);

				intialiseHomeButton(view);
				TextView title = (TextView) view.findViewById(R.id.userNameText);
				title.setText(userName);

				ListView listView = (ListView) view
						.findViewById(R.id.claim_status_names_list);
				listView.setAdapter(new EfficientShortTermAdapter(
						ClaimStatusDetailsActivity.this, shortTermDisablity));
				return view;
			}
		});
		tabH.addTab(tabSpec);
	}

	/**
	 * Used for any claim type whose array is present but empty: the tab still appears, showing msg
	 * in empty_tab_view instead of a list.
	 */
	private void intialiseEmptyViews(TabHost tabH, final String msg,
			String tabName, int tabIcon) {
		TabHost.TabSpec tabSpec = tabH.newTabSpec(tabName);
		tabSpec.setIndicator(tabName, getResources().getDrawable(tabIcon));
		tabSpec.setContent(new TabHost.TabContentFactory() {

			public View createTabContent(String tag) {

				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view = inflater.inflate(R.layout.empty_tab_view, null);

				intialiseHomeButton(view);
				TextView title = (TextView) view.findViewById(R.id.userNameText);
				title.setText(userName);

				TextView msgView = (TextView) view.findViewById(R.id.msg);
				msgView.setText(msg);

				return view;
			}
		});
		tabH.addTab(tabSpec);
	}

	/**
	 * Shared by the Medical, Dental and Vision tabs, since all three carry ArrayOfClaimsDetails
	 * and render through EfficientAdapter.
	 */
	private void intialiseDMVViews(TabHost tabH,
			final ArrayOfClaimsDetails claimDetailsArray, String tabName, int tabIcon) {
		TabHost.TabSpec tabSpec = tabH.newTabSpec(tabName);
		tabSpec.setIndicator(tabName, getResources().getDrawable(tabIcon));
		tabSpec.setContent(new TabHost.TabContentFactory() {

			public View createTabContent(String tag) {

				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view = inflater.inflate(R.layout.claims_status_details_list, null);
				intialiseHomeButton(view);
				TextView title = (TextView) view.findViewById(R.id.userNameText);
				title.setText(userName);

				ListView listView = (ListView) view
						.findViewById(R.id.claim_status_names_list);
				listView.setAdapter(new EfficientAdapter(
						ClaimStatusDetailsActivity.this, claimDetailsArray));
				return view;
			}
		});
		tabH.addTab(tabSpec);
	}

	/**
	 * True only when every link down to ParticipantClaims is non-null and the list has at least
	 * one entry. For example, a response whose result holds an empty ParticipantClaims list yields
	 * false, and populateData then closes the screen.
	 */
	private boolean isValidResponse(GetClaimDetailsResponse response) {
		return !(response == null
				|| response.GetClaimDetailsResult == null
				|| response.GetClaimDetailsResult.ParticipantClaims == null || response.GetClaimDetailsResult.ParticipantClaims
				.isEmpty());
	}

	/**
	 * Must run before the per-type scans: those scans only ever set flags to true, so without this
	 * reset the field defaults of true would leave every tab enabled.
	 */
	private void intialiseAllTabs() {
		System.out.println("intialiseAllTabs ");
		isMedical = false;
		isDental = false;
		isVision = false;
		isShortTerm = false;
		isPrescription = false;
	}
	
	/**
	 * Needs a response that passed isValidResponse, because ParticipantClaims is dereferenced
	 * without a check. Every entry with a non-null MedicalClaim sets the flag and overwrites the
	 * array, so the last such entry wins. For example, entries [m1, none, m3] leave the array as
	 * m3. A non-null but empty array still sets the flag, which leads to the empty-message tab.
	 */
	private void intialiseMedicalTab(
			final GetClaimDetailsResponse response)
	{
		
		ArrayOfClaims participantClaims  = response.GetClaimDetailsResult.ParticipantClaims;
		for(int i=0;i< participantClaims.size();i++)
		{
			Claims claims = participantClaims.get(i);
			 if(claims.MedicalClaim != null)
			 {
				 isMedical =true;
				 arrayOfClaimsDetailsMedical = claims.MedicalClaim;
			 }
			
		}
		
	}
	
	/**
	 * Same last-entry-wins scan as the medical one, applied to DentalClaim.
	 */
	private void intialiseDentalTab(
			final GetClaimDetailsResponse response)
	{
		
		ArrayOfClaims participantClaims  = response.GetClaimDetailsResult.ParticipantClaims;
		for(int i=0;i< participantClaims.size();i++)
		{
			Claims claims = participantClaims.get(i);
			 if(claims.DentalClaim != null)
			 {
				 isDental =true;
				 arrayOfClaimsDetailsDental = claims.DentalClaim;
			 }
			
		}
		
	}
	
	/**
	 * Same last-entry-wins scan, applied to VisionClaim.
	 */
	private void intialiseVisionTab(
			final GetClaimDetailsResponse response)
	{
		
		ArrayOfClaims participantClaims  = response.GetClaimDetailsResult.ParticipantClaims;
		for(int i=0;i< participantClaims.size();i++)
		{
			Claims claims = participantClaims.get(i);
			 if(claims.VisionClaim != null)
			 {
				 isVision =true;
				 arrayOfClaimsDetailsVision = claims.VisionClaim;
			 }
			
		}
		
	}
	
	/**
	 * Same last-entry-wins scan, applied to ShortTermDisablity, which fills the Time Loss tab.
	 */
	private void intialiseShortTermTab(
			final GetClaimDetailsResponse response)
	{
		
		ArrayOfClaims participantClaims  = response.GetClaimDetailsResult.ParticipantClaims;
		for(int i=0;i< participantClaims.size();i++)
		{
			Claims claims = participantClaims.get(i);
			 if(claims.ShortTermDisablity != null)
			 {
				
				 arrayOfDisabilityDetails = claims.ShortTermDisablity;
				 isShortTerm =true;
			 }
			
		}
		
	}
	
	
	/**
	 * Same last-entry-wins scan, applied to Prescription.
	 */
	private void intialisePrescriptionTab(
			final GetClaimDetailsResponse response)
	{
		
		ArrayOfClaims participantClaims  = response.GetClaimDetailsResult.ParticipantClaims;
		for(int i=0;i< participantClaims.size();i++)
		{
			Claims claims = participantClaims.get(i);
			 if(claims.Prescription != null)
			 {
				
				 arrayOfPrescriptionDetails = claims.Prescription;
				 isPrescription =true;
			 }
			
		}
		
	}
	
	/**
	 * Sets the flags by position rather than by scanning: entry 0 is read for medical, 1 for
	 * dental, 2 for vision, 3 for short term and 4 for prescription. A flag is set only when that
	 * entry's array is non-null and non-empty, and none of the arrays is stored. For example,
	 * three entries with medical at 0, dental at 1 and an empty vision array at 2 leave only
	 * isMedical and isDental true.
	 */
	private void intialiseTabBooleans(
			final GetClaimDetailsResponse response) {

		// GetClaimDetailsResult is dereferenced without a check, so the response must already have
		// a result. The null test below guards only the list itself, and each entry reached must
		// be non-null.
		ArrayOfClaims participantClaims  = response.GetClaimDetailsResult.ParticipantClaims;
	
		isMedical = false;
		isDental = false;
		isVision = false;
		isShortTerm = false;
		isPrescription = false;
		
		if(participantClaims !=null)
		{
			int size = participantClaims.size();
		if(size >=1)
		{
			Claims medicalClaims = participantClaims.get(0);
			 ArrayOfClaimsDetails medicalClaimsDetails =	medicalClaims.MedicalClaim;
			 if(medicalClaimsDetails != null && !medicalClaimsDetails.isEmpty())
			 {
				 isMedical= true;
			 }
		}
		
		if(size >=2)
		{
			Claims dentalClaims = participantClaims.get(1);
			ArrayOfClaimsDetails dentalClaimsDetails =	dentalClaims.DentalClaim;
			 if(dentalClaimsDetails != null && !dentalClaimsDetails.isEmpty())
			 {
				 isDental= true;
			 }
		}
		
		if(size >=3)
		{
			Claims visionClaims = participantClaims.get(2);
			ArrayOfClaimsDetails visionClaimsDetails =	visionClaims.VisionClaim;
			 if(visionClaimsDetails != null && !visionClaimsDetails.isEmpty())
			 {
				 isVision= true;
			 }
		}
		
		
		if(size >=4)
		{
			Claims shortTermClaims = participantClaims.get(3);
			ArrayOfDisabilityDetails shortTermClaimsDetails =	shortTermClaims.ShortTermDisablity;
			 if(shortTermClaimsDetails != null && !shortTermClaimsDetails.isEmpty())
			 {
				 isShortTerm= true;
			 }
		}
		
		if(size >=5)
		{
			Claims prescriptionClaims = participantClaims.get(4);
			ArrayOfPrescriptionDetails prescriptionClaimsDetails =	prescriptionClaims.Prescription;
			 if(prescriptionClaimsDetails != null && !prescriptionClaimsDetails.isEmpty())
			 {
				 isPrescription= true;
			 }
		}
		
		
		
	}
		
	}

	/**
	 * Logs the clicked entry's ClaimDetails and DocumentType, then opens RenderDocActivity with a
	 * fixed filePath extra and fileType 2, whatever row was clicked.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		ClaimsDetails claimsDetail = claimsDetails.get(position);
		Log.d("ClaimStatusDetails", claimsDetail.ClaimDetails);
		Log.d("ClaimStatusDetails", claimsDetail.DocumentType + "");
		Intent intent = new Intent();
		intent.setClass(this, RenderDocActivity.class);
		intent.putExtra("filePath", "028/160/P/804.pdf");
		intent.putExtra("fileType", 2);
		callMyAppActivity(intent); 
	}

	@Override
	protected void setLayout() {
		// Both extras are read again on every call. userDetail is later copied into the service
		// request by the background task.
		userName = getIntent().getStringExtra("username");
		userDetail = getIntent().getStringExtra("userdetails");
		// With no response yet, GETTING_DATA is shown and the claims are fetched in the background;
		// populateData then runs from onPostExecute. Once a response is held, the tabs are rebuilt
		// from it without a new request.
		if (response == null) {
			showDialog(GETTING_DATA);
			new CallWebServiceAsyncTask().execute();
		} else {
			populateData(response);
		}
	}

	@Override
	protected int getTitleId() {
		return R.string.claim_status_detail;
	}

	/**
	 * The deprecation warnings come from FILL_PARENT and Resources.getDrawable(int), both used
	 * below.
	 */
	@SuppressWarnings("deprecation")
	private void populateData(GetClaimDetailsResponse response) {
		
		

		// Any invalid response shows a toast and closes the screen without building tabs.
		if (!isValidResponse(response)) {
			Toast.makeText(this, R.string.there_are_no_claims_for_the_selected_item, Toast.LENGTH_SHORT)
					.show();
			finish();
		} else {
			
			// The flags are cleared first and then rescanned, so each call reflects only this
			// response.
			intialiseAllTabs();
			intialiseMedicalTab(response);
			intialiseDentalTab(response);
			intialiseVisionTab(response);
			intialiseShortTermTab(response);
			intialisePrescriptionTab(response);
			
		
			// TabHost.setup looks up its TabWidget and content FrameLayout by the ids
			// android.R.id.tabs and android.R.id.tabcontent. Those ids, and the tabhost id here,
			// must therefore be set on views placed inside the host before setup runs.
			TabHost tabH = new TabHost(this, null);
			tabH.setId(android.R.id.tabhost);
			tabH.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT));
			tabH.setBackgroundColor(Color.WHITE);

			LinearLayout lin = new LinearLayout(this);
			lin.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			lin.setBackgroundColor(Color.WHITE);
			lin.setOrientation(LinearLayout.VERTICAL);

			// The TabWidget sits in a horizontal scroller so that up to five tabs can scroll
			// sideways instead of being squeezed. setFillViewport stretches it when the tabs are
			// narrower than the screen.
			HorizontalScrollView hrz = new HorizontalScrollView(this);

			hrz.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			hrz.setBackgroundColor(Color.WHITE);
			hrz.setFillViewport(true);
			hrz.setHorizontalScrollBarEnabled(true);

			lin.addView(hrz);

			TabWidget tabWidget = new TabWidget(this);

			tabWidget.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			tabWidget.setId(android.R.id.tabs);
			tabWidget.setBackgroundColor(Color.WHITE);

			hrz.addView(tabWidget);

			tabH.addView(lin);

			FrameLayout fl = new FrameLayout(this);
			fl.setId(android.R.id.tabcontent);
			fl.setBackgroundColor(Color.WHITE);
			fl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT));
		    fl.setPadding(0, 0, 0, 0);

			lin.addView(fl);

			
			// Called after the widget and frame are attached and before any addTab, because addTab
			// needs the widget and content frame that setup finds.
			tabH.setup();

			// Tabs are added in a fixed order: Medical, Dental, Vision, Time Loss, Prescription. A
			// set flag means the scan found a non-null array, so isEmpty is reached only on a real
			// array, and an empty one gets the no_claims message tab.
			if(isMedical){
				if(arrayOfClaimsDetailsMedical.isEmpty())
				{
					intialiseEmptyViews(tabH, getString(R.string.no_claims), "Medical" , R.drawable.ic_tab_medical);
				}
				else
				{
					intialiseDMVViews(tabH,arrayOfClaimsDetailsMedical, "Medical", R.drawable.ic_tab_medical);
				}
			}
			
			if(isDental){
				if(arrayOfClaimsDetailsDental.isEmpty())
				{
					intialiseEmptyViews(tabH, getString(R.string.no_claims), "Dental", R.drawable.ic_tab_dental);
				}
				else
				{
					intialiseDMVViews(tabH, arrayOfClaimsDetailsDental, "Dental", R.drawable.ic_tab_dental);
				}
			}
			
			if(isVision){
				// The test is written the other way round from the other tabs, but gives the same
				// result: a list when there are entries, the message tab when there are none.
				if(!arrayOfClaimsDetailsVision.isEmpty())
				{
					intialiseDMVViews(tabH, arrayOfClaimsDetailsVision, "Vision", R.drawable.ic_tab_vision);
				}
				else
				{
					intialiseEmptyViews(tabH, getString(R.string.no_claims), "Vision" , R.drawable.ic_tab_vision);
				}
			}
			
			

			if(isShortTerm){
				if(arrayOfDisabilityDetails.isEmpty())
				{
					intialiseEmptyViews(tabH, getString(R.string.no_claims), "Time Loss", R.drawable.ic_tab_shortterm);
				}
				else
				{
					intialiseShortTerm(tabH, arrayOfDisabilityDetails, "Time Loss", R.drawable.ic_tab_shortterm);
				}
			}
			
			if(isPrescription){
				if(arrayOfPrescriptionDetails.isEmpty())
				{
					intialiseEmptyViews(tabH, getString(R.string.no_claims), "Prescription", R.drawable.ic_tab_prescription);
				}
				else
				{
					intialisePrescTerm(tabH, arrayOfPrescriptionDetails, "Prescription", R.drawable.ic_tab_prescription);
				}
			}
			
			// If no flag was set, the screen shows a tab host with no tabs.
			setContentView(tabH);
		}

	}

	/**
	 * The Class EfficientAdapter.
	 */
	private class EfficientAdapter extends BaseAdapter {

		/** The m inflater. */
		private LayoutInflater mInflater;

		/** The medical claim. */
		private ArrayOfClaimsDetails medicalClaim;

		/**
		 * Instantiates a new ef adapter.
		 * 
		 * @param context
		 *            the context
		 * @param medicalClaim
		 *            the medical claim
		 */
		public EfficientAdapter(Context context, ArrayOfClaimsDetails medicalClaim) {
			// Cache the LayoutInflate to avoid asking for a new one each time.
			mInflater = LayoutInflater.from(context);
			// The array is kept by reference; getCount and getView read its current contents on
			// every call.
			this.medicalClaim = medicalClaim;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.widget.Adapter#getCount()
		 */
		public int getCount() {
			return medicalClaim.size();
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.widget.Adapter#getItem(int)
		 */
		public Object getItem(int position) {
			// Returns the position itself rather than the claim, so callers get the row index back
			// from getItem and from getItemId alike.
			return position;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.widget.Adapter#getItemId(int)
		 */
		public long getItemId(int position) {
			return position;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.widget.Adapter#getView(int, android.view.View,
		 * android.view.ViewGroup)
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A ViewHolder keeps references to children views to avoid
			// unneccessary calls
			// to findViewById() on each row.
			if (convertView == null) {
				// A row view is inflated only when no recycled view is offered; its ViewHolder is
				// attached as the tag, so later binds reach the children without findViewById.
				convertView = mInflater.inflate(R.layout.claim_details_row, null);

				// Creates a ViewHolder and store references to the children
				// views
				// we want to bind data to.
				holder = new ViewHolder();

				holder.dateOfService = (TextView) convertView
						.findViewById(R.id.date_of_service);

				holder.providerName = (TextView) convertView
						.findViewById(R.id.provider_heading_text);

				holder.status = (TextView) convertView.findViewById(R.id.status);

				holder.img = (ImageView) convertView.findViewById(R.id.imager2);
				// The call icon is set only when the row is created, because it is the same for
				// every row.
				holder.img.setImageResource(R.drawable.call);
				holder.patientResp = (TextView) convertView
						.findViewById(R.id.patient_responsibility);

				holder.patientRespLayout = (LinearLayout) convertView
						.findViewById(R.id.patient_linear);
				convertView.setTag(holder);
			} else {
				// Get the ViewHolder back to get fast access to the TextView
				// and the ImageView.
				holder = (ViewHolder) convertView.getTag();
			}

			// The claim is captured as final so the click listeners below can read it after
			// getView returns.
			final ClaimsDetails claimsDetails = medicalClaim.get(position);
			// Bind the data efficiently with the holder.
			holder.dateOfService.setText(claimsDetails.DateOfService);
			holder.providerName.setText(claimsDetails.ProviderName);
			holder.status.setText(claimsDetails.Status);
			holder.patientResp.setText(claimsDetails.Responsibility);

			// Listeners are set again on every bind, because a recycled row would otherwise keep
			// the listener of the claim it showed before.
			holder.img.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					String ph = claimsDetails.ContactNumber;
					phone(ph);
				}
			});
			holder.patientRespLayout.setOnClickListener(new View.OnClickListener() {
				
				
				// Matches ClaimDetails against the no_data_available string while ignoring case. A
				// match shows that text as a toast; anything else goes to handlePDF, with
				// ClaimDetails passed as both the first and second argument and DocumentType as
				// the third.
				public void onClick(View v) {
					
					ClaimsDetails claimsDetails = medicalClaim.get(position);
					if(claimsDetails.ClaimDetails.equalsIgnoreCase(getString(R.string.no_data_available)))
					{
						Toast.makeText(ClaimStatusDetailsActivity.this, claimsDetails.ClaimDetails, Toast.LENGTH_SHORT).show();		
					}else{
					handlePDF(claimsDetails.ClaimDetails,
							claimsDetails.ClaimDetails,
							claimsDetails.DocumentType, null);
					}
				}
			});
			
			
			// The arrow is set or cleared on every bind, using the same no_data_available test as
			// the click handler, so a recycled row never keeps the previous claim's arrow.
			if(!claimsDetails.ClaimDetails.equalsIgnoreCase(getString(R.string.no_data_available)))holder.patientResp.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.arrow), null);
			else holder.patientResp.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

			return convertView;
		}

		/**
		 * ACTION_CALL places the call directly rather than opening the dialer. The number goes
		 * into a tel: URI without further formatting.
		 */
		public void phone(String num) {

			Intent call = new Intent();
			call.setAction(Intent.ACTION_CALL).setData(Uri.parse("tel:" + num.toString()));
			startActivity(call);
		}

		/**
		 * The Class ViewHolder.
		 */
		class ViewHolder {

			/** The date of service. */
			TextView dateOfService;

			/** The provider name. */
			TextView providerName;

			/** The patient resp. */
			TextView status, patientResp;

			/** The patient resp layout. */
			LinearLayout patientRespLayout;

			/** The img. */
			ImageView img;
		}
	}

	/**
	 * The Class EfficientPerscriptionAdapter.
	 */
	private class EfficientPerscriptionAdapter extends BaseAdapter {

		/** The m inflater. */
		private LayoutInflater mInflater;

		/** The arr of prescription details. */
		private ArrayOfPrescriptionDetails arrayOfPrescriptionDetails;

		/**
		 * Instantiates a new ef adapter.
		 * 
		 * @param context
		 *            the context
		 * @param arrayOfPrescriptionDetails
		 *            the arr of prescription details
		 */
		public EfficientPerscriptionAdapter(Context context,
				ArrayOfPrescriptionDetails arrayOfPrescriptionDetails) {
			// Cache the LayoutInflate to avoid asking for a new one each time.
			mInflater = LayoutInflater.from(context);
			// Prescription rows use the medical_benifits_row layout and have no click handlers.
			this.arrayOfPrescriptionDetails = arrayOfPrescriptionDetails;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.widget.Adapter#getCount()
		 */
		public int getCount() {
			// The row count follows the array's size, so an empty array gives an empty list;
			// populateData sends empty arrays to the message tab instead.
			return arrayOfPrescriptionDetails.size();
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.widget.Adapter#getItem(int)
		 */
		public Object getItem(int position) {
			return position;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.widget.Adapter#getItemId(int)
		 */
		public long getItemId(int position) {
			return position;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.widget.Adapter#getView(int, android.view.View,
		 * android.view.ViewGroup)
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A ViewHolder keeps references to children views to avoid
			// unneccessary calls
			// to findViewById() on each row.
			if (convertView == null) {
				// Inflates and caches the children on first use only, as the claims adapter does.
				convertView = mInflater.inflate(R.layout.medical_benifits_row, null);

				// Creates a ViewHolder and store references to the children
				// views
				// we want to bind data to.
				holder = new ViewHolder();

				holder.dateOfService = (TextView) convertView
						.findViewById(R.id.date_of_service);
				holder.providerName = (TextView) convertView
						.findViewById(R.id.provider_heading_text);
				holder.status = (TextView) convertView.findViewById(R.id.status);
				holder.patientResp = (TextView) convertView
						.findViewById(R.id.patient_responsibility);
				convertView.setTag(holder);
			} else {
				// Get the ViewHolder back to get fast access to the TextViews.
				holder = (ViewHolder) convertView.getTag();
			}

			PrescriptionDetails prescriptionDetails = arrayOfPrescriptionDetails
					.get(position);
			// Bind the data efficiently with the holder.
			holder.dateOfService.setText(prescriptionDetails.DateFilled);
			holder.status.setText(prescriptionDetails.ClaimsStatus);
			holder.patientResp.setText(prescriptionDetails.ProcessedDate);
            if(!prescriptionDetails.ClaimsStatus.equalsIgnoreCase(getString(R.string.no_data_available)))holder.patientResp.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.arrow), null);
            else holder.patientResp.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

			return convertView;
		}

		/**
		 * The Class ViewHolder.
		 */
		class ViewHolder {

			/** The date of service. */
			TextView dateOfService;

			/** The provider name. */
			TextView providerName;

			/** The patient resp. */
			TextView status, patientResp;
		}
	}

	/**
	 * The Class EfficientShortTermAdapter.
	 */
	private class EfficientShortTermAdapter extends BaseAdapter {

		/** The m inflater. */
		private LayoutInflater mInflater;

		/** The arr ofshort term details. */
		private ArrayOfDisabilityDetails arrayOfDisabilityDetails;

		/**
		 * Instantiates a new ef adapter.
		 * 
		 * @param context
		 *            the context
		 * @param arrayOfDisabilityDetails
		 *            the arr ofshort term details
		 */
		public EfficientShortTermAdapter(Context context,
				ArrayOfDisabilityDetails arrayOfDisabilityDetails) {
			// Cache the LayoutInflate to avoid asking for a new one each time.
			mInflater = LayoutInflater.from(context);
			// Disability rows use their own layout and, like prescription rows, have no click
			// handlers.
			this.arrayOfDisabilityDetails = arrayOfDisabilityDetails;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.widget.Adapter#getCount()
		 */
		public int getCount() {
			return arrayOfDisabilityDetails.size();
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.widget.Adapter#getItem(int)
		 */
		public Object getItem(int position) {
			return position;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.widget.Adapter#getItemId(int)
		 */
		public long getItemId(int position) {
			return position;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.widget.Adapter#getView(int, android.view.View,
		 * android.view.ViewGroup)
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A ViewHolder keeps references to children views to avoid
			// unneccessary calls
			// to findViewById() on each row.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.disability_claim_details_row, null);

				// Creates a ViewHolder and store references to the children
				// views
				// we want to bind data to.
				holder = new ViewHolder();

				holder.dateOfService = (TextView) convertView
						.findViewById(R.id.date_of_service);
				holder.providerName = (TextView) convertView
						.findViewById(R.id.provider_heading_text);
				holder.status = (TextView) convertView.findViewById(R.id.status);
				holder.patientResp = (TextView) convertView
						.findViewById(R.id.patient_responsibility);
				convertView.setTag(holder);
			} else {
				// Get the ViewHolder back to get fast access to the TextViews.
				holder = (ViewHolder) convertView.getTag();
			}

			DisabilityDetails disabilityDetails = arrayOfDisabilityDetails
					.get(position);
			// Bind the data efficiently with the holder.
			holder.dateOfService.setText(disabilityDetails.DisabilityDate);

			holder.status.setText(disabilityDetails.BenefitPeriod);
			holder.patientResp.setText(disabilityDetails.ClaimStatus);
            if(!disabilityDetails.ClaimDetails.equalsIgnoreCase(getString(R.string.no_data_available)))holder.patientResp.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.arrow), null);
            else holder.patientResp.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

			return convertView;
		}

		/**
		 * The Class ViewHolder.
		 */
		class ViewHolder {

			/** The date of service. */
			TextView dateOfService;

			/** The provider name. */
			TextView providerName;

			/** The patient resp. */
			TextView status, patientResp;
		}
	}

	/***************************************************************************************
	 * 
	 * CallWebServiceAsyncTask
	 * 
	 ***************************************************************************************/
	private class CallWebServiceAsyncTask extends AsyncTask<Void, Void, BaseObject> {

		/**
		 * Runs off the UI thread. It builds the request from the user ID held in shared
		 * preferences, parsed as a decimal long, together with the userdetails extra.
		 */
		@Override
		protected BaseObject doInBackground(Void... arg0) {
			MWSServiceSoap mwsServiceSoap = new MWSServiceSoap(getApplicationContext());
			GetClaimDetails getClaimDetails = new GetClaimDetails();

			 getClaimDetails.userID = Long.parseLong(SharedPreferenceUitl
					.getUserId(ClaimStatusDetailsActivity.this));


			 getClaimDetails.userDetails =userDetail;

			GetClaimDetailsResponse result = null;
			// Any exception from the service call leaves result null, which onPostExecute treats as
			// a failed call.
			try {
				result = mwsServiceSoap.GetClaimDetails(getClaimDetails);

			} catch (Exception e) {
				e.printStackTrace();

			}
			return result;
		}

		/**
		 * Runs on the UI thread. processServiceResult sees every result first, including null, so
		 * any error handling there happens before populateData can run.
		 */
		@Override
		protected void onPostExecute(BaseObject result) {
			super.onPostExecute(result);
			processServiceResult(result);

			// A failed call leaves processServiceResult's dialog, whose OK closes the screen.
			if (result == null || result.getErrorString() != null) {
				return;
			}
			// The cast holds because doInBackground only ever returns a GetClaimDetailsResponse or
			// null, and null has already returned above. Keeping the response lets a later
			// setLayout rebuild the tabs without a request.
			response = (GetClaimDetailsResponse) result;
			
			populateData(response);

		}

	}

	/**
	 * The default back handling runs first; then ClaimFamilyNamesActivity is started through
	 * callMyAppActivity.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent();
		intent.setClass(getApplicationContext(), ClaimFamilyNamesActivity.class);
		callMyAppActivity(intent);
	}

}
