/*
 * Builds a bar chart of Panchanga strength for 29 days from the chosen date and time, and lets the
 * user change that date, time and place from the menu. loadChart steps forward one day at a time
 * from dateTime. For each day it turns the sun and moon longitudes and the weekday into five table
 * scores and stacks them into one bar. Tapping a bar opens MuhooDetailFragment for that day. The
 * place string is shared state: onCreate reads it from preferences, onPlaceSelected or
 * onActivityResult replace it, and savePlace writes it back under PlaceMuh. onCreate must set
 * chart up before it calls loadChart.
 */
package bramevik.prophet.astrology.english;

import android.animation.ObjectAnimator;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.navigation.NavigationView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import unnamed.AstroChart;
import unnamed.BarData;
import unnamed.BarDataSet;
import unnamed.BarEntry;
import unnamed.BaseActivity;
import unnamed.ChartAnimator;
import unnamed.ColorTemplate;
import unnamed.CustomerCallbacks;
import unnamed.DateSetListener;
import unnamed.DateTextWatcher;
import unnamed.DateTimePickerDialog;
import unnamed.DegreeListener2;
import unnamed.DrawerToggle;
import unnamed.Entry;
import unnamed.Highlight;
import unnamed.IntValueFormatter;
import unnamed.Legend;
import unnamed.MenuHelper;
import unnamed.MenuItemListener;
import unnamed.MuhooDetailFragment;
import unnamed.OnChartValueSelectedListener;
import unnamed.PlacePicker;
import unnamed.PlaceSearchDialogFragment;
import unnamed.PlaceSelectListener;
import unnamed.Range;
import unnamed.TimeSetListener;
import unnamed.NavigationListener;
import unnamed.VedicCalendar;
import unnamed.XAxis;
import unnamed.eg1;

public class MuhooChartActivity extends BaseActivity implements OnChartValueSelectedListener, CustomerCallbacks
{
    /**
     * Filled from the launching intent's extras in onCreate; being static, the values are shared
     * by every instance of this activity.
     */
    public static boolean isAuthorised;
    public static String authorisedString = "";
    /**
     * Start of the 29-day window; loadChart and onValueSelected step through copies, so it keeps
     * the start while they run.
     */
    public final Calendar dateTime = Calendar.getInstance();
    public final MuhooChartActivity context = this;
    public Toolbar toolbar;
    public BarChart chart;
    public TextView dateTimeView;
    /**
     * Comma-separated place record; fields 1, 2 and 3 are read as latitude, longitude and time
     * offset, so it needs at least four fields or the split indexing throws.
     */
    public String place = "";
    /**
     * Both are set inside loadChart; after the loop sunLongitude holds the value for the last day
     * computed.
     */
    public double timeZone;
    public double sunLongitude;
    /**
     * Handed to the date and time pickers opened from the options menu.
     */
    public final DateSetListener dateListener = new DateSetListener(this);
    public final TimeSetListener timeListener = new TimeSetListener(this, (byte) 2);

    /**
     * Sets this activity as the listener of each PlaceSearchDialogFragment as it attaches,
     * including one restored after the activity is recreated, so the chosen place still reaches
     * onPlaceSelected.
     */
    @Override
    public final void onAttachFragment(Fragment fragment)
    {
        if (fragment instanceof PlaceSearchDialogFragment)
        {
            ((PlaceSearchDialogFragment) fragment).listener = this;
        }
    }

