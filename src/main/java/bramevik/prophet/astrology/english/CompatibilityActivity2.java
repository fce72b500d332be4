/*
 * Builds a marriage compatibility report from a female and a male birth record. Each side keeps
 * its birth time, place parts, latitude, longitude and time offset in paired fields. onCreate
 * loads these from preferences. Each edit path (date and time pickers, place search, place picker,
 * customer list) updates one side and then calls recalculate. recalculate rebuilds both charts and
 * the PanchangInfo, fills the five-row result table and the verdict, refreshes the pager tabs, and
 * writes both places and times back to preferences. The pager's fragments read the public fields
 * through the links set up in onFragmentAttached.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import bramevik.prophet.astrology.english.cloud.CustomerListView;
import bramevik.prophet.astrology.english.cloud.Gender;

import unnamed.AstroChart;
import unnamed.VedicCalendar;
import unnamed.ChartFragment;
import unnamed.ChartPagerAdapter;
import unnamed.ChartResult;
import unnamed.ClickHandler;
import unnamed.CustomerCallbacks;
import unnamed.DateSetListener;
import unnamed.DateTimePickerDialog;
import unnamed.DegreeListener2;
import unnamed.DelegateHolder;
import unnamed.DialogClickListener;
import unnamed.DialogDismissListener;
import unnamed.DismissClickListener;
import unnamed.FemaleTimeSetListener;
import unnamed.FragmentBase;
import unnamed.FragmentHost;
import unnamed.KujaDoshResult;
import unnamed.MaleTimeSetListener;
import unnamed.MenuHelper;
import unnamed.MultiPurposeHolder;
import unnamed.PanchangInfo;
import unnamed.PapaFlags;
import unnamed.PermissionUtils;
import unnamed.PlacePicker;
import unnamed.PlaceResultListener;
import unnamed.PlaceSearchDialogFragment;
import unnamed.PlaceSelectListener;
import unnamed.SaveCustomerListener;
import unnamed.SnackMessage;
import unnamed.ArrayUtils;
import unnamed.TabUtils;
import unnamed.WheelDialog;

/**
 * Keeps every input and derived result in public fields so the pager fragments can read them
 * directly. Callers pass 1 for female and 0 for male in the gender and who arguments.
 */
public class CompatibilityActivity2 extends DrawerBasicActivity implements FragmentHost, CustomerCallbacks {
    /**
     * Five rows of [number label, criterion name, grade text] that recalculate fills in this
     * order: star, papasamya, Kuja dosh, dasa overlap, equal dasa.
     */
    public final String[][] resultRows = new String[5][3];
    /**
     * Pass or fail for each row of resultRows, at the same index; the verdict is chosen only from
     * these five values.
     */
    public final boolean[] resultFlags = new boolean[5];
    /**
     * Filled in place by buildAshtakootMatch on every recalculate; its score and summary feed row
     * 0 of the result table.
     */
    public final ChartResult chartResult = new ChartResult();
    public Calendar femaleBirth;
    public Calendar maleBirth;
    public String[] placeFemaleParts;
    public String[] placeMaleParts;
    public double femaleOffset;
    public double maleOffset;
    public String summaryText;
    /**
     * Table returned by mergeCharts whose column 7 holds numeric text; recalculate parses rows 4
     * and 9 of that column as floats.
     */
    public String[][] genderTable;
    public PanchangInfo panchangInfo;
    public AstroChart maleChart;
    public AstroChart femaleChart;
    public String maleName;
    public String femaleName;
    public boolean useRasiChart;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public float fontSize;
    public float papaFemaleScore;
    public float papaDiff;
    public String resultText;
    public String[][] ashtakootTable;
    public String[] dasaOverlapParts;
    public String[] equalDasaParts;
    public String dasaSummary;
    public String verdict;
    public CoordinatorLayout mainContent;
    public String[][] compatibilityTable;
    public double femaleLatitude;
    public double femaleLongitude;
    public double maleLatitude;
    public double maleLongitude;
    /**
     * Read from the rasi_chart_style preference in onCreate; the constructor value is only a
     * placeholder until then.
     */
    public int rasiChartStyle;
    /**
     * One instance for the activity's lifetime; onCreate sets its switches from preferences before
     * the first recalculate reads it.
     */
    public final PapaFlags papaFlags = new PapaFlags();

