/*
 * Takes an address and three phone numbers from the launching intent, asks the SOAP service for
 * alternate addresses on a background task, and lists the suggestions it returns. Tapping a
 * suggestion forwards its fields, plus the original phone numbers, to MyinfoDetails3. Tapping the
 * base layout instead submits the address exactly as it arrived in the extras, with phone numbers
 * reduced to digits, and a "Success" status moves on to AccountOptionsActivity. The string fields
 * filled in setLayout are shared by both tasks, and populatedata relies on the lookup task having
 * stored the suggestion list first.
 */
package com.lanvovia.android;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvovia.android.generated.AddParticipantAddress;
import com.lanvovia.android.generated.AddParticipantAddressResponse;
import com.lanvovia.android.generated.AlternateInfoAddress;
import com.lanvovia.android.generated.ArrayofAlternateAddressDetails;
import com.lanvovia.android.generated.BaseObject;
import com.lanvovia.android.generated.GetAlternateAddress;
import com.lanvovia.android.generated.GetAlternateAddressResponse;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.util.SharedPreferenceUitl;

/**
 * Builds its screen in setLayout and sets its title through getTitleId, both overrides of
 * BaseActivity.
 */
public class VerifyAddress extends BaseActivity {
	LinearLayout baseLayout;
	/**
	 * Set in the lookup task's onPostExecute, and only when the service returned a non-null
	 * result.
	 */
	GetAlternateAddressResponse response;
	/**
	 * Stays unset until a lookup succeeds, and both the adapter and the item click index into it.
	 */
	public ArrayofAlternateAddressDetails arrayofalternateaddressdetails;
	ListView listview;
	/**
	 * getView overwrites these with the fields of each row it draws, so they hold whichever row
	 * was bound most recently.
	 */
	String address1verify, address2verify, cityverify, stateverify,countryverify, zipverify, homephoneverify, workphoneverify,cellphoneverify;
	/**
	 * Copied from the intent extras in setLayout; the lookup request and the submit request both
	 * read them.
	 */
	String Address1, Address2, City, Statecode, Countrycode, Postalcode,
			Homephone, Workphone, Cellphone, State, Country;

	@Override
	protected void setLayout() {

		// getStringExtra returns null for any key the caller did not put, so each field may be
		// null.
		Intent intent = this.getIntent();
		Address1 = intent.getStringExtra("Address1");
		Address2 = intent.getStringExtra("Address2");
		City = intent.getStringExtra("City");
		Statecode = intent.getStringExtra("Statecode");
		Countrycode = intent.getStringExtra("Countrycode");
		Postalcode = intent.getStringExtra("Postalcode");
		State = intent.getStringExtra("State");
		Country = intent.getStringExtra("Country");
		Homephone = intent.getStringExtra("Homephone");
		Workphone = intent.getStringExtra("Workphone");
		Log.d("Workphone verified data", "" + Workphone);
		Cellphone = intent.getStringExtra("Cellphone");
		setContentView(R.layout.verifyaddress);
		// The progress dialog is shown before the lookup task is started below.
		showDialog(GETTING_DATA);
		listview = (ListView) findViewById(R.id.verify_address_list);
		baseLayout = (LinearLayout) findViewById(R.id.baseverify);
		 // Submits the address from the extras, not a chosen suggestion, and shows the dialog
		 // again while the request runs.
		 baseLayout.setOnClickListener(new View.OnClickListener() {
		 public void onClick(View v) {
		 new newcallsubmitaddressAsync().execute();
		 showDialog(GETTING_DATA);
		 }
		 });

		// The lookup runs off the UI thread, and its onPostExecute fills the list.
		new newcallAlternateAsync().execute();

	}

