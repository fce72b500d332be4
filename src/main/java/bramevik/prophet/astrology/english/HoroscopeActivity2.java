/*
 * Runs the horoscope screen. It holds the birth moment, the place coordinates and the time offset,
 * builds an AstroChart from them, and shows the chart's views through a tabbed ViewPager. onCreate
 * reads display and chart options from the default preferences and the last place and time from
 * the "ProphetPref" store, then builds the first chart. Place changes from the dialogs, the
 * fragments and returned activity results rewrite placeDetails, latitude, longitude and timeZone,
 * then call refreshChart, which rebuilds the chart, refreshes the tabs and saves place and time
 * back. Fragments reach this shared state through attachFragment, and the customer name and gender
 * travel to and from a customer list.
 */
package bramevik.prophet.astrology.english;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.util.Calendar;
import java.util.Date;

import bramevik.prophet.astrology.english.cloud.CustomerListView;
import bramevik.prophet.astrology.english.cloud.Gender;

import unnamed.AstroChart;
import unnamed.VedicCalendar;
import unnamed.ArrayUtils;
import unnamed.ChartFragment;
import unnamed.ChartPagerAdapter;
import unnamed.ClickHandler;
import unnamed.CustomerCallbacks;
import unnamed.DateSetListener;
import unnamed.DateTimePickerDialog;
import unnamed.DegreeListener2;
import unnamed.DegreeListener3;
import unnamed.DelegateHolder;
import unnamed.DialogDismissListener;
import unnamed.DismissClickListener;
import unnamed.FragmentBase;
import unnamed.FragmentHost;
import unnamed.HoroscopeDialogClickListener;
import unnamed.LangInfo;
import unnamed.MenuHelper;
import unnamed.MultiPurposeHolder;
import unnamed.PageChangeListener;
import unnamed.PanchangaData;
import unnamed.PapaFlags;
import unnamed.PermissionUtils;
import unnamed.PlacePicker;
import unnamed.PlaceResultListener;
import unnamed.PlaceSearchDialogFragment;
import unnamed.PlaceSelectListener;
import unnamed.SaveCustomerListener;
import unnamed.SnackMessage;
import unnamed.TabUtils;
import unnamed.TimePickerListener;
import unnamed.WheelDialog;

/**
 * Implements FragmentHost and CustomerCallbacks so that fragments and customer dialogs can read
 * and set the name, gender and place through this one activity instead of holding their own
 * copies.
 */
public class HoroscopeActivity2 extends DrawerBasicActivity implements FragmentHost, CustomerCallbacks {
    /**
     * Key in "ProphetPref" that checkRegistration reads; when nothing is stored there, it gets
     * "?".
     */
    public static final String PREFERENCES_REGISTRATION_CODE = "RegistrationCode";
    /**
     * Static, so it is shared by every instance; onCreate overwrites it from the launching
     * intent's boolean extra, which defaults to false when absent.
     */
    public static boolean isAuthorised = false;
    /**
     * Key for the formatted birth time that refreshChart writes and onCreate reads back on the
     * next start.
     */
    public static final String PREFERENCES_SAVED_TIME = "Time";
    /**
     * Key for the comma-joined place that refreshChart writes and onCreate reads back, appending
     * one more field.
     */
    public static final String PREFERENCES_SAVED_PLACE = "Place";
    /**
     * Request code sent with the READ_PHONE_STATE request and matched in
     * onRequestPermissionsResult to pick the snackbar reply.
     */
    public static final int PERMISSION_REQUEST_PHONE_STATE = 1;
    /**
     * Replaced in onCreate by the "font_size" preference, parsed from a string; a non-numeric
     * stored value throws NumberFormatException there.
     */
    public float fontSize = 24;
    public TabLayout tabLayout;
    public CoordinatorLayout coordinatorLayout;
    /**
     * onCreate and the customer-list result replace this object outright rather than changing it
     * in place, so code keeping an older reference keeps the old time.
     */
    public Calendar birthTime = Calendar.getInstance();  // time of birth

