/*
 * Loads the signed-in participant's address and phone numbers from the SOAP service into an
 * editable form, keeps country and state codes current as the user edits, and sends the edited
 * record back. setLayout binds the views, attaches the watchers and pickers, and then starts
 * newcallwebserviceAscync; its result is stored in response and spread over the form by
 * populatedata. enablesubmit is rerun by the address watchers, the country picker and the loaders:
 * it copies field text into instance fields, maps the country and state names to countryCode and
 * stateCode, and rebinds the submit button. A submit whose country code is US runs
 * newcallverifyaddressAsync, which either opens VerifyAddress or starts newcallsubmitaddressAsync;
 * any other country goes straight to newcallsubmitaddressAsync. The background tasks read the
 * EditTexts and the two code fields directly, so enablesubmit must have computed the codes before
 * a task starts.
 */
package com.lanvovia.android;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvovia.android.generated.AddParticipantAddress;
import com.lanvovia.android.generated.AddParticipantAddressResponse;
import com.lanvovia.android.generated.ArrayofMyinfoAdress;
import com.lanvovia.android.generated.BaseObject;
import com.lanvovia.android.generated.GetParticipantAddress;
import com.lanvovia.android.generated.GetParticipantAddressResponse;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.generated.MyInfoAddress;
import com.lanvovia.android.generated.VerifyParticipantAddress;
import com.lanvovia.android.generated.VerifyParticipantAddressResponse;
import com.lanvovia.android.util.SharedPreferenceUitl;

import java.util.regex.Pattern;

/**
 * MyinfoDetails is Account details Page which displays the user details If user
 * wants edit or Update the address he can by clicking on Submit button
 */
public class MyinfoDetails extends BaseActivity {

	/**
	 * Address and phone inputs. Only addr1, city, state and zip have watchers that rerun
	 * enablesubmit. The three phone fields have their own watchers, which lay the digits out in
	 * dash groups and do not touch the code fields.
	 */
	EditText addr1, addr2, city, state, zip, homephone, workphone, cellphone;
	/**
	 * Filled only by the country picker or by populatedata and has no watcher of its own. The
	 * picker calls enablesubmit itself, and the fetch task calls enablesubmit after populatedata,
	 * so countryCode catches up with this text in both paths.
	 */
	TextView country;
	/**
	 * Kept visible and enabled by enablesubmit whatever the form holds. Blank required fields are
	 * caught in its click handler rather than by disabling it.
	 */
	Button submit;
	/**
	 * Delete flag shared by the home, work and cell phone fields. Each field's key listener sets
	 * it to 1 on DEL. The home and cell watchers reset it to 0 once their text is 11 characters or
	 * shorter, and the work-phone watcher appends its "x" only while it is 0. Because the flag is
	 * shared, a DEL in one field stays visible to the others until some watcher or listener clears
	 * it.
	 */
	int keyDel = 0;
	private int FORMAT_JAPAN;
	/**
	 * Snapshot of the form written by enablesubmit. The submit handler checks addressLine1Value,
	 * cityValue, stateValue, zipValue and countryValue for blanks. countryCode and stateCode are
	 * the values that the service tasks send and that the VerifyAddress extras carry.
	 */
	String addressLine1Value, cityValue, zipValue, stateValue,
			countryValue, lastDigits = null, countryCode, stateCode, phoneDigitsA, phoneDigitsB, phoneDigitsC, phoneDigitsD, phoneDigitsE;
	/**
	 * Shared by every picker dialog. Each tap creates a new builder and overwrites this field
	 * before the dialog is shown.
	 */
	AlertDialog.Builder builder;
	/**
	 * stateLayout carries the state picker listener installed by populate1data or populate2data,
	 * and countryLayout opens the country picker.
	 */
	LinearLayout stateLayout, countryLayout;
	// Check the multiple option value
	String multiple = "true";
	/**
	 * Set by the fetch task's onPostExecute just before populatedata runs, because populatedata
	 * reads the address list from this field rather than from a parameter.
	 */
	GetParticipantAddressResponse response;
	/**
	 * Address records from the last fetch. populatedata applies every one of them to the same
	 * views, so with several records the form ends up showing the last one.
	 */
	ArrayofMyinfoAdress arrayofmyinfoaddress;
	/**
	 * countrydata holds the country of the record being applied by populatedata, and populate1data
	 * branches on it. stateName keeps the full state name when the state field shows a code for a
	 * country other than the United States or Canada. SelectedState is read from the launching
	 * intent.
	 */
	String countrydetail, statedetail, addr1detail, addr2detail, citydetail,
			homephonedetail, workphonedetail, cellphonedetail, zipdetail,
			countrydata, selctedcountry, selectedcountry1, SelectedState,
			stateName;
	/**
	 * statearrow is shown when the state is picked from a list (United States or Canada) and
	 * hidden when the state is typed as free text.
	 */
	ImageView statearrow;
	ImageView countryarrow;
	/** Array of State values */
	String[] States = { "Alaska", "Alabama", "Arkansas", "Arizona",
			"California", "Colorado", "Connecticut", "District Of Columbia",
			"Delaware", "Florida", "Georgia", "Hawaii", "Iowa", "Idaho",
			"Illinois", "Indiana", "Kansas", "Kentucky", "Louisiana",
			"Massachusetts", "Maryland", "Maine", "Michigan", "Minnesota",
			"Missouri", "Mississippi", "Montana", "North Carolina",
			"North Dakota", "Nebraska", "New Hampshire", "New Jersey",
			"New Mexico", "Nevada", "New York", "Ohio", "Oklahoma", "Oregon",
			"Pennsylvania", "Rhode Island", "South Carolina", "South Dakota",
			"Tennessee", "Texas", "Utah", "Virginia", "Vermont", "Washington",
			"Wisconsin", "West Virginia", "Wyoming" };

	/** Array of Canada Province values */
	String[] States2 = { "Alberta", "British Columbia", "Manitoba",
			"New Brunswick", "Newfoundland And Labrador", "Nova Scotia",
			"Northwest Territories", "Nunavut", "Ontario", "Prince Edward Island",
			"Quebec", "Saskatchewan", "Yukon" };
	/** Array of Country values */
	String[] Countries = { "United States", "Afghanistan", "Albania",
			"Algeria", "American Samoa", "Andorra", "Angola", "Anguilla",
			"Antarctica", "Antigua and Barbuda", "Argentina", "Armenia",
			"Aruba", "Ashmore and Cartier Islands", "Australia", "Austria",
			"Azerbaijan", "Bahamas, The", "Bahrain", "Baker Islands",
			"Bangladesh", "Barbados", "Bassas da India", "Belarus", "Belgium",
			"Belize", "Benin", "Bermuda", "Bhutan", "Bolivia",
			"Bosnia and Herzegovina", "Botswana", "Bouvet Island", "Brazil",
			"British Indian Ocean Te", "Brunei Darussalam", "Bulgaria",
			"Burkina Faso", "Burma", "Burundi", "Cambodia", "Cameroon",
			"Canada", "Cape Verde", "Cayman Islands",
			"Central African Republic", "Chad", "Chile", "China",
			"Christmas Island (Indian Ocean)", "Christmas Island (Pacific Ocean)",
			"Clipperton Island", "Cocos (Keeling) Islands", "Colombia",
			"Comoros", "Congo", "Cook Islands", "Coral Sea Island Territory",
			"Costa Rica", "Cote D'Ivoire (Ivory Coast)", "Croatia (Hrvatska)",
			"Cuba", "Cyprus", "Czech Republic", "Denmark", "Djibouti",
			"Dominica", "Dominican Republic", "Ecuador", "Egypt",
			"El Salvador", "Equatorial Guinea", "Eritrea", "Estonia",
			"Ethiopia", "Europa Islands", "Falkland Islands (Islas Malvinas)",
			"Faroe Islands", "Fiji", "Finland", "France", "French Guiana",
			"French Polynesia", "French Southern and Antaric Lands", "Gabon",
			"Gambia", "Gaza Strip", "Georgia", "Germany", "Ghana", "Gibraltar",
			"Glorioso Island", "Greece", "Greenland", "Grenada", "Guadeloupe",
			"Guam", "Guatemala", "Guernsey", "Guinea", "Guinea-Bissau",
			"Guyana", "Haiti", "Heard and McDonald Islands", "Honduras",
			"Hong Kong", "Howland Islands", "Hungary", "Iceland", "India",
			"Indonesia", "Iran", "Iraq", "Iraq-Saurdi Arabia Neutral Zone",
			"Ireland", "Isle of Man", "Israel", "Italy", "Jamaica", "Jan Mayen",
			"Japan", "Jersey", "Johnston Atoll", "Jordan", "Juan de Nova Island",
			"Kazakhstan", "Kenya", "Kingman Reef", "Kiribati", "Korea (North)",
			"Korea (South)", "Kuwait", "Kyrgyzstan", "Laos", "Latvia",
			"Lebanon", "Lesotho", "Liberia", "Libya", "Liechtenstein",
			"Lithuania", "Luxembourg", "Macau", "Macedonia", "Madagascar",
			"Malawi", "Malaysia", "Maldives", "Mali", "Malta",
			"Marshall Islands", "Martinique", "Mauritania", "Mauritius",
			"Mayotte", "Mexico", "Micronesia", "Midway Islands", "Moldova",
			"Mongolia", "Montenegro", "Montserrat", "Morocco", "Mozambique",
			"Namibia", "Nauru", "Navassa Island", "Nepal", "Netherlands",
			"Netherlands Antilles", "New Caledonia", "New Zealand (Aotearoa)",
			"Nicaragua", "Niger", "Nigeria", "Niue", "Norfolk Island",
			"Northern Mariana Island", "Norway", "Oman", "Other Countries",
			"Pakistan", "Palmyra Atoll", "Panama", "Papua New Guinea",
			"Paracel Islands", "Paraguay", "Peru", "Philippines",
			"Pitcairn Island", "Poland", "Portugal", "Puerto Rico", "Qatar",
			"Reunion", "Romania", "Russian", "Rwanda", "Saint Helena",
			"Saint Kitts and Nevis", "Saint Lucia", "Saint Pierre and Miquelon",
			"Saint Vincent and the Grenadines", "San Marino", "Sao Tome and Principe",
			"Saudi Arabia", "Senegal", "Serbia", "Seychelles", "Sierra Leone",
			"Singapore", "Slovakia", "Slovenia", "Solomon Islands", "Somalia",
			"South Africa", "South Georgia and the South Sandwich Island",
			"Spain", "Spratly Islands", "Sri Lanka", "Sudan", "Suriname",
			"Svalbard", "Swaziland", "Sweden", "Switzerland", "Syria", "Taiwan",
			"Tajikistan", "Tanzania", "Thailand", "Togo", "Tokelau", "Tonga",
			"Trinidad and Tobago", "Tromelin Islands",
			"Trust Territory of Pacific Islands", "Tunisia", "Turkey",
			"Turkmenistan", "Turks and Caicos Island", "Tuvalu", "Uganda",
			"Ukraine", "United Arab Emirates", "United Kingdom", "Uruguay",
			"Uzbekistan", "Vanuatu", "Vatican City", "Venezuela", "Vietnam",
			"Virgin Islands (British)", "Virgin Islands (U.S.)", "Wake Island",
			"Wallis and Futuna", "West Bank", "Western Sahara", "Western Samoa",
			"Yemen", "Yugoslavia", "Zaire", "Zambia", "Zimbabwe" };
	/**
	 * Matches text already laid out as digit groups of three joined by dashes: up to three bare
	 * digits, one or more "ddd-" groups, or repeats of "ddd-" followed by up to three digits.
	 * "12", "123-" and "123-456-78" match; "1234" and "123-4567" do not, so the phone watchers
	 * rewrite those as "123-4" and "123-456-7". The empty string also matches.
	 */
	static final Pattern CODE_PATTERN = Pattern
			.compile("([0-9]{0,3})|" + "([0-9]{3}-)+|" + "([0-9]{3}-[0-9]{0,3})+");

