package bramevik.prophet.astrology.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import bramevik.prophet.astrology.english.cloud.CustomerListView;
import unnamed.InfoDialogFragment;
import unnamed.PlaceSearchDialogFragment;
import unnamed.WheelView;

/**
 * The Horoscope screen started from the main menu as a user starts it. Expected values are facts
 * of the calendar, the sky and the places table, not numbers read from the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HoroscopeScreenTest {

    static HoroscopeActivity2 openFromMenu() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        ShadowLooper.idleMainLooper();
        ListView list = menu.findViewById(R.id.listV_main);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(HoroscopeActivity2.class.getName(), intent.getComponent().getClassName());
        HoroscopeActivity2 horoscope = Robolectric.buildActivity(HoroscopeActivity2.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The menu's own requests (phone permissions) are not this screen's.
        shadowOf(menu).clearNextStartedActivities();
        return horoscope;
    }

    /** The view of a tab, after the user has switched to it. */
    static View page(HoroscopeActivity2 horoscope, int position) {
        horoscope.viewPager.setCurrentItem(position);
        ShadowLooper.idleMainLooper();
        return ((Fragment) horoscope.pagerAdapter.instantiateItem(horoscope.viewPager, position)).getView();
    }

    static List<View> views(View root, Class<?> type) {
        List<View> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    static TextView withText(View root, String text) {
        for (View view : views(root, TextView.class)) {
            if (((TextView) view).getText().toString().equals(text)) {
                return (TextView) view;
            }
        }
        throw new AssertionError("No text " + text);
    }

    /** The value cell of the table row labelled label. */
    static TextView value(View page, String label) {
        ViewGroup row = (ViewGroup) withText(page, label).getParent().getParent();
        return (TextView) ((ViewGroup) row.getChildAt(1)).getChildAt(0);
    }

    static String dayValue(HoroscopeActivity2 horoscope, String label) {
        return value(page(horoscope, 0), label).getText().toString();
    }

    static void click(Dialog dialog, String button) {
        withText(dialog.getWindow().getDecorView(), button).performClick();
        ShadowLooper.idleMainLooper();
    }

    static List<View> wheels(Dialog dialog) {
        return views(dialog.getWindow().getDecorView(), WheelView.class);
    }

    static void menu(HoroscopeActivity2 horoscope, int item) {
        horoscope.onOptionsItemSelected(new RoboMenuItem(item));
        ShadowLooper.idleMainLooper();
    }

    /** Date and time on the wheels of the date-time dialog: day, month, year, hour, minute. */
    static void setDateTimeWheels(HoroscopeActivity2 horoscope, int year, int month, int day, int hour, int minute) {
        menu(horoscope, R.id.itemDateTime);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> wheels = wheels(dialog);
        int firstYear = Calendar.getInstance().get(Calendar.YEAR) - 100;
        ((WheelView) wheels.get(2)).setCurrentItem(year - firstYear);
        ((WheelView) wheels.get(1)).setCurrentItem(month);
        ((WheelView) wheels.get(0)).setCurrentItem(day - 1);
        ((WheelView) wheels.get(3)).setCurrentItem(hour);
        ((WheelView) wheels.get(4)).setCurrentItem(minute);
        click(dialog, "Set");
    }

    @Test
    public void opensWithFifteenTabsOfTheSavedBirth() {
        HoroscopeActivity2 horoscope = openFromMenu();
        String[] names = {"Day", "Chart", "Planets", "Bhava", "Papa", "Dasa", "Chidra.Dasa", "Yogas", "ShadVarga",
                "Asht.Table", "Ashta.Chart", "Predi.1", "Predi.2", "Dasa.Predi.", "Star.Days."};
        assertEquals(15, horoscope.tabLayout.getTabCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], horoscope.tabLayout.getTabAt(i).getText());
            assertNotNull(names[i], page(horoscope, i));
        }
        // Nothing saved yet: the default birth, 1 January 2020 in Washington. The Sun stood in
        // sidereal Dhanu (Sagittarius) from mid-December to mid-January.
        assertEquals("01 Jan 2020, 12:00 AM", dayValue(horoscope, "Date Time"));
        assertEquals("WASHINGTON DC", dayValue(horoscope, "Place"));
        assertTrue(value(page(horoscope, 2), "Sun").getText().toString().startsWith("Dha:"));
        // 1 January 2020 was a Wednesday: the weekday forecast of Predi.2 says so.
        List<View> lines = views(page(horoscope, 12), TextView.class);
        boolean wednesday = false;
        for (View line : lines) {
            String text = ((TextView) line).getText().toString();
            wednesday |= text.startsWith("Weekly forecast") && text.contains("Wednesday");
        }
        assertTrue(wednesday);
    }

    @Test
    public void dateTimeWheelSetsTheBirthAndIsKeptForTheNextStart() {
        HoroscopeActivity2 horoscope = openFromMenu();
        setDateTimeWheels(horoscope, 2023, Calendar.AUGUST, 15, 10, 30);
        assertEquals("15 Aug 2023, 10:30 AM", dayValue(horoscope, "Date Time"));
        // 15 August 2023 was a Tuesday; the Sun was in sidereal Karkata until the 17th.
        assertTrue(dayValue(horoscope, "Malayala Date").endsWith("Tue"));
        assertTrue(value(page(horoscope, 2), "Sun").getText().toString().startsWith("Kar:"));
        HoroscopeActivity2 next = Robolectric.buildActivity(HoroscopeActivity2.class).setup().get();
        assertEquals("15 Aug 2023, 10:30 AM", dayValue(next, "Date Time"));
    }

    @Test
    public void dateTimeAndNowFromTheirMenuItems() {
        HoroscopeActivity2 horoscope = openFromMenu();
        menu(horoscope, R.id.itemDate);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2023, Calendar.MARCH, 21);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        menu(horoscope, R.id.itemTime);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(18, 45);
        time.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // 21 March 2023 was a Tuesday (in the evening, after sunrise); the Sun in sidereal Mina.
        assertEquals("21 Mar 2023, 06:45 PM", dayValue(horoscope, "Date Time"));
        assertTrue(dayValue(horoscope, "Malayala Date").endsWith("Tue"));
        assertTrue(value(page(horoscope, 2), "Sun").getText().toString().startsWith("Min:"));

        // A long press on the date asks whether to take the time now.
        value(page(horoscope, 0), "Date Time").performLongClick();
        ShadowLooper.idleMainLooper();
        long before = System.currentTimeMillis();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(Math.abs(horoscope.birthTime.getTimeInMillis() - before) < 60_000);
    }

    @Test
    public void placeFromThePlacesDatabaseAndTimeZoneWheel() {
        HoroscopeActivity2 horoscope = openFromMenu();
        value(page(horoscope, 0), "Place").performClick();
        ShadowLooper.idleMainLooper();
        PlaceSearchDialogFragment search = (PlaceSearchDialogFragment)
                horoscope.getSupportFragmentManager().findFragmentByTag("Horoscope_place");
        String thiruvananthapuram = null;
        for (int i = 0; i < search.placeEditText.getAdapter().getCount(); i++) {
            String place = (String) search.placeEditText.getAdapter().getItem(i);
            if (place.startsWith("Thiruvananthapuram")) {
                thiruvananthapuram = place;
            }
        }
        search.placeEditText.setText(thiruvananthapuram);
        search.selectButton.performClick();
        ShadowLooper.idleMainLooper();
        // Thiruvananthapuram lies at 8°31'N 76°56'E, in India Standard Time (UTC+5:30).
        assertEquals(8 + 31 / 60.0, horoscope.latitude, 1e-6);
        assertEquals(76 + 56 / 60.0, horoscope.longitude, 1e-6);
        // The engine keeps the zone as hours from UTC plus 12.
        assertEquals(5.5 + 12, horoscope.timeZone, 1e-9);
        assertEquals("Thiruvananthapuram  Kerala  India", dayValue(horoscope, "Place"));

        // The time-zone row opens the zone wheel; Tokyo's zone is UTC+9.
        value(page(horoscope, 0), "Time Zone").performClick();
        Dialog zones = ShadowDialog.getLatestDialog();
        WheelView wheel = (WheelView) wheels(zones).get(0);
        while (!wheel.viewAdapter.getItem(wheel.getCurrentItem()).toString().contains("Japan")) {
            wheel.setCurrentItem(wheel.getCurrentItem() + 1);
        }
        click(zones, "Set");
        assertEquals(9.0 + 12, horoscope.timeZone, 1e-9);
        assertTrue(dayValue(horoscope, "Time Zone").startsWith("+9:00"));
        // Both are kept for the next start.
        HoroscopeActivity2 next = Robolectric.buildActivity(HoroscopeActivity2.class).setup().get();
        assertEquals(8 + 31 / 60.0, next.latitude, 1e-6);
        assertEquals(9.0 + 12, next.timeZone, 1e-9);
    }

    @Test
    public void malayalamDateAndNazhikaFromSunrise() {
        HoroscopeActivity2 horoscope = openFromMenu();
        setDateTimeWheels(horoscope, 2023, Calendar.MAY, 1, 12, 0);
        // 1 Chingam 1199, the Malayalam new year, was 17 August 2023.
        value(page(horoscope, 0), "Malayala Date").performClick();
        Dialog malayalam = ShadowDialog.getLatestDialog();
        List<View> wheels = wheels(malayalam);
        ((WheelView) wheels.get(0)).setCurrentItem(0);
        ((WheelView) wheels.get(1)).setCurrentItem(0);
        ((WheelView) wheels.get(2)).setCurrentItem(1199 - 1094);
        click(malayalam, "Set");
        assertEquals(2023, horoscope.birthTime.get(Calendar.YEAR));
        assertEquals(Calendar.AUGUST, horoscope.birthTime.get(Calendar.MONTH));
        assertEquals(17, horoscope.birthTime.get(Calendar.DAY_OF_MONTH));

        // 0 nazhika 0 vinazhika after sunrise is sunrise itself; 5 nazhika are 2 hours.
        value(page(horoscope, 0), "Time").performClick();
        Dialog nazhika = ShadowDialog.getLatestDialog();
        wheels = wheels(nazhika);
        ((WheelView) wheels.get(0)).setCurrentItem(0);
        ((WheelView) wheels.get(1)).setCurrentItem(5);
        ((WheelView) wheels.get(2)).setCurrentItem(0);
        click(nazhika, "Set");
        Calendar sunrise = horoscope.chart.dayStart;
        int minutes = horoscope.birthTime.get(Calendar.HOUR_OF_DAY) * 60 + horoscope.birthTime.get(Calendar.MINUTE);
        assertEquals(sunrise.get(Calendar.HOUR_OF_DAY) * 60 + sunrise.get(Calendar.MINUTE) + 120, minutes);
        assertEquals("Rise+5Naz. 0Vin.", dayValue(horoscope, "Time"));
    }

    @Test
    public void nameAndGenderOnTheDayTab() {
        HoroscopeActivity2 horoscope = openFromMenu();
        View day = page(horoscope, 0);
        ((EditText) day.findViewWithTag("NameInput0")).setText("Asha");
        Spinner gender = (Spinner) views(day, Spinner.class).get(0);
        gender.setSelection(1);
        ShadowLooper.idleMainLooper();
        assertEquals("Asha", horoscope.getName());
        assertEquals("Female", horoscope.getGender());
    }

    @Test
    public void dateOutsideTheFreeYearAsksToSubscribe() {
        HoroscopeActivity2 horoscope = openFromMenu();
        setDateTimeWheels(horoscope, 2019, Calendar.JUNE, 1, 9, 0);
        assertEquals("01 Jan 2020, 12:00 AM", dayValue(horoscope, "Date Time"));
        AlertDialog gate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Year should be 2023", shadowOf(gate).getTitle().toString());
        gate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(horoscope.getSupportFragmentManager().findFragmentByTag("dialog") instanceof InfoDialogFragment);

        setDateTimeWheels(horoscope, 2019, Calendar.JUNE, 1, 9, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(horoscope.isFinishing());
    }

    @Test
    public void savedCustomerLoadsBackIntoTheChart() {
        HoroscopeActivity2 horoscope = openFromMenu();
        // Without a name the dialog's OK leads to the Day tab, where the name goes.
        page(horoscope, 5);
        menu(horoscope, R.id.itemSaveToCloud);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, horoscope.viewPager.getCurrentItem());

        setDateTimeWheels(horoscope, 2023, Calendar.JULY, 4, 8, 15);
        ((EditText) page(horoscope, 0).findViewWithTag("NameInput0")).setText("Ravi");
        menu(horoscope, R.id.itemSaveToCloud);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        setDateTimeWheels(horoscope, 2023, Calendar.DECEMBER, 25, 20, 0);
        menu(horoscope, R.id.itemBrowseCloud);
        Intent browse = shadowOf(horoscope).getNextStartedActivity();
        CustomerListView list = Robolectric.buildActivity(CustomerListView.class, browse).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView rows = list.recyclerView;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        View row = rows.getChildAt(0);
        withText(row, "Ravi");
        row.findViewById(R.id.btnSelect).performClick();
        shadowOf(horoscope).receiveResult(browse, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals("04 Jul 2023, 08:15 AM", dayValue(horoscope, "Date Time"));
        assertEquals("Ravi", horoscope.getName());
    }

    @Test
    public void tabChipsChooseTheTabsShown() {
        HoroscopeActivity2 horoscope = openFromMenu();
        menu(horoscope, R.id.itemTabChips);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yogas").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, horoscope.tabLayout.getTabAt(7).view.getVisibility());
        assertEquals(View.VISIBLE, horoscope.tabLayout.getTabAt(8).view.getVisibility());
        // The choice stays for the next start.
        assertEquals(View.GONE, openFromMenu().tabLayout.getTabAt(7).view.getVisibility());
    }

    /** FAB, then Create PDF on the export dialog; the intent started once the file is written. */
    static Intent createPdf(HoroscopeActivity2 horoscope) throws InterruptedException {
        horoscope.findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 600 && shadowOf(horoscope).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return shadowOf(horoscope).getNextStartedActivity();
    }

    @Test
    public void pdfReportAsksForANameThenWritesTheFile() throws Exception {
        HoroscopeActivity2 horoscope = openFromMenu();
        horoscope.findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        EditText name = (EditText) page(horoscope, 0).findViewWithTag("NameInput0");
        assertTrue(name.hasFocus());
        name.setText("Meera");

        Intent view = createPdf(horoscope);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        File pdf = new File(horoscope.getFilesDir(), "PDF/Meera.pdf");
        PdfReader reader = new PdfReader(pdf.getPath());
        assertTrue(reader.getNumberOfPages() > 1);
        assertTrue(new PdfTextExtractor(reader).getTextFromPage(1).contains("Meera"));

        // With no PDF viewer on the phone the report goes to the share chooser.
        // A phone always has the system chooser.
        shadowOf(horoscope.getApplication()).checkActivities(true);
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        IntentFilter choose = new IntentFilter(Intent.ACTION_CHOOSER);
        choose.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(horoscope.getPackageManager()).addActivityIfNotPresent(chooser);
        shadowOf(horoscope.getPackageManager()).addIntentFilterForActivity(chooser, choose);
        Intent share = createPdf(horoscope);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(view.getData(), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void drawerOpensTheOtherScreensAndBackClosesIt() {
        HoroscopeActivity2 horoscope = openFromMenu();
        DrawerLayout drawer = horoscope.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        horoscope.onBackPressed();
        // The drawer slides shut as it is drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(drawer.getWidth(), drawer.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 50 && drawer.isDrawerOpen(GravityCompat.START); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            horoscope.getWindow().getDecorView().draw(canvas);
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(horoscope.isFinishing());

        Menu items = ((NavigationView) horoscope.findViewById(R.id.nav_view)).getMenu();
        int[] ids = {R.id.nav_Compatibility, R.id.nav_Ephemeris, R.id.nav_RasiTurn, R.id.nav_horoscope};
        Class<?>[] screens = {CompatibilityActivity2.class, Ephemeris2.class, RasiTurnActivity2.class, HoroscopeActivity2.class};
        for (int i = 0; i < ids.length; i++) {
            drawer.openDrawer(GravityCompat.START, false);
            items.performIdentifierAction(ids[i], 0);
            assertEquals(screens[i].getName(), shadowOf(horoscope).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
