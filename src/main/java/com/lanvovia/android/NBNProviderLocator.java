/*
 * Finds vision providers and shows them as markers on a Google map and as rows in a list. When the
 * screen is built it asks MyLocation for the device position, and the callback starts a provider
 * search by that latitude and longitude. Submitting the search bar runs one of two paths. In
 * address mode the text goes to a location lookup whose suggestions feed a latitude/longitude
 * search; in provider mode the text goes straight to a name search. Every path that succeeds
 * stores its providers in providerDetails and calls DisplayMap. The list button later builds an
 * EfficientAdapter from that same field and the stored device location.
 */
package com.lanvovia.android;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.lanvovia.android.generated.ArrayOfProviderDetails;
import com.lanvovia.android.generated.Arrayoflocations;
import com.lanvovia.android.generated.BaseObject;
import com.lanvovia.android.generated.GetVisionProviderSearch;
import com.lanvovia.android.generated.GetVisionProviderSearchByLatLong;
import com.lanvovia.android.generated.GetVisionProviderSearchByLatLongResponse;
import com.lanvovia.android.generated.GetVisionProviderSearchResponse;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.generated.ProviderDetails;
import com.lanvovia.android.generated.SearchProviderLocation;
import com.lanvovia.android.generated.SearchProviderLocationResponse;
import com.lanvovia.android.util.MyLocation;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Activity that owns the map, the list, the search bar and the shared search state that its
 * AsyncTask inner classes read and write on the UI thread in onPostExecute.
 */
public class NBNProviderLocator extends BaseActivity {

	private Button addressButton, mapButton, listButton, submitButton,
			cancelButton, providerClinicButton;
	private ImageView searchIcon;
	private EditText searchEditText;
	private View searchOptions;
	/**
	 * Search mode flags that the address and provider buttons set in opposite pairs; the submit
	 * button runs the address lookup only when isAddress is true.
	 */
	boolean isAddress = false;
	boolean isProvider = false;
	boolean search = false;
	RelativeLayout maplayout, layout;
	RelativeLayout listlayout, title;
	/**
	 * Obtained once from the map fragment; it stays null when maps are unavailable, and DisplayMap
	 * then skips all marker and camera work.
	 */
	private GoogleMap googleMap;
	private MapView map = null;
	private ListView locatorView = null;
	private ListView listview;
	private MyLocationOverlay me = null;
	AlertDialog alb;
	/**
	 * flurry holds the productionFlurry string resource, and analytics calls run only when it
	 * equals "true", ignoring case; latti and longii hold the coordinates of the chosen address
	 * suggestion for calllatitudelongAsynct.
	 */
	private String flurry, latti, longii;
	private int count;
	/**
	 * Set by the location callback and handed to each new EfficientAdapter as the start point for
	 * directions.
	 */
	private Location myCurrentLocation;
	int size;

