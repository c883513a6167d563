/*
 * Lists the Canadian provinces and territories from a fixed array, one text row per name, under
 * the states title.
 */
package com.lanvovia.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class Statelistcanada extends BaseActivity {
	ListView list;

	@Override
	protected void setLayout() {
		setContentView(R.layout.state_list);
		list = (ListView) findViewById(R.id.state_listview);
		
		list.setAdapter(new StatesAdapter());
	}

	 /**
	  * Thirteen names in alphabetical order; the list shows them in this order.
	  */
	 String []States={"Alberta","British Columbia","Manitoba","New Brunswick","Newfoundland And Labrador","Nova Scotia","Northwest Territories","Nunavut","Ontario","Prince Edward Island","Quebec","Saskatchewan","Yukon"};
	 
	
	@Override
	protected int getTitleId() {
		return R.string.states;
	}

	class StatesAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			
			return States.length ;
		}

		@Override
		public Object getItem(int arg0) {
			// Rows carry no data or id, so callers can only use the position to find the name.
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call; convertView is not reused.
			View view=getLayoutInflater().inflate(R.layout.text, null);
			TextView stateText=(TextView) view.findViewById(R.id.data);
			stateText.setText(States[position]);
			return view;
		}

	}
}
