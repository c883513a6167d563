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
 * Screen for editing a participant's address and phone numbers. It is prefilled from intent
 * extras, shows US or Canadian region pickers, and sends the result through AddParticipantAddress
 * on a background task.
 */
public class MyinfoDetails3 extends BaseActivity {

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
     * Any non-empty phone text this pattern rejects is rebuilt as dash-separated groups of three.
     * It accepts up to three bare digits, or groups of three digits each followed by a dash and
     * zero to three more digits. So "123", "123-", "123-45" and "123-456-789" match. "1234" and
     * "123-4567" do not.
     */
    static final Pattern CODE_PATTERN = Pattern
            .compile("([0-9]{0,3})|([0-9]{3}-)+|([0-9]{3}-[0-9]{0,3})+");
    Button submit;
    LinearLayout l2;
    LinearLayout l1;
    ImageView statearrow;
    ImageView countryarrow;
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

    String d1;
    String d2;
    String d3;
    String d4;
    String d5;
    String d6;
    String d7;
    String d8;
    String d9;
    String d10;

    String citydetail;
    String d;
    String s;
    String countrydata;
    String multiple="true";

    String[] data;
    String SelectedState;
    String statedetail;
    String zipdetail;
    String countryCode;
    String stateCode;
    String selctedcountry;
    String countrydetail;
    String cellphonedetail;
    String homephonedetail;
    String workphonedetail;
    String selectedcountry1;
    AlertDialog.Builder builder ;
    int keyDel=0;
    String[] States = { "Alaska", "Alabama", "Arkansas", "Arizona","California", "Colorado", "Connecticut", "District Of Columbia",	"Delaware", "Florida",
            "Georgia", "Hawaii", "Iowa", "Idaho","Illinois", "Indiana", "Kansas", "Kentucky",
            "Louisiana", "Massachusetts", "Maryland", "Maine","Michigan", "Minnesota", "Missouri", "Mississippi",
            "Montana", "North Carolina", "North Dakota", "Nebraska", "New Hampshire",
            "New Jersey", "New Mexico", "Nevada", "New York", "Ohio", "Oklahoma", "Oregon", "Pennsylvania",
            "Rhode Island", "South Carolina", "South Dakota", "Tennessee", "Texas", "Utah",	"Virginia", "Vermont", 	"Washington", "Wisconsin", "West Virginia", "Wyoming"};


    String[] States2 = { "Alberta","British Columbia", "Manitoba", "New Brunswick","Newfoundland And Labrador", "Nova Scotia",	"Northwest Territories", "Nunavut",
            "Ontario","Prince Edward Island", "Quebec",	"Saskatchewan",	"Yukon"	};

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
        l2=(LinearLayout)findViewById(R.id.statelayout);
        l1=(LinearLayout)findViewById(R.id.countrylayout);
        Intent intent=getIntent();
        address1verify=intent.getStringExtra("Address1verify");
        address2verify=intent.getStringExtra("Address2verify");
        cityverify=intent.getStringExtra("Cityverify");
        // The extra key is read exactly as spelled here, so the sender must use the same spelling.
        // A missing country extra leaves countryverify null, and populatedata calls
        // equalsIgnoreCase on it.
        countryverify=intent.getStringExtra("Counrtryverify");
        zipverify=intent.getStringExtra("Zipverify");
        stateverify=intent.getStringExtra("Stateverify");
        cellphoneverify=intent.getStringExtra("Cellphone");
        homephoneverify=intent.getStringExtra("Homephone");
        workphoneverify=intent.getStringExtra("Workphone");

        Log.d("Address1",""+address1verify);
        Log.d("Address2",""+address2verify);
        Log.d("Citdata",""+cityverify);

