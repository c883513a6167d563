/*
 * Shows office addresses as markers on a Google map and as a list, with two buttons that switch
 * between the views. setLayout builds the screen. When no response is held yet, it asks MyLocation
 * for the device position. The locationResult callback stores that position and starts
 * CallLatLongWebServiceAsyncTask, which sends the latitude and longitude to the GetOfficeAddress
 * SOAP call off the UI thread. If the result has addresses, updateMapView drops a marker for each
 * one and zooms to the first. The list button builds an EfficientAdapter from the same addresses
 * and position, giving rows with distance, directions and a call action. Flurry logging runs only
 * when the productionFlurry string reads "true".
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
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
import com.google.android.maps.MyLocationOverlay;
import com.lanvovia.android.generated.Address;
import com.lanvovia.android.generated.ArrayOfAddress;
import com.lanvovia.android.generated.BaseObject;
import com.lanvovia.android.generated.GetOfficeAddress;
import com.lanvovia.android.generated.GetOfficeAddressResponse;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.util.MyLocation;

import java.text.DecimalFormat;

public class OfficeLocations extends BaseActivity 
{	
	private RelativeLayout layout;       
	private RelativeLayout listlayout = null;
	private RelativeLayout maplayout;
	private ListView locatorView = null;
	private Button mapButton;
	private Button listButton;
	private String flurry;
/**
 * Set by updateMapView before it checks for a map, so the list still gets addresses when the map
 * is unavailable; stays null until a response arrives.
 */
ArrayOfAddress addressArray;
GoogleMap googleMap;
private MyLocationOverlay me = null;
/**
 * Last service result; while it is non-null, setLayout redraws markers from it instead of asking
 * for the location again.
 */
private GetOfficeAddressResponse response;
private MyLocation myLocation = new MyLocation();
/**
 * Filled by locationResult; it is the position sent to the service and the start point the adapter
 * uses for directions.
 */
