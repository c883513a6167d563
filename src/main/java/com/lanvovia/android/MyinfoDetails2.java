/*
 * Drives an editable address and phone form. It fills the fields from intent extras, keeps phone
 * input in dash-grouped form as the user types, and sends the result to a SOAP service. setLayout
 * binds the views and attaches text watchers before it calls populatedata, so every setText made
 * while filling the form also runs those watchers. enablesubmit turns the current country and
 * state text into short codes, snapshots the required fields and rebinds the submit button; the
 * state, zip, address 1 and city watchers and the country picker all rerun it. On submit, a US
 * address goes first to newcallverifyaddressAsync, which either opens VerifyAddress with the form
 * values or starts newcallsubmitaddressAsync, and any other country goes straight to
 * newcallsubmitaddressAsync. Both tasks read stateCode and countryCode from the activity, and the
 * three phone fields share the keyDel flag.
 */
package com.lanvovia.android;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvovia.android.generated.AddParticipantAddress;
import com.lanvovia.android.generated.AddParticipantAddressResponse;
import com.lanvovia.android.generated.BaseObject;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.generated.VerifyParticipantAddress;
import com.lanvovia.android.generated.VerifyParticipantAddressResponse;
import com.lanvovia.android.util.SharedPreferenceUitl;

import java.util.regex.Pattern;

/**
 * Activity behind the address and phone editing screen. setLayout and getTitleId override
 * BaseActivity hooks. All form state lives in the fields below and is shared by the listeners, the
 * pickers and the two background tasks.
 */
@SuppressLint("NewApi")
@TargetApi (Build.VERSION_CODES.GINGERBREAD)
public class MyinfoDetails2 extends BaseActivity {
	
	// Full-match test for phone text that is already well formed, so the watchers leave it alone.
	// It accepts up to three bare digits ("", "12", "123"), one or more "ddd-" groups ("123-",
	// "123-456-"), or "ddd-" groups that end in up to three digits ("123-45", "123-456-789"). Text
	// such as "1234" or "123-4567" fails, so the watcher regroups it. "123-456-7890" also fails,
	// but the watchers only regroup text shorter than 10 characters.
	static final Pattern CODE_PATTERN = Pattern  
        .compile("([0-9]{0,3})|([0-9]{3}-)+|([0-9]{3}-[0-9]{0,3})+");  

	// Every enablesubmit call makes this button visible and enabled and replaces its click
	// listener.
	Button submit;
	// Tappable rows around the country and state fields. The country row always opens the country
	// list. The state row opens the US or Canadian list only after populate1data or populate2data
	// has wired it.
	LinearLayout countryLayout,stateLayout;
	// Form inputs. workphone and cellphone are bound further down in setLayout than the rest, each
	// just before its watcher is attached, so no code may touch them before that point.
	EditText addr1,addr2,city,state,zip,homephone,workphone,cellphone;
	// Drop-down hints beside the state and country fields. The state arrow is shown only when a
	// state list is available, for the United States or Canada.
	ImageView statearrow,countryarrow;
	// Reused for every picker dialog. Each tap stores a fresh builder here before its list is
	// shown.
	AlertDialog.Builder builder;
	// The *verify strings hold the intent extras read in setLayout. populatedata copies them into
	// the views, and populate1data and populate2data fall back to stateverify whenever they reset
	// the state field. countrydata holds the country extra and selectedcountry1 holds the last
	// country picked.
	String address1verify,address2verify,cityverify,statedetail,countrydetail,zipdetail,countrydata,selectedcountry1,countryverify,stateverify,zipverify;
	// addressLine1Text and cityText are snapshots taken by enablesubmit. The submit click tests
	// these snapshots, not the live fields.
	String homephoneverify,workphoneverify,workextverify,cellphoneverify,homephonedetail,workphonedetail,cellphonedetail,addressLine1Text,cityText,unusedText10;
	// stateText, zipText and countryText are further enablesubmit snapshots. They feed both the
	// required-field check and the state and country code lookups.
	String stateText,zipText,countryText,unusedText6,unusedText7,unusedText8,unusedText9,addr1detail,address2detail,citydetail;
	String[] data;
	// Codes derived by enablesubmit from the state and country text; every path through it assigns
	// both. The two tasks read them from background threads, so enablesubmit must have run before
	// submit can be tapped, which the call at the end of setLayout ensures.
	String stateCode,countryCode;
	TextView country;
	String selctedcountry,SelectedState,stateVerifyValue;
	// Delete flag shared by all three phone fields. Their key listeners set it to 1 on DEL. The
	// home and cell watchers clear it once their text is 11 characters or fewer, and the work key
	// listener clears it too. The work watcher reads it to decide whether to append x at 12
	// characters.
	int keyDel=0;
	String firstPhoneGroup=null,multiple = "true";
	// Items of the US state picker. States[0] also becomes the state text when the state extra is
	// empty and the country is the United States. Each name needs a matching branch in
	// enablesubmit to get a two-letter code.
	String[] States = {"Alaska", "Alabama", "Arkansas", "Arizona", "California", "Colorado", "Connecticut",
			"District Of Columbia", "Delaware", "Florida", "Georgia", "Hawaii", "Iowa", "Idaho", "Illinois", "Indiana",
			"Kansas", "Kentucky", "Louisiana", "Massachusetts", "Maryland", "Maine", "Michigan", "Minnesota",
			"Missouri", "Mississippi", "Montana", "North Carolina", "North Dakota", "Nebraska", "New Hampshire",
			"New Jersey", "New Mexico", "Nevada", "New York", "Ohio", "Oklahoma", "Oregon", "Pennsylvania",
			"Rhode Island", "South Carolina", "South Dakota", "Tennessee", "Texas", "Utah", "Virginia", "Vermont",
			"Washington", "Wisconsin", "West Virginia", "Wyoming"};
	// Canadian provinces and territories for the Canada picker. States2[0] is the default in the
	// same way, and enablesubmit maps each name to its own code.
	String[] States2 = {"Alberta", "British Columbia", "Manitoba", "New Brunswick", "Newfoundland And Labrador",
			"Nova Scotia", "Northwest Territories", "Nunavut", "Ontario", "Prince Edward Island", "Quebec",
			"Saskatchewan", "Yukon"};
	// Items of the country picker, in display order. enablesubmit compares the chosen name
	// case-insensitively against its chain, so a name added here without a matching branch is sent
	// with the full name as its country code.
	String[] Countries = {"United States", "Afghanistan", "Albania", "Algeria", "American Samoa", "Andorra", "Angola",
			"Anguilla", "Antarctica", "Antigua and Barbuda", "Argentina", "Armenia", "Aruba",
			"Ashmore and Cartier Islands", "Australia", "Austria", "Azerbaijan", "Bahamas, The", "Bahrain",
			"Baker Islands", "Bangladesh", "Barbados", "Bassas da India", "Belarus", "Belgium", "Belize", "Benin",
			"Bermuda", "Bhutan", "Bolivia", "Bosnia and Herzegovina", "Botswana", "Bouvet Island", "Brazil",
			"British Indian Ocean Te", "Brunei Darussalam", "Bulgaria", "Burkina Faso", "Burma", "Burundi", "Cambodia",
			"Cameroon", "Canada", "Cape Verde", "Cayman Islands", "Central African Republic", "Chad", "Chile", "China",
			"Christmas Island (Indian Ocean)", "Christmas Island (Pacific Ocean)", "Clipperton Island",
			"Cocos (Keeling) Islands", "Colombia", "Comoros", "Congo", "Cook Islands", "Coral Sea Island Territory",
			"Costa Rica", "Cote D'Ivoire (Ivory Coast)", "Croatia (Hrvatska)", "Cuba", "Cyprus", "Czech Republic",
			"Denmark", "Djibouti", "Dominica", "Dominican Republic", "Ecuador", "Egypt", "El Salvador",
			"Equatorial Guinea", "Eritrea", "Estonia", "Ethiopia", "Europa Islands",
			"Falkland Islands (Islas Malvinas)", "Faroe Islands", "Fiji", "Finland", "France", "French Guiana",
			"French Polynesia", "French Southern and Antaric Lands", "Gabon", "Gambia", "Gaza Strip", "Georgia",
			"Germany", "Ghana", "Gibraltar", "Glorioso Island", "Greece", "Greenland", "Grenada", "Guadeloupe", "Guam",
			"Guatemala", "Guernsey", "Guinea", "Guinea-Bissau", "Guyana", "Haiti", "Heard and McDonald Islands",
			"Honduras", "Hong Kong", "Howland Islands", "Hungary", "Iceland", "India", "Indonesia", "Iran", "Iraq",
			"Iraq-Saurdi Arabia Neutral Zone", "Ireland", "Isle of Man", "Israel", "Italy", "Jamaica", "Jan Mayen",
			"Japan", "Jersey", "Johnston Atoll", "Jordan", "Juan de Nova Island", "Kazakhstan", "Kenya", "Kingman Reef",
			"Kiribati", "Korea (North)", "Korea (South)", "Kuwait", "Kyrgyzstan", "Laos", "Latvia", "Lebanon",
			"Lesotho", "Liberia", "Libya", "Liechtenstein", "Lithuania", "Luxembourg", "Macau", "Macedonia",
			"Madagascar", "Malawi", "Malaysia", "Maldives", "Mali", "Malta", "Marshall Islands", "Martinique",
			"Mauritania", "Mauritius", "Mayotte", "Mexico", "Micronesia", "Midway Islands", "Moldova", "Mongolia",
			"Montenegro", "Montserrat", "Morocco", "Mozambique", "Namibia", "Nauru", "Navassa Island", "Nepal",
			"Netherlands", "Netherlands Antilles", "New Caledonia", "New Zealand (Aotearoa)", "Nicaragua", "Niger",
			"Nigeria", "Niue", "Norfolk Island", "Northern Mariana Island", "Norway", "Oman", "Other Countries",
			"Pakistan", "Palmyra Atoll", "Panama", "Papua New Guinea", "Paracel Islands", "Paraguay", "Peru",
			"Philippines", "Pitcairn Island", "Poland", "Portugal", "Puerto Rico", "Qatar", "Reunion", "Romania",
			"Russian", "Rwanda", "Saint Helena", "Saint Kitts and Nevis", "Saint Lucia", "Saint Pierre and Miquelon",
			"Saint Vincent and the Grenadines", "San Marino", "Sao Tome and Principe", "Saudi Arabia", "Senegal",
			"Serbia", "Seychelles", "Sierra Leone", "Singapore", "Slovakia", "Slovenia", "Solomon Islands", "Somalia",
			"South Africa", "South Georgia and the South Sandwich Island", "Spain", "Spratly Islands", "Sri Lanka",
			"Sudan", "Suriname", "Svalbard", "Swaziland", "Sweden", "Switzerland", "Syria", "Taiwan", "Tajikistan",
			"Tanzania", "Thailand", "Togo", "Tokelau", "Tonga", "Trinidad and Tobago", "Tromelin Islands",
			"Trust Territory of Pacific Islands", "Tunisia", "Turkey", "Turkmenistan", "Turks and Caicos Island",
			"Tuvalu", "Uganda", "Ukraine", "United Arab Emirates", "United Kingdom", "Uruguay", "Uzbekistan", "Vanuatu",
			"Vatican City", "Venezuela", "Vietnam", "Virgin Islands (British)", "Virgin Islands (U.S.)", "Wake Island",
			"Wallis and Futuna", "West Bank", "Western Sahara", "Western Samoa", "Yemen", "Yugoslavia", "Zaire",
			"Zambia", "Zimbabwe"};
	
