/*
 * Shows a mailing address and home, work and cell phone numbers prefilled from Intent extras, lets
 * the user edit them, and posts them as an AddParticipantAddress request on a background
 * AsyncTask. The setLayout override binds the views, reads the extras and attaches text watchers
 * that keep the phones dash-formatted and call enablesubmit, then calls populatedata to fill the
 * form. enablesubmit snapshots the address text and turns the country and state names into the
 * countryCode and stateCode fields that the task later reads. The keyDel flag is shared by all
 * three phone watchers. A reply whose status is "Success" opens AccountOptionsActivity.
 */
package com.lanvovia.android;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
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
import com.lanvovia.android.generated.BaseObject;
import com.lanvovia.android.generated.MWSServiceSoap;
import com.lanvovia.android.util.SharedPreferenceUitl;

import java.util.regex.Pattern;

/**
 * All state lives in package-private fields that the anonymous watchers, key listeners and dialog
 * handlers below read and write directly, so each of them sees whatever value was last assigned
 * anywhere in the activity.
 */
public class MyinfoDetails3 extends BaseActivity {

    /**
     * Assigned in setLayout. country is held as a TextView and gets no text watcher, so a change
     * to it reaches enablesubmit only through the explicit call in the country picker's handler.
     */
    EditText addr1;
    EditText addr2;
    EditText city;
    EditText state;
    EditText zip;
    TextView country;
    EditText homephone;
    EditText workphone;
    EditText cellphone;
    EditText extension;
    /**
     * Used with matches(), so the whole text must fit one alternative: up to three digits, one or
     * more "ddd-" groups, or one or more groups of "ddd-" followed by up to three digits. "123",
     * "123-45" and "123-456-789" match; "1234" and the complete "123-456-7890" do not. The
     * watchers rebuild non-matching text only while it is shorter than 10 characters, so a full
     * 12-character number is left as typed.
     */
    static final Pattern CODE_PATTERN = Pattern
            .compile("([0-9]{0,3})|([0-9]{3}-)+|([0-9]{3}-[0-9]{0,3})+");
    Button submit;
    LinearLayout stateLayout;
    LinearLayout countryLayout;
    ImageView statearrow;
    ImageView countryarrow;
    /**
     * Raw values from the starting Intent, read once in setLayout and copied into the views by
     * populatedata. Any of them is null when its extra is absent; countryverify must not be,
     * because populatedata calls equalsIgnoreCase on it.
     */
    String address1verify;
    String address2verify;
    String cityverify;
    String stateverify;
    String countryverify;
    String zipverify;
    String cellphoneverify;
    String homephoneverify;
    String workphoneverify;
    String addr1detail;
    String addr2detail;

    /**
     * Written only by enablesubmit; after its first call none of these is null, because
     * getText().toString() yields a string even for an empty field.
     */
    String addressLine1Text;
    String cityText;
    String stateText;
    String zipText;
    String countryText;
    String d6;
    String d7;
    String d8;
    String d9;
    String d10;

    String citydetail;
    String d;
    String stateVerifyValue;
    String countrydata;
    String multiple="true";

    String[] data;
    String SelectedState;
    String statedetail;
    String zipdetail;
    /**
     * Set by enablesubmit and read by the background task, which sends it and also derives
     * addressStatusFlag from it. It holds either the mapped two-letter code or, when the name has
     * no branch, the raw country text.
     */
    String countryCode;
    /**
     * Set by enablesubmit from the state text and sent unchanged by the background task; like
     * countryCode it falls back to the raw text when no branch matches.
     */
    String stateCode;
    String selctedcountry;
    String countrydetail;
    String cellphonedetail;
    String homephonedetail;
    String workphonedetail;
    String selectedcountry1;
    /**
     * Overwritten with a fresh AlertDialog.Builder on every picker click before the dialog is
     * created, so nothing carries over from one picker dialog to the next.
     */
    AlertDialog.Builder builder ;
    /**
     * Delete flag shared by the three phone fields: their key listeners set it to 1 on DEL. The
     * work phone tests it to skip appending "x" at 12 characters while the user deletes; the home
     * and cell watchers reset it to 0 when their own text is 11 characters or fewer. Because it is
     * shared, a DEL in another field that has not been reset also stops the work phone's "x".
     */
    int keyDel=0;
    /**
     * US names in the order the state picker lists them; the picker indexes this array directly by
     * the tapped position. States[0], "Alaska", becomes the state text whenever United States is
     * applied. Each name here has a branch in enablesubmit's state chain.
     */
    String[] States = { "Alaska", "Alabama", "Arkansas", "Arizona","California", "Colorado", "Connecticut", "District Of Columbia",	"Delaware", "Florida",
            "Georgia", "Hawaii", "Iowa", "Idaho","Illinois", "Indiana", "Kansas", "Kentucky",
            "Louisiana", "Massachusetts", "Maryland", "Maine","Michigan", "Minnesota", "Missouri", "Mississippi",
            "Montana", "North Carolina", "North Dakota", "Nebraska", "New Hampshire",
            "New Jersey", "New Mexico", "Nevada", "New York", "Ohio", "Oklahoma", "Oregon", "Pennsylvania",
            "Rhode Island", "South Carolina", "South Dakota", "Tennessee", "Texas", "Utah",	"Virginia", "Vermont", 	"Washington", "Wisconsin", "West Virginia", "Wyoming"};


    /**
     * Canadian provinces and territories for the picker when Canada is applied; States2[0],
     * "Alberta", is the default. Each name maps in the state chain, e.g. "Quebec" to QC.
     */
    String[] States2 = { "Alberta","British Columbia", "Manitoba", "New Brunswick","Newfoundland And Labrador", "Nova Scotia",	"Northwest Territories", "Nunavut",
            "Ontario","Prince Edward Island", "Quebec",	"Saskatchewan",	"Yukon"	};

    /**
     * Entries of the country dialog, which indexes this array by the tapped position; "United
     * States" comes first. enablesubmit matches these names by exact text ignoring case, so an
     * entry changed here must be changed there too, or the name itself is sent as the code.
     */
    String[] Countries = { "United States", "Afghanistan", "Albania", "Algeria", "American Samoa",

            "Andorra", "Angola", "Anguilla", "Antarctica",
            "Antigua and Barbuda", "Argentina", "Armenia", "Aruba",
            "Ashmore and Cartier Islands", "Australia",
            "Austria", "Azerbaijan", "Bahamas, The", "Bahrain",
            "Baker Islands", "Bangladesh", "Barbados", "Bassas da India",
            "Belarus", "Belgium", "Belize", "Benin", "Bermuda",
            "Bhutan", "Bolivia", "Bosnia and Herzegovina",
            "Botswana", "Bouvet Island", "Brazil",

            "British Indian Ocean Te", "Brunei Darussalam",
            "Bulgaria", "Burkina Faso", "Burma", "Burundi",
            "Cambodia", "Cameroon", "Canada", "Cape Verde",
            "Cayman Islands", "Central African Republic",
            "Chad", "Chile", "China",

            "Christmas Island (Indian Ocean)",
            "Christmas Island (Pacific Ocean)", "Clipperton Island",
            "Cocos (Keeling) Islands", "Colombia", "Comoros", "Congo",
            "Cook Islands", "Coral Sea Island Territory",
            "Costa Rica", "Cote D'Ivoire (Ivory Coast)",
            "Croatia (Hrvatska)", "Cuba", "Cyprus",
            "Czech Republic",

            "Denmark",

            "Djibouti", "Dominica", "Dominican Republic", "Ecuador",
            "Egypt", "El Salvador", "Equatorial Guinea", "Eritrea",
            "Estonia", "Ethiopia", "Europa Islands",
            "Falkland Islands (Islas Malvinas)", "Faroe Islands",
            "Fiji", "Finland", "France", "French Guiana",
            "French Polynesia", "French Southern and Antaric Lands",

            "Gabon", "Gambia", "Gaza Strip", "Georgia", "Germany",
            "Ghana", "Gibraltar", "Glorioso Island", "Greece",
            "Greenland", "Grenada", "Guadeloupe", "Guam", "Guatemala",
            "Guernsey", "Guinea", "Guinea-Bissau", "Guyana", "Haiti",
            "Heard and McDonald Islands", "Honduras", "Hong Kong",
            "Howland Islands", "Hungary", "Iceland",

            "India", "Indonesia", "Iran", "Iraq",
            "Iraq-Saurdi Arabia Neutral Zone", "Ireland",

            "Isle of Man", "Israel", "Italy", "Jamaica",
            "Jan Mayen", "Japan", "Jersey", "Johnston Atoll",
            "Jordan",

            "Juan de Nova Island", "Kazakhstan", "Kenya",
            "Kingman Reef", "Kiribati", "Korea (North)",
            "Korea (South)", "Kuwait", "Kyrgyzstan", "Laos",
            "Latvia", "Lebanon", "Lesotho", "Liberia",
            "Libya",

            "Liechtenstein", "Lithuania", "Luxembourg", "Macau",
            "Macedonia", "Madagascar", "Malawi", "Malaysia",
            "Maldives", "Mali", "Malta", "Marshall Islands",
            "Martinique", "Mauritania", "Mauritius",

            "Mayotte", "Mexico", "Micronesia", "Midway Islands",
            "Moldova", "Mongolia", "Montenegro", "Montserrat",
            "Morocco", "Mozambique", "Namibia", "Nauru",
            "Navassa Island", "Nepal", "Netherlands",

            "Netherlands Antilles", "New Caledonia",
            "New Zealand (Aotearoa)", "Nicaragua", "Niger",
            "Nigeria", "Niue", "Norfolk Island",
            "Northern Mariana Island","Norway", "Oman",
            "Other Countries", "Pakistan", "Palmyra Atoll", "Panama",
            "Papua New Guinea", "Paracel Islands", "Paraguay",
            "Peru", "Philippines", "Pitcairn Island", "Poland",
            "Portugal", "Puerto Rico", "Qatar", "Reunion",
            "Romania", "Russian", "Rwanda",

            "Saint Helena", "Saint Kitts and Nevis",
            "Saint Lucia", "Saint Pierre and Miquelon",
            "Saint Vincent and the Grenadines", "San Marino",
            "Sao Tome and Principe", "Saudi Arabia",
            "Senegal", "Serbia", "Seychelles", "Sierra Leone",
             "Singapore",
            "Slovakia", "Slovenia", "Solomon Islands", "Somalia",
            "South Africa", "South Georgia and the South Sandwich Island",
            "Spain", "Spratly Islands", "Sri Lanka",
            "Sudan", "Suriname", "Svalbard", "Swaziland",
            "Sweden", "Switzerland", "Syria", "Taiwan",
            "Tajikistan",

            "Tanzania", "Thailand", "Togo", "Tokelau", "Tonga",
            "Trinidad and Tobago", "Tromelin Islands",
            "Trust Territory of Pacific Islands", "Tunisia",
            "Turkey", "Turkmenistan", "Turks and Caicos Island",
            "Tuvalu", "Uganda", "Ukraine",

            "United Arab Emirates", "United Kingdom", "Uruguay",
            "Uzbekistan", "Vanuatu", "Vatican City", "Venezuela",
            "Vietnam", "Virgin Islands (British)",
            "Virgin Islands (U.S.)", "Wake Island",
            "Wallis and Futuna", "West Bank",
            "Western Sahara", "Western Samoa", "Yemen",
            "Yugoslavia", "Zaire", "Zambia", "Zimbabwe" };