    /**
     * The birth calendars start at the current time and are replaced in onCreate by the stored
     * times. Both names start empty, which saveCustomer treats as missing.
     */
    public CompatibilityActivity2() {
        femaleBirth = Calendar.getInstance();
        maleBirth = Calendar.getInstance();
        panchangInfo = null;
        fontSize = 16;
        papaFemaleScore = 0;
        papaDiff = 0;
        rasiChartStyle = 0;
        useRasiChart = true;
        femaleChart = null;
        maleChart = null;
        femaleName = "";
        maleName = "";
    }

    public ChartPagerAdapter pagerAdapter;
    /**
     * Listeners are created once and reused each time the date or time picker for that person is
     * opened from the menu.
     */
    public final FemaleTimeSetListener femaleTimeListener = new FemaleTimeSetListener(this, (byte) 0);
    public final DateSetListener femaleDateListener = new DateSetListener(this, (byte) 2);
    public final MaleTimeSetListener maleTimeListener = new MaleTimeSetListener(this, (byte) 0);
    public final DateSetListener maleDateListener = new DateSetListener(this, (byte) 3);

    /**
     * Points attached fragments back at this activity, so ChartFragment reads its inputs here and
     * the place search dialog reports to onPlaceSelected. Other fragment types are left as they
     * are.
     */
    @Override
    public final void onFragmentAttached(FragmentBase fragment) {
        if (fragment instanceof ChartFragment)
            ((ChartFragment) fragment).inputs = this;
        if (fragment instanceof PlaceSearchDialogFragment)
            ((PlaceSearchDialogFragment) fragment).listener = this;
    }

