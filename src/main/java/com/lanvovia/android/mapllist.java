/*
 * Sets up a provider list screen and defines the adapter that draws one row per ProviderDetails
 * entry. Each row shows the provider's name, address, services, phone and distance, with
 * alternating background colours. A map button opens a directions URL from the device location to
 * the provider, and a call button dials the office phone. The adapter keeps its own Context,
 * because it is static, and uses that Context both for inflating rows and for starting the map and
 * call activities.
 */
package com.lanvovia.android;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvovia.android.generated.ArrayOfProviderDetails;
import com.lanvovia.android.generated.Arrayoflocations;
import com.lanvovia.android.generated.ProviderDetails;
import com.lanvovia.android.util.MyLocation;

import java.text.DecimalFormat;

public class mapllist extends BaseActivity {

    MyLocation myLocation = new MyLocation();
    ListView locatorView;
    ArrayOfProviderDetails providerDetails;
    Arrayoflocations locations;


    @Override
    protected void setLayout() {
        // The progress dialog is shown before the content view is set.
        showDialog(GETTING_DATA);
        setContentView(R.layout.maplist);
        locatorView = (ListView) findViewById(R.id.locator_list);
    }

    @Override
    protected int getTitleId() {
        return R.string.nbn_provider;
    }

    /**
     * Static, so it cannot reach the activity and takes the Context, the list and the current
     * location through its constructor.
     */
    static class EfficientAdapter extends BaseAdapter {
        Context context;

        private LayoutInflater mInflater;
        private ArrayOfProviderDetails providerDetails;
        /**
         * May be null; the map button then leaves the starting coordinates blank.
         */
        Location myCurrentLocation;


        public EfficientAdapter(Context ctx,
                                ArrayOfProviderDetails providerDetails, Location location) {

            mInflater = LayoutInflater.from(ctx);
            context = ctx;
            this.providerDetails = providerDetails;
            this.myCurrentLocation = location;

        }

        @Override
        public int getCount() {

            return providerDetails.size();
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
            // Rows are recycled: views are looked up only when a new row is inflated, and the
            // holder is kept as the row's tag for later reuse.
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

                holder.map = (ImageView) convertView
                        .findViewById(R.id.map);
                holder.call = (ImageView) convertView
                        .findViewById(R.id.call);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The colour is set on every bind, because a recycled row would otherwise keep the
            // colour from its previous position; even positions are white and odd ones light grey.
            if (position % 2 == 0) {
                holder.layout.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                holder.layout.setBackgroundColor(Color.parseColor("#eaedf1"));
            }

            // Declared final so both click listeners can capture it; the listeners are attached
            // again on each bind, so a recycled row always acts on its current provider.
            final ProviderDetails providerDetails = this.providerDetails.get(position);

            holder.map.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    String latitude = "";
                    String longitude = "";

                    // With no current location, latitude and longitude stay empty, and the start
                    // becomes just ",".
                    if(myCurrentLocation != null) {

                        latitude = String.valueOf(myCurrentLocation.getLatitude());
                        longitude = String.valueOf(myCurrentLocation.getLongitude());
                    }

                    // A location of 40.0,-75.0 and a provider at 40.1,-75.2 produce
                    // saddr=40.0,-75.0&daddr=40.1,-75.2 on the maps URL.
                    String strUrl = "http://maps.google.com/maps?saddr=" + latitude + "," + longitude +
                            "&daddr=" + providerDetails.Latitude + "," + providerDetails.Longitude + "";
                    Intent myIntent = new Intent(
                            android.content.Intent.ACTION_VIEW, Uri.parse(strUrl));
                    context.startActivity(myIntent);
                }
            });

            holder.call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    call(providerDetails.OfficePhone);
                }

                // ACTION_CALL dials straight away; if no activity handles the intent, the failure
                // is logged and the row is left unchanged.
                private void call(String phone) {

                    try {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + phone));
                        context.startActivity(callIntent);
                    } catch (ActivityNotFoundException activityException) {
                        Log.e("ActivityNotFoundException", "Call failed", activityException);
                    }
                }
            });

            holder.officeName.setText(providerDetails.FullName);
            // A null or empty AddressLine2 shows AddressLine1 alone; otherwise the two lines are
            // joined with ", ".
            holder.address1.setText(providerDetails.AddressLine2 == null || providerDetails.AddressLine2.length() == 0
                    ? providerDetails.AddressLine1 : providerDetails.AddressLine1 + ", " + providerDetails.AddressLine2);
            holder.address2.setText(providerDetails.City + " " + providerDetails.State
                    + " " + providerDetails.PostalCode);
            holder.operationHours.setText(providerDetails.ServicesProvided);
            holder.telephone.setText(providerDetails.OfficePhone);

            // The distance is parsed as a double and shown to two decimals, so "3.14159" becomes
            // "3.14 Miles"; a null distance shows blank, while non-numeric text makes parseDouble
            // throw.
            String distance = providerDetails.Distance;
            DecimalFormat formate = new DecimalFormat("0.00");
            if (distance != null) {
                double dist = Double.parseDouble(distance);
                String data = formate.format(dist);
                holder.miles.setText(data + " " + "Miles");
            } else {
                holder.miles.setText("");
            }

            return convertView;
        }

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
