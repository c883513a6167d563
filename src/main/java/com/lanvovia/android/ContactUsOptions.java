/*
 * Shows a two-row Contact Us list and opens the matching screen when a row is tapped. setLayout
 * fills the list from string resources and registers this activity as the click listener, so
 * onItemClick gets the tapped position and maps it to an activity by its index in the options
 * array.
 */
package com.lanvovia.android;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The Contact Us options: the trust's office locations and the feedback form.
 */
public class ContactUsOptions extends BaseActivity implements AdapterView.OnItemClickListener {

	@Override
	protected void setLayout() {
		setContentView(R.layout.trust_feature_list_page);
		intialiseHomeButton();
		((TextView) findViewById(R.id.textView1)).setText(R.string.contact_us);
		String[] options = { getString(R.string.office_location), getString(R.string.feedback) };
		ListView listView = (ListView) findViewById(R.id.trust_feature_names_list);
		listView.setAdapter(new ArrayAdapter<String>(this, R.layout.single_text_list_row, R.id.option_text, options));
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// Positions follow the options above.
		if (position == 0) {
			intent.setClass(this, OfficeLocations.class);
		} else {
			// Every position but 0 lands here, so a third option added to the array would also
			// open SendFeedBack.
			intent.setClass(this, SendFeedBack.class);
		}
		startActivityForResult(intent, 123);
	}

	@Override
	protected int getTitleId() {
		return R.string.contact_us;
	}
}