    /**
     * Preconditions: pagerAdapter and tabLayout must exist, and both place part arrays need at
     * least five entries, because the save step below reads indices 0 to 4.
     */
    public final void recalculate() {

        // Each chart is built from that person's latitude, longitude, time offset and birth
        // instant, so any edit to one of these needs a new recalculate.
        femaleChart = new AstroChart(femaleLatitude, femaleLongitude, femaleOffset, femaleBirth.getTime());
        maleChart = new AstroChart(maleLatitude, maleLongitude, maleOffset, maleBirth.getTime());

        panchangInfo = new PanchangInfo(femaleOffset, femaleBirth, maleOffset, maleBirth);
        ashtakootTable = panchangInfo.buildAshtakootMatch(chartResult);

        // Worked example: if row 9 column 7 is "12.5" and row 4 column 7 is "14", papaDiff is 12.5
        // - 14 = -1.5, which grades as Poor below.
        genderTable = PanchangInfo.mergeCharts(femaleChart, maleChart, papaFlags, useRasiChart);
        papaFemaleScore = Float.parseFloat(genderTable[4][7]);
        papaDiff = Float.parseFloat(genderTable[9][7]) - papaFemaleScore;

        maleKuja = maleChart.checkKujaDosh();
        femaleKuja = femaleChart.checkKujaDosh();

        // Holds the Kuja dosh description of each person, followed by a blank line and the papa
        // exception text built from the same flags.
        summaryText = "Female : " + (String) femaleKuja.description + System.getProperty("line.separator") + "Male : " + (String) maleKuja.description;
        summaryText = summaryText + "\n\n" + VedicCalendar.formatPapaExceptions(papaFlags);
        resultText = useRasiChart ? "Papasamya compatibility based on Rasi chart " : "Papasamya compatibility based on Bhava chart ";
        resultText += System.getProperty("line.separator") + genderTable[9][7] + " - " + genderTable[4][7] + " = " + papaDiff;

        // A difference of exactly zero counts as Good; only a negative difference is Poor.
        if (papaDiff < 0)
            resultText = resultText + " (Poor)";
        else
            resultText = resultText + " (Good)";


        // The female value comes from tertiaryValue and the male value from tagValue, the same
        // pairing saveCustomer uses for the star.
        compatibilityTable = panchangInfo.buildCompatibilityTable(((double[]) panchangInfo.tertiaryValue)[0], ((double[]) panchangInfo.tagValue)[0], VedicCalendar.getDayOfYear(femaleBirth), VedicCalendar.getDayOfYear(maleBirth));
        // Each value is split on '&' into a grade (index 0) and a detail (index 1), so each must
        // contain an '&' followed by text for index 1 to exist.
        dasaOverlapParts = ((String) panchangInfo.secondaryValue).split("&");
        equalDasaParts = ((String) panchangInfo.primaryValue).split("&");

        // A label is added only when the detail is longer than two characters, so very short
        // details stay unlabelled.
        if (dasaOverlapParts[1].length() > 2)
            dasaOverlapParts[1] = "Dasa overlap : " + dasaOverlapParts[1];
        if (equalDasaParts[1].length() > 2)
            equalDasaParts[1] = "Equal Dasa : " + equalDasaParts[1];

        dasaSummary = "Dasa Overlap match: " + dasaOverlapParts[0] + "\nEqual Dasa match: " + equalDasaParts[0];


        resultRows[0][0] = " 1. ";
        resultRows[0][1] = "Star compatibility";
        resultRows[0][2] = chartResult.summary;
        // The star row passes at a score of 4 or more; for example, a score of 3 sets the flag to
        // false even when the summary text is shown.
        resultFlags[0] = chartResult.score >= 4;


        resultRows[1][0] = " 2. ";
        resultRows[1][1] = "Papasamya compatibility";
        if (papaDiff < 0) {
            resultRows[1][2] = "Poor ";
            resultFlags[1] = false;
        } else {
            resultRows[1][2] = "Good ";
            resultFlags[1] = true;
        }

        resultRows[2][0] = " 3. ";
        resultRows[2][1] = "Solution for Kuja Dosh";
        // The Kuja dosh row fails only when exactly one person has dosh and either person's dosh
        // house is 7 or 8. For example, only the male affected in house 2 gives Average and still
        // passes; only the female affected in house 8 gives Poor.
        if (!maleKuja.hasDosh && !femaleKuja.hasDosh) {
            // neither is affected
            resultRows[2][2] = "Good";
            resultFlags[2] = true;
        } else if (maleKuja.hasDosh && femaleKuja.hasDosh) {
            // both are affected
            resultRows[2][2] = "Good";
            resultFlags[2] = true;
        } else if (maleKuja.house == 7 || maleKuja.house == 8 || femaleKuja.house == 7 || femaleKuja.house == 8) {
            resultRows[2][2] = "Poor";
            resultFlags[2] = false;
        } else {
            resultRows[2][2] = "Average";
            resultFlags[2] = true;
        }


        resultRows[3][0] = " 4. ";
        resultRows[3][1] = "Dasa Overlap match ";
        resultRows[3][2] = dasaOverlapParts[0];


        // Dasa rows pass only when the grade text begins with "Good", and the check is
        // case-sensitive, so "Good match" passes and "good" or "Poor" fail.
        resultFlags[3] = resultRows[3][2].startsWith("Good");


        resultRows[4][0] = " 5. ";
        resultRows[4][1] = "Equal Dasa match ";
        resultRows[4][2] = equalDasaParts[0];
        resultFlags[4] = resultRows[4][2].startsWith("Good");

        // All five flags true gives SUITABLE. If only the first three (star, papasamya, Kuja) are
        // true it is AVERAGE, for example when just the dasa overlap row fails. Any other
        // combination is NOT SUITABLE.
        verdict = " As per Indian Astrology these horoscopes are NOT SUITABLE for marriage alliance";
        if (resultFlags[0] && resultFlags[1] && resultFlags[2] && resultFlags[3] && resultFlags[4]) {
            verdict = " As per Indian Astrology these horoscopes are SUITABLE for marriage alliance";
        } else if (resultFlags[0] && resultFlags[1] && resultFlags[2]) {
            verdict = " As per Indian Astrology the match is AVERAGE for marriage alliance";
        }

        // Fragments redraw from the new fields. The linked TabLayout repopulates its tabs from the
        // adapter, so icons and styling are applied again afterwards.
        pagerAdapter.notifyDataSetChanged();
        setupTabIcons();

        TabUtils.styleTabs(tabLayout);

        String loc, loc2;
        // save to the preference
        SharedPreferences.Editor editor = getSharedPreferences("ProphetPref", MODE_PRIVATE).edit();
        DateFormat formatter = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
        // Only the first five place parts are joined, so the ",Unknown" suffix added on load is
        // not stored and does not pile up across runs.
        loc = placeFemaleParts[0] + "," + placeFemaleParts[1] + "," + placeFemaleParts[2] + "," + placeFemaleParts[3] + "," + placeFemaleParts[4];
        editor.putString("PlaceF", loc);
        loc2 = placeMaleParts[0] + "," + placeMaleParts[1] + "," + placeMaleParts[2] + "," + placeMaleParts[3] + "," + placeMaleParts[4];
        editor.putString("PlaceM", loc2);
        editor.putString("TimeF", formatter.format(femaleBirth.getTime()));
        editor.putString("TimeM", formatter.format(maleBirth.getTime()));
        // commit writes synchronously, so the stored values are current before any later read.
        editor.commit();

    }