        // Typing in state, zip, address 1 or city re-runs enablesubmit, so the field snapshots and
        // the state and country codes follow every edit. Address 2 and the phone fields have no
        // such watcher.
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
                Log.w("", "input" + s.toString());
                // keyDel is a single field shared by the home, work and cell watchers. Clearing it
                // here, once the text is 11 characters or fewer, also re-enables the automatic "x"
                // in the work phone field.
                if(s.length()<=11)
                {
                    if(keyDel==1)
                    {
                        keyDel=0;
                    }
                }
                // Only short, malformed text is rebuilt. While fewer than 10 characters, "1234"
                // becomes "123-4" and "123-4567" becomes "123-456-7". Text of 10 or more
                // characters is left as typed, so a full "123-456-7890" (12 characters, no match)
                // stays as it is.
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
                            // setText fires afterTextChanged again. Detaching this watcher first
                            // keeps the rewrite from re-entering itself, and it must be
                            // re-attached afterwards or later typing would not be formatted.
                            homephone.removeTextChangedListener(this);
                            homephone.setText(code);
                            // Moves the cursor to the end, so the next typed digit follows the
                            // inserted dashes instead of landing at the old cursor position.
                            homephone.setSelection(code.length());
                            homephone.addTextChangedListener(this);
                        }
                    }

                }


                // The key listener is only installed once the text has changed at least once, and
                // each change replaces it. DEL presses before the first edit are not recorded in
                // keyDel.
                homephone.setOnKeyListener(new View.OnKeyListener()
                {

                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_DEL)
                        {
                            keyDel=1;
                        }
                        // Returning false leaves the key unconsumed, so the field still performs
                        // its own deletion after keyDel is set.
                        return false;
                    }
                });

                int input = s.length();

            }

            // Drops everything but ASCII digits, so "123-4a5" gives "12345".
            private String keepNumbersOnly(CharSequence s) {
                return s.toString().replaceAll("[^0-9]", "");
            }

            // Inserts a dash after every group of three digits
            private String formatNumbersAsCode(CharSequence s) {

                // Every complete group gets a dash, including the last one. "123456" becomes
                // "123-456-", "1234567" becomes "123-456-7", and empty input gives "".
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

        workphone=(EditText)findViewById(R.id.workphoneedit);

        workphone.addTextChangedListener(new TextWatcher() {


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
                // Same reformatting rule as the home phone. Short malformed text is stripped to
                // digits and regrouped with the watcher detached.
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
                            // The cursor is placed by reading the field back rather than using the
                            // built code string; the two lengths are the same here.
                            workphone.setSelection(workphone.getText().toString().length());
                            workphone.addTextChangedListener(this);

                        }
                    }

                }

                // Append the extension marker once the main number is complete
                if(workphone.getText().toString().length()==12)
                {
                    // Once the main number reaches 12 characters ("123-456-7890"), an "x" is
                    // appended, unless a DEL press is pending. This watcher stays attached, so the
                    // setText re-enters afterTextChanged with 13 characters. That call skips this
                    // branch, which ends the recursion. A 10-digit work number prefilled by
                    // populatedata also receives the trailing "x".
                    if(keyDel==0)
                    {
                        String value=workphone.getText().toString().trim();
                        String valueset=value+"x";
                        workphone.setText(valueset);
                        // Keeps the cursor after the appended "x" so extension digits are typed
                        // behind it.
                        workphone.setSelection(workphone.getText().toString().length());
                    }

                }


                workphone.setOnKeyListener(new View.OnKeyListener()
                {

                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN)
                        {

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
                            // Any DEL on text shorter than 12 characters leaves keyDel at 0, so
                            // retyping up to 12 characters appends the "x" again.
                            if(workphone.getText().toString().length()<12)
                            {
                                keyDel=0;

                            }



                        }
                        return false;
                    }
                });

            }

            private String keepNumbersOnly(CharSequence s) {
                return s.toString().replaceAll("[^0-9]", "");
            }

            // Inserts a dash after every group of three digits
            private String formatNumbersAsCode(CharSequence s) {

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
                if(s.length()<=11)
                {
                    if(keyDel==1)
                    {
                        keyDel=0;
                    }
                }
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
                            cellphone.removeTextChangedListener(this);
                            cellphone.setText(code);
                            cellphone.setSelection(code.length());
                            cellphone.addTextChangedListener(this);
                        }
                    }

                }


                cellphone.setOnKeyListener(new View.OnKeyListener()
                {

                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_DEL)
                        {
                            keyDel=1;
                        }
                        return false;
                    }
                });

                int input = s.length();

            }

            private String keepNumbersOnly(CharSequence s) {
                return s.toString().replaceAll("[^0-9]", "");
            }

            // Inserts a dash after every group of three digits
            private String formatNumbersAsCode(CharSequence s) {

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

        populatedata();
        enablesubmit();


    }

    /**
     * Snapshots the address fields into d1–d5, maps the country and state names to codes, and
     * rebinds the submit button. The click handler checks these snapshots, not the live text, so
     * they are only current as of the last call.
     */
    public void enablesubmit()
    {

        d1=addr1.getText().toString();
        d2=addr2.getText().toString();
        // d2 ends up holding the city text, so the required-field check below covers city and not
        // address 2.
        d2=city.getText().toString();
        d3=state.getText().toString();
        d4=zip.getText().toString();
        d5=country.getText().toString();

        Log.d("d5 value",""+d5);

        // A name maps to its code only on an exact match, ignoring case, and the first matching
        // branch wins. A country name must be spelled identically here and in Countries to be
        // mapped.
        if(d5.equalsIgnoreCase("United States"))
        {
            countryCode="US";
        }
        else if(d5.equalsIgnoreCase("Afghanistan"))
        {
            countryCode="AF";
        }
        else if(d5.equalsIgnoreCase("Albania"))
        {
            countryCode="AL";

        }
        else if(d5.equalsIgnoreCase("Algeria"))
        {
            countryCode="AG";
        }
        else if(d5.equalsIgnoreCase("American Samoa"))
        {
            countryCode="AQ";
        }
        else if(d5.equalsIgnoreCase("Andorra"))
        {
            countryCode="AN";
        }
        else if(d5.equalsIgnoreCase("Angola"))
        {
            countryCode="AO";
        }
        else if(d5.equalsIgnoreCase("Anguilla"))
        {
            countryCode="AV";
        }
        else if(d5.equalsIgnoreCase("Antarctica"))
        {
            countryCode="AY";
        }
        else if(d5.equalsIgnoreCase("Antigua and Barbuda"))
        {
            countryCode="AC";
        }
        else if(d5.equalsIgnoreCase("Argentina"))
        {
            countryCode="AR";
        }
        else if(d5.equalsIgnoreCase("Armenia"))
        {
            countryCode="AM";
        }
        else if(d5.equalsIgnoreCase("Aruba"))
        {
            countryCode="AA";
        }
        else if(d5.equalsIgnoreCase("Ashmore and Cartier Islands"))
        {
            countryCode="AT";
        }
        else if(d5.equalsIgnoreCase("Australia"))
        {
            countryCode="AS";
        }
        else if(d5.equalsIgnoreCase("Austria"))
        {
            countryCode="AU";
        }
        else if(d5.equalsIgnoreCase("Azerbaijan"))
        {
            countryCode="AJ";
        }
        else if(d5.equalsIgnoreCase("Bahamas, The"))
        {
            countryCode="BF";
        }
        else if(d5.equalsIgnoreCase("Bahrain"))
        {
            countryCode="BA";
        }
        else if(d5.equalsIgnoreCase("Baker Islands"))
        {
            countryCode="FQ";
        }
        else if(d5.equalsIgnoreCase("Bangladesh"))
        {
            countryCode="BG";
        }
        else if(d5.equalsIgnoreCase("Barbados"))
        {
            countryCode="BB";
        }
        else if(d5.equalsIgnoreCase("Bassas da India"))
        {
            countryCode="BS";
        }
        else if(d5.equalsIgnoreCase("Belarus"))
        {
            countryCode="BO";
        }
        else if(d5.equalsIgnoreCase("Belgium"))
        {
            countryCode="BE";
        }
        else if(d5.equalsIgnoreCase("Belize"))
        {
            countryCode="BH";
        }
        else if(d5.equalsIgnoreCase("Benin"))
        {
            countryCode="BN";
        }
        else if(d5.equalsIgnoreCase("Bermuda"))
        {
            countryCode="BD";
        }
        else if(d5.equalsIgnoreCase("Bhutan"))
        {
            countryCode="BT";
        }
        else if(d5.equalsIgnoreCase("Bolivia"))
        {
            countryCode="BL";
        }
        else if(d5.equalsIgnoreCase("Bosnia and Herzegovina"))
        {
            countryCode="BK";
        }
        else if(d5.equalsIgnoreCase("Botswana"))
        {
            countryCode="BC";
        }
        else if(d5.equalsIgnoreCase("Bouvet Island"))
        {
            countryCode="BV";
        }
        else if(d5.equalsIgnoreCase("Brazil"))
        {
            countryCode="BR";
        }
        else if(d5.equalsIgnoreCase("British Indian Ocean Te"))
        {
            countryCode="IO";
        }
        else if(d5.equalsIgnoreCase("Brunei Darussalam"))
        {
            countryCode="BX";
        }
        else if(d5.equalsIgnoreCase("Bulgaria"))
        {
            countryCode="BU";
        }
        else if(d5.equalsIgnoreCase("Burkina Faso"))
        {
            countryCode="UV";
        }
        else if(d5.equalsIgnoreCase("Burma"))
        {
            countryCode="BM";
        }
        else if(d5.equalsIgnoreCase("Burundi"))
        {
            countryCode="BY";
        }
        else if(d5.equalsIgnoreCase("Cambodia"))
        {
            countryCode="CB";
        }
        else if(d5.equalsIgnoreCase("Cameroon"))
        {
            countryCode="CM";
        }
        else if(d5.equalsIgnoreCase("Canada"))
        {
            countryCode="CA";
        }
        else if(d5.equalsIgnoreCase("Cape Verde"))
        {
            countryCode="CV";
        }
        else if(d5.equalsIgnoreCase("Cayman Islands"))
        {
            countryCode="CJ";
        }
        else if(d5.equalsIgnoreCase("Central African Republic"))
        {
            countryCode="CT";
        }
        else if(d5.equalsIgnoreCase("Chad"))
        {
            countryCode="CD";
        }
        else if(d5.equalsIgnoreCase("Chile"))
        {
            countryCode="CI";
        }
        else if(d5.equalsIgnoreCase("China"))
        {
            countryCode="CH";
        }
        else if(d5.equalsIgnoreCase("Christmas Island (Indian Ocean)"))
        {
            countryCode="KT";
        }
        else if(d5.equalsIgnoreCase("Christmas Island (Pacific Ocean)"))
        {
            countryCode="KR";
        }
        else if(d5.equalsIgnoreCase("Clipperton Island"))
        {
            countryCode="IP";
        }
        else if(d5.equalsIgnoreCase("Cocos (Keeling) Islands"))
        {
            countryCode="CK";
        }
        else if(d5.equalsIgnoreCase("Colombia"))
        {
            countryCode="CO";
        }
        else if(d5.equalsIgnoreCase("Comoros"))
        {
            countryCode="CN";
        }
        else if(d5.equalsIgnoreCase("Congo"))
        {
            countryCode="CF";
        }
        else if(d5.equalsIgnoreCase("Cook Islands"))
        {
            countryCode="CW";
        }
        else if(d5.equalsIgnoreCase("Coral Sea Island Territory"))
        {
            countryCode="CR";
        }

        else if(d5.equalsIgnoreCase("Costa Rica"))
        {
            countryCode="CS";
        }
        else if(d5.equalsIgnoreCase("Cote D'Ivoire (Ivory Coast)"))
        {
            countryCode="IV";
        }

        else if(d5.equalsIgnoreCase("Croatia (Hrvatska)"))
        {
            countryCode="HR";
        }

        else if(d5.equalsIgnoreCase("Cuba"))
        {
            countryCode="CU";
        }
        else if(d5.equalsIgnoreCase("Cyprus"))
        {
            countryCode="CY";
        }
        else if(d5.equalsIgnoreCase("Czech Republic"))
        {
            countryCode="EZ";
        }
        else if(d5.equalsIgnoreCase("Denmark"))
        {
            countryCode="DA";
        }
        else if(d5.equalsIgnoreCase("Djibouti"))
        {
            countryCode="DJ";
        }
        else if(d5.equalsIgnoreCase("Dominica"))
        {
            countryCode="DO";
        }
        else if(d5.equalsIgnoreCase("Dominican Republic"))
        {
            countryCode="DR";
        }
        else if(d5.equalsIgnoreCase("Ecuador"))
        {
            countryCode="EC";
        }
        else if(d5.equalsIgnoreCase("Egypt"))
        {
            countryCode="EG";
        }
        else if(d5.equalsIgnoreCase("El Salvador"))
        {
            countryCode="ES";
        }
        else if(d5.equalsIgnoreCase("Equatorial Guinea"))
        {
            countryCode="EK";
        }
        else if(d5.equalsIgnoreCase("Eritrea"))
        {
            countryCode="ER";
        }
        else if(d5.equalsIgnoreCase("Estonia"))
        {
            countryCode="EN";
        }
        else if(d5.equalsIgnoreCase("Ethiopia"))
        {
            countryCode="ET";
        }
        else if(d5.equalsIgnoreCase("Europa Islands"))
        {
            countryCode="EU";
        }
        else if(d5.equalsIgnoreCase("Falkland Islands (Islas Malvinas)"))
        {
            countryCode="FK";
        }
        else if(d5.equalsIgnoreCase("Faroe Islands"))
        {
            countryCode="FO";
        }
        else if(d5.equalsIgnoreCase("Fiji"))
        {
            countryCode="FJ";
        }
        else if(d5.equalsIgnoreCase("Finland"))
        {
            countryCode="FI";
        }
        else if(d5.equalsIgnoreCase("France"))
        {
            countryCode="FR";
        }
        else if(d5.equalsIgnoreCase("French Guiana"))
        {
            countryCode="FG";
        }
        else if(d5.equalsIgnoreCase("French Polynesia"))
        {
            countryCode="FP";
        }
        else if(d5.equalsIgnoreCase("French Southern and Antaric Lands"))
        {
            countryCode="FS";
        }
        else if(d5.equalsIgnoreCase("Gabon"))
        {
            countryCode="GB";
        }
        else if(d5.equalsIgnoreCase("Gambia"))
        {
            countryCode="GA";
        }
        else if(d5.equalsIgnoreCase("Gaza Strip"))
        {
            countryCode="GZ";
        }
        else if(d5.equalsIgnoreCase("Georgia"))
        {
            countryCode="GG";
        }
        else if(d5.equalsIgnoreCase("Germany"))
        {
            countryCode="GM";
        }
        else if(d5.equalsIgnoreCase("Ghana"))
        {
            countryCode="GH";
        }
        else if(d5.equalsIgnoreCase("Gibraltar"))
        {
            countryCode="GI";
        }
        else if(d5.equalsIgnoreCase("Glorioso Island"))
        {
            countryCode="GO";
        }
        else if(d5.equalsIgnoreCase("Greece"))
        {
            countryCode="GR";
        }
        else if(d5.equalsIgnoreCase("Greenland"))
        {
            countryCode="GL";
        }
        else if(d5.equalsIgnoreCase("Grenada"))
        {
            countryCode="GJ";
        }
        else if(d5.equalsIgnoreCase("Guadeloupe"))
        {
            countryCode="GP";
        }
        else if(d5.equalsIgnoreCase("Guam"))
        {
            countryCode="GQ";
        }
        else if(d5.equalsIgnoreCase("Guatemala"))
        {
            countryCode="GT";
        }
        else if(d5.equalsIgnoreCase("Guernsey"))
        {
            countryCode="GK";
        }
        else if(d5.equalsIgnoreCase("Guinea"))
        {
            countryCode="GV";
        }
        else if(d5.equalsIgnoreCase("Guinea-Bissau"))
        {
            countryCode="PV";
        }
        else if(d5.equalsIgnoreCase("Guyana"))
        {
            countryCode="GY";
        }
        else if(d5.equalsIgnoreCase("Haiti"))
        {
            countryCode="HA";
        }
        else if(d5.equalsIgnoreCase("Heard and McDonald Islands"))
        {
            countryCode="HM";
        }
        else if(d5.equalsIgnoreCase("Honduras"))
        {
            countryCode="HO";
        }
        else if(d5.equalsIgnoreCase("Hong Kong"))
        {
            countryCode="HK";
        }
        else if(d5.equalsIgnoreCase("Howland Islands"))
        {
            countryCode="HQ";
        }
        else if(d5.equalsIgnoreCase("Hungary"))
        {
            countryCode="HU";
        }
        else if(d5.equalsIgnoreCase("Iceland"))
        {
            countryCode="IC";
        }
        else if(d5.equalsIgnoreCase("India"))
        {

            countryCode="IN";
        }
        else if(d5.equalsIgnoreCase("Indonesia"))
        {
            countryCode="ID";
        }
        else if(d5.equalsIgnoreCase("Iran"))
        {
            countryCode="IR";
        }
        else if(d5.equalsIgnoreCase("Iraq"))
        {
            countryCode="IZ";
        }
        else if(d5.equalsIgnoreCase("Iraq-Saurdi Arabia Neutral Zone"))
        {
            countryCode="IY";
        }
        else if(d5.equalsIgnoreCase("Ireland"))
        {
            countryCode="EI";
        }
        else if(d5.equalsIgnoreCase("Isle of Man"))
        {
            countryCode="IM";
        }

        else if(d5.equalsIgnoreCase("Israel"))
        {
            countryCode="IS";
        }
        else if(d5.equalsIgnoreCase("Italy"))
        {
            countryCode="IT";
        }
        else if(d5.equalsIgnoreCase("Jamaica"))
        {
            countryCode="JM";
        }
        else if(d5.equalsIgnoreCase("Jan Mayen"))
        {
            countryCode="JN";
        }
        else if(d5.equalsIgnoreCase("Japan"))
        {
            countryCode="JA";
        }
        else if(d5.equalsIgnoreCase("Jersey"))
        {
            countryCode="JE";
        }
        else if(d5.equalsIgnoreCase("Johnston Atoll"))
        {
            countryCode="JQ";
        }
        else if(d5.equalsIgnoreCase("Jordan"))
        {
            countryCode="JO";
        }
        else if(d5.equalsIgnoreCase("Juan de Nova Island"))
        {
            countryCode="JU";
        }
        else if(d5.equalsIgnoreCase("Kazakhstan"))
        {
            countryCode="KZ";
        }
        else if(d5.equalsIgnoreCase("Kenya"))
        {
            countryCode="KE";
        }
        else if(d5.equalsIgnoreCase("Kingman Reef"))
        {
            countryCode="KQ";
        }
        else if(d5.equalsIgnoreCase("Kiribati"))
        {
            countryCode="KI";
        }
        else if(d5.equalsIgnoreCase("Korea (North)"))
        {
            countryCode="KP";
        }
        else if(d5.equalsIgnoreCase("Korea (South)"))
        {
            countryCode="KS";
        }
        else if(d5.equalsIgnoreCase("Kuwait"))
        {
            countryCode="KU";
        }
        else if(d5.equalsIgnoreCase("Kyrgyzstan"))
        {
            countryCode="KG";
        }
        else if(d5.equalsIgnoreCase("Laos"))
        {
            countryCode="LA";
        }
        else if(d5.equalsIgnoreCase("Latvia"))
        {
            countryCode="LG";
        }
        else if(d5.equalsIgnoreCase("Lebanon"))
        {
            countryCode="LE";
        }
        else if(d5.equalsIgnoreCase("Lesotho"))
        {
            countryCode="LT";
        }
        else if(d5.equalsIgnoreCase("Liberia"))
        {
            countryCode="LR";
        }
        else if(d5.equalsIgnoreCase("Libya"))
        {
            countryCode="LY";
        }
        else if(d5.equalsIgnoreCase("Liechtenstein"))
        {
            countryCode="LS";
        }
        else if(d5.equalsIgnoreCase("Lithuania"))
        {
            countryCode="LH";
        }
        else if(d5.equalsIgnoreCase("Luxembourg"))
        {
            countryCode="LU";
        }
        else if(d5.equalsIgnoreCase("Macau"))
        {
            countryCode="MC";
        }
        else if(d5.equalsIgnoreCase("Macedonia"))
        {
            countryCode="MK";
        }
        else if(d5.equalsIgnoreCase("Madagascar"))
        {
            countryCode="MA";
        }
        else if(d5.equalsIgnoreCase("Malawi"))
        {
            countryCode="MI";
        }
        else if(d5.equalsIgnoreCase("Malaysia"))
        {
            countryCode="MY";
        }
        else if(d5.equalsIgnoreCase("Maldives"))
        {
            countryCode="MV";
        }
        else if(d5.equalsIgnoreCase("Mali"))
        {
            countryCode="ML";
        }

        else if(d5.equalsIgnoreCase("Malta"))
        {
            countryCode="MT";
        }
        else if(d5.equalsIgnoreCase("Marshall Islands"))
        {
            countryCode="RM";
        }
        else if(d5.equalsIgnoreCase("Martinique"))
        {
            countryCode="MB";
        }
        else if(d5.equalsIgnoreCase("Mauritania"))
        {
            countryCode="MR";
        }
        else if(d5.equalsIgnoreCase("Mauritius"))
        {
            countryCode="MP";
        }
        else if(d5.equalsIgnoreCase("Mayotte"))
        {
            countryCode="MF";
        }
        else if(d5.equalsIgnoreCase("Mexico"))
        {
            countryCode="MX";
        }
        else if(d5.equalsIgnoreCase("Micronesia"))
        {
            countryCode="FM";
        }
        else if(d5.equalsIgnoreCase("Midway Islands"))
        {
            countryCode="MQ";
        }
        else if(d5.equalsIgnoreCase("Moldova"))
        {
            countryCode="MD";
        }
        else if(d5.equalsIgnoreCase("Mongolia"))
        {
            countryCode="MN";
        }
        else if(d5.equalsIgnoreCase("Montenegro"))
        {
            countryCode="MW";
        }
        else if(d5.equalsIgnoreCase("Montserrat"))
        {
            countryCode="MH";
        }
        else if(d5.equalsIgnoreCase("Morocco"))
        {
            countryCode="MO";
        }
        else if(d5.equalsIgnoreCase("Mozambique"))
        {
            countryCode="MZ";
        }
        else if(d5.equalsIgnoreCase("Namibia"))
        {
            countryCode="WA";
        }
        else if(d5.equalsIgnoreCase("Nauru"))
        {
            countryCode="NR";
        }
        else if(d5.equalsIgnoreCase("Navassa Island"))
        {
            countryCode="BQ";
        }

        else if(d5.equalsIgnoreCase("Nepal"))
        {
            countryCode="NP";
        }
        else if(d5.equalsIgnoreCase("Netherlands"))
        {
            countryCode="NL";
        }

        else if(d5.equalsIgnoreCase("Netherlands Antilles"))
        {
            countryCode="NT";
        }
        else if(d5.equalsIgnoreCase("New Caledonia"))
        {
            countryCode="NC";
        }
        else if(d5.equalsIgnoreCase("New Zealand (Aotearoa)"))
        {
            countryCode="NZ";
        }
        else if(d5.equalsIgnoreCase("Nicaragua"))
        {
            countryCode="NU";
        }
        else if(d5.equalsIgnoreCase("Niger"))
        {
            countryCode="NG";
        }
        else if(d5.equalsIgnoreCase("Nigeria"))
        {
            countryCode="NI";
        }
        else if(d5.equalsIgnoreCase("Niue"))
        {
            countryCode="NE";
        }
        else if(d5.equalsIgnoreCase("Norfolk Island"))
        {
            countryCode="NF";
        }
        else if(d5.equalsIgnoreCase("Northern Mariana Island"))
        {
            countryCode="CQ";
        }
        else if(d5.equalsIgnoreCase("Norway"))
        {
            countryCode="NO";
        }
        else if(d5.equalsIgnoreCase("Oman"))
        {
            countryCode="MU";
        }
        else if(d5.equalsIgnoreCase("Other Countries"))
        {
            countryCode="OC";
        }
        else if(d5.equalsIgnoreCase("Pakistan"))
        {
            countryCode="PK";
        }
        else if(d5.equalsIgnoreCase("Palmyra Atoll"))
        {
            countryCode="LQ";
        }
        else if(d5.equalsIgnoreCase("Panama"))
        {
            countryCode="PM";
        }
        else if(d5.equalsIgnoreCase("Papua New Guinea"))
        {
            countryCode="PP";
        }
        else if(d5.equalsIgnoreCase("Paracel Islands"))
        {
            countryCode="PF";
        }
        else if(d5.equalsIgnoreCase("Paraguay"))
        {
            countryCode="PA";
        }
        else if(d5.equalsIgnoreCase("Peru"))
        {
            countryCode="PE";
        }
        else if(d5.equalsIgnoreCase("Philippines"))
        {
            countryCode="RP";
        }
        else if(d5.equalsIgnoreCase("Pitcairn Island"))
        {
            countryCode="PC";
        }
        else if(d5.equalsIgnoreCase("Poland"))
        {
            countryCode="PL";
        }
        else if(d5.equalsIgnoreCase("Portugal"))
        {
            countryCode="PO";
        }
        else if(d5.equalsIgnoreCase("Puerto Rico"))
        {
            countryCode="RQ";
        }
        else if(d5.equalsIgnoreCase("Qatar"))
        {
            countryCode="QA";
        }
        else if(d5.equalsIgnoreCase("Reunion"))
        {
            countryCode="RE";
        }
        else if(d5.equalsIgnoreCase("Romania"))
        {
            countryCode="RO";
        }
        else if(d5.equalsIgnoreCase("Russian"))
        {
            countryCode="RS";
        }
        else if(d5.equalsIgnoreCase("Rwanda"))
        {
            countryCode="RW";
        }
        else if(d5.equalsIgnoreCase("Saint Helena"))
        {
            countryCode="SH";
        }
        else if(d5.equalsIgnoreCase("Saint Kitts and Nevis"))
        {
            countryCode="SC";
        }
        else if(d5.equalsIgnoreCase("Saint Lucia"))
        {
            countryCode="ST";
        }
        else if(d5.equalsIgnoreCase("Saint Pierre and Miquelon"))
        {
            countryCode="SB";
        }
        else if(d5.equalsIgnoreCase("Saint Vincent and the Grenadines"))
        {
            countryCode="VC";
        }
        else if(d5.equalsIgnoreCase("San Marino"))
        {
            countryCode="SM";
        }
        else if(d5.equalsIgnoreCase("Sao Tome and Principe"))
        {
            countryCode="TP";
        }
        else if(d5.equalsIgnoreCase("Saudi Arabia"))
        {
            countryCode="SA";
        }
        else if(d5.equalsIgnoreCase("Senegal"))
        {
            countryCode="SG";
        }
        else if(d5.equalsIgnoreCase("Serbia"))
        {
            countryCode="SR";
        }
        else if(d5.equalsIgnoreCase("Seychelles"))
        {
            countryCode="SE";
        }
        else if(d5.equalsIgnoreCase("Sierra Leone"))
        {
            countryCode="SL";
        }
        else if(d5.equalsIgnoreCase("Singapore"))
        {
            countryCode="SN";
        }
        else if(d5.equalsIgnoreCase("Slovakia"))
        {
            countryCode="LO";
        }
        else if(d5.equalsIgnoreCase("Slovenia"))
        {
            countryCode="SI";
        }
        else if(d5.equalsIgnoreCase("Solomon Islands"))
        {
            countryCode="BP";
        }
        else if(d5.equalsIgnoreCase("Somalia"))
        {
            countryCode="SO";
        }
        else if(d5.equalsIgnoreCase("South Africa"))
        {
            countryCode="SF";
        }
        else if(d5.equalsIgnoreCase("South Georgia and the South Sandwich Island"))
        {
            countryCode="SX";
        }
        else if(d5.equalsIgnoreCase("Spain"))
        {
            countryCode="SP";
        }
        else if(d5.equalsIgnoreCase("Spratly Islands"))
        {
            countryCode="PG";
        }
        else if(d5.equalsIgnoreCase("Sri Lanka"))
        {
            countryCode="CE";
        }
        else if(d5.equalsIgnoreCase("Sudan"))
        {
            countryCode="SU";
        }
        else if(d5.equalsIgnoreCase("Suriname"))
        {
            countryCode="NS";
        }
        else if(d5.equalsIgnoreCase("Svalbard"))
        {
            countryCode="SV";
        }
        else if(d5.equalsIgnoreCase("Swaziland"))
        {
            countryCode="WZ";
        }
        else if(d5.equalsIgnoreCase("Sweden"))
        {
            countryCode="SW";
        }
        else if(d5.equalsIgnoreCase("Switzerland"))
        {
            countryCode="SZ";
        }
        else if(d5.equalsIgnoreCase("Syria"))
        {
            countryCode="SY";
        }
        else if(d5.equalsIgnoreCase("Taiwan"))
        {
            countryCode="TW";
        }
        else if(d5.equalsIgnoreCase("Tajikistan"))
        {
            countryCode="TI";
        }
        else if(d5.equalsIgnoreCase("Tanzania"))
        {
            countryCode="TZ";
        }
        else if(d5.equalsIgnoreCase("Thailand"))
        {
            countryCode="TH";
        }
        else if(d5.equalsIgnoreCase("Togo"))
        {
            countryCode="TO";
        }
        else if(d5.equalsIgnoreCase("Tokelau"))
        {
            countryCode="TL";
        }
        else if(d5.equalsIgnoreCase("Tonga"))
        {
            countryCode="TN";
        }
        else if(d5.equalsIgnoreCase("Trinidad and Tobago"))
        {
            countryCode="TD";
        }
        else if(d5.equalsIgnoreCase("Tromelin Islands"))
        {
            countryCode="TE";
        }
        else if(d5.equalsIgnoreCase("Trust Territory of Pacific Islands"))
        {
            countryCode="PS";
        }
        else if(d5.equalsIgnoreCase("Tunisia"))
        {
            countryCode="TS";
        }
        else if(d5.equalsIgnoreCase("Turkey"))
        {
            countryCode="TU";
        }
        else if(d5.equalsIgnoreCase("Turkmenistan"))
        {
            countryCode="TX";
        }
        else if(d5.equalsIgnoreCase("Turks and Caicos Island"))
        {
            countryCode="TK";
        }
        else if(d5.equalsIgnoreCase("Tuvalu"))
        {
            countryCode="TV";
        }
        else if(d5.equalsIgnoreCase("Uganda"))
        {
            countryCode="UG";
        }
        else if(d5.equalsIgnoreCase("Ukraine"))
        {
            countryCode="UP";
        }
        else if(d5.equalsIgnoreCase("United Arab Emirates"))
        {
            countryCode="TC";
        }
        else if(d5.equalsIgnoreCase("United Kingdom"))
        {
            countryCode="UK";
        }
        else if(d5.equalsIgnoreCase("Uruguay"))
        {
            countryCode="UY";
        }
        else if(d5.equalsIgnoreCase("Uzbekistan"))
        {
            countryCode="UZ";
        }
        else if(d5.equalsIgnoreCase("Vanuatu"))
        {
            countryCode="NH";
        }
        else if(d5.equalsIgnoreCase("Vatican City"))
        {
            countryCode="VT";
        }
        else if(d5.equalsIgnoreCase("Venezuela"))
        {
            countryCode="VE";
        }
        else if(d5.equalsIgnoreCase("Vietnam"))
        {
            countryCode="VM";
        }
        else if(d5.equalsIgnoreCase("Virgin Islands (British)"))
        {
            countryCode="VI";
        }
        else if(d5.equalsIgnoreCase("Virgin Islands (U.S.)"))
        {
            countryCode="VQ";
        }
        else if(d5.equalsIgnoreCase("Wake Island"))
        {
            countryCode="WQ";
        }
        else if(d5.equalsIgnoreCase("Wallis and Futuna"))
        {
            countryCode="WF";
        }
        else if(d5.equalsIgnoreCase("West Bank"))
        {
            countryCode="WE";
        }
        else if(d5.equalsIgnoreCase("Western Sahara"))
        {
            countryCode="WI";
        }
        else if(d5.equalsIgnoreCase("Western Samoa"))
        {
            countryCode="WS";
        }
        else if(d5.equalsIgnoreCase("Yemen"))
        {
            countryCode="YM";
        }
        else if(d5.equalsIgnoreCase("Yugoslavia"))
        {
            countryCode="YU";
        }
        else if(d5.equalsIgnoreCase("Zaire"))
        {
            countryCode="CG";
        }
        else if(d5.equalsIgnoreCase("Zambia"))
        {
            countryCode="ZA";
        }
        else if(d5.equalsIgnoreCase("Zimbabwe"))
        {
            countryCode="ZI";
        }
        else
        {
            // Any name not listed above, including free text, is sent unchanged as the country
            // code.
            countryCode=d5.toString();
        }

        // Covers the names from both States and States2. Each array entry must match its branch
        // exactly, apart from case, or the name is passed through as typed.
        if(d3.equalsIgnoreCase("Alaska"))
        {
            stateCode="AK";
        }
        else if(d3.equalsIgnoreCase("Alabama"))
        {
            stateCode="AL";
        }
        else if(d3.equalsIgnoreCase("Arkansas"))
        {
            stateCode="AR";
        }
        else if(d3.equalsIgnoreCase("Arizona"))
        {
            stateCode="AZ";
        }
        else if(d3.equalsIgnoreCase("California"))
        {
            stateCode="CA";
        }
        else if(d3.equalsIgnoreCase("Colorado"))
        {
            stateCode="CO";
        }
        else if(d3.equalsIgnoreCase("Connecticut"))
        {
            stateCode="CT";
        }
        else if(d3.equalsIgnoreCase("District Of Columbia"))
        {
            stateCode="DC";
        }
        else if(d3.equalsIgnoreCase("Delaware"))
        {
            stateCode="DE";
        }
        else if(d3.equalsIgnoreCase("Florida"))
        {
            stateCode="FL";
        }
        else if(d3.equalsIgnoreCase("Georgia"))
        {
            stateCode="GA";
        }
        else if(d3.equalsIgnoreCase("Hawaii"))
        {
            stateCode="HI";

        }
        else if(d3.equalsIgnoreCase("Iowa"))
        {
            stateCode="IA";
        }
        else if(d3.equalsIgnoreCase("Idaho"))
        {
            stateCode="ID";
        }
        else if(d3.equalsIgnoreCase("Illinois"))
        {
            stateCode="IL";
        }
        else if(d3.equalsIgnoreCase("Indiana"))
        {
            stateCode="IN";
        }
        else if(d3.equalsIgnoreCase("Kansas"))
        {
            stateCode="KS";
        }
        else if(d3.equalsIgnoreCase("Kentucky"))
        {
            stateCode="KY";
        }
        else if(d3.equalsIgnoreCase("Louisiana"))
        {
            stateCode="LA";
        }
        else if(d3.equalsIgnoreCase("Massachusetts"))
        {
            stateCode="MA";
        }
        else if(d3.equalsIgnoreCase("Maryland"))
        {
            stateCode="MD";
        }
        else if(d3.equalsIgnoreCase("Maine"))
        {
            stateCode="ME";
        }
        else if(d3.equalsIgnoreCase("Michigan"))
        {
            stateCode="MI";
        }
        else if(d3.equalsIgnoreCase("Minnesota"))
        {
            stateCode="MN";
        }
        else if(d3.equalsIgnoreCase("Missouri"))
        {
            stateCode="MO";
        }
        else if(d3.equalsIgnoreCase("Mississippi"))
        {
            stateCode="MS";
        }
        else if(d3.equalsIgnoreCase("Montana"))
        {
            stateCode="MT";
        }
        else if(d3.equalsIgnoreCase("North Carolina"))
        {
            stateCode="NC";
        }
        else if(d3.equalsIgnoreCase("North Dakota"))
        {
            stateCode="ND";
        }
        else if(d3.equalsIgnoreCase("Nebraska"))
        {
            stateCode="NE";
        }
        else if(d3.equalsIgnoreCase("New Hampshire"))
        {
            stateCode="NH";
        }
        else if(d3.equalsIgnoreCase("New Jersey"))
        {
            stateCode="NJ";
        }
        else if(d3.equalsIgnoreCase("New Mexico"))
        {
            stateCode="NM";
        }
        else if(d3.equalsIgnoreCase("Nevada"))
        {
            stateCode="NV";
        }
        else if(d3.equalsIgnoreCase("New York"))
        {
            stateCode="NY";
        }
        else if(d3.equalsIgnoreCase("Ohio"))
        {
            stateCode="OH";
        }
        else if(d3.equalsIgnoreCase("Oklahoma"))
        {
            stateCode="OK";
        }
        else if(d3.equalsIgnoreCase("Oregon"))
        {
            stateCode="OR";
        }
        else if(d3.equalsIgnoreCase("Pennsylvania"))
        {
            stateCode="PA";
        }
        else if(d3.equalsIgnoreCase("Rhode Island"))
        {
            stateCode="RI";
        }
        else if(d3.equalsIgnoreCase("South Carolina"))
        {
            stateCode="SC";
        }
        else if(d3.equalsIgnoreCase("South Dakota"))
        {
            stateCode="SD";
        }
        else if(d3.equalsIgnoreCase("Tennessee"))
        {
            stateCode="TN";
        }
        else if(d3.equalsIgnoreCase("Texas"))
        {
            stateCode="TX";
        }
        else if(d3.equalsIgnoreCase("Utah"))
        {
            stateCode="UT";
        }
        else if(d3.equalsIgnoreCase("Virginia"))
        {
            stateCode="VA";
        }
        else if(d3.equalsIgnoreCase("Vermont"))
        {
            stateCode="VT";
        }
        else if(d3.equalsIgnoreCase("Washington"))
        {
            stateCode="WA";
        }
        else if(d3.equalsIgnoreCase("Wisconsin"))
        {
            stateCode="WI";
        }
        else if(d3.equalsIgnoreCase("West Virginia"))
        {
            stateCode="WV";
        }
        else if(d3.equalsIgnoreCase("Wyoming"))
        {
            stateCode="WY";
        }
        else if(d3.equalsIgnoreCase("Alberta"))
        {
            stateCode="AB";
        }
        else if(d3.equalsIgnoreCase("British Columbia"))
        {
            stateCode="BC";
        }
        else if(d3.equalsIgnoreCase("Manitoba"))
        {
            stateCode="MB";
        }
        else if(d3.equalsIgnoreCase("New Brunswick"))
        {
            stateCode="NB";
        }
        else if(d3.equalsIgnoreCase("Newfoundland And Labrador"))
        {
            stateCode="NL";
        }
        else if(d3.equalsIgnoreCase("Nova Scotia"))
        {
            stateCode="NS";
        }
        else if(d3.equalsIgnoreCase("Northwest Territories"))
        {
            stateCode="NT";
        }
        else if(d3.equalsIgnoreCase("Nunavut"))
        {
            stateCode="NU";
        }
        else if(d3.equalsIgnoreCase("Ontario"))
        {
            stateCode="ON";
        }
        else if(d3.equalsIgnoreCase("Prince Edward Island"))
        {
            stateCode="PE";
        }
        else if(d3.equalsIgnoreCase("Quebec"))
        {
            stateCode="QC";
        }
        else if(d3.equalsIgnoreCase("Saskatchewan"))
        {
            stateCode="SK";

        }
        else if(d3.equalsIgnoreCase("Yukon"))
        {
            stateCode="YT";
        }
        else
        {
            // For countries without a picker the state is typed freely, and that text is sent as
            // the state code unchanged.
            stateCode=d3.toString();

        }


        Log.d("countrycode",""+countryCode);
        Log.d("StateCode",""+stateCode);
        submit.setVisibility(View.VISIBLE);
        submit.setEnabled(true);
        // Each call replaces the previous click listener. A submit is therefore only possible
        // after enablesubmit has run, which guarantees countryCode and stateCode are set before
        // the task reads them.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Blank or whitespace-only values in the snapshot fields block submission with an
                // alert. The button stays enabled so the user can retry.
                if(d1.trim().equals("") || d2.trim().equals("") || d3.trim().equals("") || d4.trim().equals("") || d5.trim().equals(""))
                {
                    submit.setVisibility(View.VISIBLE);
                    submit.setEnabled(true);
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(MyinfoDetails3.this);
                    alertDialog.setMessage("Please enter all required fields");
                    alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alertDialog.show();
                }
                else
                {

                    submit.setVisibility(View.VISIBLE);
                    submit.setEnabled(true);

                    // The GETTING_DATA dialog is shown before the task starts and stays up while the
                    // request runs.
                    showDialog(GETTING_DATA);
                    new newcallsubmitaddressAsync().execute();
                }

            }
        });

    }
    /**
     * Fills the form from the intent extras. The order of the steps decides which value wins.
     */
    @SuppressLint("NewApi")
    private void populatedata() {

        countrydata=countryverify;
        // For United States and Canada the picker is wired up and the state set to the list's
        // first entry. The enablesubmit here runs before the country text is set below, so the
        // codes are computed again later.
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
            state.setText("");
            statearrow.setVisibility(View.GONE);
        }

        // Runs after populate1data, so the stored state replaces the default first list entry.
        state.setText(stateverify);
        s=stateverify;
        // The country field is a TextView without a watcher. Picking a country therefore calls
        // enablesubmit itself, after populate2data has reset the state field.
        l1.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {

                builder = new AlertDialog.Builder(MyinfoDetails3.this);

                builder.setTitle("Select a country");
                builder.setItems(Countries, new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        country.setText(Countries[item]);

                        selectedcountry1=Countries[item];
                        populate2data(selectedcountry1);
                        enablesubmit();

                    }
                });
                AlertDialog alert = builder.create();
                alert.show();

            }
        });

        country.setText(countryverify);
        addr1.setText(address1verify);
        addr2.setText(address2verify);
        city.setText(cityverify);
        zip.setText(zipverify);
        Log.d("Country",""+countrydata);
        // The phones arrive from VerifyAddress as the form showed them, already dashed, with
        // the work extension after its "x", so they are shown as they come.
        homephone.setText(homephoneverify);
        workphone.setText(workphoneverify);
        cellphone.setText(cellphoneverify);



    }

    /**
     * Sets up the state picker from countrydata, the stored country. Selecting United States or
     * Canada disables typing and defaults the state to the first entry, "Alaska" or "Alberta", so
     * a state picker always holds a listed name.
     */
    void populate1data()
    {

        if(countrydata.equalsIgnoreCase("United States"))
        {
            state.setEnabled(false);
            statearrow.setVisibility(View.VISIBLE);
            state.setText(States[0]);
            l2.setClickable(true);
            l2.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v) {
                    builder = new AlertDialog.Builder(MyinfoDetails3.this);

                    builder.setTitle("Select a state");
                    builder.setItems(States, new DialogInterface.OnClickListener()
                    {

                        @Override
                        public void onClick(DialogInterface dialog, int item) {
                            // setText fires the state watcher, so the state code is recomputed on
                            // every pick.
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
            statearrow.setVisibility(View.VISIBLE);
            state.setEnabled(false);
            state.setText(States2[0]);
            l2.setClickable(true);
            l2.setOnClickListener(new View.OnClickListener()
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
            // Any other country re-enables free typing and clears the state, discarding a
            // previously picked name.
            state.setEnabled(true);
            l2.setClickable(false);
            statearrow.setVisibility(View.GONE);
            state.setText("");
        }
    }
    /**
     * Same setup as populate1data, but driven by the country just picked from the dialog. Every
     * pick resets the state field, even when the country is unchanged.
     */
    void populate2data(String data)
    {

        if(data.equalsIgnoreCase("United States"))
        {
            state.setEnabled(false);
            statearrow.setVisibility(View.VISIBLE);
            state.setText(States[0]);
            l2.setClickable(true);
            l2.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v) {
                    builder = new AlertDialog.Builder(MyinfoDetails3.this);

                    builder.setTitle("Select a state");
                    builder.setItems(States, new DialogInterface.OnClickListener()
                    {

                        @Override
                        public void onClick(DialogInterface dialog, int item) {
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
            l2.setClickable(true);
            l2.setOnClickListener(new View.OnClickListener()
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
            state.setEnabled(true);
            // Also drops focus from the picker row before it becomes non-clickable.
            l2.clearFocus();
            l2.setClickable(false);
            statearrow.setVisibility(View.GONE);
            state.setText("");
        }
    }

    @Override
    protected int getTitleId() {
        return R.string.my_info;
    }

    /**
     * Builds the request from the current field text and codes, posts it off the UI thread, and
     * passes the response to processServiceResult.
     */
    private class newcallsubmitaddressAsync extends AsyncTask<Void, Void, BaseObject> {
        @Override
        protected BaseObject doInBackground(Void... arg0) {
            MWSServiceSoap service = new MWSServiceSoap(getApplicationContext());

            AddParticipantAddress addparticipantaddress= new AddParticipantAddress();
            // parseLong throws on a missing or non-numeric stored id. This runs outside the try
            // below, so such an id fails the task before any request is sent.
            addparticipantaddress.userID=Long.parseLong(SharedPreferenceUitl
                    .getUserId(MyinfoDetails3.this));
            addparticipantaddress.address1=addr1.getText().toString();
            Log.d("Address1 data",""+addparticipantaddress.address1);
            addparticipantaddress.address2=addr2.getText().toString();
            Log.d("Address2 data",""+addparticipantaddress.address2);
            addparticipantaddress.city=city.getText().toString();
            Log.d("City Data",""+addparticipantaddress.city);
            addparticipantaddress.stateCode=stateCode.toString();
            Log.d("State Data",""+addparticipantaddress.stateCode);
            addparticipantaddress.postalCode=zip.getText().toString();
            Log.d("postalocde data",""+addparticipantaddress.postalCode);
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
                String d6=(String) homephoneddd.subSequence(0, 3);
                Log.d("d value",""+d6);
                String d1=(String) homephoneddd.subSequence(4, 7);
                Log.d("d1 value",""+d1);
                String d2=(String) homephoneddd.subSequence(8, 10);
                Log.d("d2 value",""+d2);
                String homephonedata=homephoneddd.replaceAll("[^0-9]", "");
                addparticipantaddress.homePhone=homephonedata;
                Log.d("Home phone Data",""+homephonedata);
            }
            else if(homephoneddd.length()==12)
            {
                String d6=(String) homephoneddd.subSequence(0, 3);
                Log.d("d value",""+d6);
                String d1=(String) homephoneddd.subSequence(4, 7);
                Log.d("d1 value",""+d1);
                String d2=(String) homephoneddd.subSequence(8, 12);
                Log.d("d2 value",""+d2);
                String homephonedata=d6+d1+d2;
                addparticipantaddress.homePhone=homephonedata;
                Log.d("Home phone Data",""+homephonedata);
            }
            else if(homephoneddd.length()!=10)
            {
                addparticipantaddress.homePhone="";
            }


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
                addparticipantaddress.workPhone="";
            }
            else if(workphoneddd.length()==12)
            {
                String work1=(String) workphoneddd.subSequence(0, 3);
                String work2=(String) workphoneddd.subSequence(4, 7);
                String work3=(String) workphoneddd.subSequence(8, 12);
                String workPhonedata=work1+work2+work3;
                addparticipantaddress.workPhone=workPhonedata;
                Log.d("Workphone data",""+workPhonedata);
            }
            else if(workphoneddd.length()>=13)
            {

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
                String extnes=workphoneddd.substring(13);
                addparticipantaddress.phoneExtn=extnes.toString();
                Log.d("Phone Extens s Data",""+addparticipantaddress.phoneExtn);
            }


            String cellphoneddd=cellphone.getText().toString();
            // Same dash removal as the home phone: 12 characters send 10 digits, 10 characters
            // send their digits, and blank or other lengths send "".
            if(cellphoneddd.trim().equals(""))
            {
                addparticipantaddress.cellPhone="";
            }
            else if(cellphoneddd.length()==12)
            {
                String cell1=(String) cellphoneddd.subSequence(0, 3);
                String cell2=(String) cellphoneddd.subSequence(4, 7);
                String cell3=(String) cellphoneddd.subSequence(8, 12);
                String cellphonedata=cell1+cell2+cell3;
                addparticipantaddress.cellPhone=cellphonedata;
                Log.d("Cellphone data",""+cellphonedata);

            }
            else if(cellphoneddd.length()==10)
            {
                String cell1=(String) cellphoneddd.subSequence(0, 3);
                String cell2=(String) cellphoneddd.subSequence(4, 7);
                String cell3=(String) cellphoneddd.subSequence(8, 10);
                String cellphonedata=cellphoneddd.replaceAll("[^0-9]", "");
                addparticipantaddress.cellPhone=cellphonedata;
                Log.d("Cellphone data",""+cellphonedata);

            }
            else if(cellphoneddd.length()!=10)
            {
                addparticipantaddress.cellPhone="";
            }
            // The flag is 1 only when the mapped code is "US", which is "United States" or a
            // country typed as "us" in any case. Every other code sends -1.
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
            // Any exception from the service call becomes a null response rather than propagating
            // out of the task.
            try {
                response = service.AddParticipantAddress(addparticipantaddress);
            } catch (Exception e) {
                e.printStackTrace();
                response = null;
            }
            return response;

        }
        @Override
        protected void onPostExecute(BaseObject result) {
            super.onPostExecute(result);

            // processServiceResult sees every result, including null, before the null check below
            // returns early.
            processServiceResult(result);
            AddParticipantAddressResponse response=(AddParticipantAddressResponse)result;
            Log.d("Response from Addpartcipant",""+response);
            if(response==null)
            {
                return;
            }
            String Status=response.AddParticipantAddressResult.AddressStatus.Status;
            Log.d("Status", ""+Status);
            // Only a status of "Success", ignoring case, shows the toast and moves on to
            // AccountOptionsActivity. Other statuses keep the user on this screen.
            if(Status.equalsIgnoreCase("Success"))
            {
                Toast.makeText(getApplicationContext(), "info Successfully Updated", Toast.LENGTH_LONG).show();
                Intent in=new Intent();
                in.setClass(MyinfoDetails3.this, AccountOptionsActivity.class);
                callMyAppActivity(in);
            }

            // The error text is read whatever the status was, and is only logged.
            String Error=response.AddParticipantAddressResult.AddressStatus.Error;
            Log.d("Error from addParticpant", ""+Error);

        }
    }
}
