/*
 * Shows a pager with ten tabs, from Ascendant to Kethu, for a place and a range from startDate to
 * endDate. The place string is kept in placeSettings and split into placeParts, and latitude,
 * longitude and timeZone are parsed from that split. onCreate loads the place from the preference
 * key PlaceRT. onPlaceSelected or onActivityResult replace it, after validating and saving it.
 * After a place change, refresh tells the adapter to rebuild and applies the tab icons and style
 * again.
 */
package bramevik.prophet.astrology.english;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.Calendar;

import unnamed.ArrayUtils;
import unnamed.ChartPagerAdapter;
import unnamed.ChartSettings;
import unnamed.CustomerCallbacks;
import unnamed.DelegateHolder;
import unnamed.DateTimePickerDialog;
import unnamed.DismissClickListener;
import unnamed.MenuHelper;
import unnamed.MenuItemListener;
import unnamed.PlacePicker;
import unnamed.PlaceSearchDialogFragment;
import unnamed.TabUtils;
import unnamed.TaggedHolder;
import unnamed.VedicCalendar;

public class RasiTurnActivity2 extends DrawerBasicActivity implements CustomerCallbacks
{
    public static final int DEFAULT_INDEX = 0;
    public final ChartSettings placeSettings = new ChartSettings();
    /**
     * Read from the font_size preference in onCreate; 24 if none is stored.
     */
    public float fontSize = 24f;
    public final Calendar startDate = Calendar.getInstance();
    /**
     * onCreate sets it to three years after startDate's year; both calendars are given to the date
     * pickers in the options menu.
     */
    public final Calendar endDate = Calendar.getInstance();
    public ViewPager viewPager;
    public ChartPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public TextView placeView;
    public double longitude;
    public double latitude;
    public double timeZone;
    /**
     * Split of placeSettings.place; indices 1 to 3 hold latitude, longitude and time offset.
     */
    public String[] placeParts;

    /**
     * Connects each PlaceSearchDialogFragment to this activity as it attaches, also after
     * recreation, so its result reaches onPlaceSelected.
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
     * notifyDataSetChanged makes a TabLayout linked by setupWithViewPager rebuild its tabs from
     * the adapter, which drops custom icons, so setTabIcons and the style run again afterwards.
     */
    public final void refresh()
    {
        pagerAdapter.notifyDataSetChanged();
        setTabIcons();
        TabUtils.applyTabStyle(tabLayout);
    }

    /**
     * Gives tab positions 0 to 9 their icon and label, in this fixed order.
     */
    public final void setTabIcons()
    {
        ArrayUtils.addTab(tabLayout, 0, R.drawable.earth, "Ascendant");
        ArrayUtils.addTab(tabLayout, 1, R.drawable.sun, "Sun");
        ArrayUtils.addTab(tabLayout, 2, R.drawable.moon, "Moon");
        ArrayUtils.addTab(tabLayout, 3, R.drawable.mars, "Mars");
        ArrayUtils.addTab(tabLayout, 4, R.drawable.mercury, "Mercury");
        ArrayUtils.addTab(tabLayout, 5, R.drawable.jupiter, "Jupiter");
        ArrayUtils.addTab(tabLayout, 6, R.drawable.venus, "Venus");
        ArrayUtils.addTab(tabLayout, 7, R.drawable.saturn, "Saturn");
        ArrayUtils.addTab(tabLayout, 8, R.drawable.rahu, "Rahu");
        ArrayUtils.addTab(tabLayout, 9, R.drawable.kethu, "Kethu");
    }