    /**
     * Does all setup: binds the views, reads the extras, attaches the watchers and fills the form.
     * The watchers are attached before populatedata runs, so the setText calls there already
     * re-run enablesubmit and the phone formatting.
     */
    @Override
    protected void setLayout() {
        setContentView(R.layout.inf);
        submit=(Button)findViewById(R.id.Submit_buttonmyinfo);
        statearrow=(ImageView)findViewById(R.id.statearrow);
        countryarrow=(ImageView)findViewById(R.id.countryarrow);
        addr1=(EditText)findViewById(R.id.address1edit);
        addr2=(EditText)findViewById(R.id.address2edit);
        city=(EditText)findViewById(R.id.cityedit);
        state=(EditText)findViewById(R.id.stateedit);
        zip=(EditText)findViewById(R.id.zipedit);
        country=(TextView)findViewById(R.id.countryedit);
        extension=(EditText)findViewById(R.id.extension);
        homephone=(EditText)findViewById(R.id.homephoneedit);
        stateLayout=(LinearLayout)findViewById(R.id.statelayout);
        countryLayout=(LinearLayout)findViewById(R.id.countrylayout);
        // getStringExtra returns null for a missing key; these values are only logged here and
        // kept for populatedata.
        Intent intent=getIntent();
        address1verify=intent.getStringExtra("Address1verify");
        address2verify=intent.getStringExtra("Address2verify");
        cityverify=intent.getStringExtra("Cityverify");
        // The country extra is read under the key "Counrtryverify" exactly as spelled; a sender
        // using any other spelling leaves countryverify null.
        countryverify=intent.getStringExtra("Counrtryverify");
        zipverify=intent.getStringExtra("Zipverify");
        stateverify=intent.getStringExtra("Stateverify");
        cellphoneverify=intent.getStringExtra("Cellphone");
        homephoneverify=intent.getStringExtra("Homephone");
        workphoneverify=intent.getStringExtra("Workphone");

        // Concatenating with "" makes a null extra log as "null" instead of throwing.
        Log.d("Address1",""+address1verify);
        Log.d("Address2",""+address2verify);
        Log.d("Citdata",""+cityverify);

        // The watchers on state, zip, addr1 and city call enablesubmit on every change, so the
        // snapshot and the mapped codes follow both typing and picker choices. addr2 and country
        // have no watcher.
        state.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                enablesubmit();

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same refresh as the state watcher, for the postal code.
        zip.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                enablesubmit();

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        addr1.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                enablesubmit();

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same refresh, for the city, which the required-field check tests through cityText.
        city.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                enablesubmit();

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Keeps the home number in ddd-ddd-dddd shape while typing. All work happens in
        // afterTextChanged, after the edit has been applied.
        homephone.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Logs the text each time the watcher runs, including the runs caused by the
                // reformat below.
                Log.w("", "input" + s.toString());
                // At 11 characters or fewer a pending delete flag is cleared, so after deleting
                // here the work phone can again append its "x" when it reaches 12.
                if(s.length()<=11)
                {
                    if(keyDel==1)
                    {
                        keyDel=0;
                    }
                }
                // Reformats only text that breaks CODE_PATTERN and is shorter than 10 characters.
                // Typing a fourth digit turns "1234" into "123-4", and an eighth turns "123-4567"
                // into "123-456-7"; a complete "123-456-7890" is 12 characters and is left as it
                // is.
                if (s.length() > 0 && !CODE_PATTERN.matcher(s).matches()
                        ) {
                    if(!CODE_PATTERN.matcher(s).matches())
                    {
                        if(s.length()<10)
                        {
                            // Digits are extracted first, so dashes typed in other places are
                            // discarded and reinserted after every third digit.
                            String input = s.toString();
                            String numbersOnly = keepNumbersOnly(input);
                            String code = formatNumbersAsCode(numbersOnly);
                            Log.w("", "numbersOnly" + numbersOnly);
                            Log.w("", "code" + code);
                            // This watcher is removed around setText so the rebuilt text does not
                            // run afterTextChanged again; it is added back right after.
                            homephone.removeTextChangedListener(this);
                            homephone.setText(code);
                            // Moves the cursor to the end of the rebuilt text so typing continues
                            // after the last digit.
                            homephone.setSelection(code.length());
                            homephone.addTextChangedListener(this);
                        }
                    }

                }


                // The key listener is installed again on every text change and replaces the
                // previous one.
                homephone.setOnKeyListener(new View.OnKeyListener()
                {

                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Reacts to any DEL event, press or release, by setting the shared flag.
                        if (keyCode == KeyEvent.KEYCODE_DEL)
                        {
                            keyDel=1;
                        }
                        // Returning false lets the field apply the deletion itself.
                        return false;
                    }
                });

            }

            // Drops every non-digit, e.g. "12-3a4" becomes "1234".
            private String keepNumbersOnly(CharSequence s) {
                return s.toString().replaceAll("[^0-9]", "");
            }

            // Inserts a dash after every group of three digits
            private String formatNumbersAsCode(CharSequence s) {

                // Counts characters since the last dash and adds one after each third character,
                // so "1234" gives "123-4" and "123456" gives "123-456-" with a trailing dash.
                int groupDigits = 0;
                String tmp = "";
                Log.d("Length", "" + s.length());
                // Each character is appended before the count is checked, so the dash always
                // follows a full group of three.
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

        workphone=(EditText)findViewById(R.id.workphoneedit);

        // Work phone watcher: the same under-10-character reformat as the home phone, plus the "x"
        // extension marker once the main number is complete.
        workphone.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {


            }

            // Unlike the home and cell watchers, this one never resets keyDel; only its key
            // listener clears the flag.
            @Override
            public void afterTextChanged(Editable s) {
                Log.w("", "input" + s.toString());
                // Same pattern and length rule as the home phone, e.g. "1234" becomes "123-4".
                if (s.length() > 0 && !CODE_PATTERN.matcher(s).matches()
                        ) {
                    if(!CODE_PATTERN.matcher(s).matches())
                    {
                        if(s.length()<10)
                        {
                            String input = s.toString();
                            String numbersOnly = keepNumbersOnly(input);
                            String code = formatNumbersAsCode(numbersOnly);
                            Log.w("", "numbersOnly" + numbersOnly);
                            Log.w("", "code" + code);
                            workphone.removeTextChangedListener(this);
                            workphone.setText(code);
                            // Uses the field's current text length, which equals the rebuilt
                            // text's length right after setText.
                            workphone.setSelection(workphone.getText().toString().length());
                            workphone.addTextChangedListener(this);

                        }
                    }

                }

                // Append the extension marker once the main number is complete
                if(workphone.getText().toString().length()==12)
                {
                    // keyDel of 0 means the 12th character was reached by typing rather than by
                    // deleting back from "…x"; without this test, deleting the "x" at 13
                    // characters would bring the text to 12 and append it again at once.
                    if(keyDel==0)
                    {
                        String value=workphone.getText().toString().trim();
                        // This setText runs with the watcher still attached, so afterTextChanged
                        // runs again on the 13-character text; that pass neither reformats (not
                        // under 10) nor appends (not 12), so it ends there. Typing the last digit
                        // of "123-456-7890" leaves "123-456-7890x" with the cursor after the x.
                        String valueset=value+"x";
                        workphone.setText(valueset);
                        workphone.setSelection(workphone.getText().toString().length());
                    }

                }


                // Reinstalled on every change like the home phone's listener, but it acts only on
                // ACTION_DOWN and handles deletion at exactly 12 characters itself.
                workphone.setOnKeyListener(new View.OnKeyListener()
                {

                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN)
                        {

                            // Set before the length tests so the setText below, whose watcher pass
                            // sees 11 characters, cannot append "x". For text longer than 12 the
                            // flag stays 1, so the normal deletion that brings the text to 12 does
                            // not re-append the marker.
                            keyDel=1;
                            // A DEL at exactly 12 characters cuts the text to its first 11, clears
                            // keyDel and consumes the key, so the field deletes nothing more. The
                            // key's release is ignored, so one press deletes one character.
                            if(workphone.getText().toString().length()==12)
                            {
                                String value=workphone.getText().toString().substring(0,11);
                                workphone.setText(value);
                                workphone.setSelection(value.length());
                                keyDel=0;
                                return true;
                            }
                            // Below 12 characters the flag is cleared at once, so typing back up
                            // to 12 appends the "x" again.
                            if(workphone.getText().toString().length()<12)
                            {
                                keyDel=0;

                            }



                        }
                        // false lets the field apply the DEL normally for every case except the
                        // 12-character one handled above.
                        return false;
                    }
                });

            }

            // Same digit filter as the home watcher's copy; each anonymous watcher carries its
            // own.
            private String keepNumbersOnly(CharSequence s) {
                return s.toString().replaceAll("[^0-9]", "");
            }

            // Inserts a dash after every group of three digits
            private String formatNumbersAsCode(CharSequence s) {

                // Identical to the home watcher's formatter; a change to the grouping has to be
                // repeated in all three copies.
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

        cellphone=(EditText)findViewById(R.id.cellphoneeedit);

        // Cell phone watcher, built like the home phone's: reformatting under 10 characters, no
        // extension marker, and a keyDel reset at 11 characters or fewer.
        cellphone.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.w("", "input" + s.toString());
                // Clears a pending delete flag from any phone field once the cell text is 11
                // characters or fewer.
                if(s.length()<=11)
                {
                    if(keyDel==1)
                    {
                        keyDel=0;
                    }
                }
                // Same rule as the home phone: "1234" becomes "123-4", while 10 or more characters
                // are never rebuilt.
                if (s.length() > 0 && !CODE_PATTERN.matcher(s).matches()
                        ) {
                    if(!CODE_PATTERN.matcher(s).matches())
                    {
                        if(s.length()<10)
                        {
                            String input = s.toString();
                            String numbersOnly = keepNumbersOnly(input);
                            String code = formatNumbersAsCode(numbersOnly);
                            Log.w("", "numbersOnly" + numbersOnly);
                            Log.w("", "code" + code);
                            // Removing the watcher around setText keeps the rebuilt text from
                            // running this method again.
                            cellphone.removeTextChangedListener(this);
                            cellphone.setText(code);
                            cellphone.setSelection(code.length());
                            cellphone.addTextChangedListener(this);
                        }
                    }

                }


                // Replaced on every text change; it only records DEL and never consumes a key.
                cellphone.setOnKeyListener(new View.OnKeyListener()
                {

                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Any DEL event, press or release, sets the shared flag.
                        if (keyCode == KeyEvent.KEYCODE_DEL)
                        {
                            keyDel=1;
                        }
                        return false;
                    }
                });

            }

            // Removes everything but digits, e.g. "(123) 4" gives "1234".
            private String keepNumbersOnly(CharSequence s) {
                return s.toString().replaceAll("[^0-9]", "");
            }

            // Inserts a dash after every group of three digits
            private String formatNumbersAsCode(CharSequence s) {

                // Same grouping as the other two copies: a dash after every third digit.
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

        // Fills the form from the extras; the watchers above are already attached, so each setText
        // there re-runs enablesubmit and the phone formatting.
        populatedata();
        // A final snapshot after every field is filled, so countryCode, stateCode and the submit
        // listener exist even when no watcher fired.
        enablesubmit();


    }

    /**
     * Snapshots the address fields into addressLine1Text to countryText, maps the country and
     * state names to codes, and rebinds the submit button. The click handler checks these
     * snapshots, not the live text, so they are only current as of the last call.
     */
    public void enablesubmit()
    {

        addressLine1Text=addr1.getText().toString();
        cityText=addr2.getText().toString();
        // cityText ends up holding the city text, so the required-field check below covers city and
        // not address 2.
        cityText=city.getText().toString();
        stateText=state.getText().toString();
        zipText=zip.getText().toString();
        // countryText comes from the country view, which only the extra and the country picker
        // set.
        countryText=country.getText().toString();

        Log.d("d5 value",""+countryText);

        // Exact, case-insensitive name-to-code chain; the first equal name wins and the names are
        // distinct. Many codes differ from ISO 3166 alpha-2 (Germany gives GM, Australia AS,
        // United Kingdom UK), so a new entry should follow this table rather than ISO.
        if(countryText.equalsIgnoreCase("United States"))
        {
            // "United States" is the one name whose code, "US", later sets addressStatusFlag to 1.
            countryCode="US";
        }
        else if(countryText.equalsIgnoreCase("Afghanistan"))
        {
            countryCode="AF";
        }
        else if(countryText.equalsIgnoreCase("Albania"))
        {
            countryCode="AL";

        }
        else if(countryText.equalsIgnoreCase("Algeria"))
        {
            countryCode="AG";
        }
        else if(countryText.equalsIgnoreCase("American Samoa"))
        {
            countryCode="AQ";
        }
        else if(countryText.equalsIgnoreCase("Andorra"))
        {
            countryCode="AN";
        }
        else if(countryText.equalsIgnoreCase("Angola"))
        {
            countryCode="AO";
        }
        else if(countryText.equalsIgnoreCase("Anguilla"))
        {
            countryCode="AV";
        }
        else if(countryText.equalsIgnoreCase("Antarctica"))
        {
            countryCode="AY";
        }
        else if(countryText.equalsIgnoreCase("Antigua and Barbuda"))
        {
            countryCode="AC";
        }
        else if(countryText.equalsIgnoreCase("Argentina"))
        {
            countryCode="AR";
        }
        else if(countryText.equalsIgnoreCase("Armenia"))
        {
            countryCode="AM";
        }
        else if(countryText.equalsIgnoreCase("Aruba"))
        {
            countryCode="AA";
        }
        else if(countryText.equalsIgnoreCase("Ashmore and Cartier Islands"))
        {
            countryCode="AT";
        }
        else if(countryText.equalsIgnoreCase("Australia"))
        {
            countryCode="AS";
        }
        else if(countryText.equalsIgnoreCase("Austria"))
        {
            countryCode="AU";
        }
        else if(countryText.equalsIgnoreCase("Azerbaijan"))
        {
            countryCode="AJ";
        }
        else if(countryText.equalsIgnoreCase("Bahamas, The"))
        {
            // Matches only the text "Bahamas, The" with its comma, as listed in Countries.
            countryCode="BF";
        }
        else if(countryText.equalsIgnoreCase("Bahrain"))
        {
            countryCode="BA";
        }
        else if(countryText.equalsIgnoreCase("Baker Islands"))
        {
            countryCode="FQ";
        }
        else if(countryText.equalsIgnoreCase("Bangladesh"))
        {
            countryCode="BG";
        }
        else if(countryText.equalsIgnoreCase("Barbados"))
        {
            countryCode="BB";
        }
        else if(countryText.equalsIgnoreCase("Bassas da India"))
        {
            countryCode="BS";
        }
        else if(countryText.equalsIgnoreCase("Belarus"))
        {
            countryCode="BO";
        }
        else if(countryText.equalsIgnoreCase("Belgium"))
        {
            countryCode="BE";
        }
        else if(countryText.equalsIgnoreCase("Belize"))
        {
            countryCode="BH";
        }
        else if(countryText.equalsIgnoreCase("Benin"))
        {
            countryCode="BN";
        }
        else if(countryText.equalsIgnoreCase("Bermuda"))
        {
            countryCode="BD";
        }
        else if(countryText.equalsIgnoreCase("Bhutan"))
        {
            countryCode="BT";
        }
        else if(countryText.equalsIgnoreCase("Bolivia"))
        {
            countryCode="BL";
        }
        else if(countryText.equalsIgnoreCase("Bosnia and Herzegovina"))
        {
            countryCode="BK";
        }
        else if(countryText.equalsIgnoreCase("Botswana"))
        {
            countryCode="BC";
        }
        else if(countryText.equalsIgnoreCase("Bouvet Island"))
        {
            countryCode="BV";
        }
        else if(countryText.equalsIgnoreCase("Brazil"))
        {
            countryCode="BR";
        }
        else if(countryText.equalsIgnoreCase("British Indian Ocean Te"))
        {
            countryCode="IO";
        }
        else if(countryText.equalsIgnoreCase("Brunei Darussalam"))
        {
            countryCode="BX";
        }
        else if(countryText.equalsIgnoreCase("Bulgaria"))
        {
            countryCode="BU";
        }
        else if(countryText.equalsIgnoreCase("Burkina Faso"))
        {
            countryCode="UV";
        }
        else if(countryText.equalsIgnoreCase("Burma"))
        {
            countryCode="BM";
        }
        else if(countryText.equalsIgnoreCase("Burundi"))
        {
            countryCode="BY";
        }
        else if(countryText.equalsIgnoreCase("Cambodia"))
        {
            countryCode="CB";
        }
        else if(countryText.equalsIgnoreCase("Cameroon"))
        {
            countryCode="CM";
        }
        else if(countryText.equalsIgnoreCase("Canada"))
        {
            // The state picker for Canada is chosen by this same name in populatedata and
            // populate2data, not by the code.
            countryCode="CA";
        }
        else if(countryText.equalsIgnoreCase("Cape Verde"))
        {
            countryCode="CV";
        }
        else if(countryText.equalsIgnoreCase("Cayman Islands"))
        {
            countryCode="CJ";
        }
        else if(countryText.equalsIgnoreCase("Central African Republic"))
        {
            countryCode="CT";
        }
        else if(countryText.equalsIgnoreCase("Chad"))
        {
            countryCode="CD";
        }
        else if(countryText.equalsIgnoreCase("Chile"))
        {
            countryCode="CI";
        }
        else if(countryText.equalsIgnoreCase("China"))
        {
            countryCode="CH";
        }
        else if(countryText.equalsIgnoreCase("Christmas Island (Indian Ocean)"))
        {
            countryCode="KT";
        }
        else if(countryText.equalsIgnoreCase("Christmas Island (Pacific Ocean)"))
        {
            countryCode="KR";
        }
        else if(countryText.equalsIgnoreCase("Clipperton Island"))
        {
            countryCode="IP";
        }
        else if(countryText.equalsIgnoreCase("Cocos (Keeling) Islands"))
        {
            countryCode="CK";
        }
        else if(countryText.equalsIgnoreCase("Colombia"))
        {
            countryCode="CO";
        }
        else if(countryText.equalsIgnoreCase("Comoros"))
        {
            countryCode="CN";
        }
        else if(countryText.equalsIgnoreCase("Congo"))
        {
            countryCode="CF";
        }
        else if(countryText.equalsIgnoreCase("Cook Islands"))
        {
            countryCode="CW";
        }
        else if(countryText.equalsIgnoreCase("Coral Sea Island Territory"))
        {
            countryCode="CR";
        }

        else if(countryText.equalsIgnoreCase("Costa Rica"))
        {
            countryCode="CS";
        }
        else if(countryText.equalsIgnoreCase("Cote D'Ivoire (Ivory Coast)"))
        {
            countryCode="IV";
        }

        else if(countryText.equalsIgnoreCase("Croatia (Hrvatska)"))
        {
            countryCode="HR";
        }

        else if(countryText.equalsIgnoreCase("Cuba"))
        {
            countryCode="CU";
        }
        else if(countryText.equalsIgnoreCase("Cyprus"))
        {
            countryCode="CY";
        }
        else if(countryText.equalsIgnoreCase("Czech Republic"))
        {
            // Another code that is not the ISO one: "Czech Republic" is sent as EZ.
            countryCode="EZ";
        }
        else if(countryText.equalsIgnoreCase("Denmark"))
        {
            countryCode="DA";
        }
        else if(countryText.equalsIgnoreCase("Djibouti"))
        {
            countryCode="DJ";
        }
        else if(countryText.equalsIgnoreCase("Dominica"))
        {
            countryCode="DO";
        }
        else if(countryText.equalsIgnoreCase("Dominican Republic"))
        {
            countryCode="DR";
        }
        else if(countryText.equalsIgnoreCase("Ecuador"))
        {
            countryCode="EC";
        }
        else if(countryText.equalsIgnoreCase("Egypt"))
        {
            countryCode="EG";
        }
        else if(countryText.equalsIgnoreCase("El Salvador"))
        {
            countryCode="ES";
        }
        else if(countryText.equalsIgnoreCase("Equatorial Guinea"))
        {
            countryCode="EK";
        }
        else if(countryText.equalsIgnoreCase("Eritrea"))
        {
            countryCode="ER";
        }
        else if(countryText.equalsIgnoreCase("Estonia"))
        {
            countryCode="EN";
        }
        else if(countryText.equalsIgnoreCase("Ethiopia"))
        {
            countryCode="ET";
        }
        else if(countryText.equalsIgnoreCase("Europa Islands"))
        {
            countryCode="EU";
        }
        else if(countryText.equalsIgnoreCase("Falkland Islands (Islas Malvinas)"))
        {
            countryCode="FK";
        }
        else if(countryText.equalsIgnoreCase("Faroe Islands"))
        {
            countryCode="FO";
        }
        else if(countryText.equalsIgnoreCase("Fiji"))
        {
            countryCode="FJ";
        }
        else if(countryText.equalsIgnoreCase("Finland"))
        {
            countryCode="FI";
        }
        else if(countryText.equalsIgnoreCase("France"))
        {
            countryCode="FR";
        }
        else if(countryText.equalsIgnoreCase("French Guiana"))
        {
            countryCode="FG";
        }
        else if(countryText.equalsIgnoreCase("French Polynesia"))
        {
            countryCode="FP";
        }
        else if(countryText.equalsIgnoreCase("French Southern and Antaric Lands"))
        {
            countryCode="FS";
        }
        else if(countryText.equalsIgnoreCase("Gabon"))
        {
            countryCode="GB";
        }
        else if(countryText.equalsIgnoreCase("Gambia"))
        {
            countryCode="GA";
        }
        else if(countryText.equalsIgnoreCase("Gaza Strip"))
        {
            countryCode="GZ";
        }
        else if(countryText.equalsIgnoreCase("Georgia"))
        {
            // The country "Georgia" gives GG here, while the state chain maps the state text
            // "Georgia" to GA; the two chains test different fields.
            countryCode="GG";
        }
        else if(countryText.equalsIgnoreCase("Germany"))
        {
            countryCode="GM";
        }
        else if(countryText.equalsIgnoreCase("Ghana"))
        {
            countryCode="GH";
        }
        else if(countryText.equalsIgnoreCase("Gibraltar"))
        {
            countryCode="GI";
        }
        else if(countryText.equalsIgnoreCase("Glorioso Island"))
        {
            countryCode="GO";
        }
        else if(countryText.equalsIgnoreCase("Greece"))
        {
            countryCode="GR";
        }
        else if(countryText.equalsIgnoreCase("Greenland"))
        {
            countryCode="GL";
        }
        else if(countryText.equalsIgnoreCase("Grenada"))
        {
            countryCode="GJ";
        }
        else if(countryText.equalsIgnoreCase("Guadeloupe"))
        {
            countryCode="GP";
        }
        else if(countryText.equalsIgnoreCase("Guam"))
        {
            countryCode="GQ";
        }
        else if(countryText.equalsIgnoreCase("Guatemala"))
        {
            countryCode="GT";
        }
        else if(countryText.equalsIgnoreCase("Guernsey"))
        {
            countryCode="GK";
        }
        else if(countryText.equalsIgnoreCase("Guinea"))
        {
            countryCode="GV";
        }
        else if(countryText.equalsIgnoreCase("Guinea-Bissau"))
        {
            countryCode="PV";
        }
        else if(countryText.equalsIgnoreCase("Guyana"))
        {
            countryCode="GY";
        }
        else if(countryText.equalsIgnoreCase("Haiti"))
        {
            countryCode="HA";
        }
        else if(countryText.equalsIgnoreCase("Heard and McDonald Islands"))
        {
            countryCode="HM";
        }
        else if(countryText.equalsIgnoreCase("Honduras"))
        {
            countryCode="HO";
        }
        else if(countryText.equalsIgnoreCase("Hong Kong"))
        {
            countryCode="HK";
        }
        else if(countryText.equalsIgnoreCase("Howland Islands"))
        {
            countryCode="HQ";
        }
        else if(countryText.equalsIgnoreCase("Hungary"))
        {
            countryCode="HU";
        }
        else if(countryText.equalsIgnoreCase("Iceland"))
        {
            countryCode="IC";
        }
        else if(countryText.equalsIgnoreCase("India"))
        {

            countryCode="IN";
        }
        else if(countryText.equalsIgnoreCase("Indonesia"))
        {
            countryCode="ID";
        }
        else if(countryText.equalsIgnoreCase("Iran"))
        {
            countryCode="IR";
        }
        else if(countryText.equalsIgnoreCase("Iraq"))
        {
            countryCode="IZ";
        }
        else if(countryText.equalsIgnoreCase("Iraq-Saurdi Arabia Neutral Zone"))
        {
            countryCode="IY";
        }
        else if(countryText.equalsIgnoreCase("Ireland"))
        {
            // "Ireland" is sent as EI, not IE.
            countryCode="EI";
        }
        else if(countryText.equalsIgnoreCase("Isle of Man"))
        {
            countryCode="IM";
        }

        else if(countryText.equalsIgnoreCase("Israel"))
        {
            countryCode="IS";
        }
        else if(countryText.equalsIgnoreCase("Italy"))
        {
            countryCode="IT";
        }
        else if(countryText.equalsIgnoreCase("Jamaica"))
        {
            countryCode="JM";
        }
        else if(countryText.equalsIgnoreCase("Jan Mayen"))
        {
            countryCode="JN";
        }
        else if(countryText.equalsIgnoreCase("Japan"))
        {
            countryCode="JA";
        }
        else if(countryText.equalsIgnoreCase("Jersey"))
        {
            countryCode="JE";
        }
        else if(countryText.equalsIgnoreCase("Johnston Atoll"))
        {
            countryCode="JQ";
        }
        else if(countryText.equalsIgnoreCase("Jordan"))
        {
            countryCode="JO";
        }
        else if(countryText.equalsIgnoreCase("Juan de Nova Island"))
        {
            countryCode="JU";
        }
        else if(countryText.equalsIgnoreCase("Kazakhstan"))
        {
            countryCode="KZ";
        }
        else if(countryText.equalsIgnoreCase("Kenya"))
        {
            countryCode="KE";
        }
        else if(countryText.equalsIgnoreCase("Kingman Reef"))
        {
            countryCode="KQ";
        }
        else if(countryText.equalsIgnoreCase("Kiribati"))
        {
            countryCode="KI";
        }
        else if(countryText.equalsIgnoreCase("Korea (North)"))
        {
            countryCode="KP";
        }
        else if(countryText.equalsIgnoreCase("Korea (South)"))
        {
            countryCode="KS";
        }
        else if(countryText.equalsIgnoreCase("Kuwait"))
        {
            countryCode="KU";
        }
        else if(countryText.equalsIgnoreCase("Kyrgyzstan"))
        {
            countryCode="KG";
        }
        else if(countryText.equalsIgnoreCase("Laos"))
        {
            countryCode="LA";
        }
        else if(countryText.equalsIgnoreCase("Latvia"))
        {
            countryCode="LG";
        }
        else if(countryText.equalsIgnoreCase("Lebanon"))
        {
            countryCode="LE";
        }
        else if(countryText.equalsIgnoreCase("Lesotho"))
        {
            countryCode="LT";
        }
        else if(countryText.equalsIgnoreCase("Liberia"))
        {
            countryCode="LR";
        }
        else if(countryText.equalsIgnoreCase("Libya"))
        {
            countryCode="LY";
        }
        else if(countryText.equalsIgnoreCase("Liechtenstein"))
        {
            countryCode="LS";
        }
        else if(countryText.equalsIgnoreCase("Lithuania"))
        {
            countryCode="LH";
        }
        else if(countryText.equalsIgnoreCase("Luxembourg"))
        {
            countryCode="LU";
        }
        else if(countryText.equalsIgnoreCase("Macau"))
        {
            countryCode="MC";
        }
        else if(countryText.equalsIgnoreCase("Macedonia"))
        {
            countryCode="MK";
        }
        else if(countryText.equalsIgnoreCase("Madagascar"))
        {
            countryCode="MA";
        }
        else if(countryText.equalsIgnoreCase("Malawi"))
        {
            countryCode="MI";
        }
        else if(countryText.equalsIgnoreCase("Malaysia"))
        {
            countryCode="MY";
        }
        else if(countryText.equalsIgnoreCase("Maldives"))
        {
            countryCode="MV";
        }
        else if(countryText.equalsIgnoreCase("Mali"))
        {
            countryCode="ML";
        }

        else if(countryText.equalsIgnoreCase("Malta"))
        {
            countryCode="MT";
        }
        else if(countryText.equalsIgnoreCase("Marshall Islands"))
        {
            countryCode="RM";
        }
        else if(countryText.equalsIgnoreCase("Martinique"))
        {
            countryCode="MB";
        }
        else if(countryText.equalsIgnoreCase("Mauritania"))
        {
            countryCode="MR";
        }
        else if(countryText.equalsIgnoreCase("Mauritius"))
        {
            countryCode="MP";
        }
        else if(countryText.equalsIgnoreCase("Mayotte"))
        {
            countryCode="MF";
        }
        else if(countryText.equalsIgnoreCase("Mexico"))
        {
            countryCode="MX";
        }
        else if(countryText.equalsIgnoreCase("Micronesia"))
        {
            countryCode="FM";
        }
        else if(countryText.equalsIgnoreCase("Midway Islands"))
        {
            countryCode="MQ";
        }
        else if(countryText.equalsIgnoreCase("Moldova"))
        {
            countryCode="MD";
        }
        else if(countryText.equalsIgnoreCase("Mongolia"))
        {
            countryCode="MN";
        }
        else if(countryText.equalsIgnoreCase("Montenegro"))
        {
            countryCode="MW";
        }
        else if(countryText.equalsIgnoreCase("Montserrat"))
        {
            countryCode="MH";
        }
        else if(countryText.equalsIgnoreCase("Morocco"))
        {
            countryCode="MO";
        }
        else if(countryText.equalsIgnoreCase("Mozambique"))
        {
            countryCode="MZ";
        }
        else if(countryText.equalsIgnoreCase("Namibia"))
        {
            countryCode="WA";
        }
        else if(countryText.equalsIgnoreCase("Nauru"))
        {
            countryCode="NR";
        }
        else if(countryText.equalsIgnoreCase("Navassa Island"))
        {
            countryCode="BQ";
        }

        else if(countryText.equalsIgnoreCase("Nepal"))
        {
            countryCode="NP";
        }
        else if(countryText.equalsIgnoreCase("Netherlands"))
        {
            countryCode="NL";
        }

        else if(countryText.equalsIgnoreCase("Netherlands Antilles"))
        {
            countryCode="NT";
        }
        else if(countryText.equalsIgnoreCase("New Caledonia"))
        {
            countryCode="NC";
        }
        else if(countryText.equalsIgnoreCase("New Zealand (Aotearoa)"))
        {
            countryCode="NZ";
        }
        else if(countryText.equalsIgnoreCase("Nicaragua"))
        {
            countryCode="NU";
        }
        else if(countryText.equalsIgnoreCase("Niger"))
        {
            countryCode="NG";
        }
        else if(countryText.equalsIgnoreCase("Nigeria"))
        {
            countryCode="NI";
        }
        else if(countryText.equalsIgnoreCase("Niue"))
        {
            countryCode="NE";
        }
        else if(countryText.equalsIgnoreCase("Norfolk Island"))
        {
            countryCode="NF";
        }
        else if(countryText.equalsIgnoreCase("Northern Mariana Island"))
        {
            countryCode="CQ";
        }
        else if(countryText.equalsIgnoreCase("Norway"))
        {
            countryCode="NO";
        }
        else if(countryText.equalsIgnoreCase("Oman"))
        {
            countryCode="MU";
        }
        else if(countryText.equalsIgnoreCase("Other Countries"))
        {
            // The "Other Countries" picker entry is sent as OC.
            countryCode="OC";
        }
        else if(countryText.equalsIgnoreCase("Pakistan"))
        {
            countryCode="PK";
        }
        else if(countryText.equalsIgnoreCase("Palmyra Atoll"))
        {
            countryCode="LQ";
        }
        else if(countryText.equalsIgnoreCase("Panama"))
        {
            countryCode="PM";
        }
        else if(countryText.equalsIgnoreCase("Papua New Guinea"))
        {
            countryCode="PP";
        }
        else if(countryText.equalsIgnoreCase("Paracel Islands"))
        {
            countryCode="PF";
        }
        else if(countryText.equalsIgnoreCase("Paraguay"))
        {
            countryCode="PA";
        }
        else if(countryText.equalsIgnoreCase("Peru"))
        {
            countryCode="PE";
        }
        else if(countryText.equalsIgnoreCase("Philippines"))
        {
            countryCode="RP";
        }
        else if(countryText.equalsIgnoreCase("Pitcairn Island"))
        {
            countryCode="PC";
        }
        else if(countryText.equalsIgnoreCase("Poland"))
        {
            countryCode="PL";
        }
        else if(countryText.equalsIgnoreCase("Portugal"))
        {
            countryCode="PO";
        }
        else if(countryText.equalsIgnoreCase("Puerto Rico"))
        {
            countryCode="RQ";
        }
        else if(countryText.equalsIgnoreCase("Qatar"))
        {
            countryCode="QA";
        }
        else if(countryText.equalsIgnoreCase("Reunion"))
        {
            countryCode="RE";
        }
        else if(countryText.equalsIgnoreCase("Romania"))
        {
            countryCode="RO";
        }
        else if(countryText.equalsIgnoreCase("Russian"))
        {
            countryCode="RS";
        }
        else if(countryText.equalsIgnoreCase("Rwanda"))
        {
            countryCode="RW";
        }
        else if(countryText.equalsIgnoreCase("Saint Helena"))
        {
            countryCode="SH";
        }
        else if(countryText.equalsIgnoreCase("Saint Kitts and Nevis"))
        {
            countryCode="SC";
        }
        else if(countryText.equalsIgnoreCase("Saint Lucia"))
        {
            countryCode="ST";
        }
        else if(countryText.equalsIgnoreCase("Saint Pierre and Miquelon"))
        {
            countryCode="SB";
        }
        else if(countryText.equalsIgnoreCase("Saint Vincent and the Grenadines"))
        {
            countryCode="VC";
        }
        else if(countryText.equalsIgnoreCase("San Marino"))
        {
            countryCode="SM";
        }
        else if(countryText.equalsIgnoreCase("Sao Tome and Principe"))
        {
            countryCode="TP";
        }
        else if(countryText.equalsIgnoreCase("Saudi Arabia"))
        {
            countryCode="SA";
        }
        else if(countryText.equalsIgnoreCase("Senegal"))
        {
            countryCode="SG";
        }
        else if(countryText.equalsIgnoreCase("Serbia"))
        {
            countryCode="SR";
        }
        else if(countryText.equalsIgnoreCase("Seychelles"))
        {
            countryCode="SE";
        }
        else if(countryText.equalsIgnoreCase("Sierra Leone"))
        {
            countryCode="SL";
        }
        else if(countryText.equalsIgnoreCase("Singapore"))
        {
            countryCode="SN";
        }
        else if(countryText.equalsIgnoreCase("Slovakia"))
        {
            countryCode="LO";
        }
        else if(countryText.equalsIgnoreCase("Slovenia"))
        {
            countryCode="SI";
        }
        else if(countryText.equalsIgnoreCase("Solomon Islands"))
        {
            countryCode="BP";
        }
        else if(countryText.equalsIgnoreCase("Somalia"))
        {
            countryCode="SO";
        }
        else if(countryText.equalsIgnoreCase("South Africa"))
        {
            countryCode="SF";
        }
        else if(countryText.equalsIgnoreCase("South Georgia and the South Sandwich Island"))
        {
            countryCode="SX";
        }
        else if(countryText.equalsIgnoreCase("Spain"))
        {
            countryCode="SP";
        }
        else if(countryText.equalsIgnoreCase("Spratly Islands"))
        {
            countryCode="PG";
        }
        else if(countryText.equalsIgnoreCase("Sri Lanka"))
        {
            countryCode="CE";
        }
        else if(countryText.equalsIgnoreCase("Sudan"))
        {
            countryCode="SU";
        }
        else if(countryText.equalsIgnoreCase("Suriname"))
        {
            countryCode="NS";
        }
        else if(countryText.equalsIgnoreCase("Svalbard"))
        {
            countryCode="SV";
        }
        else if(countryText.equalsIgnoreCase("Swaziland"))
        {
            countryCode="WZ";
        }
        else if(countryText.equalsIgnoreCase("Sweden"))
        {
            countryCode="SW";
        }
        else if(countryText.equalsIgnoreCase("Switzerland"))
        {
            countryCode="SZ";
        }
        else if(countryText.equalsIgnoreCase("Syria"))
        {
            countryCode="SY";
        }
        else if(countryText.equalsIgnoreCase("Taiwan"))
        {
            countryCode="TW";
        }
        else if(countryText.equalsIgnoreCase("Tajikistan"))
        {
            countryCode="TI";
        }
        else if(countryText.equalsIgnoreCase("Tanzania"))
        {
            countryCode="TZ";
        }
        else if(countryText.equalsIgnoreCase("Thailand"))
        {
            countryCode="TH";
        }
        else if(countryText.equalsIgnoreCase("Togo"))
        {
            countryCode="TO";
        }
        else if(countryText.equalsIgnoreCase("Tokelau"))
        {
            countryCode="TL";
        }
        else if(countryText.equalsIgnoreCase("Tonga"))
        {
            countryCode="TN";
        }
        else if(countryText.equalsIgnoreCase("Trinidad and Tobago"))
        {
            countryCode="TD";
        }
        else if(countryText.equalsIgnoreCase("Tromelin Islands"))
        {
            countryCode="TE";
        }
        else if(countryText.equalsIgnoreCase("Trust Territory of Pacific Islands"))
        {
            countryCode="PS";
        }
        else if(countryText.equalsIgnoreCase("Tunisia"))
        {
            countryCode="TS";
        }
        else if(countryText.equalsIgnoreCase("Turkey"))
        {
            countryCode="TU";
        }
        else if(countryText.equalsIgnoreCase("Turkmenistan"))
        {
            countryCode="TX";
        }
        else if(countryText.equalsIgnoreCase("Turks and Caicos Island"))
        {
            countryCode="TK";
        }
        else if(countryText.equalsIgnoreCase("Tuvalu"))
        {
            countryCode="TV";
        }
        else if(countryText.equalsIgnoreCase("Uganda"))
        {
            countryCode="UG";
        }
        else if(countryText.equalsIgnoreCase("Ukraine"))
        {
            countryCode="UP";
        }
        else if(countryText.equalsIgnoreCase("United Arab Emirates"))
        {
            countryCode="TC";
        }
        else if(countryText.equalsIgnoreCase("United Kingdom"))
        {
            countryCode="UK";
        }
        else if(countryText.equalsIgnoreCase("Uruguay"))
        {
            countryCode="UY";
        }
        else if(countryText.equalsIgnoreCase("Uzbekistan"))
        {
            countryCode="UZ";
        }
        else if(countryText.equalsIgnoreCase("Vanuatu"))
        {
            countryCode="NH";
        }
        else if(countryText.equalsIgnoreCase("Vatican City"))
        {
            countryCode="VT";
        }
        else if(countryText.equalsIgnoreCase("Venezuela"))
        {
            countryCode="VE";
        }
        else if(countryText.equalsIgnoreCase("Vietnam"))
        {
            countryCode="VM";
        }
        else if(countryText.equalsIgnoreCase("Virgin Islands (British)"))
        {
            countryCode="VI";
        }
        else if(countryText.equalsIgnoreCase("Virgin Islands (U.S.)"))
        {
            countryCode="VQ";
        }
        else if(countryText.equalsIgnoreCase("Wake Island"))
        {
            countryCode="WQ";
        }
        else if(countryText.equalsIgnoreCase("Wallis and Futuna"))
        {
            countryCode="WF";
        }
        else if(countryText.equalsIgnoreCase("West Bank"))
        {
            countryCode="WE";
        }
        else if(countryText.equalsIgnoreCase("Western Sahara"))
        {
            countryCode="WI";
        }
        else if(countryText.equalsIgnoreCase("Western Samoa"))
        {
            countryCode="WS";
        }
        else if(countryText.equalsIgnoreCase("Yemen"))
        {
            countryCode="YM";
        }
        else if(countryText.equalsIgnoreCase("Yugoslavia"))
        {
            countryCode="YU";
        }
        else if(countryText.equalsIgnoreCase("Zaire"))
        {
            countryCode="CG";
        }
        else if(countryText.equalsIgnoreCase("Zambia"))
        {
            countryCode="ZA";
        }
        else if(countryText.equalsIgnoreCase("Zimbabwe"))
        {
            countryCode="ZI";
        }
        else
        {
            // With no match the country text itself is sent: an extra of "US" stays "US" and still
            // sets addressStatusFlag to 1, and an empty country gives an empty code.
            countryCode=countryText.toString();
        }

        // The state chain runs whatever the country is, so the text alone decides: "Ontario" gives
        // ON even with France chosen. US and Canadian names share this one chain.
        if(stateText.equalsIgnoreCase("Alaska"))
        {
            stateCode="AK";
        }
        else if(stateText.equalsIgnoreCase("Alabama"))
        {
            stateCode="AL";
        }
        else if(stateText.equalsIgnoreCase("Arkansas"))
        {
            stateCode="AR";
        }
        else if(stateText.equalsIgnoreCase("Arizona"))
        {
            stateCode="AZ";
        }
        else if(stateText.equalsIgnoreCase("California"))
        {
            stateCode="CA";
        }
        else if(stateText.equalsIgnoreCase("Colorado"))
        {
            stateCode="CO";
        }
        else if(stateText.equalsIgnoreCase("Connecticut"))
        {
            stateCode="CT";
        }
        else if(stateText.equalsIgnoreCase("District Of Columbia"))
        {
            // Matching ignores case, so "District of Columbia" typed freely also maps to DC.
            stateCode="DC";
        }
        else if(stateText.equalsIgnoreCase("Delaware"))
        {
            stateCode="DE";
        }
        else if(stateText.equalsIgnoreCase("Florida"))
        {
            stateCode="FL";
        }
        else if(stateText.equalsIgnoreCase("Georgia"))
        {
            // The state "Georgia" maps to GA regardless of the country branch above.
            stateCode="GA";
        }
        else if(stateText.equalsIgnoreCase("Hawaii"))
        {
            stateCode="HI";

        }
        else if(stateText.equalsIgnoreCase("Iowa"))
        {
            stateCode="IA";
        }
        else if(stateText.equalsIgnoreCase("Idaho"))
        {
            stateCode="ID";
        }
        else if(stateText.equalsIgnoreCase("Illinois"))
        {
            stateCode="IL";
        }
        else if(stateText.equalsIgnoreCase("Indiana"))
        {
            stateCode="IN";
        }
        else if(stateText.equalsIgnoreCase("Kansas"))
        {
            stateCode="KS";
        }
        else if(stateText.equalsIgnoreCase("Kentucky"))
        {
            stateCode="KY";
        }
        else if(stateText.equalsIgnoreCase("Louisiana"))
        {
            stateCode="LA";
        }
        else if(stateText.equalsIgnoreCase("Massachusetts"))
        {
            stateCode="MA";
        }
        else if(stateText.equalsIgnoreCase("Maryland"))
        {
            stateCode="MD";
        }
        else if(stateText.equalsIgnoreCase("Maine"))
        {
            stateCode="ME";
        }
        else if(stateText.equalsIgnoreCase("Michigan"))
        {
            stateCode="MI";
        }
        else if(stateText.equalsIgnoreCase("Minnesota"))
        {
            stateCode="MN";
        }
        else if(stateText.equalsIgnoreCase("Missouri"))
        {
            stateCode="MO";
        }
        else if(stateText.equalsIgnoreCase("Mississippi"))
        {
            stateCode="MS";
        }
        else if(stateText.equalsIgnoreCase("Montana"))
        {
            stateCode="MT";
        }
        else if(stateText.equalsIgnoreCase("North Carolina"))
        {
            stateCode="NC";
        }
        else if(stateText.equalsIgnoreCase("North Dakota"))
        {
            stateCode="ND";
        }
        else if(stateText.equalsIgnoreCase("Nebraska"))
        {
            stateCode="NE";
        }
        else if(stateText.equalsIgnoreCase("New Hampshire"))
        {
            stateCode="NH";
        }
        else if(stateText.equalsIgnoreCase("New Jersey"))
        {
            stateCode="NJ";
        }
        else if(stateText.equalsIgnoreCase("New Mexico"))
        {
            stateCode="NM";
        }
        else if(stateText.equalsIgnoreCase("Nevada"))
        {
            stateCode="NV";
        }
        else if(stateText.equalsIgnoreCase("New York"))
        {
            stateCode="NY";
        }
        else if(stateText.equalsIgnoreCase("Ohio"))
        {
            stateCode="OH";
        }
        else if(stateText.equalsIgnoreCase("Oklahoma"))
        {
            stateCode="OK";
        }
        else if(stateText.equalsIgnoreCase("Oregon"))
        {
            stateCode="OR";
        }
        else if(stateText.equalsIgnoreCase("Pennsylvania"))
        {
            stateCode="PA";
        }
        else if(stateText.equalsIgnoreCase("Rhode Island"))
        {
            stateCode="RI";
        }
        else if(stateText.equalsIgnoreCase("South Carolina"))
        {
            stateCode="SC";
        }
        else if(stateText.equalsIgnoreCase("South Dakota"))
        {
            stateCode="SD";
        }
        else if(stateText.equalsIgnoreCase("Tennessee"))
        {
            stateCode="TN";
        }
        else if(stateText.equalsIgnoreCase("Texas"))
        {
            stateCode="TX";
        }
        else if(stateText.equalsIgnoreCase("Utah"))
        {
            stateCode="UT";
        }
        else if(stateText.equalsIgnoreCase("Virginia"))
        {
            stateCode="VA";
        }
        else if(stateText.equalsIgnoreCase("Vermont"))
        {
            stateCode="VT";
        }
        else if(stateText.equalsIgnoreCase("Washington"))
        {
            stateCode="WA";
        }
        else if(stateText.equalsIgnoreCase("Wisconsin"))
        {
            stateCode="WI";
        }
        else if(stateText.equalsIgnoreCase("West Virginia"))
        {
            stateCode="WV";
        }
        else if(stateText.equalsIgnoreCase("Wyoming"))
        {
            stateCode="WY";
        }
        else if(stateText.equalsIgnoreCase("Alberta"))
        {
            // Canadian entries start here; each States2 name has a branch below.
            stateCode="AB";
        }
        else if(stateText.equalsIgnoreCase("British Columbia"))
        {
            stateCode="BC";
        }
        else if(stateText.equalsIgnoreCase("Manitoba"))
        {
            stateCode="MB";
        }
        else if(stateText.equalsIgnoreCase("New Brunswick"))
        {
            stateCode="NB";
        }
        else if(stateText.equalsIgnoreCase("Newfoundland And Labrador"))
        {
            stateCode="NL";
        }
        else if(stateText.equalsIgnoreCase("Nova Scotia"))
        {
            stateCode="NS";
        }
        else if(stateText.equalsIgnoreCase("Northwest Territories"))
        {
            stateCode="NT";
        }
        else if(stateText.equalsIgnoreCase("Nunavut"))
        {
            stateCode="NU";
        }
        else if(stateText.equalsIgnoreCase("Ontario"))
        {
            stateCode="ON";
        }
        else if(stateText.equalsIgnoreCase("Prince Edward Island"))
        {
            stateCode="PE";
        }
        else if(stateText.equalsIgnoreCase("Quebec"))
        {
            stateCode="QC";
        }
        else if(stateText.equalsIgnoreCase("Saskatchewan"))
        {
            stateCode="SK";

        }
        else if(stateText.equalsIgnoreCase("Yukon"))
        {
            stateCode="YT";
        }
        else
        {
            // State text with no branch, typed freely for countries other than the US and Canada,
            // is sent as entered, e.g. "Bavaria" stays "Bavaria".
            stateCode=stateText.toString();

        }


        Log.d("countrycode",""+countryCode);
        Log.d("StateCode",""+stateCode);
        // The button is shown and enabled on every call, and its click listener is replaced each
        // time, so only the listener from the latest call is attached.
        submit.setVisibility(View.VISIBLE);
        submit.setEnabled(true);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if(addressLine1Text.trim().equals("") || cityText.trim().equals("") || stateText.trim().equals("") || zipText.trim().equals("") || countryText.trim().equals(""))
                {
                    // After a failed check the button stays visible and enabled so the user can
                    // complete the form and tap again.
                    submit.setVisibility(View.VISIBLE);
                    submit.setEnabled(true);
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(MyinfoDetails3.this);
                    alertDialog.setMessage("Please enter all required fields");
                    // The handler is empty; tapping OK only closes the dialog.
                    alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alertDialog.show();
                }
                else
                {

                    // The button is not disabled while the request runs, so every tap that passes
                    // the check starts its own task.
                    submit.setVisibility(View.VISIBLE);
                    submit.setEnabled(true);

                    // The GETTING_DATA dialog is shown before the task starts and stays up while the
                    // request runs.
                    showDialog(GETTING_DATA);
                    // An AsyncTask instance runs only once, so a new one is created for each tap.
                    new newcallsubmitaddressAsync().execute();
                }

            }
        });

    }
    /**
     * Applies the extras to the form. For United States or Canada it installs the state picker
     * with that list's first entry; for any other country it clears the state and hides the arrow.
     * The saved state text then replaces either result.
     */
    @SuppressLint("NewApi")
    private void populatedata() {

        // countrydata must be non-null here, because equalsIgnoreCase is called on it next.
        countrydata=countryverify;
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
            // This clearing is overwritten a few lines below by the saved state text.
            state.setText("");
            statearrow.setVisibility(View.GONE);
        }

        // Coming after the country branch, this replaces the Alaska or Alberta default with the
        // saved state, and it fires the state watcher.
        state.setText(stateverify);
        stateVerifyValue=stateverify;
        // The country picker is available whatever the starting country is.
        countryLayout.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {

                // A new builder per click, so the dialog always lists the current Countries array.
                builder = new AlertDialog.Builder(MyinfoDetails3.this);

                builder.setTitle("Select a country");
                builder.setItems(Countries, new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        // The country view has no watcher, so the explicit enablesubmit call below
                        // is what refreshes countryCode. Setting the country first means the state
                        // watcher's enablesubmit, triggered inside populate2data, already sees the
                        // new country.
                        country.setText(Countries[item]);

                        selectedcountry1=Countries[item];
                        populate2data(selectedcountry1);
                        // Runs after populate2data so the snapshot includes both the new country
                        // and the state default it set.
                        enablesubmit();

                    }
                });
                // A setItems dialog closes when an item is tapped, so no button is needed.
                AlertDialog alert = builder.create();
                alert.show();

            }
        });

        // addr1, city and zip are filled after the country, so the snapshots their watchers take
        // already include the final country.
        country.setText(countryverify);
        addr1.setText(address1verify);
        addr2.setText(address2verify);
        city.setText(cityverify);
        zip.setText(zipverify);
        Log.d("Country",""+countrydata);
        // The phones arrive from VerifyAddress as the form showed them, already dashed, with
        // the work extension after its "x", so they are shown as they come.
        homephone.setText(homephoneverify);
        // Setting the work text runs its watcher: a 12-character value such as "123-456-7890" gets
        // an "x" appended while keyDel is 0, and a value under 10 characters that breaks the
        // pattern is reformatted.
        workphone.setText(workphoneverify);
        cellphone.setText(cellphoneverify);



    }

    /**
     * Configures the state field for countrydata, the starting country. For United States or
     * Canada it locks typing, shows the arrow, sets that list's first name and makes the layout
     * open a picker; otherwise it unlocks typing and clears the state. Only the populatedata
     * branches for those two countries call it.
     */
    void populate1data()
    {

        if(countrydata.equalsIgnoreCase("United States"))
        {
            // Typing is disabled so the state comes only from the picker list, whose names all map
            // to a code.
            state.setEnabled(false);
            statearrow.setVisibility(View.VISIBLE);
            // This setText fires the state watcher, so enablesubmit runs with "Alaska" as the
            // state.
            state.setText(States[0]);
            // The layout, not the disabled field, receives the tap that opens the picker.
            stateLayout.setClickable(true);
            stateLayout.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v) {
                    builder = new AlertDialog.Builder(MyinfoDetails3.this);

                    builder.setTitle("Select a state");
                    builder.setItems(States, new DialogInterface.OnClickListener()
                    {

                        @Override
                        public void onClick(DialogInterface dialog, int item) {
                            // Picking fires the state watcher, which re-runs enablesubmit and
                            // remaps stateCode.
                            state.setText(States[item]);
                        }


                    });
                    AlertDialog alert = builder.create();
                    alert.show();

                }
            });
        }
        else if(countrydata.equalsIgnoreCase("Canada"))
        {
            // Same locking as the US branch, with the Canadian list and "Alberta" as the default.
            statearrow.setVisibility(View.VISIBLE);
            state.setEnabled(false);
            state.setText(States2[0]);
            stateLayout.setClickable(true);
            stateLayout.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View view) {
                    builder = new AlertDialog.Builder(MyinfoDetails3.this);

                    builder.setTitle("Select a state");
                    builder.setItems(States2, new DialogInterface.OnClickListener()
                    {

                        @Override
                        public void onClick(DialogInterface dialog, int item) {
                            state.setText(States2[item]);
                        }


                    });
                    AlertDialog alert = builder.create();
                    alert.show();

                }
            });
        }
        else
        {
            // Frees the field for any text, which the state chain then passes through when no
            // branch matches.
            state.setEnabled(true);
            stateLayout.setClickable(false);
            statearrow.setVisibility(View.GONE);
            state.setText("");
        }
    }
    /**
     * Same configuration as populate1data, but for the country just picked in the dialog. It runs
     * on every pick, so choosing a country, even the same one again, resets the state to that
     * list's first entry or to empty.
     */
    void populate2data(String data)
    {

        if(data.equalsIgnoreCase("United States"))
        {
            // Locking typing keeps the US state within names the state chain maps.
            state.setEnabled(false);
            statearrow.setVisibility(View.VISIBLE);
            state.setText(States[0]);
            stateLayout.setClickable(true);
            stateLayout.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v) {
                    builder = new AlertDialog.Builder(MyinfoDetails3.this);

                    builder.setTitle("Select a state");
                    builder.setItems(States, new DialogInterface.OnClickListener()
                    {

                        @Override
                        public void onClick(DialogInterface dialog, int item) {
                            // The tapped name fires the state watcher, which refreshes stateCode.
                            state.setText(States[item]);
                        }


                    });
                    AlertDialog alert = builder.create();
                    alert.show();

                }
            });
        }
        else if(data.equalsIgnoreCase("Canada"))
        {
            statearrow.setVisibility(View.VISIBLE);
            state.setEnabled(false);
            state.setText(States2[0]);
            stateLayout.setClickable(true);
            stateLayout.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View view) {
                    builder = new AlertDialog.Builder(MyinfoDetails3.this);

                    builder.setTitle("Select a state");
                    builder.setItems(States2, new DialogInterface.OnClickListener()
                    {

                        @Override
                        public void onClick(DialogInterface dialog, int item) {
                            state.setText(States2[item]);
                        }


                    });
                    AlertDialog alert = builder.create();
                    alert.show();

                }
            });
        }
        else
        {
            // Unlocks typing for countries outside the two lists.
            state.setEnabled(true);
            // Marking the layout not clickable stops the picker listener, which stays attached
            // from an earlier pick, from opening for a country outside the two lists.
            stateLayout.clearFocus();
            stateLayout.setClickable(false);
            statearrow.setVisibility(View.GONE);
            state.setText("");
        }
    }

    /**
     * Returns the string resource used as this screen's title.
     */
    @Override
    protected int getTitleId() {
        return R.string.my_info;
    }

    /**
     * Sends the address in the background and handles the reply on the UI thread. doInBackground
     * builds the request from the live views plus the countryCode and stateCode left by the last
     * enablesubmit call; an exception from the service call becomes a null result.
     */
    private class newcallsubmitaddressAsync extends AsyncTask<Void, Void, BaseObject> {
        @Override
        protected BaseObject doInBackground(Void... arg0) {
            // A new service object per run, built with the application context.
            MWSServiceSoap service = new MWSServiceSoap(getApplicationContext());

            AddParticipantAddress addparticipantaddress= new AddParticipantAddress();
            // The stored user id must parse as a long; this parse sits outside the try below, so a
            // non-numeric id throws from doInBackground instead of producing a null response.
            addparticipantaddress.userID=Long.parseLong(SharedPreferenceUitl
                    .getUserId(MyinfoDetails3.this));
            // Address lines, city and zip are read from the views now, not from the snapshots, so
            // they reflect the text at the time the task runs.
            addparticipantaddress.address1=addr1.getText().toString();
            Log.d("Address1 data",""+addparticipantaddress.address1);
            addparticipantaddress.address2=addr2.getText().toString();
            Log.d("Address2 data",""+addparticipantaddress.address2);
            addparticipantaddress.city=city.getText().toString();
            Log.d("City Data",""+addparticipantaddress.city);
            // stateCode and countryCode are non-null here because the task is only started from
            // the listener that enablesubmit installs after assigning both.
            addparticipantaddress.stateCode=stateCode.toString();
            Log.d("State Data",""+addparticipantaddress.stateCode);
            addparticipantaddress.postalCode=zip.getText().toString();
            Log.d("postalocde data",""+addparticipantaddress.postalCode);
            // The code sent is the one mapped at the last enablesubmit call, e.g. GM for Germany.
            addparticipantaddress.countryCode=countryCode.toString();
            Log.d("Country Code data",""+addparticipantaddress.countryCode);

            // Strip the dashes from the formatted phone numbers
            String homephoneddd=homephone.getText().toString();
            // Removes the dashes by fixed positions. "123-456-7890" (12 characters) sends
            // "1234567890"; 10 characters send their digits, "123-456-78" sends "12345678" and
            // "1234567890" itself. Blank text or any other length sends "".
            if(homephoneddd.trim().equals(""))
            {
                addparticipantaddress.homePhone="";
            }
            else if(homephoneddd.length()==10)
            {
                // In the 10-character case these three pieces are only logged; what is sent comes
                // from the replaceAll below.
                String homeArea=(String) homephoneddd.subSequence(0, 3);
                Log.d("d value",""+homeArea);
                String homeExchange=(String) homephoneddd.subSequence(4, 7);
                Log.d("d1 value",""+homeExchange);
                String homeLine=(String) homephoneddd.subSequence(8, 10);
                Log.d("d2 value",""+homeLine);
                // Keeps the digits of the whole text, so an unformatted "1234567890" goes out
                // unchanged.
                String homephonedata=homephoneddd.replaceAll("[^0-9]", "");
                addparticipantaddress.homePhone=homephonedata;
                Log.d("Home phone Data",""+homephonedata);
            }
            else if(homephoneddd.length()==12)
            {
                // Takes indexes 0-2, 4-6 and 8-11, skipping positions 3 and 7 where the watcher's
                // dashes sit; whatever is at those two positions is dropped.
                String homeArea=(String) homephoneddd.subSequence(0, 3);
                Log.d("d value",""+homeArea);
                String homeExchange=(String) homephoneddd.subSequence(4, 7);
                Log.d("d1 value",""+homeExchange);
                String homeLine=(String) homephoneddd.subSequence(8, 12);
                Log.d("d2 value",""+homeLine);
                // "123" + "456" + "7890" gives "1234567890".
                String homephonedata=homeArea+homeExchange+homeLine;
                addparticipantaddress.homePhone=homephonedata;
                Log.d("Home phone Data",""+homephonedata);
            }
            else if(homephoneddd.length()!=10)
            {
                addparticipantaddress.homePhone="";
            }


            // Read from the view, so a loaded or typed "x" marker and extension are part of this
            // text.
            String workphoneddd=workphone.getText().toString();
            Log.d("Workphone input",""+workphoneddd.length());
            // 10 characters send their digits, as the home phone does. Blank text or fewer
            // characters sends an empty work phone. At 12 or more
            // characters, only the digits of the first 12 characters are sent, so
            // "123-456-7890x12" sends "1234567890".
            if(workphoneddd.trim().equals(""))
            {
                addparticipantaddress.workPhone="";
            }
            else if(workphoneddd.length()==10)
            {
                addparticipantaddress.workPhone=workphoneddd.replaceAll("[^0-9]", "");
            }
            else if(workphoneddd.length()<=10)
            {
                // Reached only for lengths under 10, since exactly 10 was handled above.
                addparticipantaddress.workPhone="";
            }
            else if(workphoneddd.length()==12)
            {
                // At 12 characters, indexes 0-2, 4-6 and 8-11 give the ten digits around the two
                // dashes, as for the home phone. An 11-character value such as "123-456-789"
                // matches none of these branches and leaves workPhone as the new request object
                // set it.
                String work1=(String) workphoneddd.subSequence(0, 3);
                String work2=(String) workphoneddd.subSequence(4, 7);
                String work3=(String) workphoneddd.subSequence(8, 12);
                String workPhonedata=work1+work2+work3;
                addparticipantaddress.workPhone=workPhonedata;
                Log.d("Workphone data",""+workPhonedata);
            }
            else if(workphoneddd.length()>=13)
            {

                // Ignores everything from index 12 on, that is the "x" and the extension, which
                // are handled separately below.
                String work1=(String) workphoneddd.subSequence(0, 3);
                String work2=(String) workphoneddd.subSequence(4, 7);
                String work3=(String) workphoneddd.subSequence(8, 12);
                String workPhonedata=work1+work2+work3;
                addparticipantaddress.workPhone=workPhonedata;
                Log.d("Workphone data",""+workPhonedata);

            }

            // The extension follows the "x" after the main number
            if(workphoneddd.length()>13)
            {
                // Takes index 12 to be the "x" the watcher appends and sends the rest unchecked,
                // e.g. "123-456-7890x45" sends "45". At exactly 13 characters, a bare "x",
                // phoneExtn is not set.
                addparticipantaddress.phoneExtn=workphoneddd.substring(13);
                Log.d("Phone Extens s Data",""+addparticipantaddress.phoneExtn);
            }


            // Read from the view like the other phones.
            String cellphoneddd=cellphone.getText().toString();
            // Same dash removal as the home phone: 12 characters send 10 digits, 10 characters
            // send their digits, and blank or other lengths send "".
            if(cellphoneddd.trim().equals(""))
            {
                addparticipantaddress.cellPhone="";
            }
            else if(cellphoneddd.length()==12)
            {
                // Same index split as the home phone's 12-character case: "123-456-7890" sends
                // "1234567890".
                String cell1=(String) cellphoneddd.subSequence(0, 3);
                String cell2=(String) cellphoneddd.subSequence(4, 7);
                String cell3=(String) cellphoneddd.subSequence(8, 12);
                String cellphonedata=cell1+cell2+cell3;
                addparticipantaddress.cellPhone=cellphonedata;
                Log.d("Cellphone data",""+cellphonedata);

            }
            else if(cellphoneddd.length()==10)
            {
                // An unformatted ten-digit value passes through as its digits.
                String cellphonedata=cellphoneddd.replaceAll("[^0-9]", "");
                addparticipantaddress.cellPhone=cellphonedata;
                Log.d("Cellphone data",""+cellphonedata);

            }
            else if(cellphoneddd.length()!=10)
            {
                addparticipantaddress.cellPhone="";
            }
            // addressStatusFlag is 1 only when the mapped or raw country code equals "US" ignoring
            // case, and -1 otherwise, Canada included.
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

            AddParticipantAddressResponse response;
            // Any exception from the service call is printed and turned into a null response,
            // which onPostExecute treats as nothing to handle here.
            try {
                response = service.AddParticipantAddress(addparticipantaddress);
            } catch (Exception e) {
                e.printStackTrace();
                response = null;
            }
            // Returned as the task's BaseObject result type.
            return response;

        }
        /**
         * Runs on the UI thread after doInBackground returns.
         */
        @Override
        protected void onPostExecute(BaseObject result) {
            super.onPostExecute(result);

            // processServiceResult receives the result, null included, before the null check
            // below.
            processServiceResult(result);
            // The cast holds because doInBackground returns only an AddParticipantAddressResponse
            // or null.
            AddParticipantAddressResponse response=(AddParticipantAddressResponse)result;
            Log.d("Response from Addpartcipant",""+response);
            // A null result ends here without any message from this method.
            if(response==null)
            {
                return;
            }
            // The reply must carry AddParticipantAddressResult and its AddressStatus for this to
            // read Status.
            String Status=response.AddParticipantAddressResult.AddressStatus.Status;
            Log.d("Status", ""+Status);
            // The comparison ignores case, so "success" also counts.
            if(Status.equalsIgnoreCase("Success"))
            {
                Toast.makeText(getApplicationContext(), "info Successfully Updated", Toast.LENGTH_LONG).show();
                Intent in=new Intent();
                in.setClass(MyinfoDetails3.this, AccountOptionsActivity.class);
                // Only the success path leaves this screen; any other status stays here, and the
                // Error below is logged in both cases.
                callMyAppActivity(in);
            }

            // Error is only logged here, whether or not the status was a success.
            String Error=response.AddParticipantAddressResult.AddressStatus.Error;
            Log.d("Error from addParticpant", ""+Error);

        }
    }
}