private Location myCurrentLocation;
AlertDialog alb;
boolean isHardCoded = false;





	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Compared case-insensitively with "true"; the same check gates the Flurry calls in
		// onStart and onStop.
		flurry = getString(R.string.productionFlurry);		
		if(flurry.equalsIgnoreCase("true"))
		{
			FlurryAgent.setCaptureUncaughtExceptions(false);
			FlurryAgent.logEvent("Office Locations Screen");
			FlurryAgent.onPageView();
		}
		
	}	
	
	
	
	
	
	/**
	 * Looks up the map only while googleMap is null; if getMap gives null, a toast is shown and
	 * the field stays null, so the next call tries again.
	 */
	@SuppressLint("NewApi")
	private void initilizeMap() 
	{
		
	      if (googleMap == null) 
	      {
	         googleMap = ((MapFragment) getFragmentManager().findFragmentById(
	            R.id.map)).getMap();
    
	         if (googleMap == null) 
	         {
	            Toast.makeText(getApplicationContext(),
	               "Sorry! unable to create maps", Toast.LENGTH_SHORT).show();
	         }
	      }
	   }
	                                                                  




	@Override
	protected void onStart() 
	{
	    super.onStart();
	    if(flurry.equalsIgnoreCase("true"))
	    { 
	    	FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	    	}
	}
	
	@Override
	protected void onStop() 
	{
	    super.onStop();
	    if(flurry.equalsIgnoreCase("true"))
	   {
		   FlurryAgent.onEndSession(this);
	   }

	}
	@Override
	protected void onRestart()
	{
		// Read by setLayout, which finishes the activity instead of rebuilding it when this flag
		// is set.
		isRelaodFromMap = true;
		super.onRestart();
	}
	@Override
	protected void setLayout() 
	{
	
		// The flag is cleared before finish() so it does not carry over to a later setLayout.
		if (isRelaodFromMap) {
			isRelaodFromMap = false;
			finish();
		} else {
			
		setContentView(R.layout.map2);
		intialiseHomeButton();
		
		try {
            // Loading map
               initilizeMap();
          } catch (Exception e) {
             e.printStackTrace();
          }
 
          // check if map is created successfully or not
          if (googleMap == null) 
          {
             Toast.makeText(this,  "Google Maps not available", Toast.LENGTH_LONG).show();
          }
		locatorView = (ListView) findViewById(R.id.locator_list);
		maplayout = (RelativeLayout) findViewById(R.id.maplayout);
		listlayout = (RelativeLayout) findViewById(R.id.listlayout);
		
		mapButton = (Button)findViewById(R.id.map_button);
		// Each button disables itself and enables the other, so only the hidden view's button can
		// be pressed.
		mapButton.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View view)
			{
				mapButton.setEnabled(false);
				listButton.setEnabled(true);
				listlayout.setVisibility(View.GONE);
				maplayout.setVisibility(View.VISIBLE);
				
			}
		});
		listButton = (Button)findViewById(R.id.list_button);
		listButton.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View view)
			{
				listButton.setEnabled(false);
				mapButton.setEnabled(true);
				maplayout.setVisibility(View.GONE);
				listlayout.setVisibility(View.VISIBLE);
				
				locatorView.setVisibility(View.VISIBLE);
				// A new adapter is built on every list click from the current addressArray and
				// myCurrentLocation, so the list shows data that arrived after the screen opened;
				// with no data yet getCount returns 0.
				locatorView.setAdapter(new EfficientAdapter(OfficeLocations.this,addressArray, myCurrentLocation));	
				
			}
		});
		
		// The location lookup and service call run only when no response is held yet.
		if(response == null)
		{
			showDialog(GETTING_DATA);

			// A false result from getLocation means no location request was started, so the
			// progress dialog is cancelled and the user is asked to turn on GPS; the OK handler is
			// empty and only dismisses the prompt.
			if (!myLocation.getLocation(this, locationResult)) 
			{
				dialog.cancel();
				
				alb = new AlertDialog.Builder(this)
			    .setTitle(getString(getTitleId()))
			    .setMessage(R.string.please_turn_on_your_gps_and_try_again_)
			    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
			    {
			        public void onClick(DialogInterface dialog, int whichButton)
			        {
			        }
			    })
			    .create();
			    alb.show();    
			    
			}
		}
		else
		{
			updateMapView(response);
		}
		}
	}

	
	   @Override
	protected int getTitleId() {
		return R.string.office_location;
	}
	/**
	 * Address strings go through Double.parseDouble, which throws NumberFormatException for text
	 * that is not a number; nothing here catches it.
	 */
	private void updateMapView(GetOfficeAddressResponse response) 
	{
		
		   double dLat =0.0;
		   double dLng =0.0;
			addressArray = response.GetOfficeAddressResult.AddressDetails;
			if(googleMap == null)
			{
				return;
			}
			for(int i=0;i<addressArray.size();i++)
			{
				Address address = addressArray.get(i);
				String latitude = address.Latitude;
				String longitude = address.Longitude;
				String city=  address.City;
				String officeAddress=  address.OfficeAddress;
				double dLatitude = Double.parseDouble(latitude);
				double dLongitude = Double.parseDouble(longitude);
				// Only the first address's coordinates are kept, as the target for the camera.
				if(i==0)
				{
					dLat = dLatitude;
					dLng = dLongitude;
				}
				   MarkerOptions marker = new MarkerOptions().position(
					          new LatLng(dLatitude,dLongitude)).title(city).snippet(officeAddress);
					         
					         // Changing marker icon
				   marker.icon(BitmapDescriptorFactory
					          .fromResource(R.drawable.marker));
					         
					         // adding marker
					    googleMap.addMarker(marker);

			}
			  
			  // The camera moves, at zoom 12, only when the first latitude is not exactly 0.0; a
			  // first office at (0.0, 10.5) leaves the camera where it is.
			  if(dLat!=0.0)
			  {
				  
			         LatLng firstOffice = new LatLng(dLat, dLng);
			         googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(firstOffice, 12));
			            
			  } 

	       
               
		}


		/**
		 * doInBackground returns null without calling the service when no location is known, and
		 * also when the SOAP call throws.
		 */
		private class CallLatLongWebServiceAsyncTask extends AsyncTask<Void, Void, BaseObject> 
		{
			@Override
			protected BaseObject doInBackground(Void... params) 
			{
		    	GetOfficeAddress getOfficeAddress = new GetOfficeAddress();
	    		if(myCurrentLocation!=null)
			    {
    				getOfficeAddress.latitude = String.valueOf(myCurrentLocation.getLatitude());
			    	getOfficeAddress.longitude = String.valueOf(myCurrentLocation.getLongitude());
			 	    try
			 	    {			 	    	
			 	    	MWSServiceSoap soap = new MWSServiceSoap(
                                                         getApplicationContext());
									    return soap.GetOfficeAddress(getOfficeAddress);
					} 
			 	    catch (Exception e) 
					{
					  e.printStackTrace();
				   }
			    }
				return null;
			}
			
			@Override
			protected void onPostExecute(BaseObject result) 
			{
				super.onPostExecute(result);
				// processServiceResult gets the raw result, possibly null, before it is cast; a
				// null cast is allowed and just stores null.
				processServiceResult(result);
				 response = (GetOfficeAddressResponse) result;
				if(isValidResponse(response))
					{
						
						updateMapView(response);
						
					}
				
				}
			/**
			 * Valid only when the result, its GetOfficeAddressResult and a non-empty
			 * AddressDetails are all present; otherwise the map is left unchanged.
			 */
			private boolean isValidResponse(GetOfficeAddressResponse response) 
			{
				  if(response!=null)
				  {
					  if(response.GetOfficeAddressResult!=null && response.GetOfficeAddressResult.AddressDetails!=null && !response.GetOfficeAddressResult.AddressDetails.isEmpty())
					  {
                        return true;
					  }
				  }
				return false;
			}
			}
		
		

	  /**
	   * Each gotLocation call stores the location and starts a new service task.
	   */
	  public MyLocation.LocationResult locationResult = new MyLocation.LocationResult()
		{
		    @Override
		    public void gotLocation(Location location)
		    {	      	    
		      myCurrentLocation = location;
		      new CallLatLongWebServiceAsyncTask().execute();
		      
		      }
		}; 

		
		