    /**
     * Recomputes the 29 bars, then either swaps them into the chart's existing data or builds that
     * data on first use, and plays a grow-in animation; it reads place and dateTime, and chart
     * must already be set.
     */
    public final void loadChart()
    {
        final String[] placeParts = place.split(",");
        VedicCalendar.parseLatLong(placeParts[1]);
        VedicCalendar.parseLatLong(placeParts[2]);
        timeZone = VedicCalendar.parseTimeOffset(placeParts[3]);
        ArrayList<BarEntry> yValues = new ArrayList<>();
        // A copy, so dateTime keeps the window's start while this one moves ahead one day per
        // pass.
        Calendar dateTimeMuhoo = Calendar.getInstance();
        dateTimeMuhoo.setTime(dateTime.getTime());
        // i runs from 1 to 29, giving one bar for each of 29 consecutive days.
        for (int i = 1; i < 30; i++)
        {
            sunLongitude = AstroChart.sunLongitudeAt(dateTimeMuhoo, timeZone);
            double[] moonLongitudes = AstroChart.lunarLongitudes(dateTimeMuhoo, timeZone);
            double sun = sunLongitude;
            double moon = moonLongitudes[0];
            // karana number (1-based) for the first and the second half of each tithi
            final int[] firstHalfKaranas = new int[]{11, 2, 4, 6, 1, 3, 5, 7, 2, 4, 6, 1, 3, 5, 7, 2, 4, 6, 1, 3, 5, 7, 2, 4, 6, 1, 3, 5, 7, 9};
            final int[] secondHalfKaranas = new int[]{1, 3, 5, 7, 2, 4, 6, 1, 3, 5, 7, 2, 4, 6, 1, 3, 5, 7, 2, 4, 6, 1, 3, 5, 7, 2, 4, 6, 8, 10};
            // nakshatra, tithi, karana, yoga and week day of the date
            int[] primeValues = new int[5];
            // Each 40/3 = 13.33 degrees of moon longitude is one step, so 0 to 360 maps to 0 to
            // 26; e.g. a moon at 100 degrees gives 7.
            primeValues[0] = (int) (moon * 3.0 / 40.0);
            // Moon minus sun is wrapped into 0 to 360 so the tithi index is never negative; e.g.
            // moon 10 and sun 350 give -340 + 360 = 20.
            double elongation = moon - sun;
            if (elongation < 0.0)
            {
                elongation += 360.0;
            }
            // Each 12 degrees of elongation is one tithi, 0 to 29; e.g. 100 degrees gives 8.
            int tithi = (int) elongation / 12;
            primeValues[1] = tithi;
            // The fraction inside the current tithi picks the table: below one half uses the
            // first-half table. For 100 degrees, 8.33 has fraction 0.33, so firstHalfKaranas[8] =
            // 2 and the stored index is 1.
            double tithiPart = elongation / 12.0;
            if (tithiPart - (long) tithiPart < 0.5)
            {
                primeValues[2] = firstHalfKaranas[tithi] - 1;
            }
            else
            {
                primeValues[2] = secondHalfKaranas[tithi] - 1;
            }
            // Sum of both longitudes in 13.33-degree steps, with one wrap by 27; e.g. moon 100 and
            // sun 300 give 400 * 3 / 40 = 30, wrapped to 3.
            double yoga = (moon + sun) * 3.0 / 40.0;
            if (yoga > 27.0)
            {
                yoga -= 27.0;
            }
            primeValues[3] = (int) yoga;
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so this gives 0 to 6 for the seven-entry
            // table.
            primeValues[4] = dateTimeMuhoo.get(Calendar.DAY_OF_WEEK) - 1;

            // Each table is indexed by the matching primeValues slot and sized to its range: 27
            // nakshatra, 30 tithi, 11 karana, 27 yoga and 7 weekday scores.
            final float[] planetStrengthValues = new float[]{20, 5, 5, 20, 20, 5, 20, 20, 5, 5, 5, 20, 20, 20, 20, 5, 20, 5, 5, 5, 20, 20, 20, 20, 5, 20, 20};
            final float[] tithiStrengthValues = new float[]{20, 20, 20, 5, 20, 5, 20, 5, 5, 20, 20, 20, 20, 5, 20, 10, 10, 10, 5, 10, 5, 10, 5, 5, 10, 10, 10, 10, 5, 10};
            final float[] karanaStrengthValues = new float[]{5, 10, 20, 10, 10, 10, 5, 5, 10, 10, 20};
            final float[] yogaStrengthValues = new float[]{5, 20, 20, 20, 20, 5, 20, 20, 5, 5, 20, 20, 5, 20, 5, 20, 5, 20, 5, 20, 20, 20, 20, 20, 20, 20, 5};
            final float[] weekDaysStrengthValues = new float[]{10, 10, 5, 20, 20, 10, 5};
            // The five scores become one bar's stacked segments, in the same order as the legend
            // labels set below.
            float[] values = new float[]{
                    planetStrengthValues[primeValues[0]],
                    tithiStrengthValues[primeValues[1]],
                    karanaStrengthValues[primeValues[2]],
                    yogaStrengthValues[primeValues[3]],
                    weekDaysStrengthValues[primeValues[4]]};

            // The bar's x position; onValueSelected matches this value back to a day.
            float x = VedicCalendar.getDayOfYear(dateTimeMuhoo);
            // The bar's total height; e.g. scores 20, 20, 5, 20 and 10 sum to 75.
            float sum = 0.0f;
            for (int k = 0; k < 5; k++)
            {
                sum += values[k];
            }
            BarEntry entry = new BarEntry();
            entry.b = null;
            entry.a = sum;
            entry.c = x;
            entry.d = values;
            // Scores at or below zero add their magnitude to the negative total and the rest add
            // to the positive total; every table score is positive, so the negative total stays 0.
            float negPntySum = 0.0f, posPntySum = 0.0f;
            for (int k = 0; k < 5; k++)
            {
                float value = values[k];
                if (value <= 0.0f)
                {
                    negPntySum += Math.abs(value);
                }
                else
                {
                    posPntySum += value;
                }
            }
            entry.f = negPntySum;
            entry.n = posPntySum;
            // stack ranges: negative values are stacked downwards, positive ones upwards
            float[] stack = entry.d;
            // Each segment's range starts where the previous segment in the same direction ended;
            // e.g. scores 20 then 5 give 0 to 20 and then 20 to 25.
            if (stack.length != 0)
            {
                entry.e = new Range[stack.length];
                float negRemain = -negPntySum;
                float posRemain = 0.0f;
                for (int k = 0; k < entry.e.length; k++)
                {
                    float value = stack[k];
                    if (value < 0.0f)
                    {
                        float end = negRemain - value;
                        entry.e[k] = new Range(negRemain, end);
                        negRemain = end;
                    }
                    else
                    {
                        float end = value + posRemain;
                        entry.e[k] = new Range(posRemain, end);
                        posRemain = end;
                    }
                }
            }
            // The copy moves one day ahead only after the bar is added, so the first bar is
            // dateTime's own day.
            yValues.add(entry);
            dateTimeMuhoo.add(Calendar.DAY_OF_MONTH, 1);
        }

        // When the chart already holds a set, only its entries are swapped and refreshed, so the
        // colours, labels and formatter from the first call stay.
        if (chart.getData() != null && chart.getData().c() > 0)
        {
            BarDataSet set1 = (BarDataSet) chart.getData().b(0);
            set1.o = yValues;
            set1.a();
            chart.getData().a();
            chart.d();
        }
        else
        {
            // First call: a set is built field by field, and its colours and labels are then
            // replaced by a five-colour palette and the five segment names.
            BarDataSet set1 = new BarDataSet();
            set1.a = null;
            set1.b = null;
            set1.c = "DataSet";
            set1.d = 1;
            set1.e = true;
            set1.g = 3;
            set1.h = Float.NaN;
            set1.i = Float.NaN;
            set1.j = true;
            set1.k = true;
            set1.l = new eg1(0);
            set1.m = 17.0f;
            set1.n = true;
            set1.a = new ArrayList<>();
            set1.b = new ArrayList<>();
            set1.a.add(Color.rgb(140, 234, 255));
            set1.b.add(Color.BLACK);
            set1.c = "";
            set1.p = -Float.MAX_VALUE;
            set1.q = Float.MAX_VALUE;
            set1.r = -Float.MAX_VALUE;
            set1.s = Float.MAX_VALUE;
            set1.o = yValues;
            set1.a();
            set1.t = Color.rgb(255, 187, 115);
            set1.u = 1;
            set1.v = Color.rgb(215, 215, 215);
            set1.w = Color.BLACK;
            set1.x = 120;
            set1.y = new String[]{"Stack"};
            set1.t = Color.rgb(0, 0, 0);
            // largest stack size of the entries
            for (int k = 0; k < yValues.size(); k++)
            {
                float[] stack = yValues.get(k).d;
                if (stack.length > set1.u)
                {
                    set1.u = stack.length;
                }
            }
            for (int k = 0; k < yValues.size(); k++)
            {
                float[] stack = yValues.get(k).d;
            }
            set1.k = false;

            int[] colors = new int[5];
            // Takes the first five colours of ColorTemplate.a, one for each stacked segment.
            System.arraycopy(ColorTemplate.a, 0, colors, 0, 5);
            ArrayList<Integer> colorList = new ArrayList<>();
            for (int k = 0; k < 5; k++)
            {
                colorList.add(colors[k]);
            }
            set1.a = colorList;
            // Same order as the values array: nakshatra, tithi, karana, yoga, weekday.
            set1.y = new String[]{"Nakshathra", "Tithi", "Karana", "Yoga", "Day"};

            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData();
            data.a = -Float.MAX_VALUE;
            data.b = Float.MAX_VALUE;
            data.c = -Float.MAX_VALUE;
            data.d = Float.MAX_VALUE;
            data.e = -Float.MAX_VALUE;
            data.f = Float.MAX_VALUE;
            data.g = -Float.MAX_VALUE;
            data.h = Float.MAX_VALUE;
            data.i = dataSets;
            data.a();
            data.j = 0.85f;
            // Value text on every set is drawn in white, which replaces the black added earlier.
            for (Object dataSet : dataSets)
            {
                ArrayList<Integer> valueColors = ((BarDataSet) dataSet).b;
                valueColors.clear();
                valueColors.add(Color.WHITE);
            }
            IntValueFormatter formatter = new IntValueFormatter();
            for (Object dataSet : data.i)
            {
                ((BarDataSet) dataSet).f = formatter;
            }
            // Values are drawn inside the bars, and setData comes last so the chart gets the
            // finished set.
            chart.setDrawValueAboveBar(false);
            chart.setData(data);
        }
        chart.setFitBars(true);
        // animate the bars along the Y axis
        ChartAnimator chartAnimator = chart.M;
        // ObjectAnimator drives the phaseY property of the chart's animator object from 0 to 1
        // over two seconds.
        ObjectAnimator animator = ObjectAnimator.ofFloat(chartAnimator, "phaseY", 0.0f, 1.0f);
        animator.setDuration(2000L);
        animator.addUpdateListener(chartAnimator.a);
        animator.start();

        chart.invalidate();
    }

