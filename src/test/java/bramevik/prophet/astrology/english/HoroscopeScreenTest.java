/*
 * Drives the Horoscope screen under Robolectric through its real menu, wheels, dialogs and drawer,
 * and checks the results against calendar and astronomical facts. Each test opens the screen
 * through the main menu's Horoscope entry using openHoroscope. It then changes the birth through
 * an options-menu item or by clicking a cell of the Day tab. Finally it reads the result back from
 * tab pages and from activity fields such as longitude, timeZone and birthTime. Several tests then
 * build a second HoroscopeActivity2 directly to show that what one instance saved is read by the
 * next. createPdf is shared by the PDF test, which exports twice: once with a viewer and once
 * without.
 */
package bramevik.prophet.astrology.english;

import static bramevik.prophet.astrology.english.ScreenTestSupport.awaitStarted;
import static bramevik.prophet.astrology.english.ScreenTestSupport.cell;
import static bramevik.prophet.astrology.english.ScreenTestSupport.chooseMenuItem;
import static bramevik.prophet.astrology.english.ScreenTestSupport.clickDialog;
import static bramevik.prophet.astrology.english.ScreenTestSupport.latestDialogView;
import static bramevik.prophet.astrology.english.ScreenTestSupport.listRow;
import static bramevik.prophet.astrology.english.ScreenTestSupport.nextForResult;
import static bramevik.prophet.astrology.english.ScreenTestSupport.openFromMenu;
import static bramevik.prophet.astrology.english.ScreenTestSupport.page;
import static bramevik.prophet.astrology.english.ScreenTestSupport.pdfText;
import static bramevik.prophet.astrology.english.ScreenTestSupport.pickDate;
import static bramevik.prophet.astrology.english.ScreenTestSupport.pickPlace;
import static bramevik.prophet.astrology.english.ScreenTestSupport.pickTime;
import static bramevik.prophet.astrology.english.ScreenTestSupport.returnResult;
import static bramevik.prophet.astrology.english.ScreenTestSupport.setDateTimeWheels;
import static bramevik.prophet.astrology.english.ScreenTestSupport.setWheels;
import static bramevik.prophet.astrology.english.ScreenTestSupport.texts;
import static bramevik.prophet.astrology.english.ScreenTestSupport.value;
import static bramevik.prophet.astrology.english.ScreenTestSupport.views;
import static bramevik.prophet.astrology.english.ScreenTestSupport.withText;
import static bramevik.prophet.astrology.english.ScreenTestSupport.withoutPdfViewer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import bramevik.prophet.astrology.english.cloud.CustomerListView;
import unnamed.InfoDialogFragment;
import unnamed.WheelView;