	/**
	 * Reads the analytics flag here because onStart and onStop depend on it, and onCreate always
	 * runs before them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		flurry = getString(R.string.productionFlurry);
		if (flurry.equalsIgnoreCase("true")) {
			FlurryAgent.onPageView();
			FlurryAgent.setCaptureUncaughtExceptions(false);
			FlurryAgent.logEvent("NBN Vision Provider Locator Screen");
		}

	}

	/**
	 * Looks the map up only while googleMap is null, so repeated calls reuse the first map; if the
	 * fragment returns no map, a short toast is shown and the field stays null.
	 */
	@SuppressLint("NewApi")
	private void initilizeMap() {
		if (googleMap == null) {
			googleMap = (((MapFragment) getFragmentManager().findFragmentById(
					R.id.map)).getMap());
			// check if map is created successfully or not
			if (googleMap == null) {
				Toast.makeText(getApplicationContext(),
						"Sorry! unable to create maps", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	/**
	 * Starts an analytics session only under the same flag that onStop checks, so starts and ends
	 * stay paired.
	 */
	@SuppressLint("NewApi")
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
	 * Latest provider results; every search path overwrites it before calling DisplayMap, and the
	 * list button reads it.
	 */
	ArrayOfProviderDetails providerDetails;

	/**
	 * Places one marker for each entry in providerDetails and moves the camera to the first
	 * provider at zoom level 15. The count is recorded before the map check, so the list still
	 * works when no map exists. Markers are only added here, and nothing in this class removes
	 * earlier ones, so results from earlier searches stay on the map.
	 */
	public void DisplayMap() {
		
		double latt = 0.0;
		double longv = 0.0;
		
		// Kept so the list button knows whether there is anything to show. Only this
		// method updates it.
		size = providerDetails.size();
		if (googleMap == null) {
			return;
		}
		// Each provider's Latitude and Longitude strings must parse as doubles; a null or
		// non-numeric value throws out of the loop, and the remaining providers get no marker.
		for (int i = 0; i < providerDetails.size(); i++) {

			ProviderDetails details = providerDetails.get(i);
			String latitudestring = details.Latitude;
			String longitudestring = details.Longitude;

			String address = details.AddressLine1;
			ArrayList<Double> lati = new ArrayList<Double>();

			Log.d("Logitude", "" + longitudestring);
			Log.d("latitude", "" + latitudestring);
			Log.d("ADDDress", "" + address);

			double latitude = Double.parseDouble(latitudestring);
			double logitude = Double.parseDouble(longitudestring);
			
			// the first provider is the one the camera zooms to
			if(i == 0){
				latt = latitude;
				longv = logitude;
			}
			
			// lati is rebuilt for each provider and holds exactly one value, so this inner loop
			// adds a single marker per provider, titled with the city and showing AddressLine1 as
			// its snippet.
			lati.add(latitude);
			for (int j = 0; j < lati.size(); j++) {
				// create marker

				double new_lati = Double.parseDouble(latitudestring);
				double new_longtitude = Double.parseDouble(longitudestring);
				String title = details.City;
				Log.d("New latitude", "" + new_lati);
				MarkerOptions marker = new MarkerOptions().position(
						new LatLng(new_lati, new_longtitude)).title(title)
						.snippet(address);

				// custom marker icon
				marker.icon(BitmapDescriptorFactory
						.fromResource(R.drawable.marker));

				// adding marker
				googleMap.addMarker(marker);
			}

			//Zooming The Map
			if(latt !=  0.0){
				// This runs on every pass but always targets the first provider's position; a
				// first latitude of exactly 0.0 skips zooming, for example 0.0 and 12.5 leaves the
				// camera where it was.
				LatLng firstProvider = new LatLng(latt, longv);
				googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
						firstProvider, 15));
			}
			
		}
	}

	/**
	 * Called by MyLocation with the device position; it stores the position and starts the
	 * latitude/longitude provider search, whose onPostExecute handles a null location.
	 */
	public MyLocation.LocationResult locationResult = new MyLocation.LocationResult() {
		@Override
		public void gotLocation(Location location) {
			myCurrentLocation = location;
			new CallLatLongWebServiceAsyncTask().execute();
		}
	};

	MyLocation myLocation = new MyLocation();

	/**
	 * Builds the screen and wires every control, then starts the location request. If the activity
	 * has just come through onRestart, the flag that onRestart sets makes this call close the
	 * activity instead of rebuilding it.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void setLayout() {
		if (isRelaodFromMap) {
			isRelaodFromMap = false;
			finish();
		} else {
			setContentView(R.layout.mapxml);
			intialiseHomeButton();

			// initilizeMap shows its own toast on failure, so when the map cannot be created both
			// toasts appear.
			if (googleMap == null) {
				try {
					initilizeMap();
				} catch (Exception e) {
					e.printStackTrace();
				}

				// check if map is created successfully or not
				if (googleMap == null) {
					Toast.makeText(this, "Google Maps not available",
							Toast.LENGTH_LONG).show();
				}
			}

			title = (RelativeLayout) findViewById(R.id.search_bar);
			searchOptions = findViewById(R.id.search_options);
			layout = (RelativeLayout) findViewById(R.id.mapLinear);
			listlayout = (RelativeLayout) findViewById(R.id.listlayout);
			maplayout = (RelativeLayout) findViewById(R.id.maplayout);
			locatorView = (ListView) findViewById(R.id.locator_list);
			searchIcon = (ImageView) findViewById(R.id.search_icon);
			// Tapping the search icon swaps the title bar for the search options; the search tasks
			// swap them back when they finish.
			searchIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					searchOptions.setVisibility(View.VISIBLE);
					title.setVisibility(View.GONE);
				}
			});

			mapButton = (Button) findViewById(R.id.map_button);
			// The map and list buttons act as a toggle: the visible view's button is disabled, and
			// the search icon only responds while the map is showing.
			mapButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mapButton.setEnabled(false);
					listButton.setEnabled(true);
					searchIcon.setClickable(true);
					listlayout.setVisibility(View.GONE);
					maplayout.setVisibility(View.VISIBLE);

				}
			});

			listButton = (Button) findViewById(R.id.list_button);
			listButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listButton.setEnabled(false);
					mapButton.setEnabled(true);
					maplayout.setVisibility(View.GONE);
					searchIcon.setClickable(false);
					listlayout.setVisibility(View.VISIBLE);
					locatorView.setVisibility(View.VISIBLE);

					// The adapter is rebuilt on each tap so it shows the latest providerDetails;
					// when size is 0 no adapter is set, and whatever the list already held stays.
					if (size != 0) {
						locatorView
								.setAdapter(new EfficientAdapter(
										NBNProviderLocator.this, providerDetails,myCurrentLocation));
					}
				}

			});

			addressButton = (Button) findViewById(R.id.address_button);
			// Selects address mode. The button is enabled and then disabled, so it ends disabled
			// and the provider button ends enabled; the typed text turns white.
			addressButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					addressButton.setEnabled(true);
					isAddress = true;
					isProvider = false;
					providerClinicButton.setEnabled(true);
					addressButton.setEnabled(false);
					searchEditText.setHint(R.string.address);
					searchEditText.setTextColor(Color.WHITE);
					searchEditText.setHintTextColor(Color.WHITE);
				}
			});

			providerClinicButton = (Button) findViewById(R.id.provider_button);
			// Mirror of the address button: it selects provider name mode, ends with this button
			// disabled, and turns the typed text black.
			providerClinicButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					providerClinicButton.setEnabled(true);
					isAddress = false;
					isProvider = true;
					addressButton.setEnabled(true);
					providerClinicButton.setEnabled(false);
					searchEditText.setHint(R.string.provider_clinic_name);
					searchEditText.setHintTextColor(Color.WHITE);
					searchEditText.setTextColor(Color.BLACK);
				}
			});

			submitButton = (Button) findViewById(R.id.submit_button);
			submitButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					boolean isException = false;
					if (!isException) {
						// Address mode goes through the location lookup, which may ask the user to
						// pick a suggestion; the other mode sends the typed text to the provider
						// search directly. Both show the progress dialog and hide the keyboard
						// first.
						if (isAddress) {
							showDialog(GETTING_DATA);
							hideKeyBoard(searchEditText.getWindowToken());
							new calladdressAsyncTask().execute();
						} else {
							showDialog(GETTING_DATA);
							hideKeyBoard(searchEditText.getWindowToken());
							Log.d("window token", ""
									+ searchEditText.getWindowToken());
							new CallSearchWebServiceAsyncTask().execute();
						}
					}
				}
			});

			cancelButton = (Button) findViewById(R.id.cancel_button);
			cancelButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});

			searchEditText = (EditText) findViewById(R.id.search_string);
			searchEditText.setTextColor(Color.WHITE);
			searchEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
			// The keyboard's Done action and a hardware Enter key both act like tapping Submit;
			// the key listener reacts only to ACTION_DOWN, so one press submits once.
			searchEditText
					.setOnEditorActionListener(new TextView.OnEditorActionListener() {
						@Override
						public boolean onEditorAction(TextView v, int actionId,
								KeyEvent event) {
							if (actionId == EditorInfo.IME_ACTION_DONE) {
								submitButton.performClick();
								return true;
							}
							return false;
						}
					});

			searchEditText.setOnKeyListener(new View.OnKeyListener() {

				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
						submitButton.performClick();
						return true;
					}

					return false;
				}
			});
			// Makes address mode the starting mode. It must run after searchEditText is found
			// above, because its handler sets that field's hint and colours.
			addressButton.performClick();

			showDialog(GETTING_DATA);
			// When getLocation returns false, no callback will arrive, so the progress dialog is
			// cancelled and the user is asked to turn on GPS.
			if (!myLocation.getLocation(this, locationResult)) {
				dialog.cancel();
				alb = new AlertDialog.Builder(NBNProviderLocator.this)
						.setTitle(getString(getTitleId()))
						.setMessage(
								R.string.please_turn_on_your_gps_and_try_again_)
						.setPositiveButton(R.string.ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int whichButton) {
									}
								}).create();
				alb.show();
			}
		}

	}

	/**
	 * Title string used by this screen and by every alert dialog in this class.
	 */
	@Override
	protected int getTitleId() {
		return R.string.nbn_provider;
	}

	/**
	 * Adds a marker per provider, titled with the city, with no snippet or custom icon. Unlike
	 * DisplayMap it neither checks googleMap for null nor moves the camera.
	 */
	private void updateViewWithResults() {

		for (int i = 0; i < providerDetails.size(); i++) {

			ProviderDetails details = providerDetails.get(i);
			String latitudestring = details.Latitude;
			String longitudestring = details.Longitude;
			String address = details.AddressLine1;
			ArrayList<Double> lati = new ArrayList<Double>();
			Log.d("Logitude", "" + longitudestring);
			Log.d("latitude", "" + latitudestring);
			Log.d("ADDDress", "" + address);

			double latitude = Double.parseDouble(latitudestring);
			double logitude = Double.parseDouble(longitudestring);
			lati.add(latitude);
			for (int j = 0; j < lati.size(); j++) {
				// create marker

				double new_lati = Double.parseDouble(latitudestring);
				double new_longtitude = Double.parseDouble(longitudestring);
				String title = details.City;
				Log.d("New latitude", "" + new_lati);
				MarkerOptions marker = new MarkerOptions().position(
						new LatLng(new_lati, new_longtitude)).title(title);

				// adding marker
				googleMap.addMarker(marker);
			}
		}
	}

	/**
	 * Searches for providers around the device position that locationResult stored.
	 */
	private class CallLatLongWebServiceAsyncTask extends
			AsyncTask<Void, Void, BaseObject> {

		@Override
		protected BaseObject doInBackground(Void... arg0) {
			// Stays null when there is no location or when the service call throws, because the
			// exception is only printed.
			GetVisionProviderSearchByLatLongResponse results = null;
			if (myCurrentLocation != null) {
				GetVisionProviderSearchByLatLong param = new GetVisionProviderSearchByLatLong();
				// String.valueOf of the device's double coordinates, so a position of -33.8688 is
				// sent as "-33.8688".
				param.latitude = String.valueOf(myCurrentLocation.getLatitude());
				param.longitude = String
						.valueOf(myCurrentLocation.getLongitude());

				try {
					MWSServiceSoap soap = new MWSServiceSoap(
							getApplicationContext());
					results = soap.GetVisionProviderSearchByLatLong(param);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return results;

		}

		@Override
		protected void onPostExecute(BaseObject result) {
			super.onPostExecute(result);
			// With no device location, the progress dialog is cancelled and a "no providers"
			// message is shown instead of running any search.
			if (myCurrentLocation == null) {
				dialog.cancel();
				alb = new AlertDialog.Builder(NBNProviderLocator.this)
						.setTitle(getString(getTitleId()))
						.setMessage(
								"Unable to find any vision providers using the specified criteria.")
						.setPositiveButton(R.string.ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int whichButton) {
									}
								}).create();
				alb.show();
			} else {

				processServiceResult(result);
				GetVisionProviderSearchByLatLongResponse response = (GetVisionProviderSearchByLatLongResponse) result;
				// A non-empty provider list replaces providerDetails and is drawn; otherwise the
				// service's Error text is shown if there is one. When neither case holds, no
				// dialog is shown.
				if (isValidResponse(response)
						&& response.GetVisionProviderSearchByLatLongResult.Vision.VisionProviders != null
						&& !response.GetVisionProviderSearchByLatLongResult.Vision.VisionProviders
								.isEmpty()) {
					providerDetails = response.GetVisionProviderSearchByLatLongResult.Vision.VisionProviders;
					DisplayMap();
				} else if (isValidResponse(response)
						&& response.GetVisionProviderSearchByLatLongResult.Vision.Error != null) {
					alb = new AlertDialog.Builder(NBNProviderLocator.this)
							.setTitle(getString(getTitleId()))
							.setMessage(
									response.GetVisionProviderSearchByLatLongResult.Vision.Error)
							.setPositiveButton(R.string.ok,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
										}
									}).create();
					alb.show();
				}

			}

		}

		/**
		 * True when the response and its result and Vision levels are all present; the provider
		 * list itself is checked by the caller.
		 */
		private boolean isValidResponse(
				GetVisionProviderSearchByLatLongResponse response) {
			return response != null
					&& response.GetVisionProviderSearchByLatLongResult != null
					&& response.GetVisionProviderSearchByLatLongResult.Vision != null;
		}
	}