/**
 * The context passed in must be an OfficeLocations, because the map click casts it to read
 * isHardCoded.
 */
static class EfficientAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    Context context;
    private ArrayOfAddress addressArray;
    Location myCurrentLocation;
  
    public EfficientAdapter(Context context,ArrayOfAddress addressArray, Location myCurrentLocation) {
        // Cache the LayoutInflate to avoid asking for a new one each time.
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.addressArray = addressArray;
        this.myCurrentLocation = myCurrentLocation;
        
    }

    /**
     * The number of items in the list is determined by the number of addresses
     * in our array.
     *
     * @see android.widget.ListAdapter#getCount()
     */
    public int getCount() {
        return addressArray == null ? 0 : addressArray.size();
    }

    /**
     * Since the data comes from an array, just returning the index is
     * sufficent to get at the data.
     *
     * @see android.widget.ListAdapter#getItem(int)
     */
    public Object getItem(int position) {
        return position;
    }

    /**
     * Use the array index as a unique id.
     *
     * @see android.widget.ListAdapter#getItemId(int)
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Make a view to hold each row.
     *
     * @see android.widget.ListAdapter#getView(int, android.view.View,
     *      android.view.ViewGroup)
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        // A ViewHolder keeps references to children views to avoid unneccessary calls
        // to findViewById() on each row.
    	
        ViewHolder holder;

        // When convertView is not null, we can reuse it directly, there is no need
        // to re-inflate it. We only inflate a new View when the convertView supplied
        // by ListView is null.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.contact_us_row, null);

            // Creates a ViewHolder and store references to the children views
            // we want to bind data to.
            holder = new ViewHolder();
            holder.officeName = (TextView) convertView.findViewById(R.id.place_id);
            holder.address1 = (TextView) convertView.findViewById(R.id.address1);
            holder.address2 = (TextView) convertView.findViewById(R.id.address2);
            holder.operationHours = (TextView) convertView.findViewById(R.id.hours_of_operation_id);
            holder.telephone = (TextView)convertView.findViewById(R.id.phone_number_id);
            holder.miles = (TextView)convertView.findViewById(R.id.miles_id);
            holder.layout = (RelativeLayout)convertView.findViewById(R.id.row);
            holder.map = (ImageView)convertView.findViewById(R.id.map);
            holder.call = (ImageView)convertView.findViewById(R.id.call);

            convertView.setTag(holder);
        } else {
            // Get the ViewHolder back to get fast access to the TextViews.
            holder = (ViewHolder) convertView.getTag();
        }
       
        // Rows alternate background colours by position: even rows get #ffffff, odd rows #eaedf1,
        // so row 3 gets #eaedf1.
        if(position%2==0){
        	holder.layout.setBackgroundColor(Color.parseColor("#ffffff"));
        	
        }else{
        	holder.layout.setBackgroundColor(Color.parseColor("#eaedf1"));
        }
        
       // The listeners below capture this row's address and are replaced on every bind, so a
       // recycled row never keeps an older row's address.
       final Address address = this.addressArray.get(position);

        // Opens a maps.google.com directions URL with ACTION_VIEW. With isHardCoded the start
        // point is left empty; otherwise it is the current location, e.g. start 40.1,-75.2 and
        // office "40.0","-75.0" give saddr=40.1,-75.2&daddr=40.0,-75.0.
        holder.map.setOnClickListener(
        		new View.OnClickListener() {
        			
        			@Override
        			public void onClick(View v) 
        			{
        				  if(((OfficeLocations)context).isHardCoded)
        				  {
        					  String strUrl = "http://maps.google.com/maps?" + "saddr=,"  + "&daddr=" +address.Latitude+","+address.Longitude;
  	        				Intent myIntent = new Intent(android.content.Intent.ACTION_VIEW,   Uri.parse(strUrl));
  	        				context.startActivity(myIntent);  
        				  }
        				  else
        				  {
        				        	
			                           String strUrl = "http://maps.google.com/maps?" + "saddr=" +  
                                          myCurrentLocation.getLatitude()+","+myCurrentLocation.getLongitude()  + "&daddr=" +
                                          address.Latitude+","+address.Longitude;
                                   Intent myIntent = new Intent(android.content.Intent.ACTION_VIEW,   Uri.parse(strUrl));
                                   context.startActivity(myIntent);  
        				   }
					
        				
        				
        			}
        		}
        );

        holder.call.setOnClickListener(new View.OnClickListener() 
        {
			
			@Override
			public void onClick(View v) 
			{
				call(address.Phone);

			}

			// Dials straight away with ACTION_CALL and a tel: URI; when no activity can handle it,
			// the ActivityNotFoundException is only logged.
			private void call(String number) {
				  try 
				    {
				        Intent callIntent = new Intent(android.content.Intent.ACTION_CALL);
				        callIntent.setData(Uri.parse("tel:"+number));
				        context.startActivity(callIntent);
				    } 
				    catch (ActivityNotFoundException activityException) 
				    {
				         Log.e("ActivityNotFoundException", "Call failed", activityException);
				       
				    }
			}
		});
        holder.officeName.setText(address.OfficeName); 
        holder.address1.setText(address.OfficeAddress);
        holder.address2.setText(address.City + " "+address.State +" "+address.ZipCode);
        holder.operationHours.setText(context.getString(R.string.hours_of_operation_)+ " " + address.OperationHours);
        holder.telephone.setText(address.Phone);
        String distance = address.Distance;
        DecimalFormat fmt = new DecimalFormat("0.00");
     
       
        // Distance arrives as text and is shown with two decimals, e.g. "12.5" becomes "12.50
        // Miles".
        double dist = Double.parseDouble(distance);
        holder.miles.setText(fmt.format(dist) +" " + "Miles");
        return convertView;
    }

	/**
	 * Attached to each row view with setTag, so a recycled row reuses these child views without
	 * another findViewById.
	 */
	static class ViewHolder {
		TextView officeName;
		TextView address1;
		TextView address2;
		TextView operationHours;
		TextView telephone;
		TextView miles;
		ImageView map;
		ImageView call;
		RelativeLayout layout;
	}
}
}
