/*
 * Loads the signed-in user's addresses from the service and lists each one with its phone numbers;
 * tapping a row opens MyinfoDetails2 with that address's fields as extras. setLayout shows the
 * GETTING_DATA dialog and starts newcallwebserviceAscync. That task's onPostExecute stores the
 * MyInfoAddressDetails list in arrayofmyinfo and calls populatedata, which binds EfficentAdapter
 * and the click handler. The adapter copies each row's values into the activity's string fields,
 * then sets its TextViews and splits each non-blank phone into three-three-four digit groups.
 */
package com.lanvovia.android;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvovia.android.generated.ArrayofMyinfoAdress;
import com.lanvovia.android.generated.BaseObject;
import com.lanvovia.android.generated.GetParticipantAddress;
import com.lanvovia.android.generated.GetParticipantAddressResponse;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.generated.MyInfoAddress;
import com.lanvovia.android.util.SharedPreferenceUitl;

public class Myinfodetail extends BaseActivity {

	/**
	 * Null until the fetch succeeds; the click handler reads it by position, and the adapter holds
	 * its own reference to the same list.
	 */
	ArrayofMyinfoAdress arrayofmyinfo;
	GetParticipantAddressResponse response;
	ListView listview;
	/**
	 * These phone and address fields are overwritten by each getView call, so they hold the values
	 * of the last row drawn. The click handler only logs two of them and takes its extras from the
	 * tapped MyInfoAddress.
	 */
	String homephone;
	String cellphone;
	String workphone;
	String address1,address2,city,state,country,zip;
	String multiple;
	@Override
	protected void setLayout() {

		setContentView(R.layout.myinfodetail);
		showDialog(GETTING_DATA);
		listview=(ListView)findViewById(R.id.address_list);
		new newcallwebserviceAscync().execute();
		
	}
	
	
	/**
	 * Called only from onPostExecute, after arrayofmyinfo has been checked as non-null.
	 */
	public void populatedata()
	{
		listview.setAdapter(new EfficentAdapter(arrayofmyinfo));
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				
				
				// Every field of the tapped address is passed on, including WorkExtension, which
				// the row itself does not display.
				MyInfoAddress myinfoaddress = (MyInfoAddress) arrayofmyinfo.get(position);
				
				
				Intent intent= new Intent();
				intent.putExtra("addr1", myinfoaddress.Address1);
				intent.putExtra("addr2", myinfoaddress.Address2);
				intent.putExtra("zip", myinfoaddress.Zip);
				intent.putExtra("city", myinfoaddress.City);
				intent.putExtra("country", myinfoaddress.Country);
				intent.putExtra("homephone", myinfoaddress.HomePhone);
				Log.d("hjhjkhjkhhjkh",""+workphone);
				intent.putExtra("workphone",myinfoaddress.WorkPhone);
				intent.putExtra("workext",myinfoaddress.WorkExtension);
				intent.putExtra("cellphone",myinfoaddress.CellPhone);
				Log.d("jjkjkjkljkjlkjpppppppppppppp",""+cellphone);
				intent.putExtra("state",myinfoaddress.State);
				intent.setClass(Myinfodetail.this, MyinfoDetails2.class);
				callMyAppActivity(intent);
				
				
				
			}
		});
	
	}
	
	/**
	 * Non-static inner class, so getView can call the activity's getLayoutInflater and write its
	 * fields; getItem and getItemId return the position.
	 */
	public class EfficentAdapter extends BaseAdapter{
		
		private ArrayofMyinfoAdress arrayofmyinfo;

		public EfficentAdapter(ArrayofMyinfoAdress arrayofmyinfo) {
			
			this.arrayofmyinfo=arrayofmyinfo;
		}

		
		public int getCount() {
			
			return arrayofmyinfo.size();
			
		}

		
		public Object getItem(int position) {
			
			return position;
		}

		
		public long getItemId(int position) {
			
			return position;
		}
       
		
		/**
		 * A new row is inflated on every call and convertView is not reused, so the ViewHolder is
		 * built fresh each time and never stored as a tag.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			
			LayoutInflater inf=getLayoutInflater();
			convertView=inf.inflate(R.layout.info_detail_row, null);
			ViewHolder holder= new ViewHolder(); 
			
			holder.addr1=(TextView)convertView.findViewById(R.id.address1_data);
			holder.addr2=(TextView)convertView.findViewById(R.id.address_2data);
			holder.city=(TextView)convertView.findViewById(R.id.citydata);
			holder.state=(TextView)convertView.findViewById(R.id.statedata);
			holder.zip=(TextView)convertView.findViewById(R.id.zipdata);
			holder.country=(TextView)convertView.findViewById(R.id.countrydata);
			holder.homephone=(TextView)convertView.findViewById(R.id.homephonedata);
			holder.workphone=(TextView)convertView.findViewById(R.id.workphonedata);
			holder.cellphone=(TextView)convertView.findViewById(R.id.cellphonedata);
			MyInfoAddress myinfoaddress = (MyInfoAddress) arrayofmyinfo.get(position);
			
			
			address1=myinfoaddress.Address1;
			
			Log.d("address1", ""+address1);
			address2 = myinfoaddress.Address2;
			city=myinfoaddress.City;
			state=myinfoaddress.State;
			country=myinfoaddress.Country;
			zip=myinfoaddress.Zip;
			homephone=myinfoaddress.HomePhone;
			workphone=myinfoaddress.WorkPhone;
			Log.d("wwwwwwwwwwwwwwwwwwwwwwwwww",""+workphone);
			cellphone=myinfoaddress.CellPhone;
			Log.d("ccccccccccccccccccccccccc",""+cellphone);
			

			
			
			holder.addr1.setText(address1);
			holder.addr2.setText(address2);
			holder.city.setText(city);
			holder.state.setText(state);
			holder.zip.setText(zip);
			holder.country.setText(country);
			
			// A phone that is blank after trim shows empty text. Otherwise characters 0-3, 3-6 and
			// 6-10 are joined with dashes, so 5551234567 becomes 555-123-4567. Characters past the
			// tenth are dropped, and a non-blank value shorter than ten makes subSequence throw.
			// The (String) casts hold because String.subSequence returns a String.
			String homephonedata = myinfoaddress.HomePhone;
			if(homephonedata.trim().equals(""))
				{
				holder.homephone.setText("");
				}
			else
			{			

			// Format the ten-digit number as XXX-XXX-XXXX
			Log.d("homephone",""+homephonedata);
			String homeArea =(String) homephonedata.subSequence(0, 3);
			Log.d("d value",""+homeArea);
			
			String homeExchange =(String) homephonedata.subSequence(3,6);
			Log.d("d1 value",""+homeExchange);
			
			String homeLine =(String) homephonedata.subSequence(6,10);
			Log.d("d2 value",""+homeLine);
			
			String homephonedata1=(new StringBuilder().append(homeArea).append("-").append(homeExchange).append("-").append(homeLine).toString());
			
			holder.homephone.setText(homephonedata1);
			}
			
			// Work and cell numbers follow the same blank check and 3-3-4 split as the home
			// number.
			String workponedata = myinfoaddress.WorkPhone;
			if(workponedata.trim().equals(""))
				{
				holder.workphone.setText("");
				}
			else
			{
			String workArea =(String) workponedata.subSequence(0, 3);
			String workExchange =(String) workponedata.subSequence(3,6);
			String workLine =(String) workponedata.subSequence(6,10);
			
			String workphonedata=(new StringBuilder().append(workArea).append("-").append(workExchange).append("-").append(workLine).toString());
			holder.workphone.setText(workphonedata);
			}
			
			String cellphonedata = myinfoaddress.CellPhone;
			if(cellphonedata.trim().equals(""))
				{
				holder.cellphone.setText("");
				}
			else
			{
			String cellArea =(String) cellphonedata.subSequence(0, 3);
			String cellExchange =(String) cellphonedata.subSequence(3,6);
			String cellLine =(String) cellphonedata.subSequence(6,10);
			
			String cellphondata=(new StringBuilder().append(cellArea).append("-").append(cellExchange).append("-").append(cellLine).toString());
			holder.cellphone.setText(cellphondata);
			}
									
			return convertView;
		}
		 class ViewHolder{
			TextView addr1;
			TextView addr2;
			TextView state;
			TextView city;
			TextView country;
			TextView zip;
			TextView homephone;
			TextView workphone;
			TextView cellphone;
			
		}
	}
	
	/**
	 * Fetches the addresses for the stored user ID. Any service exception is printed, and the task
	 * then returns null.
	 */
	private class newcallwebserviceAscync extends AsyncTask<Void,Void,BaseObject >{

		@Override
		protected BaseObject doInBackground(Void... params) {
			
			MWSServiceSoap mwsServiceSoap = new MWSServiceSoap(getApplicationContext());
			GetParticipantAddress getparticipantaddress = new GetParticipantAddress();
			String userId = SharedPreferenceUitl.getUserId(Myinfodetail.this);
			// Parsed outside the try block, so a null or non-numeric stored ID throws here.
			getparticipantaddress.userID=Long.parseLong(userId);
			GetParticipantAddressResponse response = null;
			try {
				response = mwsServiceSoap.GetParticipantAddress(getparticipantaddress);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return response;
		}
		
		@Override
		protected void onPostExecute(BaseObject result) {
			super.onPostExecute(result);
			
			processServiceResult(result);
			// The response is also kept in the response field. A null at any level down to
			// MyInfoAddressDetails ends the task without binding the list; an empty list passes
			// and is bound with no rows.
			response = (GetParticipantAddressResponse) result;
			Log.d("Response from myinfo",""+response);
			if (response == null || response.GetParticipantAddressResult == null
					|| response.GetParticipantAddressResult.AddressDetails == null
					|| response.GetParticipantAddressResult.AddressDetails.MyInfoAddressDetails == null) {
				return;
			}
			arrayofmyinfo =response.GetParticipantAddressResult.AddressDetails.MyInfoAddressDetails;
			populatedata();
			
						
		}
		
	}


	@Override
	protected int getTitleId() {
		return R.string.myinfodetail;
	}
}