	/**
	 * The flag is set before the superclass runs, so it is already true if setLayout is called
	 * during the restart.
	 */
	@Override
	protected void onRestart() {
		isRelaodFromMap = true;
		super.onRestart();
	}

	/**
	 * Searches providers by the typed text. This is the non-address path of the submit button, and
	 * also what callbeforeaddressAsynctask runs after a suggestion is picked.
	 */
	private class CallSearchWebServiceAsyncTask extends
			AsyncTask<Void, Void, BaseObject> {

		@Override
		protected BaseObject doInBackground(Void... arg0) {
			GetVisionProviderSearch params = new GetVisionProviderSearch();

			// Only provider mode sets searchByAddress, to 0; otherwise the request keeps the value
			// it was created with.
			if (isProvider) {
				params.searchByAddress = 0;
			}

			// The typed text is sent in providerAddress in both modes.
			params.providerAddress = searchEditText.getText().toString();
			GetVisionProviderSearchResponse result = null;

			try {
				MWSServiceSoap soap = new MWSServiceSoap(getApplicationContext());
				result = soap.GetVisionProviderSearch(params);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(BaseObject result) {
			super.onPostExecute(result);
			processServiceResult(result);
			GetVisionProviderSearchResponse response = (GetVisionProviderSearchResponse) result;

			if (response != null
					&& response.GetVisionProviderSearchResult != null
					&& response.GetVisionProviderSearchResult.Vision != null
					&& response.GetVisionProviderSearchResult.Vision.VisionProviders != null) {
				// Non-empty results are stored and drawn. An empty list shows the service's Error
				// text only when that text is present.
				if (!response.GetVisionProviderSearchResult.Vision.VisionProviders
						.isEmpty()) {
					providerDetails = response.GetVisionProviderSearchResult.Vision.VisionProviders;
					DisplayMap();

				} else if (response.GetVisionProviderSearchResult.Vision.Error != null) {
					alb = new AlertDialog.Builder(NBNProviderLocator.this)
							.setTitle(getString(getTitleId()))
							.setMessage(
									response.GetVisionProviderSearchResult.Vision.Error)
							.setPositiveButton(R.string.ok,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
										}
									}).create();
					alb.show();
				}
			}
			// Runs whatever the outcome: the search bar closes, the title returns and the typed
			// text is cleared.
			searchOptions.setVisibility(View.GONE);
			title.setVisibility(View.VISIBLE);
			searchEditText.setText("");
		}
	}

