/*
 * Lets the user pick a date, time and place for an ephemeris and hands them on to Ephemeris2.
 * birthTime and Place are edited through option-menu pickers, a wheel dialog, a "now" button and a
 * map activity, and each edit redraws lblTime through updateTimePlaceLabel. The label text is also
 * read back as data: the OK handler takes the year from it and saves its date-time part. Before
 * going on, the OK handler checks registration, which reads a stored code and a shortened device
 * ID that needs the read-phone-state permission. It also validates the place string, and only then
 * saves both values to the "ProphetPref" preferences.
 */
package bramevik.prophet.astrology.english;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NavUtils;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Holds the working date, time and place as fields. All listeners write to these fields through
 * Ephemeris0.this, so each edit lands on the same activity state.
 */
public class Ephemeris0 extends AppCompatActivity {
    /**
     * Starts as the current time when the activity object is built and is replaced by a fresh
     * current time in onCreate.
     */
    Calendar birthTime = Calendar.getInstance();
    TextView lblTime;
    /**
     * Place string in the form the stored default uses: name, latitude, longitude and zone offset,
     * separated by commas. It comes from preferences or from the map activity's result.
     */
    String Place = "";
    String NameStr = "Ephemeris";


    /**
     * The label text is date-time, "@ ", then place. With the pattern "dd MMM yyyy, hh:mm a", the
     * day is chars 0-1 and the month is chars 3-5, so the year sits at chars 7-10. The OK handler
     * depends on both that position and the "@" split, so changing this pattern changes what it
     * reads. lblTime must already be bound, which onCreate does before its first call here.
     */
    private void updateTimePlaceLabel() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
        lblTime.setText(sdf.format(birthTime.getTime())+ "@ "+Place);
        // The title is reset to NameStr on every redraw, replacing the "Ephemeris" set in onCreate
        // with the field's value.
        setTitle(this.NameStr);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.horo_data_in, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true; anything else returns whatever the superclass decides.
        boolean retVal = true;
        switch (item.getItemId()) {
            case R.id.itemDate: {
                // Both pickers are seeded from birthTime, so they open on the current selection
                // rather than today.
                new DatePickerDialog(this, DateListener, this.birthTime.get(Calendar.YEAR),
                        this.birthTime.get(Calendar.MONTH),
                        this.birthTime.get(Calendar.DAY_OF_MONTH)).show();
                break;
            }
            case R.id.itemTime: {
                // The false flag asks for a 12-hour picker, matching the "hh:mm a" label format.
                new TimePickerDialog(this, TimeListener,
                        this.birthTime.get(Calendar.HOUR_OF_DAY),
                        this.birthTime.get(Calendar.MINUTE), false).show();
                break;
            }
            case android.R.id.home:
                // This is called when the Home (Up) button is pressed
                // in the Action Bar.
                NavUtils.navigateUpFromSameTask(this);
                break;
            default:
                retVal = super.onOptionsItemSelected(item);

        }
        return retVal;
    }

    // OnDateSetListener is called after the user sets the Date in the Dialog
    DatePickerDialog.OnDateSetListener DateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            // DatePickerDialog passes a zero-based month, the same convention as Calendar.MONTH,
            // so it is stored without adjustment. Only the date fields change and the time of day
            // is kept.
            Ephemeris0.this.birthTime.set(Calendar.YEAR, year);
            Ephemeris0.this.birthTime.set(Calendar.MONTH, monthOfYear);
            Ephemeris0.this.birthTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            Ephemeris0.this.updateTimePlaceLabel();
        }
    };

    // OnTimeSetListener is called after the user sets the time in the Dialog
    TimePickerDialog.OnTimeSetListener TimeListener = new TimePickerDialog.OnTimeSetListener() {
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // Only hour and minute change; the date and seconds already in birthTime stay as they
            // were.
            Ephemeris0.this.birthTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
            Ephemeris0.this.birthTime.set(Calendar.MINUTE, minute);
            Ephemeris0.this.updateTimePlaceLabel();
        }
    };

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_IMEI = 0;
    private Toolbar toolbar;
    private DrawerLayout drawer;

    /**
     * Returns null when the permission is missing, when the ID is null, or when it is shorter than
     * 10 chars. Otherwise it keeps the last 8 chars, so a 15-char ID yields chars 7 to 14,
     * optionally passed through General.StrigToDigit. Without the permission it only starts a
     * request and returns null at once; the grant arrives later and this call is not repeated.
     */
    private String GetShortIMIE(Boolean ToDigit) {
        String IMEI = null;
        // Check if the read phone state permission has been granted
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            requestReadPhoneStatePermission();
        } else {
            //permission granted
            TelephonyManager tm = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
            IMEI = tm.getDeviceId();
            if ((IMEI == null) || (IMEI.length() < 10)) {
                return null;
            }
            // Take the last 8 characters of the device ID.
            IMEI = IMEI.substring(IMEI.length()-8);
            if (ToDigit) IMEI = General.StrigToDigit(IMEI);
        }
        return IMEI;
    }

    /*  Shows a {@link Snackbar} to request the read phone state permission. */
    private void requestReadPhoneStatePermission() {
        // Provide an additional rationale to the user if the permission was not granted
        // and the user would benefit from additional context for the use of the permission.
        // For example if the user has previously denied the permission.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
            // Display a SnackBar with a button to request the missing permission.
            Snackbar.make(drawer, "Read phone state permission is needed to get the IMEI of this device",
                    Snackbar.LENGTH_INDEFINITE).setAction("OK", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityCompat.requestPermissions(Ephemeris0.this, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_IMEI);
                }
            }).show();

        } else {
            // Permission has not been granted yet. Request it directly.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_IMEI);
        }
    }
    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the read-phone-state request is handled here: a one-element grant shows a
        // confirmation, and anything else shows a denial. Other codes go to the superclass.
        // Neither branch retries reading the ID.
        if (requestCode == REQUEST_IMEI) {
            // Request for read phone state permission.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission has been granted.
                Snackbar.make(drawer, "Read phone state (IMEI) permission has been granted", Snackbar.LENGTH_SHORT).show();
            } else {
                // Permission request was denied.
                Snackbar.make(drawer, "Read phone state (IMEI) permission was not granted", Snackbar.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The stored code defaults to "?"; that value yields false without parsing. Any other value is
     * parsed as a long, so a non-numeric stored string makes parseLong throw. The short digit ID,
     * which may be null when the permission is missing, goes with it to General.isRegCodeValid.
     * Calling this may itself pop up the permission request.
     */
    protected Boolean isRegistered() {
        SharedPreferences mySharedPreferences = getSharedPreferences("ProphetPref", Activity.MODE_PRIVATE);
        String RegCode = mySharedPreferences.getString("RegistrationCode", "?");
        String IMEI = this.GetShortIMIE(true);
        return RegCode == "?" ? false : General.isRegCodeValid(Long.parseLong(RegCode), IMEI);
    }
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the one the map button uses. A cancelled or failed result leaves Place
        // unchanged.
        if ((requestCode == 0) && (resultCode == RESULT_OK)) {
            this.Place = data.getStringExtra("SelectedPlace");
            this.updateTimePlaceLabel();
        }
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Kept final so the OK handler's inner class can write "PlaceE" and "TimeE" to the same
        // preferences.
        final SharedPreferences mySharedPreferences = getSharedPreferences("ProphetPref",
                Activity.MODE_PRIVATE);
        setContentView(R.layout.ephemeris0);
        setTitle("Ephemeris");

        //Action bar on Top.
        //  Action Bar Start .
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar must be the support action bar before getSupportActionBar is used on the
        // next line.
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //  Action Bar End .

        // Navigation Drawer function start.
        this.drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        android.support.v7.app.ActionBarDrawerToggle toggle = new android.support.v7.app.ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // Syncs the toggle icon with the drawer's current open or closed state.
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        final Ephemeris0 ephemeris = this;
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        // Flips the tapped item's checked state and closes the drawer before
                        // navigating.
                        if (menuItem.isChecked()) {
                            menuItem.setChecked(false);
                        } else {
                            menuItem.setChecked(true);
                        }
                        drawer.closeDrawers();
                        switch (menuItem.getItemId()) {
                            case R.id.nav_horoscope: {
                                Intent myIntent0 = new Intent(ephemeris, HoroscopeActivity0.class);
                                // With CLEAR_TOP, an existing instance of the target in the task
                                // has the activities above it removed instead of getting a new
                                // copy stacked on top.
                                myIntent0.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(myIntent0);
                                break;
                            }
                            case R.id.nav_Ephemeris: {
                                // Choosing this screen from its own drawer starts Ephemeris0 again
                                // with the same flags.
                                Intent myIntent2 = new Intent(ephemeris, Ephemeris0.class);
                                myIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(myIntent2);
                                break;
                            }
                            case R.id.nav_Compatibility: {
                                Intent myIntent1 = new Intent(ephemeris, CompatibilityActivity0.class);
                                myIntent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(myIntent1);
                                break;
                            }
                            case R.id.nav_RasiTurn: {
                                Intent myIntent3 = new Intent(ephemeris, RasiTurnActivity0.class);
                                myIntent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(myIntent3);
                                break;
                            }
                        }

                        return true;
                    }
                });
        // Reuses the last place saved by the OK button, falling back to a fixed default place
        // string.
        this.Place = mySharedPreferences.getString("PlaceE",
                "TRIVANDRUM,8:31N,77:0E,+5:30");
        // lblTime is bound next; updateTimePlaceLabel at the end of the setup needs it.
        this.birthTime = Calendar.getInstance();
        this.lblTime = (TextView) findViewById(R.id.birthDateTimeEph);

        // Add listener to Now
        ImageButton BtnNow = (ImageButton) findViewById(R.id.ButtonNowEph);
        BtnNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show dialog box
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ephemeris);
                alertDialogBuilder.setIcon(R.drawable.stopwatch);

                alertDialogBuilder.setTitle("Now: " +
                        Calendar.getInstance().getTime().toLocaleString());
                alertDialogBuilder
                        .setMessage("Update horoscope with time now?")
                        .setCancelable(false)
                        .setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog, int id) {
                                        // Replacing the whole Calendar also resets seconds and
                                        // milliseconds. Every listener reaches birthTime through
                                        // the field, so all of them see the new object.
                                        Ephemeris0.this.birthTime = Calendar.getInstance();
                                        Ephemeris0.this.updateTimePlaceLabel();
                                    }
                                })
                        .setNegativeButton("No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                AlertDialog alertDialog = alertDialogBuilder.create();
                // show it
                alertDialog.show();
            }
        });
        // Draws the label once with the loaded place and the current time.
        this.updateTimePlaceLabel();

        // Add listener to DateTime, wheel!
        ImageButton BtnDateTime = (ImageButton) findViewById(R.id.ButtonDateTimEph);

        BtnDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wheel dialog gets birthTime as its start value and returns the chosen
                // Calendar c when Done is pressed.
                DatePickerWheelDailog dp = new DatePickerWheelDailog(Ephemeris0.this, Ephemeris0.this.birthTime,
                        new DatePickerWheelDailog.DatePickerListner() {
                            public void OnDoneButton(Dialog datedialog, Calendar c) {
                                datedialog.dismiss();
                                // Fields are copied one by one from c into birthTime, so birthTime
                                // keeps its own object, seconds and zone.
                                Ephemeris0.this.birthTime.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY));
                                Ephemeris0.this.birthTime.set(Calendar.MINUTE, c.get(Calendar.MINUTE));
                                Ephemeris0.this.birthTime.set(Calendar.YEAR, c.get(Calendar.YEAR));
                                Ephemeris0.this.birthTime.set(Calendar.MONTH, c.get(Calendar.MONTH));
                                Ephemeris0.this.birthTime.set(Calendar.DAY_OF_MONTH,
                                        c.get(Calendar.DAY_OF_MONTH));
                                Ephemeris0.this.updateTimePlaceLabel();
                            }
                            public void OnCancelButton(Dialog datedialog) {
                                datedialog.dismiss();
                            }
                        });
                dp.show();
            }
        });

        // Add listener to map button
        ImageButton mapButton = (ImageButton) findViewById(R.id.ButtonPlaceEph);
        mapButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(ephemeris, MyMapActivity.class);
                // Request code 0 routes the result to onActivityResult, which reads the
                // "SelectedPlace" extra.
                startActivityForResult(myIntent, 0);
            }
        });

        // Add listener to OK buttion
        ImageButton mOKbutton = (ImageButton) findViewById(R.id.ButtonOKEph);
        mOKbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isRegistered runs on every press, and it can trigger the permission request.
                Boolean isReg = Ephemeris0.this.isRegistered();
                // The year is parsed from label chars 7-10, where updateTimePlaceLabel's pattern
                // puts yyyy. Unregistered users are blocked for any year other than the one named
                // in the dialog title.
                if (!isReg && (Integer.parseInt(
                        Ephemeris0.this.lblTime.getText().toString().substring(7, 11))
                        != 2017)) {
                    AlertDialog alertDialog =
                            new AlertDialog.Builder(ephemeris)
                                    .setTitle("Year should be 2017")
                                    .setMessage("Please buy application from Google Play Store or Register to lift this limitation.")
                                    .setPositiveButton("BuyApp",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Go to the market to upgrade to the pro version
                                                    Intent marketIntent = new Intent
                                                            (Intent.ACTION_VIEW,
                                                                    Uri.parse("https://play.google" +
                                                                            ".com/store/apps/details" +
                                                                            "?id=bramevik.prophet" +
                                                                            ".astrology.english" +
                                                                            ".pro"));
                                                    // Opens the store page for the paid package and then
                                                    // finishes this activity.
                                                    Ephemeris0.this.startActivity(marketIntent);
                                                    // close this activity
                                                    finish();
                                                }
                                            })
                                    .setNeutralButton("Register",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Register only finishes this activity; it opens no
                                                    // registration screen.
                                                    finish();
                                                }
                                            })
                                    .setNegativeButton("Cancel",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                }
                                            })
                                    .setIcon(R.drawable.register).create();
                    alertDialog.show();
                } else {
                    // A result longer than 3 chars is treated as a message about the place and
                    // shown as a toast, and nothing is saved. A shorter result lets the flow go
                    // on.
                    String suggest = General.ValidateLatLonTimeZone(Ephemeris0.this.Place);
                    if (suggest.length() > 3) {
                        Toast.makeText(ephemeris, suggest, Toast.LENGTH_LONG).show();
                    } else {
                        SharedPreferences.Editor editor = mySharedPreferences.edit();
                        editor.putString("PlaceE", Ephemeris0.this.Place);
                        // Saves only the label text before "@", which is the formatted date-time
                        // with its trailing space, not birthTime itself.
                        editor.putString("TimeE",
                                Ephemeris0.this.lblTime.getText().toString().split("@")[0]);
                        // commit writes synchronously, so both values are stored before Ephemeris2
                        // is started.
                        editor.commit();
                        // make an intent to invoke the activity
                        Intent myIntent = new Intent(ephemeris, Ephemeris2.class);
                        startActivity(myIntent);
                    }
                }
            }
        });
    }
}