    @Override
    public final void onNameChanged(int gender, String name) {
        // Any gender value other than 1 updates the male name.
        if (gender == 1)
            femaleName = name;
        else
            maleName = name;
    }

    @Override
    public final String getName(int gender) {
        return (gender == 1) ? femaleName : maleName;
    }

    @Override
    public final void onPlaceSelected(int gender, String place) {
        String e;
        // A returned message longer than three characters is treated as an error. It is shown in a
        // toast, and both the place fields and the charts stay unchanged.
        e = VedicCalendar.validatePlace(place);
        if (e.length() > 3) {
            Toast toast = Toast.makeText(activity, e, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 0, 100);
            toast.show();
            return;
        }

        // Here 0 means male and any other value means female. The place string is split by commas
        // into name, latitude, longitude, offset and further fields.
        if (gender == 0) {
            placeMaleParts = place.split(",");
            maleLatitude = VedicCalendar.parseLatLong(placeMaleParts[1]);
            maleLongitude = VedicCalendar.parseLatLong(placeMaleParts[2]);
            maleOffset = VedicCalendar.parseTimeOffset(placeMaleParts[3]);
        } else {
            placeFemaleParts = place.split(",");
            femaleLatitude = VedicCalendar.parseLatLong(placeFemaleParts[1]);
            femaleLongitude = VedicCalendar.parseLatLong(placeFemaleParts[2]);
            femaleOffset = VedicCalendar.parseTimeOffset(placeFemaleParts[3]);

        }
        recalculate();

    }

    /**
     * Static, so every instance shares it. It is reset on each onCreate from the "isAuthrised"
     * intent extra and is false when the extra is absent.
     */
    public static boolean isAuthorised;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = this.getIntent();
        isAuthorised = intent.getBooleanExtra("isAuthrised", false);