    // Binds the views, reads the extras and attaches the text watchers, and only then fills the
    // form. The setText calls in populatedata therefore already pass through the watchers: phone
    // text is regrouped, key listeners are installed, and enablesubmit runs for the state, zip,
    // address 1 and city fields.
    @Override
    protected void setLayout() {
            setContentView(R.layout.inf);
            submit=(Button)findViewById(R.id.Submit_buttonmyinfo);
            statearrow=(ImageView) findViewById(R.id.statearrow);
            countryarrow=(ImageView) findViewById(R.id.countryarrow);
            addr1=(EditText) findViewById(R.id.address1edit);
            addr2=(EditText) findViewById(R.id.address2edit);
            city=(EditText) findViewById(R.id.cityedit);
            state=(EditText) findViewById(R.id.stateedit);
            zip=(EditText) findViewById(R.id.zipedit);
			country=(TextView)findViewById(R.id.countryedit);
			homephone=(EditText)findViewById(R.id.homephoneedit);
			stateLayout=(LinearLayout)findViewById(R.id.statelayout);
			countryLayout=(LinearLayout)findViewById(R.id.countrylayout);
			
			
			//Get the values from the intent
			Intent intent = getIntent();
			// getStringExtra returns null for a missing key. These values are used unchecked
			// later, so the caller must supply the extras that populatedata dereferences.
			address1verify = intent.getStringExtra("addr1");
			address2verify = intent.getStringExtra("addr2");
			cityverify = intent.getStringExtra("city");
			countryverify = intent.getStringExtra("country");
			zipverify = intent.getStringExtra("zip");
			stateverify = intent.getStringExtra("state");
			homephoneverify = intent.getStringExtra("homephone");
			workphoneverify = intent.getStringExtra("workphone");
			workextverify = intent.getStringExtra("workext");
			cellphoneverify = intent.getStringExtra("cellphone");
			Log.d("Address1", ""+address1verify);
			Log.d("Address2", ""+address2verify);
			Log.d("Citdata", ""+cityverify);
			Log.d("Statedsdfdfdfdfdfdfdfdfdfdfdfdfddfdf", ""+stateverify);
			//Edittext TextChangedListerner
			state.addTextChangedListener(new TextWatcher() {
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					enablesubmit();
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
					
				}

				@Override
				public void afterTextChanged(Editable s) {
					
				}
			});
			//Edittext TextChangedListerner
			zip.addTextChangedListener(new TextWatcher() {
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					enablesubmit();
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
					
				}

				@Override
				public void afterTextChanged(Editable s) {
					
				}
			});
			//Edittext TextChangedListerner
			addr1.addTextChangedListener(new TextWatcher() {
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					enablesubmit();
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
					
				}

				@Override
				public void afterTextChanged(Editable s) {
					
				}
			});
			//Edittext TextChangedListerner
			city.addTextChangedListener(new TextWatcher() {
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					enablesubmit();
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
					
				}

				@Override
				public void afterTextChanged(Editable s) {
					
				}
			});
			//Edittext TextChangedListerner
			
			 homephone.addTextChangedListener(new TextWatcher() {  
		           
		            // Regroups home phone input into dash-separated groups of three as the user
		            // types, then installs the key listener that marks deletes.
		            public void afterTextChanged(Editable s) {  
		            	Log.w("", "input"+s.toString());
		                // Clears keyDel once the text is 11 characters or shorter. Because the
		                // flag is shared, this also lets the work field append its x again.
		                if (s.length() <= 11) {  
		                    if (keyDel == 1){  
		                        keyDel = 0;  
		                    }  
		                }
		                  
		                // Regroups only non-empty text under 10 characters that is not already
		                // well formed. "123" matches the pattern, so the first dash appears with
		                // the fourth digit: "1234" becomes "123-4", and "123-4567" becomes
		                // "123-456-7". Text of 10 or more characters is left as typed, which is
		                // how "123-456-7890" stays intact.
		                if (s.length() > 0  
		                && ! CODE_PATTERN.matcher(s).matches()  
		                && s.length() < 10){  
		                    String input = s.toString();  
		                    String numbersOnly = keepNumbersOnly(input);  
		                    String code = formatNumbersAsCode(numbersOnly);  
		                    Log.w("", "numbersOnly"+numbersOnly);  
		                    Log.w("", "code"+code);  
		                      
		                    // The watcher is detached around setText because setText would
		                    // otherwise call afterTextChanged again from inside itself.
		                    // setSelection then puts the cursor after the new text.
		                    homephone.removeTextChangedListener(this);  
		                    homephone.setText(code);  
		                    homephone.setSelection(code.length());  
		                    homephone.addTextChangedListener(this);  
		                }
		                
		                // Installed again on every text change, replacing the previous listener,
		                // so the field has no key listener until its text first changes. It flags
		                // every DEL event, press or release, and returns false so the delete
		                // itself still happens.
		                homephone.setOnKeyListener(new OnKeyListener() {
		                    @Override
		                   public boolean onKey(View v, int keyCode, KeyEvent event) {
		                       if(keyCode==KeyEvent.KEYCODE_DEL) {
		                            keyDel = 1;
		                       }
		                       return false;
		                    }
		               });
		            }  
		              
		            public void beforeTextChanged(CharSequence s, int start,  
		                int count, int after) {  
		            }  
		              
		            public void onTextChanged(CharSequence s, int start,  
		                int before, int count) {  
		            }  
		              
		            // Strips everything but ASCII digits, so "12-3a4" becomes "1234".
		            private String keepNumbersOnly(CharSequence s){  
		                return s.toString().replaceAll("[^0-9]", "");   
		            }  
		              
		            // Appends a dash after every third digit, including the last one: "1234567"
		            // gives "123-456-7" and "123456" gives "123-456-".
		            private String formatNumbersAsCode(CharSequence s) { 
		            	int groupDigits = 0;
		        		String tmp = "";
		        		Log.d("Length",""+s.length());
		        		for (int i = 0; i < s.length(); ++i) {
		        		    tmp += s.charAt(i);
		        		    if (++groupDigits == 3) {
		        		        tmp += "-";
		        		        groupDigits = 0;
		        		    }
		        		}
		                return tmp;
		            }  
		        });
			 // Bound here, before its watcher. populatedata also uses it and runs later.
			 workphone =(EditText)findViewById(R.id.workphoneedit);
			 // Does the same regrouping as the home field, and also adds the x marker that
			 // separates the number from an extension once the text reaches 12 characters. Unlike
			 // the home watcher, it never clears keyDel itself.
			 workphone.addTextChangedListener(new TextWatcher() {

				public void afterTextChanged(Editable s) {
					Log.w("", "input" + s.toString());

					if (s.length() > 0 && !CODE_PATTERN.matcher(s).matches()
							&& s.length() < 10) {
						String input = s.toString();
						String numbersOnly = keepNumbersOnly(input);
						String code = formatNumbersAsCode(numbersOnly);
						Log.w("", "numbersOnly" + numbersOnly);
						Log.w("", "code" + code);
						workphone.removeTextChangedListener(this);
						workphone.setText(code);
						// Moves the cursor to the end of the regrouped text.
						workphone.setSelection(workphone.getText().toString().length());
						workphone.addTextChangedListener(this);
					}

					// Append the extension marker once the main number is complete
					if(workphone.getText().toString().length() == 12) {
						// keyDel blocks the append after a delete. A DEL on "123-456-7890x" sees
						// 13 characters at key-down, so the key listener keeps keyDel at 1 and the
						// field drops the x; the watcher then sees 12 characters with keyDel at 1
						// and adds nothing. The setText below is not wrapped like the one above,
						// so it re-enters this method once with 13 characters, and that pass
						// changes nothing.
						if(keyDel == 0) {
							String num = workphone.getText().toString().trim();
							workphone.setText(num + "x");
							workphone.setSelection(workphone.getText().toString().length());
						}
					}
					// Replaced on every text change like the home field's listener, but it reacts
					// only to ACTION_DOWN.
					workphone.setOnKeyListener(new OnKeyListener() {
						@Override
						public boolean onKey(View v, int keyCode, KeyEvent event) {
							if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
								keyDel = 1;
								// On DEL with exactly 12 characters the text is cut to its first
								// 11, e.g. "123-456-7890" to "123-456-789", and the key is
								// consumed so the field deletes nothing more. keyDel is then
								// cleared, so the next time the field reaches 12 characters the x
								// is appended again.
								if(workphone.getText().toString().length() == 12) {
									String xRemove = workphone.getText().toString().substring(0, 11);
									workphone.setText(xRemove);
									workphone.setSelection(xRemove.length());
									keyDel = 0;
									return true;
								}
								if(workphone.getText().toString().length() < 12) {
									keyDel = 0;
								}
							}
							// Otherwise the key event is left unconsumed, so the field still
							// applies the DEL itself after this handler runs. The key's release
							// is ignored, so one press deletes one character.
							return false;
						}
					});
				}

				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
				}

				// Same digit filter as the home field's helper.
				private String keepNumbersOnly(CharSequence s) {
					return s.toString().replaceAll("[^0-9]", "");
				}

				// Same grouping as the home field: "12345" gives "123-45".
				private String formatNumbersAsCode(CharSequence s) {
					int groupDigits = 0;
					String tmp = "";
					Log.d("Length", "" + s.length());
					for (int i = 0; i < s.length(); ++i) {
						tmp += s.charAt(i);
						if (++groupDigits == 3) {
							tmp += "-";
							groupDigits = 0;
						}
					}
					return tmp;
				}
			});
			 // Bound just before its watcher. The cell field behaves exactly like the home field.
			 cellphone =(EditText)findViewById(R.id.cellphoneeedit);
			 //Edittext TextChangedListerner
			 cellphone.addTextChangedListener(new TextWatcher() {  
		           
		            // Same flow as the home watcher: it clears keyDel at 11 characters or fewer,
		            // regroups short malformed text, then reinstalls the DEL key listener.
		            public void afterTextChanged(Editable s) {  
		            	Log.w("", "input"+s.toString());
		                if (s.length() <= 11) {  
		                    if (keyDel == 1){  
		                        keyDel = 0;  
		                    }  
		                }
		                  
		                if (s.length() > 0  
		                && ! CODE_PATTERN.matcher(s).matches()  
		                && s.length() < 10){  
		                    String input = s.toString();  
		                    String numbersOnly = keepNumbersOnly(input);  
		                    String code = formatNumbersAsCode(numbersOnly);  
		                    Log.w("", "numbersOnly"+numbersOnly);  
		                    Log.w("", "code"+code);  
		                      
		                    // Detaches the watcher, sets the text, moves the cursor to the end and
		                    // reattaches, so the regrouping does not recurse.
		                    cellphone.removeTextChangedListener(this);  
		                    cellphone.setText(code);  
		                    cellphone.setSelection(code.length());  
		                    cellphone.addTextChangedListener(this);  
		                }
		                cellphone.setOnKeyListener(new OnKeyListener() {
		                    @Override
		                   public boolean onKey(View v, int keyCode, KeyEvent event) {
		                       if(keyCode==KeyEvent.KEYCODE_DEL) {
		                            keyDel = 1;
		                       }
		                       return false;
		                    }
		               });
		            }  
		              
		            public void beforeTextChanged(CharSequence s, int start,  
		                int count, int after) {  
		            }  
		              
		            public void onTextChanged(CharSequence s, int start,  
		                int before, int count) {  
		            }  
		              
		            // Same digit filter as the other phone fields.
		            private String keepNumbersOnly(CharSequence s){  
		                return s.toString().replaceAll("[^0-9]", "");   
		            }  
		              
		            // Same three-digit grouping with a trailing dash after each full group.
		            private String formatNumbersAsCode(CharSequence s) {  
		            	int groupDigits = 0;
		        		String tmp = "";
						Log.d("Length",""+s.length());
		        		for (int i = 0; i < s.length(); ++i) {
		        		    tmp += s.charAt(i);
		        		    if (++groupDigits == 3) {
		        		        tmp += "-";
		        		        groupDigits = 0;
		        		    }
		        		}
		                return tmp;
		            }  
		        });

			 // Fills the fields from the extras; its setText calls run the watchers attached
			 // above.
			 populatedata();
            // Final refresh, so the codes and snapshots reflect the fully populated form,
            // including the country, which has no watcher of its own.
            enablesubmit();
    }
    
	// Enable Submit Button
    	public void enablesubmit()
    	{
    		// Takes snapshots of the required fields, maps the country and state names to codes,
    		// and rebinds the submit button. The click handler reads only these snapshots, so
    		// every required field must rerun this method when it changes: four do so through
    		// their watchers and the country does so through its picker.
    		addressLine1Text=addr1.getText().toString();
			cityText=addr2.getText().toString();
			cityText = city.getText().toString();
			stateText=state.getText().toString();
			zipText=zip.getText().toString();
			countryText=country.getText().toString();
			Log.d("d5 value", ""+countryText);
			
			// Case-insensitive name-to-code chain in which the first matching branch wins. For
			// example, "canada" gives "CA" and "Germany" gives "GM". The state chain below is
			// separate, so "Georgia" gives "GG" here and "GA" as a state.
			if(countryText.equalsIgnoreCase("United States")){
					
					countryCode="US";
			}
			else if(countryText.equalsIgnoreCase("Afghanistan")){
					
					countryCode="AF";
			}
			else if(countryText.equalsIgnoreCase("Albania")){
					
					countryCode="AL";
			}
			else if(countryText.equalsIgnoreCase("Algeria")){
					
					countryCode="AG";
			}
			else if(countryText.equalsIgnoreCase("American Samoa")){
					
					countryCode="AQ";
			}
			else if(countryText.equalsIgnoreCase("Andorra")){
					
					countryCode="AN";
			}
			else if(countryText.equalsIgnoreCase("Angola")){
					
					countryCode="AO";
			}
			else if(countryText.equalsIgnoreCase("Anguilla")){
					
					countryCode="AV";
			}
			else if(countryText.equalsIgnoreCase("Antarctica")){
					
					countryCode="AY";
			}
			else if(countryText.equalsIgnoreCase("Antigua and Barbuda")){
					
					countryCode="AC";
			}
			else if(countryText.equalsIgnoreCase("Argentina")){
					
					countryCode="AR";
			}
			else if(countryText.equalsIgnoreCase("Armenia")){
					
					countryCode="AM";
			}
			else if(countryText.equalsIgnoreCase("Aruba")){
					
					countryCode="AA";
			}
			else if(countryText.equalsIgnoreCase("Ashmore and Cartier Islands")){
					
					countryCode="AT";
			}
			else if(countryText.equalsIgnoreCase("Australia")){
					
					countryCode="AS";
			}
			else if(countryText.equalsIgnoreCase("Austria")){
					
					countryCode="AU";
			}
			else if(countryText.equalsIgnoreCase("Azerbaijan")){
					
					countryCode="AJ";
			}
			else if(countryText.equalsIgnoreCase("Bahamas, The")){
					
					countryCode="BF";
			}
			else if(countryText.equalsIgnoreCase("Bahrain")){
					
					countryCode="BA";
			}
			else if(countryText.equalsIgnoreCase("Baker Islands")){
					
					countryCode="FQ";
			}
			else if(countryText.equalsIgnoreCase("Bangladesh")){
					
					countryCode="BG";
			}
			else if(countryText.equalsIgnoreCase("Barbados")){
					
					countryCode="BB";
			}
			else if(countryText.equalsIgnoreCase("Bassas da India")){
					
					countryCode="BS";
			}
			else if(countryText.equalsIgnoreCase("Belarus")){
					
					countryCode="BO";
			}
			else if(countryText.equalsIgnoreCase("Belgium")){
					
					countryCode="BE";
			}
			else if(countryText.equalsIgnoreCase("Belize")){
					
					countryCode="BH";
			}
			else if(countryText.equalsIgnoreCase("Benin")){
					
					countryCode="BN";
			}
			else if(countryText.equalsIgnoreCase("Bermuda")){
					
					countryCode="BD";
			}
			else if(countryText.equalsIgnoreCase("Bhutan")){
					
					countryCode="BT";
			}
			else if(countryText.equalsIgnoreCase("Bolivia")){
					
					countryCode="BL";
			}
			else if(countryText.equalsIgnoreCase("Bosnia and Herzegovina")){
					
					countryCode="BK";
			}
			else if(countryText.equalsIgnoreCase("Botswana")){
					
					countryCode="BC";
			}
			else if(countryText.equalsIgnoreCase("Bouvet Island")){
					
					countryCode="BV";
			}
			else if(countryText.equalsIgnoreCase("Brazil")){
					
					countryCode="BR";
			}
			else if(countryText.equalsIgnoreCase("British Indian Ocean Te")){
				
				countryCode="IO";
		}
			else if(countryText.equalsIgnoreCase("Brunei Darussalam")){
					
					countryCode="BX";
			}
			else if(countryText.equalsIgnoreCase("Bulgaria")){
					
					countryCode="BU";
			}
			else if(countryText.equalsIgnoreCase("Burkina Faso")){
					
					countryCode="UV";
			}
			else if(countryText.equalsIgnoreCase("Burma")){
					
					countryCode="BM";
			}
			else if(countryText.equalsIgnoreCase("Burundi")){
					
					countryCode="BY";
			}
			else if(countryText.equalsIgnoreCase("Cambodia")){
					
					countryCode="CB";
			}
			else if(countryText.equalsIgnoreCase("Cameroon")){
					
					countryCode="CM";
			}
			else if(countryText.equalsIgnoreCase("Canada")){
					
					countryCode="CA";
			}
			else if(countryText.equalsIgnoreCase("Cape Verde")){
					
					countryCode="CV";
			}
			else if(countryText.equalsIgnoreCase("Cayman Islands")){
					
					countryCode="CJ";
			}
			else if(countryText.equalsIgnoreCase("Central African Republic")){
					
					countryCode="CT";
			}
			else if(countryText.equalsIgnoreCase("Chad")){
					
					countryCode="CD";
			}
			else if(countryText.equalsIgnoreCase("Chile")){
					
					countryCode="CI";
			}
			else if(countryText.equalsIgnoreCase("China")){
					
					countryCode="CH";
			}
			else if(countryText.equalsIgnoreCase("Christmas Island (Indian Ocean)")){
					
					countryCode="KT";
			}
			else if(countryText.equalsIgnoreCase("Christmas Island (Pacific Ocean)")){
					
					countryCode="KR";
			}
			else if(countryText.equalsIgnoreCase("Clipperton Island")){
					
					countryCode="IP";
			}
			else if(countryText.equalsIgnoreCase("Cocos (Keeling) Islands")){
					
					countryCode="CK";
			}
			else if(countryText.equalsIgnoreCase("Colombia")){
					
					countryCode="CO";
			}
			else if(countryText.equalsIgnoreCase("Comoros")){
					
					countryCode="CN";
			}
			else if(countryText.equalsIgnoreCase("Congo")){
					
					countryCode="CF";
			}
			else if(countryText.equalsIgnoreCase("Cook Islands")){
					
					countryCode="CW";
			}
			else if(countryText.equalsIgnoreCase("Coral Sea Island Territory")){
					
					countryCode="CR";
			}
			else if(countryText.equalsIgnoreCase("Costa Rica")){
					
					countryCode="CS";
			}
			else if(countryText.equalsIgnoreCase("Cote D'Ivoire (Ivory Coast)")){
					
					countryCode="IV";
			}
			else if(countryText.equalsIgnoreCase("Croatia (Hrvatska)")){
					
					countryCode="HR";
			}
			else if(countryText.equalsIgnoreCase("Cuba")){
					
					countryCode="CU";
			}
			else if(countryText.equalsIgnoreCase("Cyprus")){
					
					countryCode="CY";
			}
			else if(countryText.equalsIgnoreCase("Czech Republic")){
					
					countryCode="EZ";
			}
			else if(countryText.equalsIgnoreCase("Denmark")){
					
					countryCode="DA";
			}
			else if(countryText.equalsIgnoreCase("Djibouti")){
					
					countryCode="DJ";
			}
			else if(countryText.equalsIgnoreCase("Dominica")){
					
					countryCode="DO";
			}
			else if(countryText.equalsIgnoreCase("Dominican Republic")){
					
					countryCode="DR";
			}
			else if(countryText.equalsIgnoreCase("Ecuador")){
					
					countryCode="EC";
			}
			else if(countryText.equalsIgnoreCase("Egypt")){
					
					countryCode="EG";
			}
			else if(countryText.equalsIgnoreCase("El Salvador")){
					
					countryCode="ES";
			}
			else if(countryText.equalsIgnoreCase("Equatorial Guinea")){
					
					countryCode="EK";
			}
			else if(countryText.equalsIgnoreCase("Eritrea")){
					
					countryCode="ER";
			}
			else if(countryText.equalsIgnoreCase("Estonia")){
					
					countryCode="EN";
			}
			else if(countryText.equalsIgnoreCase("Ethiopia")){
					
					countryCode="ET";
			}
			else if(countryText.equalsIgnoreCase("Europa Islands")){
					
					countryCode="EU";
			}
			else if(countryText.equalsIgnoreCase("Falkland Islands (Islas Malvinas)")){
					
					countryCode="FK";
			}
			else if(countryText.equalsIgnoreCase("Faroe Islands")){
					
					countryCode="FO";
			}
			else if(countryText.equalsIgnoreCase("Fiji")){
					
					countryCode="FJ";
			}
			else if(countryText.equalsIgnoreCase("Finland")){
					
					countryCode="FI";
			}
			else if(countryText.equalsIgnoreCase("France")){
					
					countryCode="FR";
			}
			else if(countryText.equalsIgnoreCase("French Guiana")){
					
					countryCode="FG";
			}
			else if(countryText.equalsIgnoreCase("French Polynesia")){
					
					countryCode="FP";
			}
			else if(countryText.equalsIgnoreCase("French Southern and Antaric Lands")){
					
					countryCode="FS";
			}
			else if(countryText.equalsIgnoreCase("Gabon")){
					
					countryCode="GB";
			}
			else if(countryText.equalsIgnoreCase("Gambia")){
					
					countryCode="GA";
			}
			else if(countryText.equalsIgnoreCase("Gaza Strip")){
					
					countryCode="GZ";
			}
			else if(countryText.equalsIgnoreCase("Georgia")){
					
					countryCode="GG";
			}
			else if(countryText.equalsIgnoreCase("Germany")){
					
					countryCode="GM";
			}
			else if(countryText.equalsIgnoreCase("Ghana")){
					
					countryCode="GH";
			}
			else if(countryText.equalsIgnoreCase("Gibraltar")){
					
					countryCode="GI";
			}
			else if(countryText.equalsIgnoreCase("Glorioso Island")){
					
					countryCode="GO";
			}
			else if(countryText.equalsIgnoreCase("Greece")){
					
					countryCode="GR";
			}
			else if(countryText.equalsIgnoreCase("Greenland")){
					
					countryCode="GL";
			}
			else if(countryText.equalsIgnoreCase("Grenada")){
					
					countryCode="GJ";
			}
			else if(countryText.equalsIgnoreCase("Guadeloupe")){
					
					countryCode="GP";
			}
			else if(countryText.equalsIgnoreCase("Guam")){
					
					countryCode="GQ";
			}
			else if(countryText.equalsIgnoreCase("Guatemala")){
					
					countryCode="GT";
			}
			else if(countryText.equalsIgnoreCase("Guernsey")){
					
					countryCode="GK";
			}
			else if(countryText.equalsIgnoreCase("Guinea")){
					
					countryCode="GV";
			}
			else if(countryText.equalsIgnoreCase("Guinea-Bissau")){
					
					countryCode="PV";
			}
			else if(countryText.equalsIgnoreCase("Guyana")){
					
					countryCode="GY";
			}
			else if(countryText.equalsIgnoreCase("Haiti")){
					
					countryCode="HA";
			}
			else if(countryText.equalsIgnoreCase("Heard and McDonald Islands")){
					
					countryCode="HM";
			}
			else if(countryText.equalsIgnoreCase("Honduras")){
					
					countryCode="HO";
			}
			else if(countryText.equalsIgnoreCase("Hong Kong")){
					
					countryCode="HK";
			}
			else if(countryText.equalsIgnoreCase("Howland Islands")){
					
					countryCode="HQ";
			}
			else if(countryText.equalsIgnoreCase("Hungary")){
					
					countryCode="HU";
			}
			else if(countryText.equalsIgnoreCase("Iceland")){
					
					countryCode="IC";
			}
			else if(countryText.equalsIgnoreCase("India")){
					
					countryCode="IN";
			}
			else if(countryText.equalsIgnoreCase("Indonesia")){
					
					countryCode="ID";
			}
			else if(countryText.equalsIgnoreCase("Iran")){
					
					countryCode="IR";
			}
			else if(countryText.equalsIgnoreCase("Iraq")){
					
					countryCode="IZ";
			}
			else if(countryText.equalsIgnoreCase("Iraq-Saurdi Arabia Neutral Zone")){
					
					countryCode="IY";
			}
			else if(countryText.equalsIgnoreCase("Ireland")){
					
					countryCode="EI";
			}
			else if(countryText.equalsIgnoreCase("Isle of Man")){
					
					countryCode="IM";
			}
			else if(countryText.equalsIgnoreCase("Israel")){
					
					countryCode="IS";
			}
			else if(countryText.equalsIgnoreCase("Italy")){
					
					countryCode="IT";
			}
			else if(countryText.equalsIgnoreCase("Jamaica")){
					
					countryCode="JM";
			}
			else if(countryText.equalsIgnoreCase("Jan Mayen")){
					
					countryCode="JN";
			}
			else if(countryText.equalsIgnoreCase("Japan")){
					
					countryCode="JA";
			}
			else if(countryText.equalsIgnoreCase("Jersey")){
					
					countryCode="JE";
			}
			else if(countryText.equalsIgnoreCase("Johnston Atoll")){
					
					countryCode="JQ";
			}
			else if(countryText.equalsIgnoreCase("Jordan")){
					
					countryCode="JO";
			}
			else if(countryText.equalsIgnoreCase("Juan de Nova Island")){
					
					countryCode="JU";
			}
			else if(countryText.equalsIgnoreCase("Kazakhstan")){
					
					countryCode="KZ";
			}
			else if(countryText.equalsIgnoreCase("Kenya")){
					
					countryCode="KE";
			}
			else if(countryText.equalsIgnoreCase("Kingman Reef")){
					
					countryCode="KQ";
			}
			else if(countryText.equalsIgnoreCase("Kiribati")){
					
					countryCode="KI";
			}
			else if(countryText.equalsIgnoreCase("Korea (North)")){
					
					countryCode="KP";
			}
			else if(countryText.equalsIgnoreCase("Korea (South)")){
					
					countryCode="KS";
			}
			else if(countryText.equalsIgnoreCase("Kuwait")){
					
					countryCode="KU";
			}
			else if(countryText.equalsIgnoreCase("Kyrgyzstan")){
					
					countryCode="KG";
			}
			else if(countryText.equalsIgnoreCase("Laos")){
					
					countryCode="LA";
			}
			else if(countryText.equalsIgnoreCase("Latvia")){
					
					countryCode="LG";
			}
			else if(countryText.equalsIgnoreCase("Lebanon")){
					
					countryCode="LE";
			}
			else if(countryText.equalsIgnoreCase("Lesotho")){
					
					countryCode="LT";
			}
			else if(countryText.equalsIgnoreCase("Liberia")){
					
					countryCode="LR";
			}
			else if(countryText.equalsIgnoreCase("Libya")){
					
					countryCode="LY";
			}
			else if(countryText.equalsIgnoreCase("Liechtenstein")){
					
					countryCode="LS";
			}
			else if(countryText.equalsIgnoreCase("Lithuania")){
					
					countryCode="LH";
			}
			else if(countryText.equalsIgnoreCase("Luxembourg")){
					
					countryCode="LU";
			}
			else if(countryText.equalsIgnoreCase("Macau")){
					
					countryCode="MC";
			}
			else if(countryText.equalsIgnoreCase("Macedonia")){
					
					countryCode="MK";
			}
			else if(countryText.equalsIgnoreCase("Madagascar")){
					
					countryCode="MA";
			}
			else if(countryText.equalsIgnoreCase("Malawi")){
					
					countryCode="MI";
			}
			else if(countryText.equalsIgnoreCase("Malaysia")){
					
					countryCode="MY";
			}
			else if(countryText.equalsIgnoreCase("Maldives")){
					
					countryCode="MV";
			}
			else if(countryText.equalsIgnoreCase("Mali")){
					
					countryCode="ML";
			}
			else if(countryText.equalsIgnoreCase("Malta")){
					
					countryCode="MT";
			}
			else if(countryText.equalsIgnoreCase("Marshall Islands")){
					
					countryCode="RM";
			}
			else if(countryText.equalsIgnoreCase("Martinique")){
					
					countryCode="MB";
			}
			else if(countryText.equalsIgnoreCase("Mauritania")){
					
					countryCode="MR";
			}
			else if(countryText.equalsIgnoreCase("Mauritius")){
					
					countryCode="MP";
			}
			else if(countryText.equalsIgnoreCase("Mayotte")){
					
					countryCode="MF";
			}
			else if(countryText.equalsIgnoreCase("Mexico")){
					
					countryCode="MX";
			}
			else if(countryText.equalsIgnoreCase("Micronesia")){
					
					countryCode="FM";
			}
			else if(countryText.equalsIgnoreCase("Midway Islands")){
					
					countryCode="MQ";
			}
			else if(countryText.equalsIgnoreCase("Moldova")){
					
					countryCode="MD";
			}
			else if(countryText.equalsIgnoreCase("Mongolia")){
					
					countryCode="MN";
			}
			else if(countryText.equalsIgnoreCase("Montenegro")){
					
					countryCode="MW";
			}
			else if(countryText.equalsIgnoreCase("Montserrat")){
					
					countryCode="MH";
			}
			else if(countryText.equalsIgnoreCase("Morocco")){
					
					countryCode="MO";
			}
			else if(countryText.equalsIgnoreCase("Mozambique")){
					
					countryCode="MZ";
			}
			else if(countryText.equalsIgnoreCase("Namibia")){
					
					countryCode="WA";
			}
			else if(countryText.equalsIgnoreCase("Nauru")){
					
					countryCode="NR";
			}
			else if(countryText.equalsIgnoreCase("Navassa Island")){
					
					countryCode="BQ";
			}
			else if(countryText.equalsIgnoreCase("Nepal")){
					
					countryCode="NP";
			}
			else if(countryText.equalsIgnoreCase("Netherlands")){
					
					countryCode="NL";
			}
			else if(countryText.equalsIgnoreCase("Netherlands Antilles")){
					
					countryCode="NT";
			}
			else if(countryText.equalsIgnoreCase("New Caledonia")){
					
					countryCode="NC";
			}
			else if(countryText.equalsIgnoreCase("New Zealand (Aotearoa)")){
					
					countryCode="NZ";
			}
			else if(countryText.equalsIgnoreCase("Nicaragua")){
					
					countryCode="NU";
			}
			else if(countryText.equalsIgnoreCase("Niger")){
					
					countryCode="NG";
			}
			else if(countryText.equalsIgnoreCase("Nigeria")){
					
					countryCode="NI";
			}
			else if(countryText.equalsIgnoreCase("Niue")){
					
					countryCode="NE";
			}
			else if(countryText.equalsIgnoreCase("Norfolk Island")){
					
					countryCode="NF";
			}
			else if(countryText.equalsIgnoreCase("Northern Mariana Island")){
					
					countryCode="CQ";
			}
			else if(countryText.equalsIgnoreCase("Norway")){
					
					countryCode="NO";
			}
			else if(countryText.equalsIgnoreCase("Oman")){
					
					countryCode="MU";
			}
			else if(countryText.equalsIgnoreCase("Other Countries")){
					
					countryCode="OC";
			}
			else if(countryText.equalsIgnoreCase("Pakistan")){
					
					countryCode="PK";
			}
			else if(countryText.equalsIgnoreCase("Palmyra Atoll")){
					
					countryCode="LQ";
			}
			else if(countryText.equalsIgnoreCase("Panama")){
					
					countryCode="PM";
			}
			else if(countryText.equalsIgnoreCase("Papua New Guinea")){
					
					countryCode="PP";
			}
			else if(countryText.equalsIgnoreCase("Paracel Islands")){
					
					countryCode="PF";
			}
			else if(countryText.equalsIgnoreCase("Paraguay")){
					
					countryCode="PA";
			}
			else if(countryText.equalsIgnoreCase("Peru")){
					
					countryCode="PE";
			}
			else if(countryText.equalsIgnoreCase("Philippines")){
					
					countryCode="RP";
			}
			else if(countryText.equalsIgnoreCase("Pitcairn Island")){
					
					countryCode="PC";
			}
			else if(countryText.equalsIgnoreCase("Poland")){
					
					countryCode="PL";
			}
			else if(countryText.equalsIgnoreCase("Portugal")){
					
					countryCode="PO";
			}
			else if(countryText.equalsIgnoreCase("Puerto Rico")){
					
					countryCode="RQ";
			}
			else if(countryText.equalsIgnoreCase("Qatar")){
					
					countryCode="QA";
			}
			else if(countryText.equalsIgnoreCase("Reunion")){
					
					countryCode="RE";
			}
			else if(countryText.equalsIgnoreCase("Romania")){
					
					countryCode="RO";
			}
			else if(countryText.equalsIgnoreCase("Russian")){
					
					countryCode="RS";
			}
			else if(countryText.equalsIgnoreCase("Rwanda")){
					
					countryCode="RW";
			}
			
			else if(countryText.equalsIgnoreCase("Saint Helena")){
					
					countryCode="SH";
			}
			else if(countryText.equalsIgnoreCase("Saint Kitts and Nevis")){
					
					countryCode="SC";
			}
			else if(countryText.equalsIgnoreCase("Saint Lucia")){
					
					countryCode="ST";
			}
			else if(countryText.equalsIgnoreCase("Saint Pierre and Miquelon")){
					
					countryCode="SB";
			}
			else if(countryText.equalsIgnoreCase("Saint Vincent and the Grenadines")){
					
					countryCode="VC";
			}
			else if(countryText.equalsIgnoreCase("San Marino")){
					
					countryCode="SM";
			}
			else if(countryText.equalsIgnoreCase("Sao Tome and Principe")){
					
					countryCode="TP";
			}
			else if(countryText.equalsIgnoreCase("Saudi Arabia")){
					
					countryCode="SA";
			}
			else if(countryText.equalsIgnoreCase("Senegal")){
					
					countryCode="SG";
			}
			else if(countryText.equalsIgnoreCase("Serbia")){
					
					countryCode="SR";
			}
			else if(countryText.equalsIgnoreCase("Seychelles")){
					
					countryCode="SE";
			}
			else if(countryText.equalsIgnoreCase("Sierra Leone")){
					
					countryCode="SL";
			}
			else if(countryText.equalsIgnoreCase("Singapore")){
					
					countryCode="SN";
			}
			else if(countryText.equalsIgnoreCase("Slovakia")){
					
					countryCode="LO";
			}
			else if(countryText.equalsIgnoreCase("Slovenia")){
					
					countryCode="SI";
			}
			else if(countryText.equalsIgnoreCase("Solomon Islands")){
					
					countryCode="BP";
			}
			else if(countryText.equalsIgnoreCase("Somalia")){
					
					countryCode="SO";
			}
			else if(countryText.equalsIgnoreCase("South Africa")){
					
					countryCode="SF";
			}
			else if(countryText.equalsIgnoreCase("South Georgia and the South Sandwich Island")){
					
					countryCode="SX";
			}
			else if(countryText.equalsIgnoreCase("Spain")){
					
					countryCode="SP";
			}
			else if(countryText.equalsIgnoreCase("Spratly Islands")){
					
					countryCode="PG";
			}
			else if(countryText.equalsIgnoreCase("Sri Lanka")){
					
					countryCode="CE";
			}
			else if(countryText.equalsIgnoreCase("Sudan")){
					
					countryCode="SU";
			}
			else if(countryText.equalsIgnoreCase("Suriname")){
					
					countryCode="NS";
			}
			else if(countryText.equalsIgnoreCase("Svalbard")){
					
					countryCode="SV";
			}
			else if(countryText.equalsIgnoreCase("Swaziland")){
					
					countryCode="WZ";
			}
			else if(countryText.equalsIgnoreCase("Sweden")){
					
					countryCode="SW";
			}
			else if(countryText.equalsIgnoreCase("Switzerland")){
					
					countryCode="SZ";
			}
			else if(countryText.equalsIgnoreCase("Syria")){
					
					countryCode="SY";
			}
			else if(countryText.equalsIgnoreCase("Taiwan")){
					
					countryCode="TW";
			}
			else if(countryText.equalsIgnoreCase("Tajikistan")){
					
					countryCode="TI";
			}
			else if(countryText.equalsIgnoreCase("Tanzania")){
					
					countryCode="TZ";
			}
			else if(countryText.equalsIgnoreCase("Thailand")){
					
					countryCode="TH";
			}
			else if(countryText.equalsIgnoreCase("Togo")){
					
					countryCode="TO";
			}
			else if(countryText.equalsIgnoreCase("Tokelau")){
					
					countryCode="TL";
			}
			else if(countryText.equalsIgnoreCase("Tonga")){
					
					countryCode="TN";
			}
			else if(countryText.equalsIgnoreCase("Trinidad and Tobago")){
					
					countryCode="TD";
			}
			else if(countryText.equalsIgnoreCase("Tromelin Islands")){
					
					countryCode="TE";
			}
			else if(countryText.equalsIgnoreCase("Trust Territory of Pacific Islands")){
					
					countryCode="PS";
			}
			else if(countryText.equalsIgnoreCase("Tunisia")){
					
					countryCode="TS";
			}
			else if(countryText.equalsIgnoreCase("Turkey")){
					
					countryCode="TU";
			}
			else if(countryText.equalsIgnoreCase("Turkmenistan")){
					
					countryCode="TX";
			}
			else if(countryText.equalsIgnoreCase("Turks and Caicos Island")){
					
					countryCode="TK";
			}
			else if(countryText.equalsIgnoreCase("Tuvalu")){
					
					countryCode="TV";
			}
			else if(countryText.equalsIgnoreCase("Uganda")){
					
					countryCode="UG";
			}
			else if(countryText.equalsIgnoreCase("Ukraine")){
					
					countryCode="UP";
			}
			else if(countryText.equalsIgnoreCase("United Arab Emirates")){
					
					countryCode="TC";
			}
			else if(countryText.equalsIgnoreCase("United Kingdom")){
					
					countryCode="UK";
			}
			else if(countryText.equalsIgnoreCase("Uruguay")){
					
					countryCode="UY";
			}
			else if(countryText.equalsIgnoreCase("Uzbekistan")){
					
					countryCode="UZ";
			}
			else if(countryText.equalsIgnoreCase("Vanuatu")){
					
					countryCode="NH";
			}
			else if(countryText.equalsIgnoreCase("Vatican City")){
					
					countryCode="VT";
			}
			else if(countryText.equalsIgnoreCase("Venezuela")){
					
					countryCode="VE";
			}
			else if(countryText.equalsIgnoreCase("Vietnam")){
					
					countryCode="VM";
			}
			else if(countryText.equalsIgnoreCase("Virgin Islands (British)")){
					
					countryCode="VI";
			}
			else if(countryText.equalsIgnoreCase("Virgin Islands (U.S.)")){
					
					countryCode="VQ";
			}
			else if(countryText.equalsIgnoreCase("Wake Island")){
					
					countryCode="WQ";
			}
			else if(countryText.equalsIgnoreCase("Wallis and Futuna")){
					
					countryCode="WF";
			}
			else if(countryText.equalsIgnoreCase("West Bank")){
					
					countryCode="WE";
			}
			else if(countryText.equalsIgnoreCase("Western Sahara")){
					
					countryCode="WI";
			}
			else if(countryText.equalsIgnoreCase("Western Samoa")){
					
					countryCode="WS";
			}
			else if(countryText.equalsIgnoreCase("Yemen")){
					
					countryCode="YM";
			}
			else if(countryText.equalsIgnoreCase("Yugoslavia")){
					
					countryCode="YU";
			}
			else if(countryText.equalsIgnoreCase("Zaire")){
					
					countryCode="CG";
			}
			else if(countryText.equalsIgnoreCase("Zambia")){
					
					countryCode="ZA";
			}
			else if(countryText.equalsIgnoreCase("Zimbabwe")){
					
					countryCode="ZI";
			}
			else
			{
				// Unlisted names, free text and the empty string pass through unchanged, so an
				// unknown country is sent with its full name as the code. Empty text is caught by
				// the required-field check instead.
				countryCode = countryText.toString();
			}
			// Covers the US states and District Of Columbia, then the Canadian provinces and
			// territories; for example, "ontario" gives "ON".
			if(stateText.equalsIgnoreCase("Alaska")){
					
					stateCode="AK";
			}
			else if(stateText.equalsIgnoreCase("Alabama")){
					
					stateCode="AL";
			}
			else if(stateText.equalsIgnoreCase("Arkansas")){
					
					stateCode="AR";
			}
			else if(stateText.equalsIgnoreCase("Arizona")){
					
					stateCode="AZ";
			}
			else if(stateText.equalsIgnoreCase("California")){
					
					stateCode="CA";
			}
			else if(stateText.equalsIgnoreCase("Colorado")){
					
					stateCode="CO";
			}
			else if(stateText.equalsIgnoreCase("Connecticut")){
					
					stateCode="CT";
			}
			else if(stateText.equalsIgnoreCase("District Of Columbia")){
					
					stateCode="DC";
			}
			else if(stateText.equalsIgnoreCase("Delaware")){
					
					stateCode="DE";
			}
			else if(stateText.equalsIgnoreCase("Florida")){
					
					stateCode="FL";
			}
			else if(stateText.equalsIgnoreCase("Georgia")){
					
					stateCode="GA";
			}
			else if(stateText.equalsIgnoreCase("Hawaii")){
					
					stateCode="HI";
			}
			else if(stateText.equalsIgnoreCase("Iowa")){
					
					stateCode="IA";
			}
			else if(stateText.equalsIgnoreCase("Idaho")){
					
					stateCode="ID";
			}
			else if(stateText.equalsIgnoreCase("Illinois")){
					
					stateCode="IL";
			}
			else if(stateText.equalsIgnoreCase("Indiana")){
					
					stateCode="IN";
			}
			else if(stateText.equalsIgnoreCase("Kansas")){
					
					stateCode="KS";
			}
			else if(stateText.equalsIgnoreCase("Kentucky")){
					
					stateCode="KY";
			}
			else if(stateText.equalsIgnoreCase("Louisiana")){
					
					stateCode="LA";
			}
			else if(stateText.equalsIgnoreCase("Massachusetts")){
					
					stateCode="MA";
			}
			else if(stateText.equalsIgnoreCase("Maryland")){
					
					stateCode="MD";
			}
			else if(stateText.equalsIgnoreCase("Maine")){
					
					stateCode="ME";
			}
			else if(stateText.equalsIgnoreCase("Michigan")){
					
					stateCode="MI";
			}
			else if(stateText.equalsIgnoreCase("Minnesota")){
					
					stateCode="MN";
			}
			else if(stateText.equalsIgnoreCase("Missouri")){
					
					stateCode="MO";
			}
			else if(stateText.equalsIgnoreCase("Mississippi")){
					
					stateCode="MS";
			}
			else if(stateText.equalsIgnoreCase("Montana")){
					
					stateCode="MT";
			}
			else if(stateText.equalsIgnoreCase("North Carolina")){
					
					stateCode="NC";
			}
			else if(stateText.equalsIgnoreCase("North Dakota")){
					
					stateCode="ND";
			}
			else if(stateText.equalsIgnoreCase("Nebraska")){
					
					stateCode="NE";
			}
			else if(stateText.equalsIgnoreCase("New Hampshire")){
					
					stateCode="NH";
			}
			else if(stateText.equalsIgnoreCase("New Jersey")){
					
					stateCode="NJ";
			}
			else if(stateText.equalsIgnoreCase("New Mexico")){
					
					stateCode="NM";
			}
			else if(stateText.equalsIgnoreCase("Nevada")){
					
					stateCode="NV";
			}
			else if(stateText.equalsIgnoreCase("New York")){
					
					stateCode="NY";
			}
			else if(stateText.equalsIgnoreCase("Ohio")){
					
					stateCode="OH";
			}
			else if(stateText.equalsIgnoreCase("Oklahoma")){
					
					stateCode="OK";
			}
			else if(stateText.equalsIgnoreCase("Oregon")){
					
					stateCode="OR";
			}
			else if(stateText.equalsIgnoreCase("Pennsylvania")){
					
					stateCode="PA";
			}
			else if(stateText.equalsIgnoreCase("Rhode Island")){
					
					stateCode="RI";
			}
			else if(stateText.equalsIgnoreCase("South Carolina")){
					
					stateCode="SC";
			}
			else if(stateText.equalsIgnoreCase("South Dakota")){
					
					stateCode="SD";
			}
			else if(stateText.equalsIgnoreCase("Tennessee")){
					
					stateCode="TN";
			}
			else if(stateText.equalsIgnoreCase("Texas")){
					
					stateCode="TX";
			}
			else if(stateText.equalsIgnoreCase("Utah")){
					
					stateCode="UT";
			}
			else if(stateText.equalsIgnoreCase("Virginia")){
					
					stateCode="VA";
			}
			else if(stateText.equalsIgnoreCase("Vermont")){
					
					stateCode="VT";
			}
			else if(stateText.equalsIgnoreCase("Washington")){
					
					stateCode="WA";
			}
			else if(stateText.equalsIgnoreCase("Wisconsin")){
					
					stateCode="WI";
			}
			else if(stateText.equalsIgnoreCase("West Virginia")){
					
					stateCode="WV";
			}
			else if(stateText.equalsIgnoreCase("Wyoming")){
					
					stateCode="WY";
			}
			else if(stateText.equalsIgnoreCase("Alberta")){
					
					stateCode="AB";
			}
			else if(stateText.equalsIgnoreCase("British Columbia")){
					
					stateCode="BC";
			}
			else if(stateText.equalsIgnoreCase("Manitoba")){
					
					stateCode="MB";
			}
			else if(stateText.equalsIgnoreCase("New Brunswick")){
					
					stateCode="NB";
			}
			else if(stateText.equalsIgnoreCase("Newfoundland And Labrador")){
					
					stateCode="NL";
			}
			else if(stateText.equalsIgnoreCase("Nova Scotia")){
					
					stateCode="NS";
			}
			else if(stateText.equalsIgnoreCase("Northwest Territories")){
					
					stateCode="NT";
			}
			else if(stateText.equalsIgnoreCase("Nunavut")){
					
					stateCode="NU";
			}
			else if(stateText.equalsIgnoreCase("Ontario")){
					
					stateCode="ON";
			}
			else if(stateText.equalsIgnoreCase("Prince Edward Island")){
					
					stateCode="PE";
			}
			else if(stateText.equalsIgnoreCase("Quebec")){
					
					stateCode="QC";
			}
			else if(stateText.equalsIgnoreCase("Saskatchewan")){
					
					stateCode="SK";
			}
			else if(stateText.equalsIgnoreCase("Yukon")){
					
					stateCode="YT";
			}
			else
			{
				// Any other state text, such as a region typed for a country without a list, is
				// sent as typed.
				stateCode = stateText.toString();
			}
			
			Log.d("countrycode",""+countryCode);
			Log.d("StateCode",""+stateCode);
			// The button is always shown and enabled. Missing fields are reported at click time
			// rather than by disabling it.
			submit.setVisibility(View.VISIBLE);
    		submit.setEnabled(true);
			// setOnClickListener replaces the previous listener, so repeated calls leave exactly
			// one handler. It reads the snapshot fields as they stand at click time.
			submit.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					if(!(addressLine1Text.trim().equals("")) && !(cityText.trim().equals("")) && !(stateText.trim().equals("")) && !(zipText.trim().equals("")) && !(countryText.trim().equals("")))
					{
								submit.setVisibility(View.VISIBLE);
								submit.setEnabled(true);
								
								// US addresses are verified before they are submitted
								if(countryCode.equalsIgnoreCase("US"))
								{
									
										// The verify task itself starts the submit task when the
										// address is valid, so the two requests never overlap.
										new newcallverifyaddressAsync().execute();
										
								}
								else
								{
									// Non-US addresses skip verification; the submit task then
									// sends addressStatusFlag -1.
									new newcallsubmitaddressAsync().execute();
								}
					}
					else
					{
								submit.setVisibility(View.VISIBLE);
								submit.setEnabled(true);
								// The OK button has no action of its own; tapping it just closes
								// the dialog.
								AlertDialog.Builder alertDialog = new AlertDialog.Builder(MyinfoDetails2.this);  
					 		  	alertDialog.setMessage("Please enter all required fields");
					 		  	alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {     
					 		      public void onClick(DialogInterface dialog, int which) {
					 		      
					 		    } });
					 		 
					 		// Showing Alert Message
					 		alertDialog.show();
					}
					
				}
			});
    	}
    	
	// Runs once from setLayout. The United States and Canada get the state picker through
	// populate1data; any other country hides the state arrow and leaves the state field as free
	// text. The method then wires the country picker, copies the extras into the fields and
	// rebuilds the phone text in grouped form.
	@SuppressLint("NewApi")
	private void populatedata() {
		// Fills the form from the intent extras. The country, state, three phone and work extension
		// extras must be non-null, because they are dereferenced without checks here and in
		// populate1data.
		countrydata=countryverify;
		// Country matching is case-insensitive, and populate1data reads countrydata, set just
		// above, to choose the state list. The enablesubmit call here runs before the country text
		// is set further down, so the refresh at the end of setLayout is still needed.
		if(countrydata.equalsIgnoreCase("United States"))
		{
			populate1data();
			enablesubmit();
		}
		
		else if(countrydata.equalsIgnoreCase("Canada"))
		{
			populate1data();
			enablesubmit();
		}
		else
		{
			state.setText(stateverify);
			// For any other country the state extra stays as free text and the drop-down arrow is
			// hidden.
			statearrow.setVisibility(View.GONE);
			
		}
		// The state field ends up holding the state extra, whatever populate1data placed there.
		// stateVerifyValue keeps the same value.
		state.setText(stateverify);
		stateVerifyValue = stateverify;
		// Country picker. Each pick sets the country text, reconfigures the state field through
		// populate2data and calls enablesubmit, which the country TextView needs because it has no
		// text watcher.
		countryLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				builder = new AlertDialog.Builder(MyinfoDetails2.this);
				builder.setTitle("Select a country");
				// setItems passes the tapped index, and Countries[item] maps it back to the
				// displayed name.
				builder.setItems(Countries,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int item) {
								// Do something with the selection
								country.setText(Countries[item]);
								selectedcountry1 = Countries[item] ;
								populate2data(selectedcountry1);
								
								enablesubmit();
							}

						});
				AlertDialog alert = builder.create();
				alert.show();
			}
		});
		state.setText(stateverify);
		// The country text is set only here, so any enablesubmit run before this point saw
		// whatever text the layout gave the field.
		country.setText(countryverify);
		addr1.setText(address1verify);

		addr2.setText(address2verify);
		city.setText(cityverify);
		zip.setText(zipverify);
		Log.d("Country",""+countrydata);
		
		// Home phone extras of 10 characters become ddd-ddd-dddd ("5551234567" gives
		// "555-123-4567"), and extras of 8 become ddd-ddd-dd. Twelve characters are shown as
		// given, and any other non-empty length leaves the field untouched. None of these results
		// is shorter than 10 characters, so the watcher does not regroup them.
		if (homephoneverify.isEmpty()) {
			homephone.setText("");
		} else if (homephoneverify.length() == 10) {
			String first = (String) homephoneverify.subSequence(0, 3);
			Log.d("first value", "" + firstPhoneGroup);
			String second = (String) homephoneverify.subSequence(3, 6);
			Log.d("second value", "" + addressLine1Text);
			String third = (String) homephoneverify.subSequence(6, 10);
			Log.d("d2 value", "" + cityText);
			String homephonedata = first+"-"+second+"-"+third;
			homephone.setText(homephonedata);
		} 
		else if(homephoneverify.length() == 8)
		{
				String first = (String) homephoneverify.subSequence(0, 3);
				Log.d("first value", "" + firstPhoneGroup);
				String second = (String) homephoneverify.subSequence(3, 6);
				Log.d("second value", "" + addressLine1Text);
				String third = (String) homephoneverify.subSequence(6, 8);
				Log.d("d2 value", "" + cityText);
				String homephonedata = first+"-"+second+"-"+third;
				homephone.setText(homephonedata);
		}
		else if (homephoneverify.length() == 12)
		{
				homephone.setText(homephoneverify);
		}
		
		
		// A work phone extra of exactly 12 characters keeps only characters 0 to 9, grouped as
		// ddd-ddd-dddd, and the last two are dropped. Setting that 12-character text fires the
		// work watcher, which appends x while keyDel is still 0.
		if(workphoneverify.isEmpty())
		{
			workphone.setText("");
		} 
		else if( workphoneverify.length() == 12)
		{
				String firstworkphone = (String) workphoneverify.subSequence(0, 3);
				String secondworkphone = (String) workphoneverify.subSequence(3, 6);
				String thirdworkphone = (String) workphoneverify.subSequence(6, 10);
				String worktotal = firstworkphone + "-" +secondworkphone + "-" + thirdworkphone ;
				workphone.setText(worktotal);
		}
		else if(workphoneverify.length() > 12)
		{
				// Longer extras keep the same grouping, skip the character at index 10 and put the
				// rest after an x, so "5551234567x1234" shows as "555-123-4567x1234". Lengths 17
				// and 18 are shown exactly as given, and longer ones leave the field untouched.
				String firstworkphone = (String) workphoneverify.subSequence(0, 3);
				String secondworkphone = (String) workphoneverify.subSequence(3, 6);
				String thirdworkphone = (String) workphoneverify.subSequence(6, 10);
				String worktotal = firstworkphone + "-" +secondworkphone + "-" + thirdworkphone ;
				if(workphoneverify.length() == 15) {
					String fourth = (String) workphoneverify.subSequence(11, 15);
					String total = worktotal + "x" + fourth;
					workphone.setText(total);
				}
				else if(workphoneverify.length() == 14) {
					String fourth = (String) workphoneverify.subSequence(11, 14);
					String total = worktotal + "x" + fourth;
					workphone.setText(total);
				}
				else if(workphoneverify.length() == 16) {
					String fourth = (String) workphoneverify.subSequence(11, 16);
					String total = worktotal + "x" + fourth;
					workphone.setText(total);
				}
				else if(workphoneverify.length() == 13) {
					String fourth = (String) workphoneverify.subSequence(11, 13);
					String total = worktotal + "x" + fourth;
					workphone.setText(total);
				}
				else if(workphoneverify.length() == 18) {
					workphone.setText(workphoneverify);
				}
				else if(workphoneverify.length() == 17) {
					workphone.setText(workphoneverify);
				}
		}
		else{
				// A non-empty work number shorter than 12 characters needs at least 10, or
				// subSequence throws. The final setText leaves ddd-ddd-dddd, e.g. "1234567890"
				// becomes "123-456-7890", followed by "x" and the work extension when there is one.
				String firstworkphone = (String) workphoneverify.subSequence(0, 3);
				String secondworkphone = (String) workphoneverify.subSequence(3, 6);
				String thirdworkphone = (String) workphoneverify.subSequence(6, 10);
				String worktotal = firstworkphone + "-" +secondworkphone + "-" + thirdworkphone ;
				if(workphoneverify.length() == 15) {
					String fourth = (String) workphoneverify.subSequence(11, 15);
					String total = worktotal + "x" + fourth;
					workphone.setText(total);
				}
				else if(workphoneverify.length() == 14) {
					String fourth = (String) workphoneverify.subSequence(11, 14);
					String total = worktotal + "x" + fourth;
					workphone.setText(total);
				}
				else if(workphoneverify.length() == 16) {
					String fourth = (String) workphoneverify.subSequence(11, 16);
					String total = worktotal + "x" + fourth;
					workphone.setText(total);
				}
				// workextverify must be non-null here. Without an extension the 12-character
				// result fires the work watcher, which appends the x itself.
				if (!workextverify.isEmpty()) {
					worktotal = worktotal + "x" + workextverify;
				}
				workphone.setText(worktotal);
		}
		
		// Cell extras follow the home phone rules: 10 characters become ddd-ddd-dddd and 8 become
		// ddd-ddd-dd. Twelve characters are shown as given, and other non-empty lengths leave the
		// field untouched.
		if(cellphoneverify.isEmpty())
		{
			cellphone.setText("");
		}
		else if(cellphoneverify.length() == 10) 
		{
				String firstcellphone = (String) cellphoneverify.subSequence(0, 3);
				String secondcellphone = (String) cellphoneverify.subSequence(3, 6);
				String thirdcellphone = (String) cellphoneverify.subSequence(6, 10);
				String celltotal = firstcellphone + "-" + secondcellphone + "-" +  thirdcellphone;
				cellphone.setText(celltotal);
		}
		else if(cellphoneverify.length() == 8)
		{
			String firstcellphone = (String) cellphoneverify.subSequence(0, 3);
			String secondcellphone = (String) cellphoneverify.subSequence(3, 6);
			String thirdcellphone = (String) cellphoneverify.subSequence(6, 8);
			String celltotal = firstcellphone + "-" + secondcellphone + "-" +  thirdcellphone;
			cellphone.setText(celltotal);
		}
		
		else if (cellphoneverify.length() == 12)
		{
				cellphone.setText(cellphoneverify);
		}
	}



	// Sets up the state field for the country extra held in countrydata. For the United States or
	// Canada it shows the arrow and makes the state row open the matching list. An empty state
	// extra fills in the first list entry and leaves the field disabled, so the list is the only
	// way to change it; a non-empty extra keeps the field editable. Any other country gets a plain
	// editable state field with no list.
	void populate1data() {
		
		state.setText(stateverify);
		if (countrydata.equalsIgnoreCase("United States")) {
				
			state.setEnabled(false);
			statearrow.setVisibility(View.VISIBLE);
			if(stateverify.length()==0)
			{
				state.setText(States[0]);
			}
		else
		{
			state.setEnabled(true);
			state.setText(stateverify);
		}
		
			    stateLayout.setClickable(true);
				// Each call installs a fresh listener. The dialog it opens lists States and writes
				// the chosen name into the state field.
				stateLayout.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						builder = new AlertDialog.Builder(MyinfoDetails2.this);
						builder.setTitle("Select a state");
						builder.setItems(States,
								new DialogInterface.OnClickListener() {
									// setText fires the state watcher, which reruns enablesubmit,
									// so stateCode follows the pick without an explicit call.
									public void onClick(final DialogInterface dialog, int item) {
										// Do something with the selection
											state.setText(States[item]);
											
									}
								});
						final AlertDialog alert = builder.create();
						alert.show();
					}
				});
				
				
		} 

		else if (countrydata.equalsIgnoreCase("Canada")) {
				statearrow.setVisibility(View.VISIBLE);
				
				state.setEnabled(false);

				if(stateverify.length()==0)
				{
				 state.setText(States2[0]);
				}
			else
			{
				state.setEnabled(true);
				state.setText(stateverify);
			}
			
			     stateLayout.setClickable(true);
				// Same wiring as the US branch, but listing the Canadian entries from States2.
				stateLayout.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						builder = new AlertDialog.Builder(MyinfoDetails2.this);
						builder.setTitle("Select a state");
						builder.setItems(States2,
								new DialogInterface.OnClickListener() {
									public void onClick(final DialogInterface dialog, int item) {
										// Do something with the selection
											state.setText(States2[item]);
											
									}
								});
						final AlertDialog alert = builder.create();
						alert.show();
					}
				});
				
		    }
		else {
				// setClickable(false) keeps taps on the row from opening a list, and the editable
				// field accepts free text instead.
				stateLayout.setClickable(false);
				state.setEnabled(true);
				statearrow.setVisibility(View.GONE);
				state.setText(stateverify);
		    }
		
	}
	
	
 // Same state-field setup as populate1data, but keyed on the country just picked rather than on
 // the extra. It still resets the state text to the state extra, or to the first list entry when
 // that is empty, so a state typed earlier is replaced on every country pick.
 void populate2data(String data) {
			
			state.setText(stateverify);
			if (data.equalsIgnoreCase("United States")) {
					
				state.setEnabled(false);
				statearrow.setVisibility(View.VISIBLE);
				if(stateverify.length()==0)
				{
					state.setText(States[0]);
				}
			else
			{
				state.setEnabled(true);
				state.setText(stateverify);
			}
			
				    stateLayout.setClickable(true);
					// Replaces any listener from an earlier pick, so the row lists the states of
					// the country picked last.
					stateLayout.setOnClickListener(new OnClickListener() { 
						
						@Override
						public void onClick(View v) {
							builder = new AlertDialog.Builder(MyinfoDetails2.this);
							builder.setTitle("Select a state");
							builder.setItems(States,
									new DialogInterface.OnClickListener() {
										public void onClick(final DialogInterface dialog, int item) {
											// Do something with the selection
										
											state.setText(States[item]);
											
											
									}
								});
							final AlertDialog alert = builder.create();
							alert.show();
						}
					});
					
					
			} 
	
			else if (data.equalsIgnoreCase("Canada")) {
					statearrow.setVisibility(View.VISIBLE);
					
					state.setEnabled(false);
					
					if(stateverify.length()==0)
					{
					 state.setText(States2[0]);
					}
				else
				{
					state.setEnabled(true);
					state.setText(stateverify);
				}
				
				     stateLayout.setClickable(true);
					// Replaces the row's listener with one that lists the Canadian entries.
					stateLayout.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							builder = new AlertDialog.Builder(MyinfoDetails2.this);
							builder.setTitle("Select a state");
							builder.setItems(States2,
									new DialogInterface.OnClickListener() {
										public void onClick(final DialogInterface dialog, int item) {
											// Do something with the selection
												state.setText(States2[item]);
												
										}
									});
							final AlertDialog alert = builder.create();
							alert.show();
						}
					});
					
			    }
			else {
					
					// Clears focus and makes the row unclickable, so a list installed by an
					// earlier US or Canada pick no longer opens.
					stateLayout.clearFocus();
					stateLayout.setClickable(false);
					state.setEnabled(true);
					statearrow.setVisibility(View.GONE);
					state.setText(stateverify);
			
			    }
			
			
		}

	  
	// Sends the whole form to AddParticipantAddress on a background thread. Inside doInBackground
	// it reads the view text and the stateCode and countryCode fields, converts the grouped phone
	// text back to digits, and returns null when the call throws. For US addresses this task runs
	// only after the verify task has reported the address valid.
	private class newcallsubmitaddressAsync extends AsyncTask<Void, Void, BaseObject> {
		  @Override
		  protected BaseObject doInBackground(Void... arg0) {
			  MWSServiceSoap mwsServiceSoap = new MWSServiceSoap(getApplicationContext());
			  AddParticipantAddress addparticipantaddress = new AddParticipantAddress();
			  // Long.parseLong throws for a null or non-numeric stored id. This line is outside
			  // the try block, so such an id fails the task instead of returning null.
			  addparticipantaddress.userID = Long.parseLong(SharedPreferenceUitl.getUserId(MyinfoDetails2.this));
			  addparticipantaddress.address1 = addr1.getText().toString();
			  Log.d("Address1 data",""+addparticipantaddress.address1 );
			  addparticipantaddress.address2 = addr2.getText().toString();
			  Log.d("Address2 data",""+addparticipantaddress.address2 );
			  addparticipantaddress.city = city.getText().toString();
			  Log.d("City Data", ""+addparticipantaddress.city);
			  // stateCode and countryCode come from the last enablesubmit run rather than from the
			  // views read here, so they match the snapshot the click handler checked.
			  addparticipantaddress.stateCode = stateCode.toString();
			  Log.d("State Data",""+addparticipantaddress.stateCode );
			  addparticipantaddress.postalCode = zip.getText().toString();
			  Log.d("postalocde data", ""+addparticipantaddress.postalCode);
			  addparticipantaddress.countryCode = countryCode.toString();
			  Log.d("Country Code data", ""+addparticipantaddress.countryCode);
			  String homephoneddd = homephone.getText().toString();
			  // Home phone: 10 characters send their digits, "123-456-78" sends "12345678" and
			  // "1234567890" itself, and 12 characters "123-456-7890" send "1234567890". Blank or
			  // any other length sends an empty string.
			  if(homephoneddd.trim().equals(""))
			  {
				  
				  addparticipantaddress.homePhone="";
			  }
			  else if (homephoneddd.length() == 10 ) {
					// The three substrings only feed the logs; the value sent is the whole text
					// stripped to digits.
					String homeArea = (String) homephoneddd.subSequence(0, 3);
					Log.d("d value", "" + homeArea);
					String homeExchange = (String) homephoneddd.subSequence(4, 7);
					Log.d("d1 value", "" + homeExchange);
					String homeLine = (String) homephoneddd.subSequence(8, 10);
					Log.d("d2 value", "" + homeLine);
					String homephonedata = homephoneddd.replaceAll("[^0-9]", "");
					addparticipantaddress.homePhone = homephonedata;
					Log.d("Home phone Data", ""+homephonedata);
			  }
			  else if((homephoneddd.length() == 12))
			  {
				    String homeArea = (String) homephoneddd.subSequence(0, 3);
					Log.d("d value", "" + homeArea);
					String homeExchange = (String) homephoneddd.subSequence(4, 7);
					Log.d("d1 value", "" + homeExchange);
					String homeLine = (String) homephoneddd.subSequence(8, 12);
					Log.d("d2 value", "" + homeLine);
					String homephonedata = homeArea + homeExchange + homeLine;
					addparticipantaddress.homePhone = homephonedata;
					Log.d("Home phone Data", ""+homephonedata);
			  }
			  else if (homephoneddd.length() != 10 ) {
					 addparticipantaddress.homePhone="";
			} 
			  String workphoneddd = workphone.getText().toString();
			  
			  Log.d("Workphone input",""+workphoneddd.length());
			  // Work phone: 10 characters send their digits, as the home phone does, and fewer
			  // send empty. Twelve or more keeps the digits at
			  // positions 0-2, 4-6 and 8-11, so "123-456-7890x" sends "1234567890". An
			  // 11-character value matches no branch and workPhone is not assigned.
			  if(workphoneddd.trim().equals(""))
				{
					addparticipantaddress.workPhone="";
				}
			  else if (workphoneddd.length() == 10) {
					addparticipantaddress.workPhone=workphoneddd.replaceAll("[^0-9]", "");
			  }
			  else if (workphoneddd.length() <= 10 ) {
					addparticipantaddress.workPhone="";
			  }
			  else if((workphoneddd.length() ==  12))
			  {
				    String work1 = (String) workphoneddd.subSequence(0, 3);
					String work2 = (String) workphoneddd.subSequence(4, 7);
					String work3 = (String) workphoneddd.subSequence(8, 12);
					String workPhonedata = work1 + work2 + work3;
					addparticipantaddress.workPhone = workPhonedata;
					Log.d("Workphone data", ""+workPhonedata);
			  }
			  else if((workphoneddd.length() >=  13))
			  {
				    String work1 = (String) workphoneddd.subSequence(0, 3);
					String work2 = (String) workphoneddd.subSequence(4, 7);
					String work3 = (String) workphoneddd.subSequence(8, 12);
					String workPhonedata = work1 + work2 + work3;
					addparticipantaddress.workPhone = workPhonedata;
					Log.d("Workphone data", ""+workPhonedata);
			  }
				  // The extension starts at index 13, after "ddd-ddd-dddd" and the x.
				  // "123-456-7890x1234" gives "1234", and "123-456-7890x12" gives "12". Without
				  // digits after the x, phoneExtn is left unassigned.
				  if(workphoneddd.length() > 13) {
					  addparticipantaddress.phoneExtn = workphoneddd.substring(13);
					  Log.d("Phone Extens s Data", ""+addparticipantaddress.phoneExtn);
				  }
			  
		
			String cellphoneddd = cellphone.getText().toString();
			// Cell phone follows the home phone rules: 12 characters send ten digits, 10
			// characters send their digits, and anything else sends empty.
			if(cellphoneddd.trim().equals(""))
			{
				addparticipantaddress.cellPhone="";
			}
			else if((cellphoneddd.length() ==  12))
			{
				 // For example, "555-123-4567" sends "5551234567".
				 String cell1 = (String) cellphoneddd.subSequence(0, 3);
				 String cell2 = (String) cellphoneddd.subSequence(4, 7);
				 String cell3 = (String) cellphoneddd.subSequence(8, 12);
				 String cellphonedata = cell1 + cell2 + cell3;
				 addparticipantaddress.cellPhone = cellphonedata;
				 Log.d("Cellphone data", ""+cellphonedata);
			}
			else if (cellphoneddd.length() == 10) {
				String cellphonedata = cellphoneddd.replaceAll("[^0-9]", "");
				addparticipantaddress.cellPhone = cellphonedata;
				Log.d("Cellphone data", ""+cellphonedata);
			} else if (cellphoneddd.length() != 10) {
				addparticipantaddress.cellPhone="";
			}
			  
			  // The United States gets flag 1 and every other country gets -1. Because US
			  // addresses reach this task only through a valid verification, flag 1 always goes
			  // with a verified address.
			  if(countryCode.equalsIgnoreCase("US"))
			  {
				  addparticipantaddress.addressStatusFlag=1;
				  Log.d("Address status Flag",""+addparticipantaddress.addressStatusFlag);
			  }
			  else
			  {
				  addparticipantaddress.addressStatusFlag=-1;
				  Log.d("Address status Flag",""+addparticipantaddress.addressStatusFlag);
			  }
			
			  AddParticipantAddressResponse addparticipantaddressresponse = null;
			  // Any exception is printed and swallowed, leaving the response null; onPostExecute
			  // then stops after processServiceResult.
			  try {
				  addparticipantaddressresponse = mwsServiceSoap.AddParticipantAddress(addparticipantaddress);
			   } catch (Exception e) {
				  e.printStackTrace();
			   }
			   
			   	
			  return addparticipantaddressresponse;
		  }
		  
		  @Override
		  protected void onPostExecute(BaseObject result) {
			   super.onPostExecute(result);
			   
			   processServiceResult(result);
			   AddParticipantAddressResponse addparticipantaddressresponse = (AddParticipantAddressResponse)result;
			   
			   Log.d("Response from Addpartcipant", ""+addparticipantaddressresponse);
			   if (addparticipantaddressresponse == null) {
				   return;
			   }
			   
			   String Status = addparticipantaddressresponse.AddParticipantAddressResult.AddressStatus.Status;
				Log.d("Status",""+Status);
				// Only a Success status, compared case-insensitively, shows the toast and opens
				// AccountOptionsActivity. Any other status only logs the returned Error.
				if(Status.equalsIgnoreCase("Success"))
				{
					Toast.makeText(getApplicationContext(), "Info Successfully Updated", Toast.LENGTH_LONG).show();
					Intent in=new Intent();
					in.setClass(MyinfoDetails2.this,AccountOptionsActivity.class);
					callMyAppActivity(in);
					
				}
				// Error is read and logged on every non-null response, including one that has just
				// navigated away on Success.
				String Error = addparticipantaddressresponse.AddParticipantAddressResult.AddressStatus.Error;
				Log.d("Error from addParticpant",""+Error);
		 }
	}
	