	String data[];

	/**
	 * Binds the layout and views, wires the pickers and watchers, and starts the fetch task last,
	 * so the setText calls made when the data arrives run through watchers already in place. The
	 * first enablesubmit call runs before workphone and cellphone are bound, which works because
	 * enablesubmit reads only the address fields and the country.
	 */
	@Override
	protected void setLayout() {
		// Null when the launching intent carries no "selectedstate" extra.
		SelectedState = getIntent().getStringExtra("selectedstate");
		// Must run before the findViewById calls below; without a content view they would return
		// null.
		setContentView(R.layout.inf);

		submit = (Button) findViewById(R.id.Submit_buttonmyinfo);
		statearrow = (ImageView) findViewById(R.id.statearrow);
		countryarrow = (ImageView) findViewById(R.id.countryarrow);
		addr1 = (EditText) findViewById(R.id.address1edit);
		addr2 = (EditText) findViewById(R.id.address2edit);
		city = (EditText) findViewById(R.id.cityedit);
		state = (EditText) findViewById(R.id.stateedit);
		zip = (EditText) findViewById(R.id.zipedit);
		country = (TextView) findViewById(R.id.countryedit);
		homephone = (EditText) findViewById(R.id.homephoneedit);
		stateLayout = (LinearLayout) findViewById(R.id.statelayout);
		countryLayout = (LinearLayout) findViewById(R.id.countrylayout);
		// Picking a country rewires the state field through populate2data, then recomputes the
		// codes.
		countryLayout.setOnClickListener(new View.OnClickListener() {

			// A new dialog over Countries is built on each tap, so the item index passed to the
			// click handler always refers to that array.
			public void onClick(View v) {
				builder = new AlertDialog.Builder(
						MyinfoDetails.this);
				builder.setTitle("Select a country");
				builder.setItems(Countries,
						new DialogInterface.OnClickListener() {
					public void onClick(
							DialogInterface dialog,
							int item) {
						// Sets the display text, rewires the state field for the new country, then
						// recomputes the codes. Picking Canada makes populate2data put "Alberta"
						// in the state field, so enablesubmit yields countryCode "CA" and
						// stateCode "AB". For a country without a list, the state field is cleared
						// and stateCode becomes an empty string.
						country.setText(Countries[item]);
						selectedcountry1 = Countries[item];
						populate2data(selectedcountry1);
						enablesubmit();
					}
				});
				AlertDialog alert = builder.create();
				alert.show();
			}
		});

		getIntent();
		multiple = "false";
		// Check the enable submit Button
		enablesubmit();
		// Check the Address1 EditText data
		addr1.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Check the enable submit Button
				enablesubmit();
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void afterTextChanged(Editable s) {

			}
		});
		// Check the City EditText data
		city.addTextChangedListener(new TextWatcher() {
			 
		    // Same refresh for the city, which is where cityValue finally comes from.
		    public void onTextChanged(CharSequence s, int start, int before, int count)
		    {
		        // Check the enable submit Button
		        enablesubmit();
		    }

		    public void beforeTextChanged(CharSequence s, int start, int count,int after)
		    {

		    }

		    public void afterTextChanged(Editable s) 
		    {
		       
		   }
		});
		// Check the State EditText data
		state.addTextChangedListener(new TextWatcher() {
			 
		    // Also fires when a state picker or populatedata calls setText on the field, so
		    // stateCode follows picked and loaded states as well as typed ones.
		    public void onTextChanged(CharSequence s, int start, int before, int count)
		    {
		        // Check the enable submit Button
		        enablesubmit();
		    }

		    public void beforeTextChanged(CharSequence s, int start, int count,int after)
		    {

		    }

		    public void afterTextChanged(Editable s) 
		    {
		  
		   }});
		// Check the Zip EditText data
		zip.addTextChangedListener(new TextWatcher() {
			 
		    // Same refresh for the postal code.
		    public void onTextChanged(CharSequence s, int start, int before, int count)
		    {
		        // Check the enable submit Button
		        enablesubmit();
		    }

		    public void beforeTextChanged(CharSequence s, int start, int count,int after){

		    }
		    public void afterTextChanged(Editable s){

		   }
		});
		// Check the Home phone EditText data
		homephone.addTextChangedListener(new TextWatcher() {
			// Keeps the home phone in dash groups while it is shorter than ten characters. Typing
			// 1, 2, 3, 4 gives "1234", which fails CODE_PATTERN, is stripped to digits and
			// rewritten as "123-4". Seven digits give "123-456-7", and one more gives
			// "123-456-78". From ten characters on nothing is rewritten, so the last two digits of
			// "123-456-7890" stay as typed.
			public void afterTextChanged(Editable s) {
				Log.w("", "input" + s.toString());
				
				// Clears the shared delete flag whenever this text is 11 characters or shorter,
				// including a flag left over from a DEL in another phone field.
				if (s.length() <= 11) {
					if (keyDel == 1) {
						keyDel = 0;
					}
				}
				// Reformats only when the text is non-empty, shorter than ten characters and not
				// already in dash layout. Text of ten or more characters is left alone, so pasting
				// "1234567890" keeps it without dashes.
				if (s.length() > 0
						&& !CODE_PATTERN.matcher(s).matches()
						&& s.length() < 10) {
					String num = s.toString();
					String numbersOnly = keepNumbersOnly(num);
					String code = formatNumbersAsCode(numbersOnly);
					Log.w("", "numbersOnly" + numbersOnly);
					Log.w("", "code" + code);
					// The watcher is detached around setText because setText would otherwise call
					// this same afterTextChanged again with the rewritten text.
					homephone.removeTextChangedListener(this);
					homephone.setText(code);
					// Moves the caret to the end, since the inserted dashes change the text
					// length.
					homephone.setSelection(code.length());
					homephone.addTextChangedListener(this);
				}
				// A new key listener replaces the previous one on every text change. It only
				// records DEL in keyDel and returns false, so the field still handles the key and
				// deletes the character.
				homephone
						.setOnKeyListener(new android.view.View.OnKeyListener() {

							public boolean onKey(View v, int keyCode,
									KeyEvent event) {

								if (keyCode == KeyEvent.KEYCODE_DEL) {
									keyDel = 1;
								}
								return false;
							}
						});
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				
			}

			// Drops every character that is not an ASCII digit, including dashes already present,
			// so regrouping always starts from the plain digit string.
			private String keepNumbersOnly(CharSequence s) {
				return s.toString().replaceAll("[^0-9]", "");

			}

			// Inserts a dash after every group of three digits
			private String formatNumbersAsCode(CharSequence s) {
				
				// groupDigits counts digits since the last dash. "1234567" becomes "123-456-7".
				// Exactly six digits give "123-456-" with a trailing dash, because a dash follows
				// every full group of three. Empty input returns an empty string.
				int groupDigits = 0;
				String tmp = "";
				Log.d("Length", "" + s.length());
				for (int i = 0; i < s.length(); ++i) {

					tmp += s.charAt(i);
					++groupDigits;

					if (groupDigits == 3) {

						tmp += "-";
						groupDigits = 0;

					}
				}

				return tmp;

			}

		});
		// Bound here, after the first enablesubmit call. The work phone uses the home-phone dash
		// layout and adds an extension marker on top.
		workphone = (EditText) findViewById(R.id.workphoneedit);
		// Check the Work phone EditText data
		workphone.addTextChangedListener(new TextWatcher() {
			// Applies the same dash layout as the home phone, then adds an "x" once the number
			// reaches "123-456-7890". Unlike the home and cell watchers, this one does not clear
			// keyDel by length; its key listener does that.
			public void afterTextChanged(Editable s) {
				Log.w("", "input" + s.toString());
				if (s.length() > 0
						&& !CODE_PATTERN.matcher(s).matches()
						&& s.length() < 10) {
					String num = s.toString();
					String numbersOnly = keepNumbersOnly(num);
					String code = formatNumbersAsCode(numbersOnly);
					Log.w("", "numbersOnly" + numbersOnly);
					Log.w("", "code" + code);
					// Detached around setText for the same reason as in the home-phone watcher.
					workphone.removeTextChangedListener(this);
					workphone.setText(code);
					workphone.setSelection(workphone.getText().toString().length());
					workphone.addTextChangedListener(this);
				}

				// At exactly 12 characters with no DEL pending, appends "x" so extension digits
				// follow it: "123-456-7890" becomes "123-456-7890x". This setText runs with the
				// watcher attached, so afterTextChanged runs again on the 13-character text, where
				// neither the reformat nor this branch applies.
				if (workphone.getText().toString().length() == 12) {
					if (keyDel == 0) {
						String phone = workphone.getText().toString().trim()
								+ "x";
						workphone.setText(phone);
						workphone.setSelection(workphone.getText().toString()
								.length());
					}
				}

				// Reinstalled on every text change and replaces the listener from the previous
				// change.
				workphone
						.setOnKeyListener(new android.view.View.OnKeyListener() {

							public boolean onKey(View v, int keyCode,
									KeyEvent event) {

								// The key listener sees DEL before the character is removed. On 13
								// or more characters keyDel is left at 1, so deleting the "x" down
								// to 12 characters does not make afterTextChanged append it again.
								// On exactly 12 characters the text is cut to its first 11, keyDel
								// is cleared and the key is consumed, so the field deletes nothing
								// more. Below 12 the flag is cleared as well, so the next time the
								// number reaches 12 characters the "x" comes back. The key's
								// release is ignored, so one press deletes one character.
								if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
									keyDel = 1;
									if (workphone.getText().toString()
											.length() == 12) {
										String phone = workphone.getText()
												.toString()
												.substring(0,
														11);
										workphone.setText(phone);
										workphone
												.setSelection(phone.length());
										keyDel = 0;
										return true;
									}
									if (workphone.getText().toString().length() < 12) {
										keyDel = 0;
									}

								}

								return false;
							}

						});

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			// Same digit filter as the home-phone watcher.
			private String keepNumbersOnly(CharSequence s) {
				return s.toString().replaceAll("[^0-9]", "");

			}

			private String formatNumbersAsCode(CharSequence s) {

				// Same grouping as the home-phone watcher: a dash after every full group of three
				// digits, including a trailing one.
				int groupDigits = 0;
				String tmp = "";
				Log.d("Length", "" + s.length());
				for (int i = 0; i < s.length(); ++i) {

					tmp += s.charAt(i);
					++groupDigits;

					if (groupDigits == 3) {

						tmp += "-";

						groupDigits = 0;

					}
				}

				return tmp;

			}

		});
		// The cell phone behaves like the home phone: dash layout below ten characters and no
		// extension marker.
		cellphone = (EditText) findViewById(R.id.cellphoneeedit);
		// Check the Cell phone data
		cellphone.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				Log.w("", "input" + s.toString());
				// Clears the shared delete flag at 11 characters or fewer, as the home-phone
				// watcher does.
				if (s.length() <= 11) {
					if (keyDel == 1) {
						keyDel = 0;
					}
				}
				// Same reformat condition as the home phone, so "1234" becomes "123-4".
				if (s.length() > 0
						&& !CODE_PATTERN.matcher(s).matches()
						&& s.length() < 10) {
					String num = s.toString();
					String numbersOnly = keepNumbersOnly(num);
					String code = formatNumbersAsCode(numbersOnly);
					Log.w("", "numbersOnly" + numbersOnly);
					Log.w("", "code" + code);
					// Detached so that this setText does not reenter the watcher.
					cellphone.removeTextChangedListener(this);
					cellphone.setText(code);
					cellphone.setSelection(code.length());
					cellphone.addTextChangedListener(this);
				}
				// Replaced on every text change. It records DEL and lets the field delete as
				// usual.
				cellphone
						.setOnKeyListener(new android.view.View.OnKeyListener() {

							public boolean onKey(View v, int keyCode,
									KeyEvent event) {

								if (keyCode == KeyEvent.KEYCODE_DEL) {
									keyDel = 1;
								}
								return false;
							}
						});

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			// Same digit filter as the home-phone watcher.
			private String keepNumbersOnly(CharSequence s) {
				return s.toString().replaceAll("[^0-9]", "");

			}

			private String formatNumbersAsCode(CharSequence s) {

				// Same grouping as the home-phone watcher; nine digits "123456789" give
				// "123-456-789-".
				int groupDigits = 0;
				String tmp = "";
				Log.d("Length", "" + s.length());
				for (int i = 0; i < s.length(); ++i) {

					tmp += s.charAt(i);
					++groupDigits;

					if (groupDigits == 3) {

						tmp += "-";
						groupDigits = 0;

					}
				}

				return tmp;

			}

		});
		// MWS Async Task
		showDialog(GETTING_DATA);
		// Started last, after every watcher and picker is attached. Its onPostExecute fills the
		// form through setText, which triggers those watchers.
		newcallwebserviceAscync getparticipant = new newcallwebserviceAscync();
		getparticipant.execute();
		// Recomputes the snapshot and codes from whatever the form holds before the fetch returns.
		enablesubmit();

	}

	/** Enable the enable method to chek the Validation */
	public void enablesubmit() {

		// Adress1
		addressLine1Value = addr1.getText().toString();

		// Adress2, then overwritten with the City
		cityValue = addr2.getText().toString();
		cityValue = city.getText().toString();
		// State
		stateValue = state.getText().toString();
		// Zip
		zipValue = zip.getText().toString();
		// Country
		countryValue = country.getText().toString();
		Log.d("d5 value", "" + countryValue);

		// Country code
		if (countryValue.equalsIgnoreCase("United States")) {
			// Each branch compares the whole country text to one name, ignoring case, and the
			// first match sets countryCode. The names follow the Countries array, so any picked
			// country matches. "UNITED STATES" from a record also gives "US", and that value alone
			// routes a submit through address verification.
			countryCode = "US";
		} else if (countryValue.equalsIgnoreCase("Afghanistan")) {
			countryCode = "AF";
		} else if (countryValue.equalsIgnoreCase("Albania")) {
			countryCode = "AL";
		} else if (countryValue.equalsIgnoreCase("Algeria")) {
			countryCode = "AG";
		} else if (countryValue.equalsIgnoreCase("American Samoa")) {
			countryCode = "AQ";
		} else if (countryValue.equalsIgnoreCase("Andorra")) {
			countryCode = "AN";
		} else if (countryValue.equalsIgnoreCase("Angola")) {
			countryCode = "AO";
		} else if (countryValue.equalsIgnoreCase("Anguilla")) {
			countryCode = "AV";
		} else if (countryValue.equalsIgnoreCase("Antarctica")) {
			countryCode = "AY";
		} else if (countryValue.equalsIgnoreCase("Antigua and Barbuda")) {
			countryCode = "AC";
		} else if (countryValue.equalsIgnoreCase("Argentina")) {
			countryCode = "AR";
		} else if (countryValue.equalsIgnoreCase("Armenia")) {
			countryCode = "AM";
		} else if (countryValue.equalsIgnoreCase("Aruba")) {
			countryCode = "AA";
		} else if (countryValue.equalsIgnoreCase("Ashmore and Cartier Islands")) {
			countryCode = "AT";
		} else if (countryValue.equalsIgnoreCase("Australia")) {
			countryCode = "AS";
		} else if (countryValue.equalsIgnoreCase("Austria")) {
			countryCode = "AU";
		} else if (countryValue.equalsIgnoreCase("Azerbaijan")) {
			countryCode = "AJ";
		} else if (countryValue.equalsIgnoreCase("Bahamas, The")) {
			countryCode = "BF";
		} else if (countryValue.equalsIgnoreCase("Bahrain")) {
			countryCode = "BA";
		} else if (countryValue.equalsIgnoreCase("Baker Islands")) {
			countryCode = "FQ";
		} else if (countryValue.equalsIgnoreCase("Bangladesh")) {
			countryCode = "BG";
		} else if (countryValue.equalsIgnoreCase("Barbados")) {
			countryCode = "BB";
		} else if (countryValue.equalsIgnoreCase("Bassas da India")) {
			countryCode = "BS";
		} else if (countryValue.equalsIgnoreCase("Belarus")) {
			countryCode = "BO";
		} else if (countryValue.equalsIgnoreCase("Belgium")) {
			countryCode = "BE";
		} else if (countryValue.equalsIgnoreCase("Belize")) {
			countryCode = "BH";
		} else if (countryValue.equalsIgnoreCase("Benin")) {
			countryCode = "BN";
		} else if (countryValue.equalsIgnoreCase("Bermuda")) {
			countryCode = "BD";
		} else if (countryValue.equalsIgnoreCase("Bhutan")) {
			countryCode = "BT";
		} else if (countryValue.equalsIgnoreCase("Bolivia")) {
			countryCode = "BL";
		} else if (countryValue
				.equalsIgnoreCase("Bosnia and Herzegovina")) {
			countryCode = "BK";
		} else if (countryValue.equalsIgnoreCase("Botswana")) {
			countryCode = "BC";
		} else if (countryValue.equalsIgnoreCase("Bouvet Island")) {
			countryCode = "BV";
		} else if (countryValue.equalsIgnoreCase("Brazil")) {
			countryCode = "BR";
		} else if (countryValue
				.equalsIgnoreCase("British Indian Ocean Te")) {
			countryCode = "IO";
		} else if (countryValue.equalsIgnoreCase("Brunei Darussalam")) {
			countryCode = "BX";
		} else if (countryValue.equalsIgnoreCase("Bulgaria")) {
			countryCode = "BU";
		} else if (countryValue.equalsIgnoreCase("Burkina Faso")) {
			countryCode = "UV";
		} else if (countryValue.equalsIgnoreCase("Burma")) {
			countryCode = "BM";
		} else if (countryValue.equalsIgnoreCase("Burundi")) {
			countryCode = "BY";
		} else if (countryValue.equalsIgnoreCase("Cambodia")) {
			countryCode = "CB";
		} else if (countryValue.equalsIgnoreCase("Cameroon")) {
			countryCode = "CM";
		} else if (countryValue.equalsIgnoreCase("Canada")) {
			// Canada gives "CA". Canada and the United States are the two countries whose state is
			// picked from a list by populate1data and populate2data.
			countryCode = "CA";
		} else if (countryValue.equalsIgnoreCase("Cape Verde")) {
			countryCode = "CV";
		} else if (countryValue.equalsIgnoreCase("Cayman Islands")) {
			countryCode = "CJ";
		} else if (countryValue
				.equalsIgnoreCase("Central African Republic")) {
			countryCode = "CT";
		} else if (countryValue.equalsIgnoreCase("Chad")) {
			countryCode = "CD";
		} else if (countryValue.equalsIgnoreCase("Chile")) {
			countryCode = "CI";
		} else if (countryValue.equalsIgnoreCase("China")) {
			countryCode = "CH";
		} else if (countryValue
				.equalsIgnoreCase("Christmas Island (Indian Ocean)")) {
			countryCode = "KT";
		} else if (countryValue
				.equalsIgnoreCase("Christmas Island (Pacific Ocean)")) {
			countryCode = "KR";
		} else if (countryValue.equalsIgnoreCase("Clipperton Island")) {
			countryCode = "IP";
		} else if (countryValue
				.equalsIgnoreCase("Cocos (Keeling) Islands")) {
			countryCode = "CK";
		} else if (countryValue.equalsIgnoreCase("Colombia")) {
			countryCode = "CO";
		} else if (countryValue.equalsIgnoreCase("Comoros")) {
			countryCode = "CN";
		} else if (countryValue.equalsIgnoreCase("Congo")) {
			countryCode = "CF";
		} else if (countryValue.equalsIgnoreCase("Cook Islands")) {
			countryCode = "CW";
		} else if (countryValue
				.equalsIgnoreCase("Coral Sea Island Territory")) {
			countryCode = "CR";
		} else if (countryValue.equalsIgnoreCase("Costa Rica")) {
			countryCode = "CS";
		} else if (countryValue
				.equalsIgnoreCase("Cote D'Ivoire (Ivory Coast)")) {
			countryCode = "IV";
		} else if (countryValue
				.equalsIgnoreCase("Croatia (Hrvatska)")) {
			countryCode = "HR";
		} else if (countryValue.equalsIgnoreCase("Cuba")) {
			countryCode = "CU";
		} else if (countryValue.equalsIgnoreCase("Cyprus")) {
			countryCode = "CY";
		} else if (countryValue.equalsIgnoreCase("Czech Republic")) {
			countryCode = "EZ";
		} else if (countryValue.equalsIgnoreCase("Denmark")) {
			countryCode = "DA";
		} else if (countryValue.equalsIgnoreCase("Djibouti")) {
			countryCode = "DJ";
		} else if (countryValue.equalsIgnoreCase("Dominica")) {
			countryCode = "DO";
		} else if (countryValue.equalsIgnoreCase("Dominican Republic")) {
			countryCode = "DR";
		} else if (countryValue.equalsIgnoreCase("Ecuador")) {
			countryCode = "EC";
		} else if (countryValue.equalsIgnoreCase("Egypt")) {
			countryCode = "EG";
		} else if (countryValue.equalsIgnoreCase("El Salvador")) {
			countryCode = "ES";
		} else if (countryValue.equalsIgnoreCase("Equatorial Guinea")) {
			countryCode = "EK";
		} else if (countryValue.equalsIgnoreCase("Eritrea")) {
			countryCode = "ER";
		} else if (countryValue.equalsIgnoreCase("Estonia")) {
			countryCode = "EN";
		} else if (countryValue.equalsIgnoreCase("Ethiopia")) {
			countryCode = "ET";
		} else if (countryValue.equalsIgnoreCase("Europa Islands")) {
			countryCode = "EU";
		} else if (countryValue
				.equalsIgnoreCase("Falkland Islands (Islas Malvinas)")) {
			countryCode = "FK";
		} else if (countryValue.equalsIgnoreCase("Faroe Islands")) {
			countryCode = "FO";
		} else if (countryValue.equalsIgnoreCase("Fiji")) {
			countryCode = "FJ";
		} else if (countryValue.equalsIgnoreCase("Finland")) {
			countryCode = "FI";
		} else if (countryValue.equalsIgnoreCase("France")) {
			countryCode = "FR";
		} else if (countryValue.equalsIgnoreCase("French Guiana")) {
			countryCode = "FG";
		} else if (countryValue.equalsIgnoreCase("French Polynesia")) {
			countryCode = "FP";
		} else if (countryValue
				.equalsIgnoreCase("French Southern and Antaric Lands")) {
			countryCode = "FS";
		} else if (countryValue.equalsIgnoreCase("Gabon")) {
			countryCode = "GB";
		} else if (countryValue.equalsIgnoreCase("Gambia")) {
			countryCode = "GA";
		} else if (countryValue.equalsIgnoreCase("Gaza Strip")) {
			countryCode = "GZ";
		} else if (countryValue.equalsIgnoreCase("Georgia")) {
			countryCode = "GG";
		} else if (countryValue.equalsIgnoreCase("Germany")) {
			countryCode = "GM";
		} else if (countryValue.equalsIgnoreCase("Ghana")) {
			countryCode = "GH";
		} else if (countryValue.equalsIgnoreCase("Gibraltar")) {
			countryCode = "GI";
		} else if (countryValue.equalsIgnoreCase("Glorioso Island")) {
			countryCode = "GO";
		} else if (countryValue.equalsIgnoreCase("Greece")) {
			countryCode = "GR";
		} else if (countryValue.equalsIgnoreCase("Greenland")) {
			countryCode = "GL";
		} else if (countryValue.equalsIgnoreCase("Grenada")) {
			countryCode = "GJ";
		} else if (countryValue.equalsIgnoreCase("Guadeloupe")) {
			countryCode = "GP";
		} else if (countryValue.equalsIgnoreCase("Guam")) {
			countryCode = "GQ";
		} else if (countryValue.equalsIgnoreCase("Guatemala")) {
			countryCode = "GT";
		} else if (countryValue.equalsIgnoreCase("Guernsey")) {
			countryCode = "GK";
		} else if (countryValue.equalsIgnoreCase("Guinea")) {
			countryCode = "GV";
		} else if (countryValue.equalsIgnoreCase("Guinea-Bissau")) {
			countryCode = "PV";
		} else if (countryValue.equalsIgnoreCase("Guyana")) {
			countryCode = "GY";
		} else if (countryValue.equalsIgnoreCase("Haiti")) {
			countryCode = "HA";
		} else if (countryValue
				.equalsIgnoreCase("Heard and McDonald Islands")) {
			countryCode = "HM";
		} else if (countryValue.equalsIgnoreCase("Honduras")) {
			countryCode = "HO";
		} else if (countryValue.equalsIgnoreCase("Hong Kong")) {
			countryCode = "HK";
		} else if (countryValue.equalsIgnoreCase("Howland Islands")) {
			countryCode = "HQ";
		} else if (countryValue.equalsIgnoreCase("Hungary")) {
			countryCode = "HU";
		} else if (countryValue.equalsIgnoreCase("Iceland")) {
			countryCode = "IC";
		} else if (countryValue.equalsIgnoreCase("India")) {
			countryCode = "IN";
		} else if (countryValue.equalsIgnoreCase("Indonesia")) {
			countryCode = "ID";
		} else if (countryValue.equalsIgnoreCase("Iran")) {
			countryCode = "IR";
		} else if (countryValue.equalsIgnoreCase("Iraq")) {
			countryCode = "IZ";
		} else if (countryValue
				.equalsIgnoreCase("Iraq-Saurdi Arabia Neutral Zone")) {
			countryCode = "IY";
		} else if (countryValue.equalsIgnoreCase("Ireland")) {
			countryCode = "EI";
		} else if (countryValue.equalsIgnoreCase("Isle of Man")) {
			countryCode = "IM";
		} else if (countryValue.equalsIgnoreCase("Israel")) {
			countryCode = "IS";
		} else if (countryValue.equalsIgnoreCase("Italy")) {
			countryCode = "IT";
		} else if (countryValue.equalsIgnoreCase("Jamaica")) {
			countryCode = "JM";
		} else if (countryValue.equalsIgnoreCase("Jan Mayen")) {
			countryCode = "JN";
		} else if (countryValue.equalsIgnoreCase("Japan")) {
			countryCode = "JA";
		} else if (countryValue.equalsIgnoreCase("Jersey")) {
			countryCode = "JE";
		} else if (countryValue.equalsIgnoreCase("Johnston Atoll")) {
			countryCode = "JQ";
		} else if (countryValue.equalsIgnoreCase("Jordan")) {
			countryCode = "JO";
		} else if (countryValue.equalsIgnoreCase("Juan de Nova Island")) {
			countryCode = "JU";
		} else if (countryValue.equalsIgnoreCase("Kazakhstan")) {
			countryCode = "KZ";
		} else if (countryValue.equalsIgnoreCase("Kenya")) {
			countryCode = "KE";
		} else if (countryValue.equalsIgnoreCase("Kingman Reef")) {
			countryCode = "KQ";
		} else if (countryValue.equalsIgnoreCase("Kiribati")) {
			countryCode = "KI";
		} else if (countryValue.equalsIgnoreCase("Korea (North)")) {
			countryCode = "KP";
		} else if (countryValue.equalsIgnoreCase("Korea (South)")) {
			countryCode = "KS";
		} else if (countryValue.equalsIgnoreCase("Kuwait")) {
			countryCode = "KU";
		} else if (countryValue.equalsIgnoreCase("Kyrgyzstan")) {
			countryCode = "KG";
		} else if (countryValue.equalsIgnoreCase("Laos")) {
			countryCode = "LA";
		} else if (countryValue.equalsIgnoreCase("Latvia")) {
			countryCode = "LG";
		} else if (countryValue.equalsIgnoreCase("Lebanon")) {
			countryCode = "LE";
		} else if (countryValue.equalsIgnoreCase("Lesotho")) {
			countryCode = "LT";
		} else if (countryValue.equalsIgnoreCase("Liberia")) {
			countryCode = "LR";
		} else if (countryValue.equalsIgnoreCase("Libya")) {
			countryCode = "LY";
		} else if (countryValue.equalsIgnoreCase("Liechtenstein")) {
			countryCode = "LS";
		} else if (countryValue.equalsIgnoreCase("Lithuania")) {
			countryCode = "LH";
		} else if (countryValue.equalsIgnoreCase("Luxembourg")) {
			countryCode = "LU";
		} else if (countryValue.equalsIgnoreCase("Macau")) {
			countryCode = "MC";
		} else if (countryValue.equalsIgnoreCase("Macedonia")) {
			countryCode = "MK";
		} else if (countryValue.equalsIgnoreCase("Madagascar")) {
			countryCode = "MA";
		} else if (countryValue.equalsIgnoreCase("Malawi")) {
			countryCode = "MI";
		} else if (countryValue.equalsIgnoreCase("Malaysia")) {
			countryCode = "MY";
		} else if (countryValue.equalsIgnoreCase("Maldives")) {
			countryCode = "MV";
		} else if (countryValue.equalsIgnoreCase("Mali")) {
			countryCode = "ML";
		} else if (countryValue.equalsIgnoreCase("Malta")) {
			countryCode = "MT";
		} else if (countryValue.equalsIgnoreCase("Marshall Islands")) {
			countryCode = "RM";
		} else if (countryValue.equalsIgnoreCase("Martinique")) {
			countryCode = "MB";
		} else if (countryValue.equalsIgnoreCase("Mauritania")) {
			countryCode = "MR";
		} else if (countryValue.equalsIgnoreCase("Mauritius")) {
			countryCode = "MP";
		} else if (countryValue.equalsIgnoreCase("Mayotte")) {
			countryCode = "MF";
		} else if (countryValue.equalsIgnoreCase("Mexico")) {
			countryCode = "MX";
		} else if (countryValue.equalsIgnoreCase("Micronesia")) {
			countryCode = "FM";
		} else if (countryValue.equalsIgnoreCase("Midway Islands")) {
			countryCode = "MQ";
		} else if (countryValue.equalsIgnoreCase("Moldova")) {
			countryCode = "MD";
		} else if (countryValue.equalsIgnoreCase("Mongolia")) {
			countryCode = "MN";
		} else if (countryValue.equalsIgnoreCase("Montenegro")) {
			countryCode = "MW";
		} else if (countryValue.equalsIgnoreCase("Montserrat")) {
			countryCode = "MH";
		} else if (countryValue.equalsIgnoreCase("Morocco")) {
			countryCode = "MO";
		} else if (countryValue.equalsIgnoreCase("Mozambique")) {
			countryCode = "MZ";
		} else if (countryValue.equalsIgnoreCase("Namibia")) {
			countryCode = "WA";
		} else if (countryValue.equalsIgnoreCase("Nauru")) {
			countryCode = "NR";
		} else if (countryValue.equalsIgnoreCase("Navassa Island")) {
			countryCode = "BQ";
		} else if (countryValue.equalsIgnoreCase("Nepal")) {
			countryCode = "NP";
		} else if (countryValue.equalsIgnoreCase("Netherlands")) {
			countryCode = "NL";
		} else if (countryValue
				.equalsIgnoreCase("Netherlands Antilles")) {
			countryCode = "NT";
		} else if (countryValue.equalsIgnoreCase("New Caledonia")) {
			countryCode = "NC";
		} else if (countryValue
				.equalsIgnoreCase("New Zealand (Aotearoa)")) {
			countryCode = "NZ";
		} else if (countryValue.equalsIgnoreCase("Nicaragua")) {
			countryCode = "NU";
		} else if (countryValue.equalsIgnoreCase("Niger")) {
			countryCode = "NG";
		} else if (countryValue.equalsIgnoreCase("Nigeria")) {
			countryCode = "NI";
		} else if (countryValue.equalsIgnoreCase("Niue")) {
			countryCode = "NE";
		} else if (countryValue.equalsIgnoreCase("Norfolk Island")) {
			countryCode = "NF";
		} else if (countryValue
				.equalsIgnoreCase("Northern Mariana Island")) {
			countryCode = "CQ";
		} else if (countryValue.equalsIgnoreCase("Norway")) {
			countryCode = "NO";
		} else if (countryValue.equalsIgnoreCase("Oman")) {
			countryCode = "MU";
		} else if (countryValue.equalsIgnoreCase("Other Countries")) {
			countryCode = "OC";
		} else if (countryValue.equalsIgnoreCase("Pakistan")) {
			countryCode = "PK";
		} else if (countryValue.equalsIgnoreCase("Palmyra Atoll")) {
			countryCode = "LQ";
		} else if (countryValue.equalsIgnoreCase("Panama")) {
			countryCode = "PM";
		} else if (countryValue.equalsIgnoreCase("Papua New Guinea")) {
			countryCode = "PP";
		} else if (countryValue.equalsIgnoreCase("Paracel Islands")) {
			countryCode = "PF";
		} else if (countryValue.equalsIgnoreCase("Paraguay")) {
			countryCode = "PA";
		} else if (countryValue.equalsIgnoreCase("Peru")) {
			countryCode = "PE";
		} else if (countryValue.equalsIgnoreCase("Philippines")) {
			countryCode = "RP";
		} else if (countryValue.equalsIgnoreCase("Pitcairn Island")) {
			countryCode = "PC";
		} else if (countryValue.equalsIgnoreCase("Poland")) {
			countryCode = "PL";
		} else if (countryValue.equalsIgnoreCase("Portugal")) {
			countryCode = "PO";
		} else if (countryValue.equalsIgnoreCase("Puerto Rico")) {
			countryCode = "RQ";
		} else if (countryValue.equalsIgnoreCase("Qatar")) {
			countryCode = "QA";
		} else if (countryValue.equalsIgnoreCase("Reunion")) {
			countryCode = "RE";
		} else if (countryValue.equalsIgnoreCase("Romania")) {
			countryCode = "RO";
		} else if (countryValue.equalsIgnoreCase("Russian")) {
			countryCode = "RS";
		} else if (countryValue.equalsIgnoreCase("Rwanda")) {
			countryCode = "RW";
		} else if (countryValue.equalsIgnoreCase("Saint Helena")) {
			countryCode = "SH";
		} else if (countryValue.equalsIgnoreCase("Saint Kitts and Nevis")) {
			countryCode = "SC";
		} else if (countryValue.equalsIgnoreCase("Saint Lucia")) {
			countryCode = "ST";
		} else if (countryValue
				.equalsIgnoreCase("Saint Pierre and Miquelon")) {
			countryCode = "SB";
		} else if (countryValue
				.equalsIgnoreCase("Saint Vincent and the Grenadines")) {
			countryCode = "VC";
		} else if (countryValue.equalsIgnoreCase("San Marino")) {
			countryCode = "SM";
		} else if (countryValue.equalsIgnoreCase("Sao Tome and Principe")) {
			countryCode = "TP";
		} else if (countryValue.equalsIgnoreCase("Saudi Arabia")) {
			countryCode = "SA";
		} else if (countryValue.equalsIgnoreCase("Senegal")) {
			countryCode = "SG";
		} else if (countryValue.equalsIgnoreCase("Serbia")) {
			countryCode = "SR";
		} else if (countryValue.equalsIgnoreCase("Seychelles")) {
			countryCode = "SE";
		} else if (countryValue.equalsIgnoreCase("Sierra Leone")) {
			countryCode = "SL";
		} else if (countryValue.equalsIgnoreCase("Singapore")) {
			countryCode = "SN";
		} else if (countryValue.equalsIgnoreCase("Slovakia")) {
			countryCode = "LO";
		} else if (countryValue.equalsIgnoreCase("Slovenia")) {
			countryCode = "SI";
		} else if (countryValue.equalsIgnoreCase("Solomon Islands")) {
			countryCode = "BP";
		} else if (countryValue.equalsIgnoreCase("Somalia")) {
			countryCode = "SO";
		} else if (countryValue.equalsIgnoreCase("South Africa")) {
			countryCode = "SF";
		} else if (countryValue
				.equalsIgnoreCase("South Georgia and the South Sandwich Island")) {
			countryCode = "SX";
		} else if (countryValue.equalsIgnoreCase("Spain")) {
			countryCode = "SP";
		} else if (countryValue.equalsIgnoreCase("Spratly Islands")) {
			countryCode = "PG";
		} else if (countryValue.equalsIgnoreCase("Sri Lanka")) {
			countryCode = "CE";
		} else if (countryValue.equalsIgnoreCase("Sudan")) {
			countryCode = "SU";
		} else if (countryValue.equalsIgnoreCase("Suriname")) {
			countryCode = "NS";
		} else if (countryValue.equalsIgnoreCase("Svalbard")) {
			countryCode = "SV";
		} else if (countryValue.equalsIgnoreCase("Swaziland")) {
			countryCode = "WZ";
		} else if (countryValue.equalsIgnoreCase("Sweden")) {
			countryCode = "SW";
		} else if (countryValue.equalsIgnoreCase("Switzerland")) {
			countryCode = "SZ";
		} else if (countryValue.equalsIgnoreCase("Syria")) {
			countryCode = "SY";
		} else if (countryValue.equalsIgnoreCase("Taiwan")) {
			countryCode = "TW";
		} else if (countryValue.equalsIgnoreCase("Tajikistan")) {
			countryCode = "TI";
		} else if (countryValue.equalsIgnoreCase("Tanzania")) {
			countryCode = "TZ";
		} else if (countryValue.equalsIgnoreCase("Thailand")) {
			countryCode = "TH";
		} else if (countryValue.equalsIgnoreCase("Togo")) {
			countryCode = "TO";
		} else if (countryValue.equalsIgnoreCase("Tokelau")) {
			countryCode = "TL";
		} else if (countryValue.equalsIgnoreCase("Tonga")) {
			countryCode = "TN";
		} else if (countryValue
				.equalsIgnoreCase("Trinidad and Tobago")) {
			countryCode = "TD";
		} else if (countryValue
				.equalsIgnoreCase("Tromelin Islands")) {
			countryCode = "TE";
		} else if (countryValue
				.equalsIgnoreCase("Trust Territory of Pacific Islands")) {
			countryCode = "PS";
		} else if (countryValue.equalsIgnoreCase("Tunisia")) {
			countryCode = "TS";
		} else if (countryValue.equalsIgnoreCase("Turkey")) {
			countryCode = "TU";
		} else if (countryValue.equalsIgnoreCase("Turkmenistan")) {
			countryCode = "TX";
		} else if (countryValue
				.equalsIgnoreCase("Turks and Caicos Island")) {
			countryCode = "TK";
		} else if (countryValue.equalsIgnoreCase("Tuvalu")) {
			countryCode = "TV";
		} else if (countryValue.equalsIgnoreCase("Uganda")) {
			countryCode = "UG";
		} else if (countryValue.equalsIgnoreCase("Ukraine")) {
			countryCode = "UP";
		} else if (countryValue
				.equalsIgnoreCase("United Arab Emirates")) {
			countryCode = "TC";
		} else if (countryValue
				.equalsIgnoreCase("United Kingdom")) {
			countryCode = "UK";
		} else if (countryValue.equalsIgnoreCase("Uruguay")) {
			countryCode = "UY";
		} else if (countryValue.equalsIgnoreCase("Uzbekistan")) {
			countryCode = "UZ";
		} else if (countryValue.equalsIgnoreCase("Vanuatu")) {
			countryCode = "NH";
		} else if (countryValue.equalsIgnoreCase("Vatican City")) {
			countryCode = "VT";
		} else if (countryValue.equalsIgnoreCase("Venezuela")) {
			countryCode = "VE";
		} else if (countryValue.equalsIgnoreCase("Vietnam")) {
			countryCode = "VM";
		} else if (countryValue
				.equalsIgnoreCase("Virgin Islands (British)")) {
			countryCode = "VI";
		} else if (countryValue
				.equalsIgnoreCase("Virgin Islands (U.S.)")) {
			countryCode = "VQ";
		} else if (countryValue.equalsIgnoreCase("Wake Island")) {
			countryCode = "WQ";
		} else if (countryValue
				.equalsIgnoreCase("Wallis and Futuna")) {
			countryCode = "WF";
		} else if (countryValue.equalsIgnoreCase("West Bank")) {
			countryCode = "WE";
		} else if (countryValue.equalsIgnoreCase("Western Sahara")) {
			countryCode = "WI";
		} else if (countryValue.equalsIgnoreCase("Western Samoa")) {
			countryCode = "WS";
		} else if (countryValue.equalsIgnoreCase("Yemen")) {
			countryCode = "YM";
		} else if (countryValue.equalsIgnoreCase("Yugoslavia")) {
			countryCode = "YU";
		} else if (countryValue.equalsIgnoreCase("Zaire")) {
			countryCode = "CG";
		} else if (countryValue.equalsIgnoreCase("Zambia")) {
			countryCode = "ZA";
		} else if (countryValue.equalsIgnoreCase("Zimbabwe")) {
			countryCode = "ZI";
		} else {
			// Country text that matches no branch passes through unchanged as its own code. An
			// empty country gives an empty countryCode, and a name spelled differently from the
			// list is sent as written.
			countryCode = countryValue.toString();
		}

		// stateCode
		if (stateValue.equalsIgnoreCase("Alaska")) {
			// US states and Canadian provinces share one chain, since no name appears in both
			// lists. The chain does not look at the country, so a matching name maps to its code
			// whichever country is shown; "texas" gives "TX".
			stateCode = "AK";
		} else if (stateValue.equalsIgnoreCase("Alabama")) {
			stateCode = "AL";
		} else if (stateValue.equalsIgnoreCase("Arkansas")) {
			stateCode = "AR";
		} else if (stateValue.equalsIgnoreCase("Arizona")) {
			stateCode = "AZ";
		} else if (stateValue.equalsIgnoreCase("California")) {
			stateCode = "CA";
		} else if (stateValue.equalsIgnoreCase("Colorado")) {
			stateCode = "CO";
		} else if (stateValue.equalsIgnoreCase("Connecticut")) {
			stateCode = "CT";
		} else if (stateValue.equalsIgnoreCase("District Of Columbia")) {
			stateCode = "DC";
		} else if (stateValue.equalsIgnoreCase("Delaware")) {
			stateCode = "DE";
		} else if (stateValue.equalsIgnoreCase("Florida")) {
			stateCode = "FL";
		} else if (stateValue.equalsIgnoreCase("Georgia")) {
			stateCode = "GA";
		} else if (stateValue.equalsIgnoreCase("Hawaii")) {
			stateCode = "HI";
		} else if (stateValue.equalsIgnoreCase("Iowa")) {
			stateCode = "IA";
		} else if (stateValue.equalsIgnoreCase("Idaho")) {
			stateCode = "ID";
		} else if (stateValue.equalsIgnoreCase("Illinois")) {
			stateCode = "IL";
		} else if (stateValue.equalsIgnoreCase("Indiana")) {
			stateCode = "IN";
		} else if (stateValue.equalsIgnoreCase("Kansas")) {
			stateCode = "KS";
		} else if (stateValue.equalsIgnoreCase("Kentucky")) {
			stateCode = "KY";
		} else if (stateValue.equalsIgnoreCase("Louisiana")) {
			stateCode = "LA";
		} else if (stateValue.equalsIgnoreCase("Massachusetts")) {
			stateCode = "MA";
		} else if (stateValue.equalsIgnoreCase("Maryland")) {
			stateCode = "MD";
		} else if (stateValue.equalsIgnoreCase("Maine")) {
			stateCode = "ME";
		} else if (stateValue.equalsIgnoreCase("Michigan")) {
			stateCode = "MI";
		} else if (stateValue.equalsIgnoreCase("Minnesota")) {
			stateCode = "MN";
		} else if (stateValue.equalsIgnoreCase("Missouri")) {
			stateCode = "MO";
		} else if (stateValue.equalsIgnoreCase("Mississippi")) {
			stateCode = "MS";
		} else if (stateValue.equalsIgnoreCase("Montana")) {
			stateCode = "MT";
		} else if (stateValue.equalsIgnoreCase("North Carolina")) {
			stateCode = "NC";
		} else if (stateValue.equalsIgnoreCase("North Dakota")) {
			stateCode = "ND";
		} else if (stateValue.equalsIgnoreCase("Nebraska")) {
			stateCode = "NE";
		} else if (stateValue.equalsIgnoreCase("New Hampshire")) {
			stateCode = "NH";
		} else if (stateValue.equalsIgnoreCase("New Jersey")) {
			stateCode = "NJ";
		} else if (stateValue.equalsIgnoreCase("New Mexico")) {
			stateCode = "NM";
		} else if (stateValue.equalsIgnoreCase("Nevada")) {
			stateCode = "NV";
		} else if (stateValue.equalsIgnoreCase("New York")) {
			stateCode = "NY";
		} else if (stateValue.equalsIgnoreCase("Ohio")) {
			stateCode = "OH";
		} else if (stateValue.equalsIgnoreCase("Oklahoma")) {
			stateCode = "OK";
		} else if (stateValue.equalsIgnoreCase("Oregon")) {
			stateCode = "OR";
		} else if (stateValue.equalsIgnoreCase("Pennsylvania")) {
			stateCode = "PA";
		} else if (stateValue.equalsIgnoreCase("Rhode Island")) {
			stateCode = "RI";
		} else if (stateValue.equalsIgnoreCase("South Carolina")) {
			stateCode = "SC";
		} else if (stateValue.equalsIgnoreCase("South Dakota")) {
			stateCode = "SD";
		} else if (stateValue.equalsIgnoreCase("Tennessee")) {
			stateCode = "TN";
		} else if (stateValue.equalsIgnoreCase("Texas")) {
			stateCode = "TX";
		} else if (stateValue.equalsIgnoreCase("Utah")) {
			stateCode = "UT";
		} else if (stateValue.equalsIgnoreCase("Virginia")) {
			stateCode = "VA";
		} else if (stateValue.equalsIgnoreCase("Vermont")) {
			stateCode = "VT";
		} else if (stateValue.equalsIgnoreCase("Washington")) {
			stateCode = "WA";
		} else if (stateValue.equalsIgnoreCase("Wisconsin")) {
			stateCode = "WI";
		} else if (stateValue.equalsIgnoreCase("West Virginia")) {
			stateCode = "WV";
		} else if (stateValue.equalsIgnoreCase("Wyoming")) {
			stateCode = "WY";
		} else if (stateValue.equalsIgnoreCase("Alberta")) {
			// Canadian provinces start here and match the States2 array used by the Canada picker;
			// "Ontario" gives "ON".
			stateCode = "AB";
		} else if (stateValue.equalsIgnoreCase("British Columbia")) {
			stateCode = "BC";
		} else if (stateValue.equalsIgnoreCase("Manitoba")) {
			stateCode = "MB";
		} else if (stateValue.equalsIgnoreCase("New Brunswick")) {
			stateCode = "NB";
		} else if (stateValue.equalsIgnoreCase("Newfoundland And Labrador")) {
			stateCode = "NL";
		} else if (stateValue.equalsIgnoreCase("Nova Scotia")) {
			stateCode = "NS";
		} else if (stateValue.equalsIgnoreCase("Northwest Territories")) {
			stateCode = "NT";
		} else if (stateValue.equalsIgnoreCase("Nunavut")) {
			stateCode = "NU";
		} else if (stateValue.equalsIgnoreCase("Ontario")) {
			stateCode = "ON";
		} else if (stateValue.equalsIgnoreCase("Prince Edward Island")) {
			stateCode = "PE";
		} else if (stateValue.equalsIgnoreCase("Quebec")) {
			stateCode = "QC";
		} else if (stateValue.equalsIgnoreCase("Saskatchewan")) {
			stateCode = "SK";
		} else if (stateValue.equalsIgnoreCase("Yukon")) {
			stateCode = "YT";
		} else {
			// State text that matches no branch passes through unchanged. For a country other than
			// the United States or Canada, populatedata puts the record's StateCode into the
			// field, so that code is sent back as received; free text typed there is sent as
			// typed.
			stateCode = stateValue.toString();
		}

		Log.d("countrycode", "" + countryCode);
		Log.d("StateCode", "" + stateCode);
		// Runs on every call whatever the field contents, so the button is never left disabled by
		// this method.
		submit.setVisibility(View.VISIBLE);
		submit.setEnabled(true);

		// Click the OnSubmit Button
		submit.setOnClickListener(new View.OnClickListener() {
			// The listener is replaced on each enablesubmit call. It reads the snapshot fields
			// when clicked, so it sees the values from the latest enablesubmit run, which follows
			// the last watched edit, pick or load.
			public void onClick(View arg0) {

				if (addressLine1Value.trim().equals("")
						|| cityValue.trim().equals("")
						|| stateValue.trim().equals("")
						|| zipValue.trim().equals("")
						|| countryValue.trim().equals("")) {
					// The button stays enabled, so after the alert the user can correct the form
					// and tap again.
					submit.setVisibility(View.VISIBLE);
					submit.setEnabled(true);
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(
							MyinfoDetails.this);
					alertDialog.setMessage("Please enter all required fields");
					alertDialog.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
						// The OK handler does nothing beyond letting the dialog close.
						public void onClick(
								DialogInterface dialog,
								int which) {
						}
					});
					alertDialog.show();

				} else {
					submit.setVisibility(View.VISIBLE);
					submit.setEnabled(true);

					// The GETTING_DATA dialog is requested once here. Neither the verify task nor
					// a submit task chained from it requests it again.
					showDialog(GETTING_DATA);
					// Call the web service

					if (countryCode.equalsIgnoreCase("US")) {
						// A US address is verified first, and the verify task decides whether to
						// open VerifyAddress or to submit.
						newcallverifyaddressAsync verify = new newcallverifyaddressAsync();
						verify.execute();

					} else {
						// Other countries are submitted without verification. Inside this block,
						// the local name submit hides the Button field.
						newcallsubmitaddressAsync submit = new newcallsubmitaddressAsync();
						submit.execute();

					}

				}

			}

		});

	}

	/**
	 * Initialize the Addresss details to EdiText Views
	 */
	@SuppressLint("NewApi")
	private void populatedata() {

		// Reads the address list from the response field, which the fetch task sets before calling
		// this method; each object along this path must be present. Each record is applied in turn
		// to the same views.
		arrayofmyinfoaddress = response.GetParticipantAddressResult.AddressDetails.MyInfoAddressDetails;
		int size = arrayofmyinfoaddress.size();

		Log.d("Size of Participants", "" + size);

		for (int i = 0; i < size; i++) {

			MyInfoAddress myinfoaddress = (MyInfoAddress) arrayofmyinfoaddress.get(i);
			// Kept in a field because populate1data branches on it instead of taking a parameter.
			countrydata = myinfoaddress.Country;
			Log.d("Getting State data", ""
					+ myinfoaddress.StateCode);
			// For the United States and Canada, populate1data installs the state picker and sets
			// the first list entry, which the record's State name then replaces. A record with
			// State "Ohio" shows "Ohio", and enablesubmit turns it into stateCode "OH".
			if (countrydata.equalsIgnoreCase("United States")) {
				populate1data();
				state.setText(myinfoaddress.State);
				// This runs before the country text is set below, so countryCode may still reflect
				// the previous country until the next enablesubmit run.
				enablesubmit();

			} else {
				if (countrydata.equalsIgnoreCase("Canada")) {
					populate1data();
					state.setText(myinfoaddress.State);
					enablesubmit();

				} else {
					// Other countries have no state list. The arrow is hidden, the field shows the
					// record's StateCode, which enablesubmit passes through unchanged, and the
					// full name is kept in stateName.
					statearrow.setVisibility(View.GONE);
					Log.d("Getting State data", ""
							+ myinfoaddress.State);
					state.setText(myinfoaddress.StateCode);
					stateName = myinfoaddress.State;
				}
			}
			// Set after the state. addr1, city and zip are set next, and their watchers call
			// enablesubmit, so countryCode reflects this country by the end of the record.
			country.setText(myinfoaddress.Country);

			String address1 = myinfoaddress.Address1;
			Log.d("Adress1", "" + address1);
			String address2 = myinfoaddress.Address2;
			Log.d("Adress2", "" + address2);
			addr1.setText(myinfoaddress.Address1);
			addr2.setText(myinfoaddress.Address2);
			city.setText(myinfoaddress.City);
			zip.setText(myinfoaddress.Zip);

			Log.d("Country", "" + countrydata);

			// The stored home number is passed through PhoneNumberUtils.formatNumber and then laid
			// out by length. Ten and eight characters are cut 3-3-rest with dashes, so
			// "1234567890" becomes "123-456-7890" and "12345678" becomes "123-456-78". Twelve
			// characters are shown as returned, and an empty result clears the field. Any other
			// length leaves the field as it was.
			String formattedNumberhome = PhoneNumberUtils
					.formatNumber(myinfoaddress.HomePhone);
			Log.d("Home Number", "" + formattedNumberhome);

			String homephonedata1;
			if (formattedNumberhome.isEmpty()) {
				homephone.setText("");
			} else if (formattedNumberhome.length() == 10) {

				String first = (String) formattedNumberhome.subSequence(0, 3);
				Log.d("first value", "" + lastDigits);
				String second = (String) formattedNumberhome.subSequence(3, 6);
				Log.d("second value", "" + addressLine1Value);
				String third = (String) formattedNumberhome.subSequence(6, 10);
				Log.d("d2 value", "" + cityValue);

				homephonedata1 = first + "-" + second + "-" + third;
				Log.d("Home phone number", "" + formattedNumberhome);

				homephone.setText(homephonedata1);

			} else if (formattedNumberhome.length() == 8) {

				// Eight characters are cut 3-3-2, the same layout the phone watchers produce for
				// eight typed digits.
				String first = (String) formattedNumberhome.subSequence(0, 3);
				Log.d("first value", "" + lastDigits);
				String second = (String) formattedNumberhome.subSequence(3, 6);
				Log.d("second value", "" + addressLine1Value);
				String third = (String) formattedNumberhome.subSequence(6, 8);
				Log.d("d2 value", "" + cityValue);

				homephonedata1 = first + "-" + second + "-" + third;
				Log.d("Home phone number", "" + formattedNumberhome);

				homephone.setText(homephonedata1);

			} else if (formattedNumberhome.length() == 12) {
				// Twelve characters are shown exactly as formatNumber returned them.
				homephone.setText(formattedNumberhome);
			}
			// The work number is laid out the same way, and the record's WorkExtension, also run
			// through formatNumber, is appended after an "x" when it is non-empty. With extension
			// "55", "1234567890" shows "123-456-7890x55". Other lengths, such as 9 or 11, leave
			// the field unchanged.
			String formattedNumberWorkphone = PhoneNumberUtils
					.formatNumber(myinfoaddress.WorkPhone);
			Log.d("Workphone", "" + formattedNumberWorkphone);

			String workphonedata;

			if (formattedNumberWorkphone.isEmpty()) {
				workphone.setText("");
			} else {
				// The branches below test exact lengths, so a number of 12 or more characters is
				// handled only here and is shown as returned, plus any extension.
				if (formattedNumberWorkphone.length() >= 12) {

					String extensionfield = PhoneNumberUtils
							.formatNumber(myinfoaddress.WorkExtension);

					if (extensionfield.isEmpty()) {
						workphone.setText(formattedNumberWorkphone);
					} else {
						String total = formattedNumberWorkphone + "x"
								+ extensionfield;
						workphone.setText(total);

					}
				}
				// Ten characters are cut 3-3-4 and joined with dashes before the extension is
				// added.
				if (formattedNumberWorkphone.length() == 10) {

					String firstworkphone = (String) formattedNumberWorkphone
							.subSequence(0, 3);
					String secondworkphone = (String) formattedNumberWorkphone
							.subSequence(3, 6);
					String thirdworkphone = (String) formattedNumberWorkphone
							.subSequence(6, 10);

					workphonedata = firstworkphone + "-" + secondworkphone
							+ "-" + thirdworkphone;

					String extensionfield = PhoneNumberUtils
							.formatNumber(myinfoaddress.WorkExtension);
					Log.d("Extension Feld", "" + extensionfield);

					if (extensionfield.isEmpty()) {
						workphone.setText(workphonedata);
					} else {
						String total = workphonedata + "x" + extensionfield;
						workphone.setText(total);

					}

				}

				else if (formattedNumberWorkphone.length() == 8) {

					// Eight characters are cut 3-3-2, so "12345678" shows "123-456-78" before any
					// extension.
					String firstworkphone = (String) formattedNumberWorkphone
							.subSequence(0, 3);
					String secondworkphone = (String) formattedNumberWorkphone
							.subSequence(3, 6);
					String thirdworkphone = (String) formattedNumberWorkphone
							.subSequence(6, 8);

					workphonedata = firstworkphone + "-" + secondworkphone
							+ "-" + thirdworkphone;

					String extensionfield1 = PhoneNumberUtils
							.formatNumber(myinfoaddress.WorkExtension);
					Log.d("Extension Feld", "" + extensionfield1);

					if (extensionfield1.isEmpty()) {
						workphone.setText(workphonedata);
					} else {
						String total = workphonedata + "x" + extensionfield1;
						workphone.setText(total);

					}

				}

			}
			// The cell number follows the home-number rules: 10 and 8 characters are dashed, 12
			// are shown as returned, an empty result clears the field, and anything else leaves
			// the field unchanged.
			String formattedNumberCellphone = PhoneNumberUtils
					.formatNumber(myinfoaddress.CellPhone);

			String celltotal;
			if (formattedNumberCellphone.isEmpty()) {
				cellphone.setText("");
			} else if (formattedNumberCellphone.length() == 10) {

				String firstcellphone = (String) formattedNumberCellphone
						.subSequence(0, 3);
				String secondcellphone = (String) formattedNumberCellphone
						.subSequence(3, 6);
				String thirdcellphone = (String) formattedNumberCellphone
						.subSequence(6, 10);

				celltotal = firstcellphone + "-" + secondcellphone + "-"
						+ thirdcellphone;
				cellphone.setText(celltotal);

			} else if (formattedNumberCellphone.length() == 8) {

				String firstcellphone = (String) formattedNumberCellphone
						.subSequence(0, 3);
				String secondcellphone = (String) formattedNumberCellphone
						.subSequence(3, 6);
				String thirdcellphone = (String) formattedNumberCellphone
						.subSequence(6, 8);

				celltotal = firstcellphone + "-" + secondcellphone + "-"
						+ thirdcellphone;
				cellphone.setText(celltotal);

			} else if (formattedNumberCellphone.length() == 12) {

				cellphone.setText(formattedNumberCellphone);

			}

		}
	}

	/**
	 * It is used to gets the state data for United States of America , Canada
	 */
	void populate1data() {
		// Installs the state picker for countrydata. populatedata calls it only when countrydata
		// is the United States or Canada, so from there the last branch is not reached. The field
		// is disabled so the state comes from the picker.
		if (countrydata.equalsIgnoreCase("United States")) {

			statearrow.setVisibility(View.VISIBLE);

			state.setEnabled(false);
			// "Alaska", the first entry, is a placeholder until the caller sets the record's
			// state.
			state.setText(States[0]);
			// The layout, not the disabled field, is what receives the taps that open the picker.
			stateLayout.setClickable(true);
			state.setClickable(true);
			// Each tap builds a new picker over States. Choosing item n writes States[n] to the
			// field, whose watcher then refreshes stateCode.
			stateLayout.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					builder = new AlertDialog.Builder(MyinfoDetails.this);
					builder.setTitle("Select a state");
					builder.setItems(States,
							new DialogInterface.OnClickListener() {
						public void onClick(
								DialogInterface dialog,
								int item) {

							state.setText(States[item]);

						}
					});
					AlertDialog alert = builder.create();
					alert.show();
				}
			});
		} else if (countrydata.equalsIgnoreCase("Canada")) {

			statearrow.setVisibility(View.VISIBLE);
			state.setEnabled(false);
			// "Alberta", the first province, is the placeholder here.
			state.setText(States2[0]);

			stateLayout.setClickable(true);
			state.setClickable(true);
			// Same picker over the Canadian provinces in States2.
			stateLayout.setOnClickListener(new View.OnClickListener() {

				public void onClick(View arg0) {
					builder = new AlertDialog.Builder(MyinfoDetails.this);
					builder.setTitle("Select a state");
					builder.setItems(States2,
							new DialogInterface.OnClickListener() {
						public void onClick(
								DialogInterface dialog,
								int item) {
							state.setText(States2[item]);
						}
					});
					AlertDialog alert = builder.create();
					alert.show();
				}
			});
		} else {
			// Without a list, the layout stops responding to taps, the arrow is hidden, and the
			// field is cleared and enabled for typing.
			stateLayout.setClickable(false);
			statearrow.setVisibility(View.GONE);
			state.setText("");
			state.setEnabled(true);

		}

	}

	/**
	 * It is used to gets the state data if use selects the coutry field values
	 * 
	 * @param data the selected country name
	 */
	void populate2data(String data) {

		// Rewires the state field after the user picks a country. Unlike populate1data it does not
		// call setClickable, but setOnClickListener makes stateLayout clickable again after an
		// earlier setClickable(false). Choosing the United States or Canada resets the state to
		// the first list entry, even when the same country is picked again.
		if (data.equalsIgnoreCase("United States")) {

			statearrow.setVisibility(View.VISIBLE);
			// Resets to "Alaska" even if another US state had already been chosen.
			state.setText(States[0]);
			state.setEnabled(false);
			stateLayout.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					builder = new AlertDialog.Builder(MyinfoDetails.this);
					builder.setTitle("Select a state");
					builder.setItems(States,
							new DialogInterface.OnClickListener() {

						public void onClick(
								DialogInterface dialog,
								int item) {
							state.setText(States[item]);
						}
					});
					AlertDialog alert = builder.create();
					alert.show();
				}
			});

		} else if (data.equalsIgnoreCase("Canada")) {
			statearrow.setVisibility(View.VISIBLE);
			state.setEnabled(false);
			state.setText(States2[0]);

			stateLayout.setOnClickListener(new View.OnClickListener() {

				public void onClick(View arg0) {
					builder = new AlertDialog.Builder(MyinfoDetails.this);
					builder.setTitle("Select a state");
					builder.setItems(States2,
							new DialogInterface.OnClickListener() {
						public void onClick(
								DialogInterface dialog,
								int item) {
							state.setText(States2[item]);
						}
					});
					AlertDialog alert = builder.create();
					alert.show();
				}
			});

		} else {
			// clearFocus, setClickable(false) and the hidden arrow leave stateLayout without a
			// picker. The emptied state field is enabled for free text, which enablesubmit then
			// passes through as stateCode.
			stateLayout.clearFocus();
			stateLayout.setClickable(false);
			state.setText("");
			state.setEnabled(true);
			statearrow.setVisibility(View.GONE);

		}

	}

	/**
	 * Sends the whole form, including the three phone numbers, through the AddParticipantAddress
	 * call. It reads the views and the countryCode and stateCode fields in doInBackground, so
	 * those codes must already hold the values from the latest enablesubmit run.
	 */
	private class newcallsubmitaddressAsync extends
	AsyncTask<Void, Void, BaseObject> {

		@Override
		protected BaseObject doInBackground(Void... arg0) {

			// Stays null if the service call throws; onPostExecute then stops after
			// processServiceResult.
			BaseObject result = null;
			MWSServiceSoap mwsServiceSoap = new MWSServiceSoap(
					getApplicationContext());
			AddParticipantAddress addparticipantaddress = new AddParticipantAddress();
			// The stored user id must parse as a long. The parse runs outside the try block, so
			// only exceptions from the service call itself are caught.
			addparticipantaddress.userID = Long.parseLong(SharedPreferenceUitl.getUserId(MyinfoDetails.this));

			addparticipantaddress.address1 = addr1.getText().toString();
			Log.d("Address1 data", "" + addparticipantaddress.address1);
			addparticipantaddress.address2 = addr2.getText().toString();
			Log.d("Address2 data", "" + addparticipantaddress.address2);
			addparticipantaddress.city = city.getText().toString();
			Log.d("City Data", "" + addparticipantaddress.city);

			// The codes come from enablesubmit, not from the raw field text. For a US address the
			// field holds a name like "Ohio", and "OH" is sent.
			addparticipantaddress.stateCode = stateCode.toString();

			Log.d("State Data", "" + addparticipantaddress.stateCode);
			addparticipantaddress.postalCode = zip.getText().toString();
			Log.d("postalocde data", "" + addparticipantaddress.postalCode);
			addparticipantaddress.countryCode = countryCode.toString();
			Log.d("Country Code data", "" + addparticipantaddress.countryCode);

			String homephoneddd = homephone.getText().toString();

			int len = homephoneddd.length();
			Log.d("Home Length", "" + len);
			// Expects dashes at positions 3 and 7, as laid out by the watcher or by populatedata.
			// 12 characters: "123-456-7890" gives "1234567890". 10 characters send their digits:
			// "123-456-78" gives "12345678" and "1234567890" stays whole. Any other non-empty length is sent as an empty string, for example a
			// half-typed "123-45".
			if (homephoneddd.trim().equals("")) {
				addparticipantaddress.homePhone = "";
			} else if (homephoneddd.length() == 10) {

				// These pieces are only logged. The value sent for ten characters is every digit
				// in the field.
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

			} else if( homephoneddd.length() != 10) {
				addparticipantaddress.homePhone = "";
			}

			String workphoneddd = workphone.getText().toString();
			Log.d("Workphone input", "" + workphoneddd.length());
			// 10 characters send their digits, as for the home phone: "123-456-78" gives
			// "12345678". Fewer send an empty work phone. 12 or more send the ten digits of
			// the first 12 characters, read around the dashes at positions 3 and 7; for example
			// "123-456-7890x55" gives "1234567890". An 11-character value matches no branch and
			// leaves workPhone unassigned.
			if (workphoneddd.trim().equals("")) {
				addparticipantaddress.workPhone = "";
			}

			else if(workphoneddd.length() == 10){
				addparticipantaddress.workPhone = workphoneddd.replaceAll("[^0-9]", "");
			}
			else if(workphoneddd.length() <= 10){
				addparticipantaddress.workPhone = "";
			}
			else if(workphoneddd.length() == 12) {

				String work1 = (String) workphoneddd.subSequence(0, 3);
				String work2 = (String) workphoneddd.subSequence(4, 7);
				String work3 = (String) workphoneddd.subSequence(8, 12);

				String workPhonedata = work1 + work2 + work3;
				addparticipantaddress.workPhone = workPhonedata;

				Log.d("Workphone data", "" + workPhonedata);

			}
			else if (workphoneddd.length() >= 13) {

				String work1 = (String) workphoneddd.subSequence(0, 3);
				String work2 = (String) workphoneddd.subSequence(4, 7);
				String work3 = (String) workphoneddd.subSequence(8, 12);

				String workPhonedata = work1 + work2 + work3;
				addparticipantaddress.workPhone = workPhonedata;

				Log.d("Workphone data", "" + workPhonedata);

			}

			// The extension is read from index 13, right after the "x" at index 12:
			// "123-456-7890x1234" gives "1234" and "123-456-7890x12" gives "12". Without digits
			// after the "x", phoneExtn is left unassigned.
			if (workphoneddd.length() > 13) {

				addparticipantaddress.phoneExtn = workphoneddd.substring(13);
				Log.d("Phone Extens s Data", "" + addparticipantaddress.phoneExtn);
			}

			// The cell phone uses the home-phone rules. Twelve characters are read around the
			// dashes at indexes 3 and 7, so "123-456-7890" gives "1234567890"; ten characters send
			// their digits; any other non-empty length sends an empty string.
			String cellphoneddd = cellphone.getText().toString();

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

			} else if(cellphoneddd.length() != 10){
				addparticipantaddress.cellPhone = "";
			}

			// 1 when countryCode is US, -1 otherwise. From this activity, a US submission starts
			// only after the verify task has reported the address as valid.
			if (countryCode.equalsIgnoreCase("US")) {
				addparticipantaddress.addressStatusFlag = 1;
				Log.d("Address status Flag", ""
						+ addparticipantaddress.addressStatusFlag);

			} else {
				addparticipantaddress.addressStatusFlag = -1;
				Log.d("Address status Flag", ""
						+ addparticipantaddress.addressStatusFlag);
			}
			try {
				// Any exception from the call is printed and swallowed, which leaves result null.
				result = mwsServiceSoap.AddParticipantAddress(addparticipantaddress);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			return result;

		}

		@Override
		protected void onPostExecute(BaseObject result) {

			super.onPostExecute(result);
			processServiceResult(result);
			// A failed call (null) or an error result has been reported by the dialogs above.
			if (result == null || result.getErrorString() != null) {
				return;
			}

			AddParticipantAddressResponse response = (AddParticipantAddressResponse) result;
			Log.d("Response from Addpartcipant", "" + response);
			// The status string decides what happens next. "Success", in any letter case, shows a
			// toast and opens AccountOptionsActivity; any other status keeps the user on the form.
			// The path assumes each nested object in the response is present.
			String Status = response.AddParticipantAddressResult.AddressStatus.Status;
			Log.d("Status", "" + Status);
			if (Status.equalsIgnoreCase("Success")) {
				Toast.makeText(getApplicationContext(),
						"info Successfully Updated", Toast.LENGTH_LONG).show();
				Intent in = new Intent();
				in.setClass(MyinfoDetails.this,
						AccountOptionsActivity.class);
				callMyAppActivity(in);

			}
			// The error text is read only to be logged.
			String Error = response.AddParticipantAddressResult.AddressStatus.Error;
			Log.d("Error from addParticpant", "" + Error);

		}

	}

	/**
	 * Checks the typed address through the VerifyParticipantAddress call. It sends the address
	 * lines, city, postal code and both codes, but no phone numbers.
	 */
	private class newcallverifyaddressAsync extends
	AsyncTask<Void, Void, BaseObject> {

		@Override
		protected BaseObject doInBackground(Void... arg0) {

			BaseObject result = null;
			MWSServiceSoap mwsServiceSoap = new MWSServiceSoap(
					getApplicationContext());
			VerifyParticipantAddress verifyparticipantaddress = new VerifyParticipantAddress();
			verifyparticipantaddress.address1 = addr1.getText().toString();
			Log.d("Verifyaddress1", "" + verifyparticipantaddress.address1);
			verifyparticipantaddress.address2 = addr2.getText().toString();
			Log.d("Verify Address2", "" + verifyparticipantaddress.address2);
			verifyparticipantaddress.city = city.getText().toString();
			Log.d("Verify City", "" + verifyparticipantaddress.city);

			verifyparticipantaddress.stateCode = stateCode.toString();

			Log.d("Verifystatecode", "" + verifyparticipantaddress.stateCode);
			verifyparticipantaddress.postalCode = zip.getText().toString();
			Log.d("Verify postalcode", "" + verifyparticipantaddress.postalCode);
			verifyparticipantaddress.countryCode = countryCode.toString();
			Log.d("Verify CountryCode", ""
					+ verifyparticipantaddress.countryCode);

			try {
				// Exceptions are printed and swallowed, which leaves result null.
				result = mwsServiceSoap
						.VerifyParticipantAddress(verifyparticipantaddress);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			return result;

		}

		@Override
		protected void onPostExecute(BaseObject result) {

			super.onPostExecute(result);
			processServiceResult(result);
			// A failed call (null) or an error result has been reported by the dialogs above.
			if (result == null || result.getErrorString() != null) {
				return;
			}

			VerifyParticipantAddressResponse response = (VerifyParticipantAddressResponse) result;
			Log.d("Response from verifywebservice", "" + response);
			// A valid address continues straight into the submit task. Otherwise VerifyAddress is
			// opened with every form value as extras: the display names and the codes, plus the
			// phone fields exactly as shown, dashes and "x" included.
			Boolean isvalid = response.VerifyParticipantAddressResult.VerifyAddress.IsAddressValid;
			Log.d("Valid Address", "" + isvalid);
			if (isvalid != true) {

				Intent intent = new Intent();
				intent.putExtra("Address1", addr1.getText().toString());
				intent.putExtra("Address2", addr2.getText().toString());
				intent.putExtra("City", city.getText().toString());
				intent.putExtra("Postalcode", zip.getText().toString());
				intent.putExtra("Statecode", stateCode.toString());
				intent.putExtra("Countrycode", countryCode.toString());
				intent.putExtra("State", state.getText().toString());
				intent.putExtra("Country", country.getText().toString());
				intent.putExtra("Homephone", homephone.getText().toString());
				intent.putExtra("Workphone", workphone.getText().toString());
				intent.putExtra("Cellphone", cellphone.getText().toString());
				intent.setClass(MyinfoDetails.this, VerifyAddress.class);
				callMyAppActivity(intent);

			} else {

				// Chained from the verify result, so a US address is stored only after it is
				// judged valid. The submit task reads the form again on its own.
				newcallsubmitaddressAsync submit = new newcallsubmitaddressAsync();
				submit.execute();

			}

		}

	}

	/**
	 * String resource used as this screen's title.
	 */
	@Override
	protected int getTitleId() {
		return R.string.my_info;
	}


	/**
	 * Fetches the participant's stored addresses for the user id kept in shared preferences;
	 * setLayout starts it.
	 */
	private class newcallwebserviceAscync extends
	AsyncTask<Void, Void, BaseObject> {

		@Override
		protected BaseObject doInBackground(Void... arg0) {

			BaseObject result = null;
			MWSServiceSoap mwsServiceSoap = new MWSServiceSoap(
					getApplicationContext());
			GetParticipantAddress getparticipantaddress = new GetParticipantAddress();
			// As in the submit task, the id must parse as a long, and the parse runs outside the
			// try block.
			getparticipantaddress.userID = Long.parseLong(SharedPreferenceUitl.getUserId(MyinfoDetails.this));

			try {
				// Exceptions are printed and swallowed, so a failed call returns null.
				result = mwsServiceSoap
						.GetParticipantAddress(getparticipantaddress);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return result;

		}

		@Override
		protected void onPostExecute(BaseObject result) {

			super.onPostExecute(result);
			processServiceResult(result);
			// A failed call (null) or an error result has been reported by the dialogs above, and
			// the form stays as laid out.
			if (result == null || result.getErrorString() != null) {
				return;
			}
			// Stored in the field because populatedata reads it from there. The list is also taken
			// here, to check whether there are any records.
			response = (GetParticipantAddressResponse) result;
			Log.d("Response from myinfo", "" + response);
			arrayofmyinfoaddress = response.GetParticipantAddressResult.AddressDetails.MyInfoAddressDetails;
			// An empty list leaves the form as setLayout laid it out.
			boolean isEmpty = arrayofmyinfoaddress.isEmpty();
			if (!isEmpty) {

				populatedata();
				// Recomputes the snapshot and codes once every record, including its country, is
				// on screen.
				enablesubmit();
			}

		}
	}

}
