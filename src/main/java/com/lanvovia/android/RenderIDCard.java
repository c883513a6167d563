/*
 * Shows a list of ID card options and fetches the rendered card from the SOAP service in the
 * background, then lets the user save the returned content as a PDF, with or without opening it.
 * setLayout reads the trust description and trust id from the launching intent and starts
 * CallWebServiceAsyncTask only while no card content is held. onPostExecute either shows the
 * server's error text and finishes, or stores the front content in frontImageString. A tap on a
 * row sets frontPage or backPage and opens the ID_PDF_OPTIONS dialog, whose buttons read those
 * flags at click time to pick the content and the file name. Analytics calls run only when the
 * productionFlurry string resource equals "true", ignoring case.
 */
package com.lanvovia.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.lanvovia.android.generated.BaseObject;
import com.lanvovia.android.generated.GetRenderIDCard;
import com.lanvovia.android.generated.GetRenderIDCardResponse;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.util.SharedPreferenceUitl;

public class RenderIDCard extends BaseActivity implements AdapterView.OnItemClickListener {

	private String[] options;
	private ListView listView;
	private String trustId;
	/**
	 * Holds the trust description with spaces and both kinds of slash replaced by underscores, so
	 * it can sit inside a file name.
	 */
	private String trustdescription;

	/**
	 * Managed dialogs are built once per id and then reused, which works here because the button
	 * listeners read frontPage, backPage and the image strings when clicked, not when the dialog
	 * is built.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {

		case ID_PDF_OPTIONS:
			dialog = new AlertDialog.Builder(RenderIDCard.this)
					.setIcon(R.drawable.ic_launcher)
					.setTitle(R.string.pdf_actions)
					.setMessage(R.string.pdf_options_msg)
					.setPositiveButton(R.string.save,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int whichButton) {

									// onItemClick sets at most one flag before opening this
									// dialog, and the front page is tested first.
									if (frontPage) {
										// For a description of "Dental Plan/A" and user id "42",
										// the name is "Front-pageDental_Plan_A_42", with no
										// separator after the page prefix.
										savePDFContent(frontImageString,
												false,
												"Front-page"
														+ trustdescription
														+ "_"
														+ SharedPreferenceUitl
																.getUserId(RenderIDCard.this));
									}

									else if (backPage) {
										savePDFContent(backImageString, false,
												"Back-page" + trustdescription
														+ "_"
														+ SharedPreferenceUitl
																.getUserId(RenderIDCard.this));
									}

								}
							})
					.setNeutralButton(R.string.save_and_open,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int whichButton) {
									// Same choice of content and name as Save, except that true is
									// passed so the saved file is also opened.
									if (frontPage) {
										savePDFContent(frontImageString, true,
												"Front-page"
														+ trustdescription
														+ "_"
														+ SharedPreferenceUitl
																.getUserId(RenderIDCard.this));

									}

									else if (backPage) {
										savePDFContent(backImageString, true,
												"Back-page" + trustdescription
														+ "_"
														+ SharedPreferenceUitl
																.getUserId(RenderIDCard.this));

									}
								}
							})
					.setNegativeButton(R.string.cancel,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int whichButton) {
								}
							}).create();
			break;
		default:
			// Every other id, GETTING_DATA included, is left to the base class.
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	/**
	 * Written by onItemClick and read by the dialog buttons; the two are never true at once.
	 */
	boolean frontPage = false;

	boolean backPage = false;

	/**
	 * Filled from the service response; while both are null, setLayout starts a fetch.
	 */
	String frontImageString = null;