    public final void savePlace()
    {
        // Day, month name, year, then 12-hour time with an AM/PM marker, followed by "@ " and the
        // place.
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
        dateTimeView.setText(format.format(dateTime.getTime()) + "@ " + place);
        SharedPreferences pref = getSharedPreferences("ProphetPref", MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("PlaceMuh", place);
        // commit writes synchronously, so the place is stored before this returns; onCreate reads
        // it back on the next launch.
        edit.commit();
    }

    @Override
    public final void onPlaceSelected(int id, String place)
    {
        // validatePlace returns text longer than three characters when the place is rejected; that
        // text is shown near the top of the screen and the current place is kept.
        String validated = VedicCalendar.validatePlace(place);
        if (validated.length() > 3)
        {
            Toast t = Toast.makeText(context, validated, Toast.LENGTH_SHORT);
            t.setGravity(Gravity.TOP, 0, 100);
            t.show();
        }
        else
        {
            this.place = place;
            savePlace();
        }
    }

    /**
     * A tapped bar opens the detail of its day. The bar's x is the day count loadChart gave it,
     * so the day is found again among the 29 from dateTime; the dialog's title is "date@ place".
     */
    @Override
    public final void onValueSelected(Entry entry, Highlight highlight)
    {
        Calendar day = Calendar.getInstance();
        day.setTime(dateTime.getTime());
        // Steps from dateTime until the day's value equals the bar's x, stopping at the first
        // match or after 29 steps.
        for (int i = 1; i < 30 && VedicCalendar.getDayOfYear(day) != (int) entry.c; i++)
        {
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
        Bundle args = new Bundle();
        // The title is the only argument passed to the detail fragment.
        args.putString("title", format.format(day.getTime()) + "@ " + place);
        MuhooDetailFragment detail = new MuhooDetailFragment();
        detail.setArguments(args);
        detail.show(getSupportFragmentManager(), "muhoo_detail");
    }

    @Override
    public final void onNothingSelected()
    {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 brings the chosen place in the SelectedPlace extra; request 10 is the picker
        // started from itemPlaceOld, and its result goes to PlacePicker.
        if (requestCode == 0 && resultCode == RESULT_OK)
        {
            place = data.getStringExtra("SelectedPlace");
            savePlace();
        }
        else if (requestCode == 10)
        {
            PlacePicker.handleResult(this, resultCode, data, new MenuItemListener(this, (byte) 19));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // The extra keys are spelled as written here; getStringExtra gives null when the string
        // extra is absent.
        isAuthorised = intent.getBooleanExtra("isAuthrised", false);
        authorisedString = intent.getStringExtra("isAuthrisedString");
        setContentView(R.layout.muhoo_chart);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        DrawerToggle toggle = new DrawerToggle(
                this, drawer, toolbar);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(new NavigationListener(this, drawer, (byte) 24));

        SharedPreferences pref = this.getSharedPreferences("ProphetPref", MODE_PRIVATE);
        // Used when no place has been saved yet; its fields follow the layout that loadChart
        // splits.
        String defaultPlace = "WASHINGTON DC,38:55N,77:2W,-5:0,Eastern Daylight, ";
        place = pref.getString("PlaceMuh", defaultPlace);
        dateTimeView = findViewById(R.id.birthDateTime);
        dateTimeView.addTextChangedListener(new DateTextWatcher(this, (byte) 1));
        setTitle("Auspicious Time/Muhoortham");
        chart = findViewById(R.id.chart1);
        chart.setOnChartValueSelectedListener(this);
        Object xAxisFormatter = DegreeListener2.shared;

        // Twelve month names plus two filler labels, 14 in all, for the x-axis formatter.
        String[] days = new String[14];

        days[0] = "Jan";
        days[1] = "Feb";
        days[2] = "Mar";
        days[3] = "Apr";
        days[4] = "May";
        days[5] = "Jun";
        days[6] = "Jul";
        days[7] = "Aug";
        days[8] = "Sep";
        days[9] = "Oct";
        days[10] = "Nov";
        days[11] = "Dec";
        days[12] = "..";
        days[13] = "..";

        DegreeListener2 monthsFormatter = new DegreeListener2((byte) 15);
        monthsFormatter.labels = days;

        XAxis xAxis = chart.getXAxis();
        xAxis.j = true;
        xAxis.i = 25;
        xAxis.r = 90.0f;
        xAxis.a(12f);
        xAxis.e = monthsFormatter;

        chart.getDescription().e = "Panchanga Strength";
        chart.getDescription().a(14f);

        Legend l = chart.getLegend();
        l.g = 10.0f;
        l.f = 5;
        l.a(12f);

        // One theme colour is used for the legend, both y-axes, the x-axis and the description
        // text.
        int color = getColor(R.color.table_text);
        l.d = color;
        xAxis.d = color;
        chart.getAxisLeft().d = color;
        chart.getAxisRight().d = color;
        chart.getDescription().d = color;

        l.h = 5f;
        l.i = 5f;

        // The chart is filled before savePlace writes the label and stores the place; the visible
        // range is limited after the data is set, so at most 15 of the 29 bars show at once.
        loadChart();
        savePlace();
        chart.setVisibleXRangeMaximum(15);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.muhoo_chart_menu, menu);
        return true;
    }

    @Override
    public final boolean onMenuOpened(int featureId, Menu menu)
    {
        MenuHelper.showIcons(this, menu);
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        switch (id)
        {
            case R.id.itemDate:
                int year = dateTime.get(Calendar.YEAR);
                int month = dateTime.get(Calendar.MONTH);
                int day = dateTime.get(Calendar.DAY_OF_MONTH);
                // The pickers open at dateTime's current fields; the listeners receive what the
                // user picks.
                DatePickerDialog dp = new DatePickerDialog(this, dateListener, year, month, day);
                dp.show();
                return true;

            case R.id.itemTime:
                int hour = dateTime.get(Calendar.HOUR_OF_DAY);
                int minute = dateTime.get(Calendar.MINUTE);
                // false selects the 12-hour clock layout.
                TimePickerDialog timePl = new TimePickerDialog(this, timeListener, hour, minute, false);
                timePl.show();
                return true;

            case R.id.itemDateTime:
                // The combined dialog is given dateTime itself to edit.
                new DateTimePickerDialog(context, dateTime, new PlaceSelectListener(this, (byte) 25)).show();
                return true;

            case R.id.itemPlace:
                String title = "Place of Muhoortham";
                // Id 0 comes back as the id argument of onPlaceSelected, through the listener set
                // in onAttachFragment.
                PlaceSearchDialogFragment f = PlaceSearchDialogFragment.newInstance(0, title);
                f.show(getSupportFragmentManager(), "Horoscope_place");
                return true;

            case R.id.itemPlaceOld:
                // Request code 10 sends the result to PlacePicker.handleResult in
                // onActivityResult.
                startActivityForResult(PlacePicker.createIntent(this), 10);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