    /**
     * latitude, longitude and timeZone are always set together from fields 1, 2 and 3 of
     * placeDetails before a chart is built.
     */
    public double latitude;        // latitude of the place
    public double longitude;        // longitude of the place
    public double timeZone;        // time offset from UTC
    /**
     * Recomputed from birthTime and timeZone in both onCreate and refreshChart, so it tracks the
     * last chart built.
     */
    public double ascendantDegree;
    /**
     * Recomputed alongside ascendantDegree; element 0 feeds the star line when a customer is
     * saved.
     */
    public double[] planetPositions;
    /**
     * Replaced in onCreate by the "rasi_chart_style" preference, whose default string is "1", not
     * this field's 0.
     */
    public int rasiChartStyle = 0;
    /**
     * Each flag is loaded in onCreate from its own boolean preference, and every one defaults to
     * true.
     */
    public final PapaFlags chartOptions = new PapaFlags();
    /**
     * True only when the "papa_calculation_method" preference parses to 0, which is also its
     * default.
     */
    public boolean papaMethodFlag = true;
    /**
     * Null until onCreate builds it. showOptionDialog cases 8 and 10 read chart.chart, so those
     * options need a built chart.
     */
    public AstroChart chart = null;
    public ChartPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    /**
     * Comma-split place: 0 name, 1 latitude, 2 longitude, 3 time offset, 4 description, as in the
     * default WASHINGTON DC string. refreshChart and saving read indexes 0 to 4, so at least five
     * fields are required.
     */
    public String[] placeDetails;
    @NonNull
    public final TimePickerListener timeSetListener = new TimePickerListener(this, (byte) 1);
    @NonNull
    public final DateSetListener dateSetListener = new DateSetListener(this, (byte) 1);
    /**
     * Empty means no customer name; saving to the cloud is refused while the trimmed name is
     * empty.
     */
    public String customerName = "";
    /**
     * Starts as Unknown, and setGender falls back to Unknown for any string that is not an enum
     * constant name.
     */
    public Gender gender = Gender.Unknown;

    /**
     * The two instanceof checks are independent. A ChartFragment gets this activity as its inputs,
     * a PlaceSearchDialogFragment gets it as its place listener, and any other fragment is left as
     * it is.
     */
    @Override
    public final void attachFragment(@NonNull FragmentBase fragment) {
        if (fragment instanceof ChartFragment)
            ((ChartFragment) fragment).inputs = this;
        if (fragment instanceof PlaceSearchDialogFragment)
            ((PlaceSearchDialogFragment) fragment).listener = this;
    }