	String backImageString = null;
	/**
	 * onCreateDialog handles this id before the base class does, so it must not equal any id the
	 * base class builds, such as GETTING_DATA.
	 */
	private static final int ID_PDF_OPTIONS = 3434;
	private String flurry;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		flurry = getString(R.string.productionFlurry);
		if (flurry.equalsIgnoreCase("true")) {
			FlurryAgent.onPageView();
			FlurryAgent.setCaptureUncaughtExceptions(false);
			FlurryAgent.logEvent("ID Card Screen");
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (flurry.equalsIgnoreCase("true")) {
			// onStart runs after onCreate, so flurry is already set here and in onStop.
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

	@Override
	protected void setLayout() {
		setContentView(R.layout.render_id_card);
		intialiseHomeButton();
		// The intent must carry "trustdescription", because replace is called on it with no null
		// check.
		trustdescription = getIntent().getStringExtra("trustdescription");
		trustdescription = trustdescription.replace(" ", "_");
		trustdescription = trustdescription.replace("/", "_");
		trustdescription = trustdescription.replace("\\", "_");
		options = getResources().getStringArray(R.array.id_card_options);
		listView = (ListView) findViewById(R.id.id_card_options);
		listView.setAdapter(new EfficientAdapter(this, options));
		listView.setOnItemClickListener(this);
		// Skips the request and the GETTING_DATA dialog when content from an earlier fetch is
		// already held.
		if (frontImageString == null && backImageString == null) {
			showDialog(GETTING_DATA);
			trustId = getIntent().getStringExtra("trustID");
			new CallWebServiceAsyncTask().execute();
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Both flags are cleared first so a flag from an earlier tap cannot carry over to this
		// one.
		frontPage = false;
		

		backPage = false;
		
		// Row 0 stands for the front page and row 1 for the back; taps on any further row open
		// nothing.
		if (position == 0) {
			
			frontPage = true;
			
			showDialog(ID_PDF_OPTIONS);

		} else if (position == 1) {
			
			backPage = true;
			showDialog(ID_PDF_OPTIONS);
			
		}

	}

	@Override
	protected int getTitleId() {
		return R.string.id_card;
	}

	/**
	 * Shows one text row per option string and reuses recycled rows through a ViewHolder kept in
	 * each view's tag.
	 */
	private static class EfficientAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private String[] options;

		public EfficientAdapter(Context context, String[] options) {
			mInflater = LayoutInflater.from(context);
			this.options = options;
		}

		@Override
		public int getCount() {
			return options.length;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, boxed, and not the option string.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A new row is inflated only when the list has none to recycle; otherwise the TextView
			// is taken from the tag without another findViewById.
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.single_text_list_row, null);
				holder = new ViewHolder();
				holder.text = (TextView) convertView
						.findViewById(R.id.option_text);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.text.setText(options[position]);
			// Clears any compound drawables on the row so every option shows plain text.
			holder.text.setCompoundDrawablesWithIntrinsicBounds(null, null,
					null, null);
			return convertView;
		}

		static class ViewHolder {
			TextView text;
		}
	}

	private class CallWebServiceAsyncTask extends
			AsyncTask<Void, Void, BaseObject> {

		@Override
		protected BaseObject doInBackground(Void... params) {
			MWSServiceSoap binder = new MWSServiceSoap(
					getApplicationContext());

			GetRenderIDCard getRenderIDCard = new GetRenderIDCard();
			getRenderIDCard.trustID = trustId;
			// The stored user id must be a decimal number, because parseLong runs outside the try
			// and would throw otherwise.
			getRenderIDCard.userID = Long.parseLong(SharedPreferenceUitl
					.getUserId(RenderIDCard.this));

			GetRenderIDCardResponse getRenderIDCardResponse = null;
			// Any failure of the call is only printed, so onPostExecute then receives null.
			try {
				getRenderIDCardResponse = binder
						.GetRenderIDCard(getRenderIDCard);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return getRenderIDCardResponse;
		}

		@Override
		protected void onPostExecute(BaseObject result) {
			super.onPostExecute(result);
			// The raw result, null included, goes to processServiceResult before any of the checks
			// below.
			processServiceResult(result);
			GetRenderIDCardResponse renderIDCardResponse = (GetRenderIDCardResponse) result;
			// If the response, its result or RenderDetails is missing, nothing is stored and the
			// screen stays open.
			if (renderIDCardResponse != null
					&& renderIDCardResponse.GetRenderIDCardResult != null
					&& renderIDCardResponse.GetRenderIDCardResult.RenderDetails != null) {
				if (renderIDCardResponse.GetRenderIDCardResult.RenderDetails.Error != null
						&& renderIDCardResponse.GetRenderIDCardResult.RenderDetails.Error
								.length() > 0)

				{
					Toast.makeText(
							RenderIDCard.this,
							renderIDCardResponse.GetRenderIDCardResult.RenderDetails.Error,
							Toast.LENGTH_LONG).show();
					// A non-empty Error ends the screen; the toast is still shown after finish.
					finish();
				}

				else {

					frontImageString = renderIDCardResponse.GetRenderIDCardResult.RenderDetails.FileContentFront;
					backImageString = null;

				}
			}

		}

	}

}