/**
 * The Horoscope screen started from the main menu as a user starts it. Expected values are facts
 * of the calendar, the sky and the places table, not numbers read from the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HoroscopeScreenTest {

    /**
     * Starts the screen by its main-menu title, as a user would, and returns the started activity
     * of the expected class.
     */
    static HoroscopeActivity2 openHoroscope() {
        return openFromMenu("Horoscope", HoroscopeActivity2.class);
    }

    /**
     * Opens the combined date-time wheel from the options menu, then sets its five wheels; months
     * are Calendar constants, so August is 7.
     */
    static void setDateTime(HoroscopeActivity2 horoscope, int year, int month, int day, int hour, int minute) {
        chooseMenuItem(horoscope, R.id.itemDateTime);
        setDateTimeWheels(year, month, day, hour, minute);
    }

    @Test
    public void opensWithFifteenTabsOfTheSavedBirth() {
        HoroscopeActivity2 horoscope = openHoroscope();
        // Tab titles in their order; the loop checks each title and that page(i) yields a view for
        // each index.
        String[] names = {"Day", "Chart", "Planets", "Bhava", "Papa", "Dasa", "Chidra.Dasa", "Yogas", "ShadVarga",
                "Asht.Table", "Ashta.Chart", "Predi.1", "Predi.2", "Dasa.Predi.", "Star.Days."};
        // Fifteen equals names.length, so the loop below covers every tab.
        assertEquals(15, horoscope.tabLayout.getTabCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], horoscope.tabLayout.getTabAt(i).getText());
            assertNotNull(names[i], page(horoscope, i));
        }
        // Nothing saved yet: the default birth, 1 January 2020 in Washington. The Sun stood in
        // sidereal Dhanu (Sagittarius) from mid-December to mid-January.
        assertEquals("01 Jan 2020, 12:00 AM", value(page(horoscope, 0), "Date Time"));
        assertEquals("WASHINGTON DC", value(page(horoscope, 0), "Place"));
        // Washington lies at 38°54'N, 77°02'W.
        assertEquals(-(77 + 2 / 60.0), horoscope.longitude, 0.05);
        // Page 2 is the Planets tab, where a sign appears as a short prefix and a colon, so Dhanu
        // reads "Dha:".
        assertTrue(value(page(horoscope, 2), "Sun").startsWith("Dha:"));
        // 1 January 2020 was a Wednesday: the weekday forecast of Predi.2 says so.
        boolean wednesday = false;
        // Page 12 is Predi.2; the flag is OR-ed over all its texts, so any one weekly-forecast
        // line naming Wednesday passes.
        for (String text : texts(page(horoscope, 12))) {
            wednesday |= text.startsWith("Weekly forecast") && text.contains("Wednesday");
        }
        assertTrue(wednesday);
    }

    @Test
    public void dateTimeWheelSetsTheBirthAndIsKeptForTheNextStart() {
        HoroscopeActivity2 horoscope = openHoroscope();
        // Hour 10 and minute 30 are given in 24-hour form; the Day tab shows them as 10:30 AM.
        setDateTime(horoscope, 2023, Calendar.AUGUST, 15, 10, 30);
        assertEquals("15 Aug 2023, 10:30 AM", value(page(horoscope, 0), "Date Time"));
        // 15 August 2023 was a Tuesday; the Sun was in sidereal Karkata until the 17th.
        assertTrue(value(page(horoscope, 0), "Malayala Date").endsWith("Tue"));
        // "Kar:" is the Planets-tab prefix for Karkata.
        assertTrue(value(page(horoscope, 2), "Sun").startsWith("Kar:"));
        // A fresh activity built directly, without the menu, must show the saved birth rather than
        // the 2020 default.
        HoroscopeActivity2 next = Robolectric.buildActivity(HoroscopeActivity2.class).setup().get();
        assertEquals("15 Aug 2023, 10:30 AM", value(page(next, 0), "Date Time"));
    }

    @Test
    public void dateTimeAndNowFromTheirMenuItems() {
        HoroscopeActivity2 horoscope = openHoroscope();
        // Date and time come from separate pickers here; the time picker's 18:45 shows as 06:45
        // PM.
        chooseMenuItem(horoscope, R.id.itemDate);
        pickDate(2023, Calendar.MARCH, 21);
        chooseMenuItem(horoscope, R.id.itemTime);
        pickTime(18, 45);
        assertEquals("21 Mar 2023, 06:45 PM", value(page(horoscope, 0), "Date Time"));

        // A long press on the date asks whether to take the time now.
        cell(page(horoscope, 0), "Date Time").performLongClick();
        // Lets the long-click handler show its confirmation dialog before a button is clicked.
        ShadowLooper.idleMainLooper();
        // The clock is read just before confirming, so the new birth time must lie within one
        // minute of it; a fixed expected value would fail as real time passes.
        long before = System.currentTimeMillis();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(Math.abs(horoscope.birthTime.getTimeInMillis() - before) < 60_000);
    }

    @Test
    public void placeFromThePlacesDatabaseAndTimeZoneWheel() {
        HoroscopeActivity2 horoscope = openHoroscope();
        cell(page(horoscope, 0), "Place").performClick();
        // Idles so the place search opened by the click is showing before pickPlace chooses a row
        // by name.
        ShadowLooper.idleMainLooper();
        pickPlace(horoscope, "Thiruvananthapuram");
        // Thiruvananthapuram lies at 8°31'N 76°56'E, in India Standard Time (UTC+5:30).
        assertEquals(8 + 31 / 60.0, horoscope.latitude, 1e-6);
        assertEquals(76 + 56 / 60.0, horoscope.longitude, 1e-6);
        // The engine keeps the zone as hours from UTC plus 12.
        assertEquals(5.5 + 12, horoscope.timeZone, 1e-9);
        assertEquals("Thiruvananthapuram  Kerala  India", value(page(horoscope, 0), "Place"));

        // The time-zone row opens the zone wheel; Tokyo's zone is UTC+9.
        cell(page(horoscope, 0), "Time Zone").performClick();
        // The zone wheel is the first WheelView in the dialog just opened.
        WheelView zones = views(latestDialogView(), WheelView.class).get(0);
        // Finds the index of the first item mentioning Japan, so the test does not depend on the
        // wheel's order.
        int japan = 0;
        while (!zones.viewAdapter.getItem(japan).toString().contains("Japan")) {
            japan++;
        }
        setWheels(japan);
        // 9 hours plus 12 is 21; the Time Zone cell shows the signed hours first, as "+9:00".
        assertEquals(9.0 + 12, horoscope.timeZone, 1e-9);
        assertTrue(value(page(horoscope, 0), "Time Zone").startsWith("+9:00"));
        // Both are kept for the next start.
        HoroscopeActivity2 next = Robolectric.buildActivity(HoroscopeActivity2.class).setup().get();
        // The place's latitude and the wheel's zone both persist, and the zone is Tokyo's, so the
        // wheel choice replaces the zone the place brought.
        assertEquals(8 + 31 / 60.0, next.latitude, 1e-6);
        assertEquals(9.0 + 12, next.timeZone, 1e-9);
    }

    @Test
    public void malayalamDateAndNazhikaFromSunrise() {
        HoroscopeActivity2 horoscope = openHoroscope();
        setDateTime(horoscope, 2023, Calendar.MAY, 1, 12, 0);
        // 1 Chingam 1199, the Malayalam new year, was 17 August 2023.
        cell(page(horoscope, 0), "Malayala Date").performClick();
        // The year wheel is set to index 1199 − 1094 = 105, with the first two wheels at 0;
        // together they must land on 17 August 2023.
        setWheels(0, 0, 1199 - 1094);
        assertEquals(2023, horoscope.birthTime.get(Calendar.YEAR));
        assertEquals(Calendar.AUGUST, horoscope.birthTime.get(Calendar.MONTH));
        assertEquals(17, horoscope.birthTime.get(Calendar.DAY_OF_MONTH));

        // 0 nazhika 0 vinazhika after sunrise is sunrise itself; 5 nazhika are 2 hours.
        cell(page(horoscope, 0), "Time").performClick();
        // The middle wheel at 5 with the others at 0 is five nazhika; at 24 minutes each that is 5
        // × 24 = 120 minutes after sunrise.
        setWheels(0, 5, 0);
        // The chart's dayStart serves as the sunrise against which the expected minute count is
        // built.
        Calendar sunrise = horoscope.chart.dayStart;
        // Compares minutes of the day, so seconds in either time do not matter.
        int minutes = horoscope.birthTime.get(Calendar.HOUR_OF_DAY) * 60 + horoscope.birthTime.get(Calendar.MINUTE);
        assertEquals(sunrise.get(Calendar.HOUR_OF_DAY) * 60 + sunrise.get(Calendar.MINUTE) + 120, minutes);
        assertEquals("Rise+5Naz. 0Vin.", value(page(horoscope, 0), "Time"));
    }

    @Test
    public void nameAndGenderOnTheDayTab() {
        HoroscopeActivity2 horoscope = openHoroscope();
        View day = page(horoscope, 0);
        ((EditText) day.findViewWithTag("NameInput0")).setText("Asha");
        // Selection 1 of the Day tab's first spinner is expected to mean Female; idling lets the
        // spinner's listener run before reading.
        views(day, Spinner.class).get(0).setSelection(1);
        ShadowLooper.idleMainLooper();
        assertEquals("Asha", horoscope.getName());
        assertEquals("Female", horoscope.getGender());
    }

    @Test
    public void dateOutsideTheFreeYearAsksToSubscribe() {
        HoroscopeActivity2 horoscope = openHoroscope();
        // 1 Chingam 1200 was 17 August 2024: the Malayalam wheel keeps the same gate.
        cell(page(horoscope, 0), "Malayala Date").performClick();
        setWheels(0, 0, 1200 - 1094);
        // The gate's title names the allowed year, and the birth stays unchanged because the move
        // to 1200 is refused.
        assertEquals("Year should be 2023", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals("01 Jan 2020, 12:00 AM", value(page(horoscope, 0), "Date Time"));
        // The negative button only dismisses the gate; the screen stays open for the next attempt.
        clickDialog(DialogInterface.BUTTON_NEGATIVE);

        setDateTime(horoscope, 2019, Calendar.JUNE, 1, 9, 0);
        assertEquals("01 Jan 2020, 12:00 AM", value(page(horoscope, 0), "Date Time"));
        AlertDialog gate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Year should be 2023", shadowOf(gate).getTitle().toString());
        // The positive button on the gate opens an InfoDialogFragment under the tag "dialog".
        gate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(horoscope.getSupportFragmentManager().findFragmentByTag("dialog") instanceof InfoDialogFragment);

        setDateTime(horoscope, 2019, Calendar.JUNE, 1, 9, 0);
        // The neutral button on the same gate finishes the activity.
        clickDialog(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(horoscope.isFinishing());
    }

    @Test
    public void savedCustomerLoadsBackIntoTheChart() {
        HoroscopeActivity2 horoscope = openHoroscope();
        // Without a name the dialog's OK leads to the Day tab, where the name goes.
        page(horoscope, 5);
        chooseMenuItem(horoscope, R.id.itemSaveToCloud);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, horoscope.viewPager.getCurrentItem());

        // The birth is saved under a name and then changed, so only loading the saved customer can
        // bring 4 July back.
        setDateTime(horoscope, 2023, Calendar.JULY, 4, 8, 15);
        ((EditText) page(horoscope, 0).findViewWithTag("NameInput0")).setText("Ravi");
        chooseMenuItem(horoscope, R.id.itemSaveToCloud);
        clickDialog(DialogInterface.BUTTON_POSITIVE);

        setDateTime(horoscope, 2023, Calendar.DECEMBER, 25, 20, 0);
        chooseMenuItem(horoscope, R.id.itemBrowseCloud);
        // Browse starts CustomerListView for a result; the saved customer is expected in its first
        // row.
        CustomerListView list = nextForResult(horoscope, CustomerListView.class);
        View row = listRow(list, 0);
        withText(row, "Ravi");
        row.findViewById(R.id.btnSelect).performClick();
        // Hands the list's result back to the horoscope; both the birth and the name must revert
        // to what was saved.
        returnResult(list);
        ShadowLooper.idleMainLooper();
        assertEquals("04 Jul 2023, 08:15 AM", value(page(horoscope, 0), "Date Time"));
        assertEquals("Ravi", horoscope.getName());
    }

    @Test
    public void tabChipsChooseTheTabsShown() {
        HoroscopeActivity2 horoscope = openHoroscope();
        chooseMenuItem(horoscope, R.id.itemTabChips);
        // Clicking the Yogas chip must hide only tab 7 (Yogas), while tab 8 (ShadVarga) stays
        // visible.
        withText(latestDialogView(), "Yogas").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, horoscope.tabLayout.getTabAt(7).view.getVisibility());
        assertEquals(View.VISIBLE, horoscope.tabLayout.getTabAt(8).view.getVisibility());
        // The choice stays for the next start.
        assertEquals(View.GONE, openHoroscope().tabLayout.getTabAt(7).view.getVisibility());
    }

    /** FAB, then Create PDF on the export dialog; the intent started once the file is written. */
    static Intent createPdf(HoroscopeActivity2 horoscope) throws InterruptedException {
        horoscope.findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // Waits for the started intent, which follows only once the file is written.
        return awaitStarted(horoscope);
    }

    @Test
    public void pdfReportAsksForANameThenWritesTheFile() throws Exception {
        HoroscopeActivity2 horoscope = openHoroscope();
        horoscope.findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
        // The first export has no name, so instead of writing a file it moves focus to the name
        // field; the 400 ms idle lets that focus arrive.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        EditText name = (EditText) page(horoscope, 0).findViewWithTag("NameInput0");
        assertTrue(name.hasFocus());
        name.setText("Meera");

        // With the name set, the same steps write PDF/Meera.pdf in the app's files directory and
        // start a viewer for it.
        Intent view = createPdf(horoscope);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue(new File(horoscope.getFilesDir(), "PDF/Meera.pdf").exists());
        // pdfText reads the file through the intent's URI, so the name must appear in the PDF's
        // text, not only in its file name.
        assertTrue(pdfText(horoscope, view.getData()).contains("Meera"));

        // With no PDF viewer on the phone the report goes to the share chooser.
        withoutPdfViewer(horoscope);
        Intent share = createPdf(horoscope);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream is the same URI the viewer got, so both paths export one file.
        assertEquals(view.getData(), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void drawerOpensTheOtherScreensAndBackClosesIt() {
        HoroscopeActivity2 horoscope = openHoroscope();
        DrawerLayout drawer = horoscope.findViewById(R.id.drawer_layout);
        // Opening without animation makes the drawer open at once; back then closes the drawer
        // rather than the activity.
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
        // Back was used up by the drawer, so the activity must not be finishing.
        assertFalse(horoscope.isFinishing());

        Menu items = ((NavigationView) horoscope.findViewById(R.id.nav_view)).getMenu();
        // ids and screens are parallel arrays, and each item must start its matching activity,
        // including the Horoscope screen itself.
        int[] ids = {R.id.nav_Compatibility, R.id.nav_Ephemeris, R.id.nav_RasiTurn, R.id.nav_horoscope};
        Class<?>[] screens = {CompatibilityActivity2.class, Ephemeris2.class, RasiTurnActivity2.class, HoroscopeActivity2.class};
        for (int i = 0; i < ids.length; i++) {
            // The drawer is reopened before each item, since choosing an item may close it.
            drawer.openDrawer(GravityCompat.START, false);
            items.performIdentifierAction(ids[i], 0);
            assertEquals(screens[i].getName(), shadowOf(horoscope).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