	/**
	 * Attaches the adapter and the row click handler; the lookup task calls it only after it has
	 * stored a non-empty suggestion list.
	 */
	public void populatedata() {

		listview.setAdapter(new EfficentAdapter(
				arrayofalternateaddressdetails));
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// The clicked position is used directly as the list index, matching how the
				// adapter binds rows.
				AlternateInfoAddress addres = (AlternateInfoAddress) arrayofalternateaddressdetails
						.get(position);

				// The suggestion's fields go under the "verify" keys, while the three phone
				// numbers pass through unchanged from the incoming extras.
				Intent intent = new Intent();
				intent.putExtra("Address1verify", addres.Address1);
				intent.putExtra("Address2verify", addres.Address2);
				intent.putExtra("Cityverify", addres.City);
				intent.putExtra("Counrtryverify", addres.Country);
				intent.putExtra("Zipverify", addres.Zip);
				intent.putExtra("Stateverify", addres.State);
				intent.putExtra("Cellphone", Cellphone);
				intent.putExtra("Workphone", Workphone);
				intent.putExtra("Homephone", Homephone);
				intent.setClass(VerifyAddress.this,
						MyinfoDetails3.class);
				callMyAppActivity(intent);

			}
		});

	}

	/**
	 * Shows one row per entry of the list it is given, so getCount is simply that list's size.
	 */
	public class EfficentAdapter extends BaseAdapter {

		ArrayofAlternateAddressDetails arrayofaltenateaddressdetails;

		public EfficentAdapter(
				ArrayofAlternateAddressDetails arrayofalternateaddressdetails) {

			this.arrayofaltenateaddressdetails = arrayofalternateaddressdetails;
		}

		@Override
		public int getCount() {
			return arrayofaltenateaddressdetails.size();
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
			// A new row is inflated on every call and convertView is not reused, so each row gets
			// a fresh holder.
			ViewHolder holder = new ViewHolder();

			LayoutInflater inflate = getLayoutInflater();
			convertView = inflate.inflate(R.layout.address_verify_row, null);
			holder.Address1 = (TextView) convertView
					.findViewById(R.id.address1_data);
			holder.Address2 = (TextView) convertView
					.findViewById(R.id.address_2data);
			holder.City = (TextView) convertView.findViewById(R.id.citydata);
			holder.State = (TextView) convertView.findViewById(R.id.statedata);
			holder.Zip = (TextView) convertView.findViewById(R.id.zipdata);
			holder.Country = (TextView) convertView
					.findViewById(R.id.countrydata);
			
			AlternateInfoAddress address = (AlternateInfoAddress) arrayofaltenateaddressdetails
					.get(position);
			
			// Side effect on the activity's fields: each bound row replaces the previous values.
			address1verify = address.Address1;
			address2verify = address.Address2;
			cityverify = address.City;
			stateverify = address.State;
			countryverify = address.Country;
			zipverify = address.Zip;
			
			
			Log.d("AddressVerifysssssssssssssssssssssssssssssssssss", ""
					+ address1verify);
			holder.Address1.setText(address.Address1);
			holder.Address2.setText(address.Address2);
			holder.City.setText(address.City);
			holder.State.setText(address.State);
			holder.Zip.setText(address.Zip);
			holder.Country.setText(address.Country);
			return convertView;

		}

		class ViewHolder {

			TextView Address1;
			TextView Address2;
			TextView City;
			TextView State;
			TextView Zip;
			TextView Country;

		}

	}

	/**
	 * Back opens MyinfoDetails through callMyAppActivity instead of returning to whatever screen
	 * came before.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.setClass(this, MyinfoDetails.class);
		callMyAppActivity(intent);
	}

	/**
	 * Sends the six address fields to GetAlternateAddress and hands the response to the UI thread.
	 */
	private class newcallAlternateAsync extends
			AsyncTask<Void, Void, BaseObject> {

		@Override
		protected BaseObject doInBackground(Void... params) {

			MWSServiceSoap mwsServiceSoap = new MWSServiceSoap(
					getApplicationContext());
			GetAlternateAddress getaltenateaddress = new GetAlternateAddress();
			getaltenateaddress.address1 = Address1;
			getaltenateaddress.address2 = Address2;
			getaltenateaddress.city = City;
			getaltenateaddress.stateCode = Statecode;
			getaltenateaddress.countryCode = Countrycode;
			getaltenateaddress.postalCode = Postalcode;

			// Any exception is printed and leaves the response null, which onPostExecute treats as
			// no suggestions.
			GetAlternateAddressResponse response = null;
			try {
				response = mwsServiceSoap.GetAlternateAddress(getaltenateaddress);
			} catch (Exception e) {

				e.printStackTrace();
			}
			return response;
		}

		@SuppressLint("ShowToast")
		@Override
		protected void onPostExecute(BaseObject result) {
			super.onPostExecute(result);
			// processServiceResult receives the result even when it is null, since it runs before
			// the null check.
			processServiceResult(result);
			if (result != null) {
				response = (GetAlternateAddressResponse) result;
				// When the suggestion list is empty, populatedata is skipped and the ListView
				// keeps no adapter.
				arrayofalternateaddressdetails = response.GetAlternateAddressResult.AlternateDetails.AlternateAddressDetails;

				if (!arrayofalternateaddressdetails.isEmpty()) {
					Log.d("Array of Addrsssssssssssssssssssss", ""
							+ arrayofalternateaddressdetails);
					populatedata();
				}

				Log.d("Alternate Address response", "" + response);
			}
		}

	}

	/**
	 * Builds an AddParticipantAddress request from the extras and posts it, then reacts to the
	 * returned status.
	 */
	private class newcallsubmitaddressAsync extends
			AsyncTask<Void, Void, BaseObject> {

		@Override
		protected BaseObject doInBackground(Void... params) {

			MWSServiceSoap mwsServiceSoap = new MWSServiceSoap(
					getApplicationContext());
			AddParticipantAddress addparticipantaddress = new AddParticipantAddress();
			// The stored user id must be a decimal long, because Long.parseLong throws
			// NumberFormatException on any other text.
			addparticipantaddress.userID = Long
					.parseLong(SharedPreferenceUitl.getUserId(VerifyAddress.this));
			addparticipantaddress.address1 = Address1.toString();
			Log.d("Address1 data", "" + addparticipantaddress.address1);

			addparticipantaddress.address2 = Address2.toString();
			Log.d("Address2 data", "" + addparticipantaddress.address2);

			addparticipantaddress.city = City.toString();
			Log.d("City Data", "" + addparticipantaddress.city);

			addparticipantaddress.stateCode = Statecode.toString();
			Log.d("State Data", "" + addparticipantaddress.stateCode);
			addparticipantaddress.postalCode = Postalcode.toString();
			Log.d("postalocde data", "" + addparticipantaddress.postalCode);
			addparticipantaddress.countryCode = Countrycode.toString();
			Log.d("Country Code data", "" + addparticipantaddress.countryCode);

			// Phone numbers arrive formatted; the separators are dropped before sending
			String homephoneddd = Homephone.toString();
			// A 12-character home phone such as "555-123-4567" keeps indexes 0-2, 4-6 and 8-11,
			// giving "5551234567". At 10 characters it keeps the digits, so "555-123-45" gives
			// "55512345" and "5551234567" stays whole. Any other non-blank length leaves homePhone
			// unassigned here.
			int len = homephoneddd.length();
			Log.d("Home Length", "" + len);
			if (homephoneddd.trim().equals("")) {
				addparticipantaddress.homePhone = "";
			} else if (homephoneddd.length() == 10) {
				// In this branch the three substrings are only logged; the value actually sent
				// comes from stripping non-digits below.
				String homeArea = (String) homephoneddd.subSequence(0, 3);
				Log.d("d value", "" + homeArea);
				String homeExchange = (String) homephoneddd.subSequence(4, 7);
				Log.d("d1 value", "" + homeExchange);
				String homeLine = (String) homephoneddd.subSequence(8, 10);
				Log.d("d2 value", "" + homeLine);

				String homephonedata = homephoneddd.replaceAll("[^0-9]", "");
				addparticipantaddress.homePhone = homephonedata;
				Log.d("Home phone Data", "" + homephonedata);
			} else if (homephoneddd.length() == 12) {
				String homeArea = (String) homephoneddd.subSequence(0, 3);
				Log.d("d value", "" + homeArea);
				String homeExchange = (String) homephoneddd.subSequence(4, 7);
				Log.d("d1 value", "" + homeExchange);
				String homeLine = (String) homephoneddd.subSequence(8, 12);
				Log.d("d2 value", "" + homeLine);

				String homephonedata = homeArea + homeExchange + homeLine;
				addparticipantaddress.homePhone = homephonedata;
				Log.d("Home phone Data", "" + homephonedata);

			}

			String workphoneddd = Workphone.toString();
			if (workphoneddd.trim().equals("")) {
				addparticipantaddress.workPhone = "";
			} else if (workphoneddd.length() == 10) {
				// 10 characters send their digits, as the home phone does.
				addparticipantaddress.workPhone = workphoneddd.replaceAll("[^0-9]", "");
			} else if (workphoneddd.length() < 12) {
				// Non-blank work phones of 1–9 or 11 characters are sent as an empty string.
				addparticipantaddress.workPhone = "";
			} else {

				// A work phone of 12 or more characters has separators at indexes 3 and 7, so
				// "555-123-4567" becomes "5551234567".
				String work1 = (String) workphoneddd.subSequence(0, 3);
				String work2 = (String) workphoneddd.subSequence(4, 7);
				String work3 = (String) workphoneddd.subSequence(8, 12);
				String workPhonedata = work1 + work2 + work3;
				addparticipantaddress.workPhone = workPhonedata;
				Log.d("Workphone data", "" + workPhonedata);

			}

			// Anything from index 13 on is the extension. "555-123-4567x12345" yields "12345" and
			// "555-123-4567x12" yields "12". Without digits after the x the extension is empty.
			if (workphoneddd.length() > 13) {
				addparticipantaddress.phoneExtn = workphoneddd.substring(13);
				Log.d("Phone Extens s Data", ""
						+ addparticipantaddress.phoneExtn);

			} else {
				addparticipantaddress.phoneExtn = "";
			}

			String cellphoneddd = Cellphone.toString();
			// Same as the home phone: 12 characters keep 0-2, 4-6 and 8-11, and 10 characters
			// keep their digits. Other non-blank lengths leave cellPhone
			// unassigned.
			if (cellphoneddd.trim().equals("")) {
				addparticipantaddress.cellPhone = "";
			} else if (cellphoneddd.length() == 12) {
				String cell1 = (String) cellphoneddd.subSequence(0, 3);
				String cell2 = (String) cellphoneddd.subSequence(4, 7);
				String cell3 = (String) cellphoneddd.subSequence(8, 12);
				String cellphonedata = cell1 + cell2 + cell3;
				addparticipantaddress.cellPhone = cellphonedata;
				Log.d("Cellphone data", "" + cellphonedata);

			} else if (cellphoneddd.length() == 10) {
				String cellphonedata = cellphoneddd.replaceAll("[^0-9]", "");
				addparticipantaddress.cellPhone = cellphonedata;
				Log.d("Cellphone data", "" + cellphonedata);
			}
			// Every submission sends a status flag of 0.
			addparticipantaddress.addressStatusFlag = 0;
			Log.d("Address status Flag",
					"" + addparticipantaddress.addressStatusFlag);

			AddParticipantAddressResponse response = null;
			try {
				// A failed call is printed and returns null, and onPostExecute then returns early
				// after processServiceResult.
				response = mwsServiceSoap.AddParticipantAddress(addparticipantaddress);
			} catch (Exception e) {

				e.printStackTrace();
			}
			return response;
		}

		@Override
		protected void onPostExecute(BaseObject result) {
			super.onPostExecute(result);
			processServiceResult(result);
			AddParticipantAddressResponse response = (AddParticipantAddressResponse) result;
			Log.d("Response from Addpartcipant", "" + response);
			if (response == null) {
				return;
			}

			// Only a status equal to "Success", ignoring case, navigates away; any other status
			// leaves the screen as it is and only logs the error text.
			String status = response.AddParticipantAddressResult.AddressStatus.Status;

			Log.d("Status", "" + status);
			if (status.equalsIgnoreCase("Success")) {
				Toast.makeText(getApplicationContext(),
						"info Successfully Updated", Toast.LENGTH_LONG).show();
				Intent in = new Intent();
				in.setClass(VerifyAddress.this,
						AccountOptionsActivity.class);
				callMyAppActivity(in);
			}

			String Error = response.AddParticipantAddressResult.AddressStatus.Error;
			Log.d("Error from addParticpant", "" + Error);

		}

	}

	/**
	 * The title shown by BaseActivity comes from this string resource.
	 */
	@Override
	protected int getTitleId() {
		return R.string.my_info;
	}

}