// Asks VerifyParticipantAddress whether the address is valid, sending only the address lines,
// city, state code, zip and country code, with no user id or phones. A false answer hands the form
// to the VerifyAddress screen; any other answer starts the submit task, so submission waits for
// verification to finish.
private class newcallverifyaddressAsync extends AsyncTask<Void, Void, BaseObject> {
		  @Override
		  protected BaseObject doInBackground(Void... arg0) {
			  MWSServiceSoap mwsServiceSoap = new MWSServiceSoap(getApplicationContext());
			  VerifyParticipantAddress verifyparticipantaddress = new VerifyParticipantAddress();
			  verifyparticipantaddress.address1 = addr1.getText().toString();
			  Log.d("Verifyaddress1", ""+verifyparticipantaddress.address1);
			  verifyparticipantaddress.address2 = addr2.getText().toString();
			  Log.d("Verify Address2", ""+verifyparticipantaddress.address2	);
			  verifyparticipantaddress.city = city.getText().toString();
			  Log.d("Verify City", ""+verifyparticipantaddress.city	);
			  verifyparticipantaddress.stateCode = stateCode.toString();
			  Log.d("Verifystatecode", ""+verifyparticipantaddress.stateCode	);
			  verifyparticipantaddress.postalCode = zip.getText().toString();
			  Log.d("Verify postalcode", ""+verifyparticipantaddress.postalCode	);
			  verifyparticipantaddress.countryCode = countryCode.toString();
			  Log.d("Verify CountryCode", ""+verifyparticipantaddress.countryCode	);
	
		  VerifyParticipantAddressResponse verifyparticipantaddressresponse = null;
		  try {
			  // Exceptions are printed and swallowed; a null response ends onPostExecute right
			  // after processServiceResult.
			  verifyparticipantaddressresponse = mwsServiceSoap.VerifyParticipantAddress(verifyparticipantaddress);
		   } catch (Exception e) {
			  e.printStackTrace();
		   }
		  return verifyparticipantaddressresponse;
	  }
	  