	/**
	 * List adapter for provider rows. It is static, so it holds its own references to the context,
	 * the provider list and the device location as they were when the list button built it.
	 */
	static class EfficientAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		Context context;
		private ArrayOfProviderDetails providerDetails;
		Location myCurrentLocation;
		public EfficientAdapter(Context context,
				ArrayOfProviderDetails providerDetails, Location myCurrentLocation) {
			mInflater = LayoutInflater.from(context);
			this.context = context;
			this.providerDetails = providerDetails;
			this.myCurrentLocation = myCurrentLocation;
		}

		@Override
		public int getCount() {
			return providerDetails.size();
		}

		/**
		 * Returns the position itself, boxed, rather than a provider; getView reads providers by
		 * index instead.
		 */
		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Row view cache stored as the tag of each inflated row, so recycled rows skip the
		 * findViewById lookups.
		 */
		static class ViewHolder {
			TextView officeName, address1, address2, operationHours, telephone,
					miles;
			RelativeLayout layout;
			ImageView call;
			ImageView map;
		}

		/**
		 * Inflates a row only when no recycled view is given and otherwise reuses the cached
		 * holder. It colours the row by position, with even rows white and odd rows #eaedf1, and
		 * fills the row from the provider at this position. Listeners are set again on every call,
		 * so a recycled row always acts on its current provider.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.contact_us_row, null);
				holder = new ViewHolder();
				holder.officeName = (TextView) convertView
						.findViewById(R.id.place_id);
				holder.address1 = (TextView) convertView
						.findViewById(R.id.address1);
				holder.address2 = (TextView) convertView
						.findViewById(R.id.address2);
				holder.operationHours = (TextView) convertView
						.findViewById(R.id.hours_of_operation_id);
				holder.telephone = (TextView) convertView
						.findViewById(R.id.phone_number_id);
				holder.miles = (TextView) convertView
						.findViewById(R.id.miles_id);
				holder.layout = (RelativeLayout) convertView
						.findViewById(R.id.row);
				holder.map = (ImageView) convertView.findViewById(R.id.map);
				holder.call = (ImageView) convertView.findViewById(R.id.call);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// alternating row colours
			if (position % 2 == 0) {
				holder.layout.setBackgroundColor(Color.parseColor("#ffffff"));
			} else {
				holder.layout.setBackgroundColor(Color.parseColor("#eaedf1"));
			}

			// This final local hides the providerDetails field and is what the click listeners
			// below capture.
			final ProviderDetails providerDetails = this.providerDetails
					.get(position);

			// opens directions from the current location to the provider
			holder.map.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String sourceLatitude = "";
					String sourceLogitude = "";
					if (myCurrentLocation != null) {
						sourceLatitude = String.valueOf(myCurrentLocation
								.getLatitude());
						sourceLogitude = String.valueOf(myCurrentLocation
								.getLongitude());
					}
					// Builds a Google Maps directions URL from the stored device position to the
					// provider; a device at 40.7,-74.0 and a provider at "40.75","-73.99" give
					// saddr=40.7,-74.0&daddr=40.75,-73.99.
					String url = "http://maps.google.com/maps?saddr="
							+ sourceLatitude+","+sourceLogitude+"&daddr="
							+ providerDetails.Latitude+","+providerDetails.Longitude+"";
					Intent intent = new Intent(
							android.content.Intent.ACTION_VIEW, Uri
									.parse(url));
					context.startActivity(intent);
				}
			});
			holder.call.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					call(providerDetails.OfficePhone);
				}

				// Dials the number through ACTION_CALL with a tel: URI; when no activity can
				// handle the intent, the failure is only logged.
				private void call(String number) {
					try {
						Intent callIntent = new Intent(Intent.ACTION_CALL);
						callIntent.setData(Uri.parse("tel:" + number));
						context.startActivity(callIntent);
					} catch (ActivityNotFoundException activityException) {
						Log.e("ActivityNotFoundException", "Call failed",
								activityException);
					}
				}
			});

			holder.officeName.setText(providerDetails.FullName);
			holder.address1.setText(providerDetails.AddressLine2 == null || providerDetails.AddressLine2.length() == 0
					? providerDetails.AddressLine1 : providerDetails.AddressLine1 + ", " + providerDetails.AddressLine2);
			holder.address2.setText(providerDetails.City
					+ " " + providerDetails.State + " "
					+ providerDetails.PostalCode);
			holder.operationHours.setText(providerDetails.ServicesProvided);
			holder.telephone.setText(providerDetails.OfficePhone);
			// The distance string is parsed and rounded to two places, so "3.456" shows "3.46
			// Miles"; null shows nothing, and a non-numeric string throws NumberFormatException.
			String miles = providerDetails.Distance;
			DecimalFormat dm = new DecimalFormat("0.00");
			if (miles != null) {
				double dist = Double.parseDouble(miles);
				holder.miles.setText(dm.format(dist) + " " + "Miles");
			} else
				holder.miles.setText("");

			return convertView;
		}
	}

	/**
	 * Simple text-row adapter. It is an inner class because it inflates with the activity's
	 * getLayoutInflater.
	 */
	class MyCustomAdapter extends BaseAdapter {
		String[] data_text;