    /**
     * The title captures the clock when the dialog is built, not when Yes is pressed.
     * setCancelable(false) means back or an outside tap cannot close it, so the user must answer
     * Yes or No.
     */
    public final void showNowDialog() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
        alertBuilder.setIcon(R.drawable.stopwatch);
        alertBuilder.setTitle("Now: " + Calendar.getInstance().getTime().toLocaleString());
        alertBuilder.setMessage("Update horoscope with time now?").setCancelable(false)
                .setPositiveButton("Yes", new HoroscopeDialogClickListener(this, (byte) 2))
                .setNegativeButton("No", new DialogDismissListener((byte) 5));
        alertBuilder.create().show();
    }

    @Override
    public final void onBackPressed() {
        // Back closes an open start drawer and stops there; only a second back with the drawer
        // shut reaches the default handling.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // close drawer first if open,
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawers();
            return;
        }

        super.onBackPressed();
    }

    /**
     * re-initialize chart if the time, date or place changes
     */
    public final void refreshChart() {
        // Cleared first, so if either static computation below throws, chart stays null instead of
        // holding a chart for the old time or place.
        chart = null;
        ascendantDegree = AstroChart.sunLongitudeAt(birthTime, this.timeZone);
        planetPositions = AstroChart.lunarLongitudes(birthTime, this.timeZone);

        // Built from the current coordinates, offset and birth Date, so the three place fields
        // must be updated before this call.
        chart = new AstroChart(latitude, longitude, timeZone, birthTime.getTime());

        // Notifying the adapter makes a TabLayout set up with this ViewPager rebuild its tabs from
        // the adapter, which drops custom icons and labels. setupTabs and updateTabs therefore run
        // after it, and the pager is then moved to the selected tab to keep the two in step.
        pagerAdapter.notifyDataSetChanged();
        setupTabs();
        TabUtils.updateTabs(tabLayout);
        viewPager.setCurrentItem(tabLayout.getSelectedTabPosition());

        // Save current place and time to Preferences

        SharedPreferences preferences = getSharedPreferences("ProphetPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Saves five fields plus a trailing "..." field, e.g. "WASHINGTON
        // DC,38:55N,77:2W,-5:0,Eastern Daylight,...". onCreate appends ",Unknown" on reading, so
        // indexes 0 to 4 come back unchanged.
        String place = placeDetails[0] + "," + placeDetails[1] + "," + placeDetails[2] + ","
                + placeDetails[3] + "," + placeDetails[4] + ",...";
        // onCreate later passes this string to parseDateTime, so the two methods must agree on the
        // format.
        String time = VedicCalendar.formatDateTime(birthTime.getTime());
        editor.putString(PREFERENCES_SAVED_PLACE, place);
        editor.putString(PREFERENCES_SAVED_TIME, time);
        // commit writes synchronously, so the saved values are in place before refreshChart
        // returns; its boolean result is not checked.
        editor.commit();
    }

    //***************************************************************************************
    // Informs that the user requires registration
    //***************************************************************************************
    public final void showSubscribeDialog() {
        // Offers three buttons. The first two go to HoroscopeDialogClickListener with different
        // byte codes, and Cancel only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle("Year should be 2023")
                .setMessage("Please SUBSCRIBE or REGISTER to lift this limitation.")
                .setPositiveButton("SUBSCRIBE", new HoroscopeDialogClickListener(this, (byte) 0))
                .setNeutralButton("Register", new HoroscopeDialogClickListener(this, (byte) 1))
                .setNegativeButton("Cancel", new DialogDismissListener((byte) 4))
                .setIcon(R.drawable.register)
                .create().show();
    }

    /**
     * On devices below Android Q it also checks READ_PHONE_STATE: without it, it either shows an
     * indefinite snackbar whose OK action continues the flow, or asks for the permission directly,
     * with the answer arriving in onRequestPermissionsResult. A stored code that is not a valid
     * long makes parseLong throw NumberFormatException, and every path that returns gives false.
     */
    public final Boolean checkRegistration() {
        SharedPreferences preferences = getSharedPreferences("ProphetPref", Context.MODE_PRIVATE);
        String registrationCode = preferences.getString(PREFERENCES_REGISTRATION_CODE, "?");

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (PermissionUtils.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (PermissionUtils.shouldShowRationale(this)) {
                    SnackMessage snackMessage = SnackMessage.make(coordinatorLayout,
                            "Read phone state permission is needed to get the IMEI of this device",
                            Snackbar.LENGTH_INDEFINITE);
                    snackMessage.setAction("OK", new DismissClickListener(this, (byte) 5));
                    snackMessage.show();
                } else {
                    // No explanation needed, we can request the permission.
                    PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, PERMISSION_REQUEST_PHONE_STATE);
                }
            } else {
                final TelephonyManager mTelephonyMgr;
                mTelephonyMgr = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
            }
        }

        // With nothing stored, getString returns the "?" default passed above, so the method
        // returns false before any parsing.
        if (registrationCode == "?")
            return false;

        // the code is parsed but never accepted
        Long.parseLong(registrationCode);
        int accentColor = VedicCalendar.accentColor;
        return false;
    }

    /**
     * Labels the tab positions 0 to 14 with an icon and a short title. It runs in onCreate and
     * after each refresh because rebuilt tabs lose these settings.
     */
    public final void setupTabs() {
        ArrayUtils.setTab(tabLayout, 0, R.drawable.date, "Day");
        ArrayUtils.setTab(tabLayout, 1, R.drawable.rasi_ch1, "Chart");
        ArrayUtils.setTab(tabLayout, 2, R.drawable.saturn, "Planets");
        ArrayUtils.setTab(tabLayout, 3, R.drawable.bhava, "Bhava");
        ArrayUtils.setTab(tabLayout, 4, R.drawable.papa, "Papa");
        ArrayUtils.setTab(tabLayout, 5, R.drawable.dasa, "Dasa");
        ArrayUtils.setTab(tabLayout, 6, R.drawable.dasa, "Chidra.Dasa");
        ArrayUtils.setTab(tabLayout, 7, R.drawable.solar, "Yogas");
        ArrayUtils.setTab(tabLayout, 8, R.drawable.shadvarga, "ShadVarga");
        ArrayUtils.setTab(tabLayout, 9, R.drawable.ashtaka1, "Asht.Table");
        ArrayUtils.setTab(tabLayout, 10, R.drawable.ashtaka1, "Ashta.Chart");
        ArrayUtils.setTab(tabLayout, 11, R.drawable.general_prediction, "Predi.1");
        ArrayUtils.setTab(tabLayout, 12, R.drawable.general_prediction, "Predi.2");
        ArrayUtils.setTab(tabLayout, 13, R.drawable.dasa_prediction, "Dasa.Predi.");
        ArrayUtils.setTab(tabLayout, 14, R.drawable.bstar, "Star.Days.");
    }

    /**
     * Returns the enum constant's name, which setGender's valueOf accepts back unchanged.
     */
    @Override
    public final String getGender() {
        return gender.toString();
    }

    @Override
    public final String getName() {
        return customerName;
    }

    /**
     * valueOf needs an exact, case-sensitive constant name, so "male" when the constant is spelled
     * differently becomes Unknown. A null argument is not caught here.
     */
    @Override
    public final void setGender(@NonNull String gender) {
        try {
            this.gender = Gender.valueOf(gender);
        } catch (IllegalArgumentException e) {
            this.gender = Gender.Unknown;
        }
    }

    /**
     * Each option number opens its own editor: 0 date and time, 1 place search, 2 time offset
     * wheel, 8 and 10 wheels seeded from the chart data, and 100 the now dialog. Any other number
     * does nothing.
     */
    @Override
    public final void showOptionDialog(int optionNumber, int selectedIndex) {
        DrawerBasicActivity activity = this.activity;
        switch (optionNumber) {
            case 0: {
                Calendar birthTime = this.birthTime;
                DelegateHolder dateTimeListener = new DelegateHolder(this, (byte) 18);
                new DateTimePickerDialog(activity, birthTime, dateTimeListener, (byte) 2).show();
                break;
            }
            case 1:
                PlaceSearchDialogFragment.newInstance(0, "Place of birth").show(getSupportFragmentManager(), "Horoscope_place");
                break;
            case 2: {
                // Seeds the wheel with field 3, the time offset text, of the current place.
                String timeOffset = placeDetails[3];
                PlaceSelectListener placeListener = new PlaceSelectListener(this, (byte) 18);
                new WheelDialog(activity, timeOffset, placeListener).show();
                break;
            }
            // Passes the chart data's year, month and day fields as the wheel's three starting
            // values.
            case 8: {
                PanchangaData item = this.chart.chart;
                int degree = item.year;
                int minute = item.month;
                int second = item.day;
                DegreeListener2 dhl = new DegreeListener2(this, (byte) 20);
                new WheelDialog(activity, degree, minute, second, (DegreeListener3) dhl).show();
                break;
            }
            case 10: {
                // The wheel type is 1 when the chart data's isSetting flag is true, else 0. The
                // next two values passed are its nazhika and vinazhika fields.
                int type = (chart.chart.isSetting) ? 1 : 0;
                PanchangaData item = this.chart.chart;
                int birthMonth = item.nazhika;
                int birthYear = item.vinazhika;
                MultiPurposeHolder wheelListener = new MultiPurposeHolder(this, (byte) 18);
                new WheelDialog(activity, type, birthMonth, birthYear, wheelListener).show();
                break;
            }
            case 100:
                showNowDialog();
                break;
        }
    }

    @Override
    public final void setName(String name) {
        customerName = name;
    }

    /**
     * validatePlace returns a message, and anything longer than 3 characters is treated as an
     * error: it is toasted near the top and the current place is kept. No ",Unknown" is appended
     * here, so newPlace itself must carry five fields for refreshChart.
     */
    @Override
    public final void applyPlace(int question, @NonNull String newPlace) {
        String verify = VedicCalendar.validatePlace(newPlace);
        if (verify.length() > 3) {
            Toast error = Toast.makeText(activity, verify, Toast.LENGTH_SHORT);
            error.setGravity(Gravity.TOP, 0, 100);
            error.show();
            return;
        }
        placeDetails = newPlace.split(",");
        this.latitude = VedicCalendar.parseLatLong(placeDetails[1]);
        this.longitude = VedicCalendar.parseLatLong(placeDetails[2]);
        this.timeZone = VedicCalendar.parseTimeOffset(placeDetails[3]);

        refreshChart();
    }

    /**
     * Any result other than RESULT_OK is ignored. Request 20 is the customer list, 0 is a place
     * pick, and 10 is the PlacePicker started from the menu.
     */
    @Override
    public final void onActivityResult(int request, int result, @Nullable Intent intent) {
        super.onActivityResult(request, result, intent);
        if (result != RESULT_OK)
            return;
        DrawerBasicActivity activity = this.activity;

        switch (request) {
            case 20: {  // Load horoscope and customer details
                String place = intent.getStringExtra("SelectedPlace");
                String time = intent.getStringExtra("Time");

                String verify;
                // A missing place becomes "Place missing", 13 characters, which passes the length
                // test below and is rejected like any invalid place.
                if (place == null) verify = "Place missing";
                else verify = VedicCalendar.validatePlace(place);
                if (verify.length() > 3) {
                    Toast error = Toast.makeText(activity, verify, Toast.LENGTH_LONG);
                    error.show();
                    return;
                }
                Toast.makeText(this, "Selected " + time + "\n " + place, Toast.LENGTH_LONG).show();

                // A missing extra yields -1, so the time string is parsed instead; any negative
                // value takes that same path.
                long timeMillis = intent.getLongExtra("TimeMillis", -1);
                String nameTemp = intent.getStringExtra("SelectedName");
                // The name and gender are overwritten only when the list sent them, so a record
                // without a gender keeps the previous gender.
                if (nameTemp != null) customerName = nameTemp;
                String genderTemp = intent.getStringExtra("SelectedGender");
                if (genderTemp != null) setGender(genderTemp);

                if (timeMillis >= 0) {
                    birthTime = Calendar.getInstance();
                    birthTime.setTimeInMillis(timeMillis);
                } else
                    birthTime = VedicCalendar.parseDateTime(time);
                // Appending ",Unknown" gives a four-field place such as "X,lat,long,off" a fifth
                // field at index 4 for refreshChart to read.
                String place1 = place + ",Unknown";
                placeDetails = place1.split(",");
                this.latitude = VedicCalendar.parseLatLong(placeDetails[1]);
                this.longitude = VedicCalendar.parseLatLong(placeDetails[2]);
                this.timeZone = VedicCalendar.parseTimeOffset(placeDetails[3]);
                refreshChart();
                break;
            }
            case 0: {
                String place = intent.getStringExtra("SelectedPlace");

                String verify = VedicCalendar.validatePlace(place);
                if (verify.length() > 3) {
                    Toast.makeText(activity, verify, Toast.LENGTH_LONG).show();
                    return;
                }

                placeDetails = place.split(",");
                this.latitude = VedicCalendar.parseLatLong(placeDetails[1]);
                this.longitude = VedicCalendar.parseLatLong(placeDetails[2]);
                this.timeZone = VedicCalendar.parseTimeOffset(placeDetails[3]);

                refreshChart();
                break;
            }
            case 10:
                // The result is handed to PlacePicker together with a PlaceResultListener bound to
                // this activity, which handles the chosen place.
                PlacePicker.handleResult(this, result, intent, new PlaceResultListener(this, (byte) 11));
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Views and the adapter are wired before preferences are read, and the chart is built
        // last. refreshChart is not called here, so starting the screen saves nothing.
        super.onCreate(savedInstanceState);
        LangInfo.load(this);
        Intent intent = getIntent();
        isAuthorised = intent.getBooleanExtra("isAuthrised", false);
        String isAuthrisedString = intent.getStringExtra("isAuthrisedString");

        // The adapter is set on the pager before setupWithViewPager, so the tabs are first created
        // from the adapter and then relabelled by setupTabs.
        pagerAdapter = new ChartPagerAdapter(this, getSupportFragmentManager(), (byte) 2);

        // Set up the ViewPager with the sections adapter.
        viewPager = findViewById(R.id.container);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        coordinatorLayout = findViewById(R.id.main_content);
        viewPager.setAdapter(pagerAdapter);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        setupTabs();
        TabUtils.updateTabs(tabLayout);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new ClickHandler(this, (byte) 5));

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // Both settings are stored as strings and parsed; a non-numeric value throws
        // NumberFormatException during onCreate.
        fontSize = Integer.parseInt(pref.getString("font_size", "24"));
        rasiChartStyle = Integer.parseInt(pref.getString("rasi_chart_style", "1"));

        // Each chart flag takes its boolean preference under the key exactly as written, with true
        // when the key is absent.
        chartOptions.ucham = pref.getBoolean("pref_ucham", true);
        chartOptions.neecha = pref.getBoolean("pref_neecha", true);
        chartOptions.moolaThrikona = pref.getBoolean("pref_moolaThrikona", true);
        chartOptions.swaShetram = pref.getBoolean("pref_pref_swaShetram", true);
        chartOptions.jupiterAspect = pref.getBoolean("pref_jupitarAspect", true);
        chartOptions.mowddyam = pref.getBoolean("pref_mowddyam", true);
        chartOptions.retardation = pref.getBoolean("pref_retardetion", true);
        int papaMethodInt = Integer.parseInt(pref.getString("papa_calculation_method", "0"));
        papaMethodFlag =  (papaMethodInt == 0);

        Typeface currentFontType = Typeface.create("", Typeface.NORMAL);
        SharedPreferences preferences = getSharedPreferences("ProphetPref", Context.MODE_PRIVATE);

        // Falls back to a fixed default time string when nothing has been saved yet.
        String strTime = preferences.getString(PREFERENCES_SAVED_TIME, "01 Jan 2020, 12:00 AM");
        birthTime = VedicCalendar.parseDateTime(strTime);
        setTitle("Horoscope");

        // The default place has five fields; with ",Unknown" appended it has six, and a place
        // saved by refreshChart becomes seven.
        String place = preferences.getString(PREFERENCES_SAVED_PLACE, "WASHINGTON DC,38:55N,77:2W,-5:0,Eastern Daylight")
                + ",Unknown";

        placeDetails = place.split(",");
        // A blank or one-character description is replaced. For example, "A,B,C,D,,..." splits
        // with an empty index 4, which becomes "Unknown"; String.split keeps inner empty fields.
        if (placeDetails[4].length() < 2) placeDetails[4] = "Unknown";
        this.latitude = VedicCalendar.parseLatLong(placeDetails[1]);
        this.longitude = VedicCalendar.parseLatLong(placeDetails[2]);
        this.timeZone = VedicCalendar.parseTimeOffset(placeDetails[3]);
        // Same computation as refreshChart, but without the tab refresh or the preference save.
        ascendantDegree = AstroChart.sunLongitudeAt(birthTime, this.timeZone);
        planetPositions = AstroChart.lunarLongitudes(birthTime, this.timeZone);
        chart = new AstroChart(latitude, longitude, timeZone, birthTime.getTime());
    }

    @Override
    public final boolean onCreateOptionsMenu(@NonNull Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.horoscope_menu, menu);
        // After inflating, the tab-chips item is handed to TabUtils for its setup before the menu
        // is shown.
        TabUtils.setupMenuItem(this, menu.findItem(R.id.itemTabChips));
        return true;
    }

    @Override
    public final boolean onMenuOpened(int featureId, @NonNull Menu menu) {
        // Runs every time the menu opens, so the item states follow the current activity state.
        MenuHelper.prepareMenu(this, menu);
        return super.onMenuOpened(featureId, menu);
    }

    //***************************************************************************************
    //Processes Options menu clicks
    //***************************************************************************************
    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Every handled id returns true; unknown ids fall through to the superclass.
        int itemId = item.getItemId();
        DrawerBasicActivity activity = this.activity;
        switch (itemId) {
            case R.id.itemNow:
                showNowDialog();
                return true;
            case R.id.itemDateTime: {            //Enter date and time
                // Same picker as option 0 of showOptionDialog, seeded with the current birthTime.
                Calendar birthTime = this.birthTime;
                DelegateHolder dateTimeListener = new DelegateHolder(this, (byte) 18);
                new DateTimePickerDialog(activity, birthTime, dateTimeListener, (byte) 2).show();
                return true;
            }
            case R.id.itemTime: {                //Enter time
                int birthHour = birthTime.get(Calendar.HOUR_OF_DAY);
                int birthMinute = birthTime.get(Calendar.MINUTE);
                // The false argument asks for a 12-hour clock display.
                TimePickerDialog timePickerDialog = new TimePickerDialog(this, timeSetListener, birthHour, birthMinute, false);
                timePickerDialog.show();
                return true;
            }
            case R.id.itemDate:                //Enter date
                int birthYear = birthTime.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, as DatePickerDialog expects, so March is passed as
                // 2.
                int birthMonth = birthTime.get(Calendar.MONTH);
                int birthDay = birthTime.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(this, dateSetListener, birthYear, birthMonth, birthDay);
                datePickerDialog.show();
                return true;
            case R.id.itemPlaceOld:            //Select place
                // Request code 10 routes the result to the PlacePicker branch of onActivityResult.
                startActivityForResult(PlacePicker.createIntent(this), 10);
                return true;
            case R.id.itemPlace:        //Enter Place details
                PlaceSearchDialogFragment.newInstance(0, "Place of Birth").show(getSupportFragmentManager(), "Horoscope_place");
                return true;
            case R.id.itemTabChips:        //Let the user change visible tab chips
                TabUtils.showTabChooser(this, tabLayout, viewPager, "Horoscope");
                return true;
            case R.id.itemBrowseCloud: {

                Context context = getApplicationContext();

                Intent intent = new Intent(context, CustomerListView.class);
                // Opens the list with gender Unknown, and request code 20 brings the chosen
                // customer back through onActivityResult.
                intent.putExtra("Gender", Gender.Unknown.toString());
                startActivityForResult(intent, 20);
                return true;
            }
            case R.id.itemSaveToCloud: {
                // A blank or whitespace-only name shows a prompt to fill in the Name row instead
                // of the save dialog.
                String name = customerName.trim();
                if (name.isEmpty()) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
                    alertBuilder.setIcon(R.drawable.save); //Icon
                    alertBuilder.setTitle("Save Customer");
                    alertBuilder.setMessage("Please enter the customer's name in the Name row of the first tab, then save again.");
                    alertBuilder.setPositiveButton("OK", new HoroscopeDialogClickListener(this, (byte) 3));
                    alertBuilder.show();
                    return true;
                }
                Gender gender = this.gender;
                Date time = birthTime.getTime();
                // Saves the five place fields without the trailing "..." field that refreshChart
                // adds.
                String place = placeDetails[0] + "," + placeDetails[1] + "," + placeDetails[2] + "," + placeDetails[3] + "," + placeDetails[4];
                String star = VedicCalendar.formatNakshatraPada(planetPositions[0], true);
                String message = "These details will be saved in the customer database:\n\n" +
                        "Name: " + name ;

                message += "\nGender: " +gender.toString();

                // The regex matches a comma not followed by whitespace, so "A,38:55N" displays as
                // "A, 38:55N", while "A, B" is left as it is.
                String listSeparator = ",(?!\\s)";
                message += "\nBirth time: " + VedicCalendar.formatDateTime(time) +
                        "\nPlace: " + place.replaceAll(listSeparator, ", ") +
                        "\nStar: " + star;
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
                alertBuilder.setIcon(R.drawable.save); //Icon
                alertBuilder.setTitle("Save Customer");
                alertBuilder.setMessage(message);
                // The listener receives the same name, gender, time, place and star that the
                // message shows, so what is saved matches what the user confirmed. Cancel with a
                // null listener only dismisses the dialog.
                alertBuilder.setPositiveButton("Save",
                        new SaveCustomerListener(this, name, gender, time, place, star, (byte) 1));
                alertBuilder.setNegativeButton("Cancel", null);
                alertBuilder.show();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_PHONE_STATE:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    SnackMessage.make(coordinatorLayout, "Read phone state (IMEI) permission has been granted", Snackbar.LENGTH_SHORT).show();
                else
                    SnackMessage.make(coordinatorLayout, "Read phone state (IMEI) permission was not granted", Snackbar.LENGTH_SHORT).show();
                // The phone-state code returns without calling super; any other request code falls
                // through to the superclass.
                return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