	  @Override
	  protected void onPostExecute(BaseObject result) {
		   super.onPostExecute(result);
		   processServiceResult(result);
		   VerifyParticipantAddressResponse verifyparticipantaddressresponse = (VerifyParticipantAddressResponse)result;
		   Log.d("Response from verifywebservice", ""+verifyparticipantaddressresponse);
		   if (verifyparticipantaddressresponse == null) {
			   return;
		   }
			Boolean isvalid = verifyparticipantaddressresponse.VerifyParticipantAddressResult.VerifyAddress.IsAddressValid;
			Log.d("Valid Address",""+isvalid);
				
				// For an invalid address, the current form, both codes and the grouped phone text
				// go to VerifyAddress under the keys below, and the submit task is not started
				// here.
				if(isvalid==false)
				{
					Intent intent = new Intent();
					intent.putExtra("Address1", addr1.getText().toString());
					intent.putExtra("Address2", addr2.getText().toString());
					intent.putExtra("City", city.getText().toString());
					intent.putExtra("Postalcode", zip.getText().toString());
					// The codes travel as Statecode and Countrycode, alongside the display names
					// under State and Country.
					intent.putExtra("Statecode", stateCode.toString());
					intent.putExtra("Countrycode",countryCode.toString());
					intent.putExtra("State", state.getText().toString());
					intent.putExtra("Country", country.getText().toString());
					intent.putExtra("Homephone", homephone.getText().toString());
					intent.putExtra("Workphone", workphone.getText().toString());
					intent.putExtra("Cellphone", cellphone.getText().toString());
					intent.setClass(MyinfoDetails2.this,VerifyAddress.class);
					callMyAppActivity(intent);
				}
				else
				{
					// A valid address chains straight into the submit task, which reads the form
					// again at that moment.
					new newcallsubmitaddressAsync().execute();
				}
			
		   
		 }
}

	// Returns the my_info string resource as this screen's title id.
	@Override
    protected int getTitleId() {
		return R.string.my_info;
	}
	
	
}
