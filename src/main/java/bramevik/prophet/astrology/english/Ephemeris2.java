/*
 * Ephemeris screen that keeps a chosen place (latitude, longitude, time zone) and a Calendar
 * moment. From these it computes an AstroChart along with sun and lunar longitude values, and
 * shows them in eight tabs through a ChartPagerAdapter. Date, time and place changes from pickers,
 * wheel dialogs, place search or an activity result all end in updateEphemeris. That method
 * recomputes, refreshes the pager and saves place and time under "ProphetPref" so onCreate can
 * restore them. Fragments attached to this activity receive it as their input source or place
 * listener.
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
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.Calendar;

import unnamed.ArrayUtils;
import unnamed.AstroChart;
import unnamed.CancelClickListener;
import unnamed.ChartFragment;
import unnamed.ChartPagerAdapter;
import unnamed.CustomerCallbacks;
import unnamed.DateSetListener;
import unnamed.DateTimePickerDialog;
import unnamed.DegreeListener2;
import unnamed.DialogDismissListener;
import unnamed.EphemerisClickListener;
import unnamed.FragmentHost;
import unnamed.MenuHelper;
import unnamed.MenuItemListener;
import unnamed.MultiPurposeHolder;
import unnamed.PermissionUtils;
import unnamed.PlacePicker;
import unnamed.PlaceSearchDialogFragment;
import unnamed.PlaceSelectListener;
import unnamed.RiseSetListener;
import unnamed.SnackMessage;
import unnamed.SubscribeListener;
import unnamed.TabUtils;
import unnamed.TaggedHolder;
import unnamed.TimeSetListener;
import unnamed.UpdateTimeListener;
import unnamed.VedicCalendar;
import unnamed.WheelDialog;

public class Ephemeris2 extends DrawerBasicActivity
        implements     FragmentHost ,
        CustomerCallbacks {

    public float fontSize = 24.0F;
    public int rasiChartStyle = 0;
    public static boolean   isAuthorised = false;    // default, not authorized
    public Calendar calendar = Calendar.getInstance();
    /**
     * Place fields are split on commas: index 1 is latitude, 2 is longitude, and 3 is the
     * time-zone offset. The six empty strings keep those indexes valid before any place is loaded.
     */
    public String[]  placeParts = {"","","","","",""} ;
    public double ayanamsaValue  ;
    public double latitude , longitude ,  timeZone;
    public CoordinatorLayout coordinatorLayout;

    public ChartPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public TabLayout tabLayout;

    /**
     * Stays null until updateEphemeris has run. showOptionDialog cases 8 and 10 read from it.
     */
    public AstroChart horoscope = null;
    public double [] planetPositions;



    public final TimeSetListener timeSetListener = new TimeSetListener (this, (byte) 1);
    public final DateSetListener dateSetListener = new DateSetListener (this, (byte) 0 );

    @Override
    public final void onAttachFragment(Fragment fragment) {
        // Fragments are wired to this activity as they attach, so they have their inputs and
        // listener before they use them.
        if (fragment instanceof    ChartFragment )
            ( (   ChartFragment ) fragment    ). inputs = this;
        if (fragment instanceof PlaceSearchDialogFragment)
            ( (PlaceSearchDialogFragment ) fragment  )
                    . listener = this;
    }

    public final void updateEphemeris()
    {
        // Both longitude arrays are computed before the chart is built, and the pager is refreshed
        // only after all three are set, so the tabs read one consistent moment. If the AstroChart
        // constructor throws, horoscope stays null.
        horoscope = null;
        ayanamsaValue =    AstroChart.sunLongitudeAt(calendar, timeZone);

        planetPositions  = AstroChart.lunarLongitudes(calendar, timeZone  );

        horoscope = new  AstroChart(latitude, longitude, timeZone, calendar.getTime());
        pagerAdapter.refresh();

        // Tab labels and icons are reapplied after the refresh because a TabLayout bound with
        // setupWithViewPager rebuilds its tabs from the adapter when the adapter reports a change.
        setupTabs();
        TabUtils.adjustTabs(tabLayout );
        SharedPreferences.Editor editor2 =
                getSharedPreferences("ProphetPref", MODE_PRIVATE).edit();
        // Only the first five place fields are saved, plus a trailing comma. For example,
        // "WASHINGTON DC,38:55N,77:2W,-5:0,Eastern Daylight," has its indexes 1 to 3 parsed again
        // on the next onCreate.
        editor2.putString(  "PlaceEph",
                placeParts[0] +","+
                        placeParts[1] +","+
                        placeParts[2] +","+
                        placeParts[3] +","+
                        placeParts[4] + "," );
        // onCreate in this class does not read TimeEph back. It always starts from the current
        // time.
        editor2.putString("TimeEph", VedicCalendar.
                formatDateTime(
                        calendar.getTime() ));
        // commit writes synchronously and returns only after the preferences are stored.
        editor2.commit();
    }

    public final void showSubscribeDialog()
    { new AlertDialog. Builder(activity)  .setTitle("Year should be 2023")
       .setMessage("Please SUBSCRIBE or REGISTER to lift this limitation.")
            .setPositiveButton("SUBSCRIBE",    new SubscribeListener(this, (byte) 0))
            .setNeutralButton("Register",     new SubscribeListener(this, (byte) 1 ))
            .setNegativeButton("Cancel", new DialogDismissListener((byte) 3 ) )
            .setIcon(R.drawable.register).create().show(); }

    /**
     * Returns true only when the stored RegistrationCode matches a value derived from the device
     * id. On Android Q and later, or while READ_PHONE_STATE is not granted, imei stays null and
     * the result is false. A missing permission either shows a rationale snackbar or requests it
     * with code 1, which onRequestPermissionsResult handles. Even then this call itself still
     * returns false.
     */
    public final Boolean checkRegistration() {
        SharedPreferences prophetPref = getSharedPreferences
                ("ProphetPref", MODE_PRIVATE);
        String lastChecked = prophetPref.getString(
                "RegistrationCode","?" );
        String imei = null;
        if (  Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (  PermissionUtils.checkPermission(this, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (PermissionUtils.shouldShowRationale(this)) {
                    SnackMessage.make(coordinatorLayout, "Read phone state permission is needed to get the IMEI of this device",
                            -2)
                            .setAction("OK", new EphemerisClickListener(  this, (byte) 0 ))
                            .show();
                } else {
                    PermissionUtils.requestPermissions(this,
                            new String[]{Manifest.permission.READ_PHONE_STATE},
                            1);  }
            } else {         TelephonyManager telephonyManager
                        = (TelephonyManager) getBaseContext(). getSystemService(Context.TELEPHONY_SERVICE);
                if (   Build.VERSION.SDK_INT < Build.VERSION_CODES.Q )
                {
                    String deviceid = null;
                    if (   Build.VERSION.SDK_INT < Build.VERSION_CODES.Q )
                        deviceid =      telephonyManager.getDeviceId();

                    // A device id needs at least 10 characters, and only its last 8 are kept. A
                    // shorter or null id leaves imei null.
                    if ( deviceid !=null && deviceid.length() >= 10 )
                    {
                        String deviceidReverse = deviceid.substring( deviceid.length() -8 );

                        char  a=0 ;
                        char[] deviceidArray = deviceidReverse.toCharArray();
                        // hex letters A-F and a-f become the digits 0-5, any other non-digit becomes '0'
                        for (int j =0; j< deviceidArray.length; j++)
                        {
                            a  = deviceidArray[j];
                            // Characters outside '0' to '9' (48 to 57) are remapped. For example,
                            // 'A' (65) minus 17 gives 48, which is '0', and 'f' (102) minus 49
                            // gives 53, which is '5'.
                            if (a <=47 || a >=58 ) {
                                if (a>64 && a <71 )   {
                                    a -=17; deviceidArray[j]= a;   }

                                else if (a>96 && a <103 )   {
                                    a -=(41+8); deviceidArray[j]= a;   }
                                else
                                { a='0';  deviceidArray[j]= a;    }
                            }
                        }
                        imei = String.valueOf( deviceidArray );
                    }

                }
            }
        }
        if (lastChecked == "?" ) return false;
        else {
            // parseLong throws NumberFormatException if the stored code is not numeric.
            long registrationID = Long.parseLong(lastChecked);
            int salt = 6;
            if (imei == null)  return false;  // IMEI not defined
            if  (imei.length() < 8 )  return false;
            // The last 7 digits are reversed and checked against (digits + 3) * 6 + 987, since
            // salt/2 is integer 3. For imei "12345678", "2345678" reversed is "8765432", and
            // (8765432 + 3) * 6 + 987 = 52593597.
            String imeiReverse = imei.substring(imei.length() -7);
            String imeiField = "";
            for (int j =0; j<  imeiReverse.length(); j++)
                {   imeiField +=  imeiReverse.charAt(imeiReverse.length() -  1 - j  );     }
            if (    registrationID ==  (  ( Long.parseLong(imeiField ) + salt/2 )  * salt ) +987 )
            { return true;
            }
        }
        return false;
    }


    @Override
    public final void showOptionDialog(int id, int colorSelected) {
        switch (id) {
            case 0: // date

                {Calendar t0 = calendar;

                    DateTimePickerDialog dtDialog = new DateTimePickerDialog(
                            activity, t0, new PlaceSelectListener( this, (byte) 14 ) );

                    dtDialog.show();    }

                break;
            case 1:   // place

                // The chosen place comes back through onPlaceSelected, because onAttachFragment
                // sets this activity as the fragment's listener.
                PlaceSearchDialogFragment fragment = PlaceSearchDialogFragment.newInstance(0, "Place of Ephemeris");
                fragment.show(getSupportFragmentManager(), "Horoscope_place");
                break;
            case 2:   // time zone
                String firstT = null;
                // The wheel opens at the current time-zone text, placeParts[3].
                firstT = placeParts[3];

                new WheelDialog (activity, firstT,    new MultiPurposeHolder( this ,(byte) 15) ) .show();

                break;
            case 8:   // 	Month/Day
                // Cases 8 and 10 seed the wheels from horoscope.chart, so updateEphemeris must
                // have run first.
                int fixMonth = horoscope.chart.year;
                int Month = horoscope.chart.month;
                int Day = horoscope.chart.day;
                 new WheelDialog (activity, fixMonth, Month, Day  ,
                        new TaggedHolder( this , (byte) 15 ))  .show();
                break;
            case 10: // time
                int t10 =0;
                // The first wheel value is 1 when chart.isSetting is true and 0 otherwise.
                if (horoscope.chart.isSetting) t10=1;
                int theHour = horoscope.chart.nazhika;
                int theMinute=horoscope.chart.vinazhika;
                DegreeListener2 riser  = new  DegreeListener2 ( this,(byte) 17 )   ;

                 new WheelDialog   (activity, t10, theHour, theMinute, (RiseSetListener) riser )
                         .show();

                break;
            case 100:
                AlertDialog.Builder dlgBuilder = new       AlertDialog.Builder(activity);


                 dlgBuilder. setIcon(R.drawable.stopwatch);
                // The title shows the current time, and Yes hands off to UpdateTimeListener.
                String sRight = "Now: " + Calendar.getInstance().getTime().toLocaleString();
                dlgBuilder. setTitle(sRight);

                dlgBuilder. setMessage("Update horoscope with time now?" )
                        .setCancelable(false)
                        .setPositiveButton("Yes",
                                new UpdateTimeListener( this,  (byte) 0 ) )
                        .setNegativeButton("No",
                                new CancelClickListener((byte) 3 ));
                android.app.AlertDialog alert = dlgBuilder .create();

                 alert.show();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPlaceSelected(int sex, String place) {
        // A validation message longer than 3 characters counts as an error. A shorter one, such as
        // an empty string, lets the place through.
        String message = VedicCalendar.validatePlace(place);
        if (message.length()>3) {
            Toast toast =   Toast.makeText(activity, message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 0, 100);
            toast.show();

            return;
        }
        // If ok


        placeParts = place.split(",");
        latitude =  VedicCalendar.parseLatLong ( placeParts[1] );
        longitude = VedicCalendar.parseLatLong ( placeParts[2] );
        timeZone = VedicCalendar.parseTimeOffset(placeParts[3] );

        updateEphemeris();

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 returns a place string in the "SelectedPlace" extra, which is validated
        // and parsed the same way as in onPlaceSelected.
        if (requestCode  ==    0 ){
            if (resultCode == RESULT_OK) {
                String place = data.getStringExtra("SelectedPlace");
                String message = VedicCalendar.validatePlace(place);
                if (message.length()>3) {
                    Toast.makeText(activity, message,
                            Toast.LENGTH_LONG).show();
                    return;
                }
                placeParts = place.split(",");
                // If ok
                SharedPreferences.Editor editor2 =
                        getSharedPreferences("ProphetPref", MODE_PRIVATE).edit();
                editor2.putString(  "PlaceEph",  place); editor2.commit();
                latitude =  VedicCalendar.parseLatLong ( placeParts[1] );
                longitude = VedicCalendar.parseLatLong ( placeParts[2] );
                timeZone = VedicCalendar.parseTimeOffset(placeParts[3] );
                updateEphemeris();

            }
        }

        // Code 10 matches the startActivityForResult call in the itemPlaceOld menu case.
        if (requestCode == 10) {
            PlacePicker.handleResult(this, resultCode, data,new MenuItemListener(this,
                    (byte) 5 ));   }
    }


    @Override
    public final void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        // The extra is read under the key exactly as spelled, so the sender must use the same
        // spelling. The field is static, so the value is shared across instances.
        isAuthorised  =  intent.getBooleanExtra( "isAuthrised", false);


        pagerAdapter = new ChartPagerAdapter(this, getSupportFragmentManager(), (byte)1 );
        // These views come from activity_material, which super.onCreate has already set as the
        // content view.
        viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);

        tabLayout = (TabLayout) findViewById(R.id.tabs);

        tabLayout.setupWithViewPager(viewPager);


        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.main_content);
        setupTabs();
        TabUtils.adjustTabs(tabLayout   );

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new EphemerisClickListener(this, (byte) 1 ));

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this );

        // Preference values are stored as strings and parsed with Integer.parseInt, so a
        // non-numeric value throws.
        fontSize = Integer.parseInt(prefs.getString("font_size", "24"));
        rasiChartStyle = Integer.parseInt(prefs.getString("rasi_chart_style", "0"));
        float rasiChartSize = Integer.parseInt(prefs.getString("rasi_chart_size", "100"));
        int nosInARow = Integer.parseInt(prefs.getString("rasi_chart_nos_in_a_row", "1"));
        Typeface typeFace = Typeface.create("", Typeface.NORMAL);

        String place = getSharedPreferences("ProphetPref", MODE_PRIVATE)
                .getString("PlaceEph","WASHINGTON DC,38:55N,77:2W,-5:0,Eastern Daylight, " );
        // Appending ",Unknown" makes the split yield more fields than are saved. For example, a
        // saved "X,lat,lon,tz,name," becomes "X,lat,lon,tz,name,,Unknown", which splits into seven
        // parts.
        placeParts = (place+ ",Unknown" ).split(",");

        setTitle("Ephemeris");
        latitude =  VedicCalendar.parseLatLong ( placeParts[1] );
        longitude = VedicCalendar.parseLatLong ( placeParts[2] );
        timeZone = VedicCalendar.parseTimeOffset(placeParts[3] );
        // updateEphemeris must run after pagerAdapter and tabLayout are assigned, because it
        // refreshes the one and relabels the other.
        updateEphemeris();


    }

    /**
     * These are eight fixed tabs at indexes 0 to 7, and they must match the pager's page order.
     */
    public final void setupTabs() {
        ArrayUtils.addTab( tabLayout, 0, R.drawable.one,
                "AstroDay"); ArrayUtils.addTab( tabLayout, 1, R.drawable.two, "AstroTime");
        ArrayUtils.addTab( tabLayout, 2, R.drawable.three,  "Ephemeris");
        ArrayUtils.addTab( tabLayout, 3, R.drawable.four,  "Prasna Pos");
        ArrayUtils.addTab( tabLayout, 4, R.drawable.five, "Kalahora");
        ArrayUtils.addTab( tabLayout, 5, R.drawable.six, "Death defects");
        ArrayUtils.addTab( tabLayout, 6, R.drawable.seven, "Muhoortham");
        ArrayUtils.addTab( tabLayout, 7, R.drawable.eight, "Rasi chart");
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.ephemeris_menu, menu);
        TabUtils.addTabChips(this, menu.findItem(R.id.itemTabChips));
        return true;
    }

    @Override
    public final boolean onMenuOpened(int featureId, Menu menu) {
        MenuHelper.showMenuIcons( this, menu  );
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Every handled item returns true. Anything else goes to the superclass.
        switch (item.getItemId()) {
            case R.id.itemDate:
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DATE);
                // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the month is
                // passed unchanged.
                DatePickerDialog dpd1 = new DatePickerDialog(this, dateSetListener,  year, month, day);
                dpd1.show();
                return true;
            case R.id.itemDateTime:
                {Calendar t0 = calendar;
                    DateTimePickerDialog dtDialog = new DateTimePickerDialog(activity, t0,
                            new PlaceSelectListener(  Ephemeris2.this   , (byte) 14  ));
                    dtDialog.show();    }
                return true;
            case R.id.itemTime:
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                // The final false selects 12-hour display.
                TimePickerDialog dialog = new TimePickerDialog(this, timeSetListener ,hour,  minute,
                        false);
                dialog.show();
                return true;
            case R.id.itemPlace:
                PlaceSearchDialogFragment dpd  = new PlaceSearchDialogFragment();
                Bundle args = new Bundle();
                args.putInt("Sex", 0 );
                dpd.setArguments(args);
                dpd.show(getSupportFragmentManager(), "Horoscope_place");
                return true;
            case R.id.itemPlaceOld:
                startActivityForResult(PlacePicker.createIntent(this), 10)  ;
                return true;
            case R.id.itemTabChips:
                TabUtils.showTabChips(this, tabLayout,viewPager    , "Ephemeris") ;
                return true;
            default:
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                return super.onOptionsItemSelected(item);
        }
    }




    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 is the request made in checkRegistration. Any other code is passed to the
        // superclass.
        if (requestCode == 1) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                SnackMessage.make(coordinatorLayout, "Read phone state (IMEI) permission has been granted", -1).show();
            } else {

                SnackMessage.make(coordinatorLayout, "Read phone state (IMEI) permission was not granted", -1).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


}