		MyCustomAdapter(String[] text) {
			data_text = text;
		}

		/**
		 * Copies the list's strings into the array, in order.
		 */
		MyCustomAdapter(ArrayList<String> text) {
			data_text = new String[text.size()];
			for (int i = 0; i < text.size(); i++) {
				data_text[i] = text.get(i);
			}

		}

		@Override
		public int getCount() {
			return data_text.length;
		}

		/**
		 * Always returns null; only the position and the array are used for display.
		 */
		@Override
		public String getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a new row on every call instead of reusing convertView.
			View row = getLayoutInflater().inflate(R.layout.list, parent, false);
			TextView textview = (TextView) row.findViewById(R.id.addresstext);
			textview.setText(data_text[position]);
			return row;
		}

	}

	private String[] addr = new String[50];
	/**
	 * Suggested locations from the latest address lookup, shared by both address tasks.
	 */
	Arrayoflocations locations;

	/**
	 * Address mode of the submit button: it turns the typed address into candidate locations, and
	 * from the chosen one starts a provider search by latitude and longitude.
	 */
	private class calladdressAsyncTask extends
			AsyncTask<Void, Void, BaseObject> {

		@Override
		protected BaseObject doInBackground(Void... arg0) {
			MWSServiceSoap soap = new MWSServiceSoap(getApplicationContext());
			SearchProviderLocation param = new SearchProviderLocation();
			// Sends the raw text of the search box; a service exception is printed and leaves the
			// result null.
			param.address = searchEditText.getText().toString();
			SearchProviderLocationResponse result = null;

			try {
				result = soap.SearchProviderLocation(param);
			} catch (Exception e) {

				e.printStackTrace();
			}
			return result;
		}

		AlertDialog.Builder builder;

		@Override
		protected void onPostExecute(BaseObject result) {

			super.onPostExecute(result);

			processServiceResult(result);

			SearchProviderLocationResponse responseLocations = (SearchProviderLocationResponse) result;

			// Each level down to SuggestLocations must be present before anything is read; when
			// any is missing, only the closing steps at the end run.
			if (responseLocations != null
					&& responseLocations.SearchProviderLocationResult != null
					&& responseLocations.SearchProviderLocationResult.Locations != null
					&& responseLocations.SearchProviderLocationResult.Locations.SuggestLocations != null) {
				if (!responseLocations.SearchProviderLocationResult.Locations.SuggestLocations
						.isEmpty()) {
					locations = responseLocations.SearchProviderLocationResult.Locations.SuggestLocations;
					// items, lat and longi are sized to the suggestion count, replacing the lat
					// and longi arrays from any earlier lookup, so a suggestion index chosen below
					// points at the same entry in all three.
					final String items[] = new String[locations.size()];
					lat = new String[locations.size()];
					longi = new String[locations.size()];
					search = true;
					// This local size hides the field size. The list button's check is not
					// affected by the suggestion count.
					int size = locations.size();
					Log.d("Size is", "" + size);
					// several matches: let the user pick one
					if (size > 1) {
						for (int i = 0; i < locations.size(); i++) {
							com.lanvovia.android.generated.Location location;
							location = locations.get(i);
							items[i] = location.Address;
							// Each suggestion takes one slot in lat and longi.
							lat[i] = location.Latitude;
							longi[i] = location.Longitude;
						}
						// The dialog lists the addresses in service order; picking one reads the
						// coordinates at that same index.
						builder = new AlertDialog.Builder(NBNProviderLocator.this);
						builder.setTitle("Did you mean");
						builder.setItems(items,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int item) {
										// Picking index 1 of three suggestions copies lat[1] and
										// longi[1] into latti and longii before the search starts,
										// which calllatitudelongAsynct needs. The box is refilled
										// with the picked address after the clear at the end of
										// onPostExecute.
										searchEditText.setText(items[item]);
										latti = lat[item];
										longii = longi[item];
										Log.d("latitudue", "" + latti);
										Log.d("longitude", "" + longii);
										new calllatitudelongAsynct().execute();
									}
								});
						AlertDialog alert = builder.create();
						alert.show();
						Log.d("Address response", ""
								+ responseLocations.SearchProviderLocationResult.Locations.SuggestLocations);
					} else {
						// With exactly one suggestion, the loop leaves location on that entry, so
						// its coordinates are used directly and no dialog is shown.
						com.lanvovia.android.generated.Location location = null;
						for (int i = 0; i < locations.size(); i++) {
							location = locations.get(i);
							items[i] = location.Address;
							lat[i] = location.Latitude;
							longi[i] = location.Longitude;
						}
						latti = location.Latitude;
						longii = location.Longitude;
						new calllatitudelongAsynct().execute();
					}
				} else if (responseLocations.SearchProviderLocationResult.Locations.Error != null) {
					// An empty suggestion list shows the service's Error text when there is one.
					alb = new AlertDialog.Builder(
							NBNProviderLocator.this).setTitle(
							getString(getTitleId())).setMessage(
							responseLocations.SearchProviderLocationResult.Locations.Error)
							.setPositiveButton(R.string.ok,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
										}
									}).create();
					alb.show();
				}
			}
			// These run right after the suggestion dialog is shown, so the search bar is already
			// closed and cleared while the user picks.
			searchOptions.setVisibility(View.GONE);
			title.setVisibility(View.VISIBLE);
			searchEditText.setText("");
		}

	}

	/**
	 * Variant of the address lookup that lists the suggested addresses and, on a pick, runs the
	 * text provider search with that address instead of a latitude/longitude search.
	 */
	private class callbeforeaddressAsynctask extends
			AsyncTask<Void, Void, BaseObject> {
		String[] items;

		public callbeforeaddressAsynctask() {
			items = new String[20];
		}

		AlertDialog.Builder builder;

		@Override
		protected BaseObject doInBackground(Void... params) {
			MWSServiceSoap soap = new MWSServiceSoap(getApplicationContext());
			SearchProviderLocation param = new SearchProviderLocation();
			param.address = searchEditText.getText().toString();
			SearchProviderLocationResponse result = null;

			try {
				result = soap.SearchProviderLocation(param);
			} catch (Exception e) {

				e.printStackTrace();
			}
			return result;
		}

		/**
		 * Reads the response down to SuggestLocations with no null checks, stores the suggestions
		 * in locations, and builds one dialog entry per address.
		 */
		@Override
		protected void onPostExecute(BaseObject result) {

			super.onPostExecute(result);
			processServiceResult(result);
			SearchProviderLocationResponse responseLocations = (SearchProviderLocationResponse) result;
			locations = responseLocations.SearchProviderLocationResult.Locations.SuggestLocations;
			final String items[] = new String[locations.size()];
			for (int i = 0; i < locations.size(); i++) {
				com.lanvovia.android.generated.Location location;
				location = locations.get(i);
				items[i] = location.Address;
				Log.d("Storing", "" + items[i]);
			}
			Log.d("data", "" + items.length);
			builder = new AlertDialog.Builder(NBNProviderLocator.this);
			builder.setTitle("Did you mean");

			// The items captured here are the local array sized to the suggestions, not the
			// 20-slot field made in the constructor.
			builder.setItems(items, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int item) {
					// Puts the chosen address into the search box first, because
					// CallSearchWebServiceAsyncTask reads its request text from that box.
					searchEditText.setText(items[item]);
					new CallSearchWebServiceAsyncTask().execute();
				}

			});
			AlertDialog alert = builder.create();
			alert.show();
		}

	}

	/**
	 * One slot per suggested location, filled by the address task and read back by index when a
	 * suggestion is picked.
	 */
	private String[] lat = new String[10];
	private String[] longi = new String[10];

	/**
	 * Searches providers around the coordinates that the address task stored in latti and longii.
	 * Both must be set before execute, since toString on a null value throws.
	 */
	private class calllatitudelongAsynct extends
			AsyncTask<Void, Void, BaseObject> {
		@Override
		protected BaseObject doInBackground(Void... arg0) {
			MWSServiceSoap soap = new MWSServiceSoap(getApplicationContext());
			GetVisionProviderSearchByLatLong param = new GetVisionProviderSearchByLatLong();

			// The coordinates are sent exactly as the location service returned them, without
			// parsing.
			param.latitude = NBNProviderLocator.this.latti.toString();
			param.longitude = NBNProviderLocator.this.longii.toString();
			GetVisionProviderSearchByLatLongResponse result = null;

			try {

				result = soap.GetVisionProviderSearchByLatLong(param);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(BaseObject result) {

			super.onPostExecute(result);
			processServiceResult(result);
			GetVisionProviderSearchByLatLongResponse response = (GetVisionProviderSearchByLatLongResponse) result;
			// A missing response at any level down to VisionProviders ends the task silently, with
			// no message and no change to providerDetails.
			if (response == null || response.GetVisionProviderSearchByLatLongResult == null
					|| response.GetVisionProviderSearchByLatLongResult.Vision == null
					|| response.GetVisionProviderSearchByLatLongResult.Vision.VisionProviders == null) {
				return;
			}
			// providerDetails is replaced even when the list is empty, but size changes only when
			// DisplayMap runs, so an empty result leaves the list button using the previous count.
			providerDetails = response.GetVisionProviderSearchByLatLongResult.Vision.VisionProviders;
			Log.d("provider details", "" + providerDetails);
			if (providerDetails.isEmpty()) {
				alb = new AlertDialog.Builder(NBNProviderLocator.this)
						.setTitle(getString(getTitleId()))
						.setMessage(
								"Unable to find any vision providers using the specified criteria.")
						.setPositiveButton(R.string.ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int whichButton) {
									}
								}).create();
				alb.show();
			} else {
				Log.d("latitude after", "after");
				// Non-empty results are drawn; an empty list instead shows the "no providers"
				// message.
				DisplayMap();
			}
		}

	}

}