        // The adapter and tabs must exist before the recalculate at the end of onCreate, which
        // notifies the adapter and styles the tabs.
        pagerAdapter = new ChartPagerAdapter(this, getSupportFragmentManager(), (byte) 0);
        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);


        mainContent = (CoordinatorLayout) findViewById(R.id.main_content);
        setupTabIcons();
        TabUtils.styleTabs(tabLayout);
        // Now setup the FAB.
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new ClickHandler(this, (byte) 2));


        SharedPreferences sharedPreferences = getSharedPreferences("ProphetPref", MODE_PRIVATE);
        String loc, loc2;
        SharedPreferences ps = PreferenceManager.getDefaultSharedPreferences(this);

        // List preferences are stored as strings and parsed here; a stored value that is not an
        // integer makes parseInt throw.
        fontSize = Integer.parseInt(ps.getString("font_size", "16"));
        rasiChartStyle = Integer.parseInt(ps.getString("rasi_chart_style", "1"));

        int mRasiChartSize, mRasiChartNosInARow;
        mRasiChartSize = Integer.parseInt(ps.getString("rasi_chart_size", "100"));
        mRasiChartNosInARow = Integer.parseInt(ps.getString("rasi_chart_nos_in_a_row", "1"));
        Typeface typeface = Typeface.create("", Typeface.NORMAL);

        // Times come from the format that recalculate saves; the defaults are used on first run.
        femaleBirth = VedicCalendar.parseDateTime(sharedPreferences.getString("TimeF", "01 Jan 1981, 12:00 AM"));
        maleBirth = VedicCalendar.parseDateTime(sharedPreferences.getString("TimeM", "01 Jan 1982, 12:00 AM"));

        loc2 = sharedPreferences.getString("PlaceF", "WASHINGTON DC,38:55N,77:2W,-5:0,Eastern Daylight Time,");
        // The ",Unknown" suffix keeps index 4 present even if the stored string has only four
        // fields. It also keeps index 4 present when a trailing empty field would be dropped by
        // split.
        placeFemaleParts = (loc2 + ",Unknown").split(",");
        femaleLatitude = VedicCalendar.parseLatLong(placeFemaleParts[1]);
        femaleLongitude = VedicCalendar.parseLatLong(placeFemaleParts[2]);
        femaleOffset = VedicCalendar.parseTimeOffset(placeFemaleParts[3]);

        loc = sharedPreferences.getString("PlaceM", "WASHINGTON DC,38:55N,77:2W,-5:0,Eastern Daylight Time, ");
        placeMaleParts = (loc + ",Unknown").split(",");
        maleLatitude = VedicCalendar.parseLatLong(placeMaleParts[1]);
        maleLongitude = VedicCalendar.parseLatLong(placeMaleParts[2]);
        maleOffset = VedicCalendar.parseTimeOffset(placeMaleParts[3]);

        //papa flags
        papaFlags.ucham = ps.getBoolean("pref_ucham", true);
        papaFlags.neecha = ps.getBoolean("pref_neecha", true);
        papaFlags.moolaThrikona = ps.getBoolean("pref_moolaThrikona", true);
        papaFlags.swaShetram = ps.getBoolean("pref_pref_swaShetram", true);
        papaFlags.jupiterAspect = ps.getBoolean("pref_jupitarAspect", true);
        papaFlags.mowddyam = ps.getBoolean("pref_mowddyam", true);
        papaFlags.retardation = ps.getBoolean("pref_retardetion", true);
        // Method 0 selects the Rasi chart for papasamya; any other number selects the Bhava chart.
        int i = Integer.parseInt(ps.getString("papa_calculation_method", "0"));
        useRasiChart = i == 0;

        // Builds the first report from the loaded values, which also saves them back to
        // preferences.
        recalculate();

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.compatibility_menu, menu);
        // The chips item gets its own setup after inflation because it is handled separately from
        // the switch in onOptionsItemSelected.
        TabUtils.setupChipsMenuItem(this, menu.findItem(R.id.itemTabChips));
        return true;
    }

    @Override
    public final boolean onMenuOpened(int featureId, Menu menu) {
        // Icons are applied to the overflow menu each time it opens, before the base class handles
        // the event.
        MenuHelper.showMenuIcons(this, menu);
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The tab chips item is handled first and returns early; every other item goes through the
        // switch.
        if (id == R.id.itemTabChips) {
            CompatibilityActivity2 host = this;
            TabUtils.showTabChips(host, tabLayout, viewPager, "Compatibility");
            return true;
        }
        // The inherited activity reference is used as the context for every dialog opened below.
        DrawerBasicActivity a = activity;
        switch (id)
        {
            case R.id.itemDateTimeFemale:
                // The combined picker starts at the person's current birth time; its listener
                // handles what happens after a choice.
                new DateTimePickerDialog(a, this.femaleBirth, new DegreeListener2(this, (byte) 13), (byte) 2).show();
                return true;
            case R.id.itemDateTimeMale:
                new DateTimePickerDialog(a, this.maleBirth, new DelegateHolder(this, (byte) 12), (byte) 2).show();
                return true;
            case R.id.itemPlaceFemale:
                // The first argument tells the dialog which person to report to onPlaceSelected: 1
                // for female, 0 for male. Both dialogs use the same fragment tag.
                PlaceSearchDialogFragment.newInstance(1, "Female place of birth").show(getSupportFragmentManager(), "Horoscope_place");
                return true;
            case R.id.itemPlaceMale:
                PlaceSearchDialogFragment.newInstance(0, "Male place of birth").show(getSupportFragmentManager(), "Horoscope_place");
                return true;
            case R.id.itemDateFemale:
            {
                int year = this.femaleBirth.get(Calendar.YEAR);
                int monthOfYear = this.femaleBirth.get(Calendar.MONTH);
                int dayOfMonth = this.femaleBirth.get(Calendar.DAY_OF_MONTH);
                // Calendar.MONTH and DatePickerDialog both count months from 0, so the month is
                // passed through without adjustment.
                new DatePickerDialog(a, femaleDateListener, year, monthOfYear, dayOfMonth).show();
                return true;
            }
            case R.id.itemDateMale:
            {
                int year = this.maleBirth.get(Calendar.YEAR);
                int monthOfYear = this.maleBirth.get(Calendar.MONTH);
                int dayOfMonth = this.maleBirth.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(a, maleDateListener, year, monthOfYear, dayOfMonth).show();
                return true;
            }
            case R.id.itemTimeFemale:
            {
                int hour = this.femaleBirth.get(Calendar.HOUR_OF_DAY);
                int minute = this.femaleBirth.get(Calendar.MINUTE);
                // false selects the 12-hour clock, which matches the hh:mm a pattern used to save
                // times.
                new TimePickerDialog(a, femaleTimeListener, hour, minute, false).show();
                return true;
            }
            case R.id.itemTimeMale:
            {
                int hour = this.maleBirth.get(Calendar.HOUR_OF_DAY);
                int minute = this.maleBirth.get(Calendar.MINUTE);
                new TimePickerDialog(a, maleTimeListener, hour, minute, false).show();
                return true;
            }
            case R.id.itemSaveMale:
                saveCustomer(Gender.Male);
                return true;
            case R.id.itemSaveFemale:
                saveCustomer(Gender.Female);
                return true;
            case R.id.itemPlaceMaleOld:
                // Request codes 10 (female) and 11 (male) are routed to PlacePicker.handleResult
                // in onActivityResult.
                startActivityForResult(PlacePicker.buildIntent(this), 11);
                return true;
            case R.id.itemPlaceFemaleOld:
                startActivityForResult(PlacePicker.buildIntent(this), 10);
                return true;
            case R.id.itemBrowseFemale:
            {
                // The requested gender goes to the customer list as text. The result comes back
                // under request code 20 for female or 21 for male.
                Intent intent = new Intent(this, CustomerListView.class);
                intent.putExtra("Gender", Gender.Female.toString());
                startActivityForResult(intent, 20);
                return true;
            }
            case R.id.itemBrowseMale:
            {
                Intent intent = new Intent(this, CustomerListView.class);
                intent.putExtra("Gender", Gender.Male.toString());
                startActivityForResult(intent, 21);
                return true;
            }
        }
        // Items not handled here, including drawer items, fall through to the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result returns before recalculate, so the report stays as it was.
        if (resultCode != RESULT_OK)
            return;
        DrawerBasicActivity a = activity;
        switch (requestCode) {
            // Codes 0 (female) and 1 (male) take a comma-separated place string from the
            // SelectedPlace extra and validate it the same way onPlaceSelected does.
            case 0:
                String loc = data.getStringExtra("SelectedPlace");
                String e = VedicCalendar.validatePlace(loc);
                if (e.length() > 3) {
                    Toast toast = Toast.makeText(a, e, Toast.LENGTH_LONG);
                    toast.show();
                    return;
                }
                placeFemaleParts = loc.split(",");
                femaleLatitude = VedicCalendar.parseLatLong(placeFemaleParts[1]);
                femaleLongitude = VedicCalendar.parseLatLong(placeFemaleParts[2]);
                femaleOffset = VedicCalendar.parseTimeOffset(placeFemaleParts[3]);
                break;
            case 1:
                String loc2 = data.getStringExtra("SelectedPlace");
                e = VedicCalendar.validatePlace(loc2);
                if (e.length() > 3) {
                    Toast toast = Toast.makeText(a, e, Toast.LENGTH_LONG);
                    toast.show();
                    return;
                }
                placeMaleParts = loc2.split(",");
                maleLatitude = VedicCalendar.parseLatLong(placeMaleParts[1]);
                maleLongitude = VedicCalendar.parseLatLong(placeMaleParts[2]);
                maleOffset = VedicCalendar.parseTimeOffset(placeMaleParts[3]);
                break;

            // place from the place picker
            case 10:
                // The PlaceResultListener code selects which person the picked place applies to;
                // recalculate runs right after this call.
                PlacePicker.handleResult(this, resultCode, data, new PlaceResultListener(this, (byte) 0));
                break;
            case 11:
                PlacePicker.handleResult(this, resultCode, data, new PlaceResultListener(this, (byte) 1));
                break;
            // selected person from the customer list: Female
            case 20:
                // A missing name keeps the current one, while the time and place are always
                // replaced from the Time and SelectedPlace extras.
                String name = data.getStringExtra("SelectedName");
                if (name != null)
                    femaleName = data.getStringExtra("SelectedName");
                loc = (String) data.getStringExtra("SelectedPlace");
                String date = (String) data.getStringExtra("Time");
                femaleBirth = VedicCalendar.parseDateTime(date);
                Toast.makeText(this, "Selected Female " + date + "\n " + loc, Toast.LENGTH_LONG).show();
                // The same ",Unknown" suffix as in onCreate guarantees index 4 for the save step
                // in recalculate.
                loc = loc + ",Unknown";
                placeFemaleParts = loc.split(",");
                femaleLatitude = VedicCalendar.parseLatLong(placeFemaleParts[1]);
                femaleLongitude = VedicCalendar.parseLatLong(placeFemaleParts[2]);
                femaleOffset = VedicCalendar.parseTimeOffset(placeFemaleParts[3]);
                break;

            // selected person from the customer list: Male
            case 21:
                name = data.getStringExtra("SelectedName");
                if (name != null)
                    maleName = data.getStringExtra("SelectedName");
                loc = (String) data.getStringExtra("SelectedPlace");
                date = (String) data.getStringExtra("Time");
                maleBirth = VedicCalendar.parseDateTime(date);
                Toast.makeText(this, "Selected Male " + date + "\n " + loc, Toast.LENGTH_LONG).show();
                loc = loc + ",Unknown";
                placeMaleParts = loc.split(",");
                maleLatitude = VedicCalendar.parseLatLong(placeMaleParts[1]);
                maleLongitude = VedicCalendar.parseLatLong(placeMaleParts[2]);
                maleOffset = VedicCalendar.parseTimeOffset(placeMaleParts[3]);
                break;
        }
        // Every successful result code, including ones not listed, recalculates and saves the
        // current state.
        recalculate();

    }

    // field: 1 = date and time, 2 = place, else time zone; who: 1 = female, else male
    @Override
    public final void editField(int field, int who) {
        // For any field value other than 1 or 2, a wheel dialog opens on the person's time offset
        // text, index 3 of the place parts.
        DrawerBasicActivity a = activity;
        if (field == 1) {
            if (who == 1) {
                new DateTimePickerDialog(a, this.femaleBirth, new DegreeListener2(this, (byte) 13), (byte) 2).show();
            } else {
                new DateTimePickerDialog(a, this.maleBirth, new DelegateHolder(this, (byte) 12), (byte) 2).show();
            }
        } else if (field == 2) {
            if (who == 1) {
                PlaceSearchDialogFragment.newInstance(1, "Female place of birth").show(getSupportFragmentManager(), "Horoscope_place");
            } else {
                PlaceSearchDialogFragment.newInstance(0, "Male place of birth").show(getSupportFragmentManager(), "Horoscope_place");
            }

        } else {
            if (who == 1) {
                WheelDialog wheel = new WheelDialog(a, placeFemaleParts[3], new MultiPurposeHolder(this, (byte) 12));
                wheel.show();
            } else {
                WheelDialog wheel = new WheelDialog(a, placeMaleParts[3], new PlaceSelectListener(this, (byte) 9));
                wheel.show();
            }
        }
    }

    /**
     * The request code passed to requestPermissions; onRequestPermissionsResult matches replies on
     * it.
     */
    private static final int REQUEST_READ_PHONE_STATE = 1;

    public final Boolean isRegistered() {
        SharedPreferences mydata = getSharedPreferences("ProphetPref", MODE_PRIVATE);
        String rc = mydata.getString("RegistrationCode", "?");
        // Below Android 10 it checks READ_PHONE_STATE. When a rationale is due it shows an
        // indefinite snackbar with an OK action. Otherwise it asks for the permission directly,
        // and the answer arrives in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            int permissionCheck = PermissionUtils.checkSelfPermission(this,
                    Manifest.permission.READ_PHONE_STATE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                if (PermissionUtils.shouldShowPhoneStateRationale(this)) {
                    SnackMessage mySb = SnackMessage.make(mainContent, "Read phone state permission is needed to get the IMEI of this device", Snackbar.LENGTH_INDEFINITE);
                    mySb.setAction("OK", new DismissClickListener(this, (byte) 4));
                    mySb.show();
                } else {
                    PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
                }
            } else {
                TelephonyManager ts = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
            }
        }
        if (rc == "?")
            return false;
        Long.parseLong(rc);
        int key = VedicCalendar.accentColor;
        return false;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_READ_PHONE_STATE:
                // The request counts as granted only when exactly one result came back and it is
                // PERMISSION_GRANTED; an empty array, such as from an interrupted request, counts
                // as denied.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    SnackMessage.make(mainContent, "Read phone state (IMEI) permission has been granted", Snackbar.LENGTH_SHORT).show();
                } else {
                    // Permission request was denied.
                    SnackMessage.make(mainContent, "Read phone state (IMEI) permission was not granted", Snackbar.LENGTH_SHORT).show();
                }
                break;
            default:
                // Other request codes are passed to the base class unchanged.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    public KujaDoshResult maleKuja;
    public KujaDoshResult femaleKuja;

    /**
     * Shows three choices; subscribe and register go to DialogClickListener with different codes,
     * and cancel uses a separate dismiss listener.
     */
    public final void showRegistrationDialog() {
        new AlertDialog.Builder(activity)
                .setTitle("Year should be 2020")
                .setMessage("Please SUBSCRIBE or REGISTER to lift this limitation.")
                .setPositiveButton("SUBSCRIBE", new DialogClickListener(this, (byte) 2))
                .setNeutralButton("Register", new DialogClickListener(this, (byte) 0))
                .setNegativeButton("Cancel", new DialogDismissListener((byte) 1))
                .setIcon(R.drawable.register)
                .create()
                .show();
    }

    /**
     * Positions 0 to 5 must match the page order of the pager adapter, because each call decorates
     * the tab already at that index.
     */
    public final void setupTabIcons() {
        ArrayUtils.addTab(tabLayout, 0, R.drawable.ephemeris, "Face");
        ArrayUtils.addTab(tabLayout, 1, R.drawable.rasi_ch1, "Rasi Chart");
        ArrayUtils.addTab(tabLayout, 2, R.drawable.starmatch, "Star Match");
        ArrayUtils.addTab(tabLayout, 3, R.drawable.papa, "Papasamya Match");
        ArrayUtils.addTab(tabLayout, 4, R.drawable.dasa_prediction, "Dasa Match");
        ArrayUtils.addTab(tabLayout, 5, R.drawable.general_prediction, "Final Result");
    }

    /**
     * Checks for a name and then shows a confirmation dialog listing what will be saved. Nothing
     * is stored until Save is pressed, and then the work is done by SaveCustomerListener.
     */
    public final void saveCustomer(Gender gender) {
        boolean g = gender == Gender.Female;
        String title = "Save " + gender;
        String name = (g ? femaleName : maleName).trim();
        Date dateTime;
        String place;
        String star;
        // The name is trimmed first, so a name made only of spaces counts as empty and only the
        // hint dialog appears.
        if (name.isEmpty()) {
            new AlertDialog.Builder(activity)
                    .setIcon(R.drawable.save)
                    .setTitle(title)
                    .setMessage("Please enter the " + (g ? "female" : "male") + " name in the Name row of the first tab, then save again.")
                    .setPositiveButton("OK", new DialogClickListener(this, (byte) 1))
                    .show();
            return;
        }
        dateTime = (g ? femaleBirth : maleBirth).getTime();
        place = g ? placeFemaleParts[0] + "," + placeFemaleParts[1] + "," + placeFemaleParts[2] + "," + placeFemaleParts[3] + "," + placeFemaleParts[4]
                : placeMaleParts[0] + "," + placeMaleParts[1] + "," + placeMaleParts[2] + "," + placeMaleParts[3] + "," + placeMaleParts[4];
        // The star comes from the same per-person value passed to buildCompatibilityTable, so
        // recalculate must have run at least once.
        star = VedicCalendar.formatNakshatraPada(g ? ((double[]) panchangInfo.tertiaryValue)[0] : ((double[]) panchangInfo.tagValue)[0], true);
        String msgPrefix = "These details will be saved in the customer database:\n\n",
                msg = msgPrefix + "Name: " + name + "\nGender: " + gender + "\nBirth time: " + VedicCalendar.formatDateTime(dateTime) + "\nPlace: " + place.replaceAll(",(?!\\s)", ", ") + "\nStar: " + star;
        new AlertDialog.Builder(activity)
                .setIcon(R.drawable.save)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("Save", new SaveCustomerListener(this, name, gender, dateTime, place, star, (byte) 0))
                .setNegativeButton("Cancel", null).show();
    }

}