    @Override
    public final void onPlaceSelected(int id, String place)
    {
        // Any text longer than three characters means the place was rejected; the toast shows it
        // and nothing else changes.
        String validated = VedicCalendar.validatePlace(place);
        if (validated.length() > 3)
        {
            Toast t = Toast.makeText(activity, validated, Toast.LENGTH_SHORT);
            t.setGravity(Gravity.TOP, 0, 100);
            t.show();
        }
        else
        {
            // The place is saved and parsed before refresh, so the fields are current when the
            // pages are rebuilt.
            placeParts = place.split(",");
            placeSettings.place = place;
            placeView.setText(place);
            SharedPreferences pref = getSharedPreferences("ProphetPref", MODE_PRIVATE);
            SharedPreferences.Editor edit = pref.edit();
            edit.putString("PlaceRT", placeSettings.place);
            edit.commit();
            latitude = VedicCalendar.parseLatLong(placeParts[1]);
            longitude = VedicCalendar.parseLatLong(placeParts[2]);
            timeZone = VedicCalendar.parseTimeOffset(placeParts[3]);
            refresh();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Same steps as onPlaceSelected for the place in the SelectedPlace extra, except that a
        // rejection toast stays longer and uses the default position.
        if (requestCode == 0 && resultCode == RESULT_OK)
        {
            String place = data.getStringExtra("SelectedPlace");
            String validated = VedicCalendar.validatePlace(place);
            if (validated.length() > 3)
                Toast.makeText(activity, validated, Toast.LENGTH_LONG).show();
            else
            {
                placeParts = place.split(",");
                placeSettings.place = place;
                placeView.setText(place);
                SharedPreferences pref = getSharedPreferences("ProphetPref", MODE_PRIVATE);
                SharedPreferences.Editor edit = pref.edit();
                edit.putString("PlaceRT", placeSettings.place);
                edit.commit();
                latitude = VedicCalendar.parseLatLong(placeParts[1]);
                longitude = VedicCalendar.parseLatLong(placeParts[2]);
                timeZone = VedicCalendar.parseTimeOffset(placeParts[3]);
                refresh();
            }
        }
        else if (requestCode == 10)
        {
            // Result of the picker started with code 10 from itemPlaceOld.
            PlacePicker.handleResult(this, resultCode, data, new MenuItemListener(this, (byte) 21));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        intent.getBooleanExtra("isAuthrised", false);

        setTitle("Rasi Turn");
        // The adapter and tabs are linked before setTabIcons runs, so the tabs exist when the
        // icons are applied.
        pagerAdapter = new ChartPagerAdapter(this, getSupportFragmentManager(), (byte) 3);
        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        placeView = findViewById(R.id.textViewPlace);
        placeView.setVisibility(View.VISIBLE);
        CoordinatorLayout coordinatorLayout = findViewById(R.id.main_content);
        setTabIcons();
        TabUtils.applyTabStyle(tabLayout);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new DismissClickListener(this, (byte) 11));

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // parseInt throws NumberFormatException if the stored value is not a whole number.
        fontSize = Integer.parseInt(prefs.getString("font_size", "24"));

        // Only the year moves; endDate keeps the month, day and time it got from getInstance.
        endDate.set(Calendar.YEAR, startDate.get(Calendar.YEAR) + 3);
        SharedPreferences pref = getSharedPreferences("ProphetPref", MODE_PRIVATE);
        String defaultPlace = "WASHINGTON DC,38:55N,77:2W,-5:0,Eastern Daylight";
        placeSettings.place = pref.getString("PlaceRT", defaultPlace);
        placeSettings.licencedTo = pref.getString("LicencedTo", "Licenced To");
        placeView.setText(placeSettings.place);
        // The stored place needs at least four comma-separated fields, or placeParts[3] throws.
        placeParts = placeSettings.place.split(",");
        latitude = VedicCalendar.parseLatLong(placeParts[1]);
        longitude = VedicCalendar.parseLatLong(placeParts[2]);
        timeZone = VedicCalendar.parseTimeOffset(placeParts[3]);
        // One chained assignment sets each listed flag to true.
        placeSettings.showAscendant = placeSettings.showQualityRow =
                placeSettings.showMoon = placeSettings.showMars
                        = placeSettings.showMercury = placeSettings.showJupiter
                        = placeSettings.showVenus = placeSettings.showSaturn
                        = placeSettings.showSecondComponentRow = placeSettings.showKethu = true;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.rasi_turn_menu, menu);
        TabUtils.setupChipMenu(this, menu.findItem(R.id.itemTabChips));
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
            case R.id.itemDateFrom:
                // The two pickers open on startDate and endDate, and each gets its own holder
                // object for the result.
                new DateTimePickerDialog(activity, startDate, new DelegateHolder(this, (byte) 29), (byte) 0).show();
                return true;

            case R.id.itemDateTo:
                new DateTimePickerDialog(activity, endDate, new TaggedHolder(this, (byte) 27), (byte) 0).show();
                return true;

            case R.id.itemPlace:
                String title = "Place of Rasi turn";
                PlaceSearchDialogFragment f = PlaceSearchDialogFragment.newInstance(0, title);
                f.show(getSupportFragmentManager(), "Horoscope_place");
                return true;

            case R.id.itemPlaceOld:
                startActivityForResult(PlacePicker.createIntent(this), 10);
                return true;

            case R.id.itemTabChips:
                // Passes both the tabs and the pager, so the picker can work with both of them.
                TabUtils.showTabPicker(activity, tabLayout, viewPager, "Rasi Turn");
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
