package bramevik.prophet.astrology.english;

import static bramevik.prophet.astrology.english.ScreenTestSupport.awaitStarted;
import static bramevik.prophet.astrology.english.ScreenTestSupport.cell;
import static bramevik.prophet.astrology.english.ScreenTestSupport.chooseMenuItem;
import static bramevik.prophet.astrology.english.ScreenTestSupport.clickDialog;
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
import static bramevik.prophet.astrology.english.ScreenTestSupport.tableRows;
import static bramevik.prophet.astrology.english.ScreenTestSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.PlacePickerActivity;

@RunWith(RobolectricTestRunner.class)
public class EphemerisTest {

  private static Ephemeris2 openAt(int year, int month, int day) {
    Ephemeris2 eph = openFromMenu("Ephemeris++", Ephemeris2.class);
    chooseMenuItem(eph, R.id.itemDate);
    pickDate(year, month, day);
    chooseMenuItem(eph, R.id.itemTime);
    pickTime(12, 0);
    return eph;
  }

  /**
   * 1 May 2023 was a Monday, with the Sun in sidereal Mesha (Malayalam month Medam); a day's
   * first hora belongs to its weekday's lord, the Moon on a Monday.
   */
  @Test
  public void dateAndTimeFromTheMenuGiveWeekdayAndSunSign() {
    Ephemeris2 eph = openAt(2023, 4, 1);
    assertEquals(8, eph.tabLayout.getTabCount());
    View day = page(eph, "AstroDay");
    assertEquals("01 May 2023, 12:00 PM", value(day, "Date Time"));
    assertTrue(value(day, "Malayala Date"), value(day, "Malayala Date").matches("1198-Mes-\\d+, Mon"));
    assertEquals("Monday", value(page(eph, "AstroTime"), "Day"));
    assertTrue(tableRows(page(eph, "Ephemeris")).get(2).get(0).startsWith("Mon,"));
    assertEquals("1) Moon", tableRows(page(eph, "Kalahora")).get(1).get(0));
    for (String other : new String[] {"Prasna Pos", "Death defects", "Muhoortham", "Rasi chart"}) {
      page(eph, other);
    }
  }

  /**
   * The Malayalam date Meenam 1, 1198 was Wednesday 15 March 2023; a nazhika is 24 minutes, so
   * sunrise + 10 nazhika is four hours after the sunrise shown.
   */
  @Test
  public void malayalamDateAndTimeFromSunriseOnAstroDay() {
    Ephemeris2 eph = openAt(2023, 4, 1);
    cell(page(eph, "AstroDay"), "Malayala Date").performClick();
    setWheels(0, 7, 1198 - 1094); // day 1, month (Chingam 0 .. Meenam 7), year 1198
    View day = page(eph, "AstroDay");
    assertEquals("15 Mar 2023, 12:00 PM", value(day, "Date Time"));
    assertTrue(value(day, "Malayala Date").startsWith("1198-Min-1, Wed"));

    cell(day, "Time").performClick();
    setWheels(0, 10, 0); // rise+, 10 nazhika, 0 vinazhika
    day = page(eph, "AstroDay");
    int sunrise = minutes(value(day, "Sunrise, Sunset").split(",")[0]);
    assertEquals(sunrise + 4 * 60, minutes(value(day, "Date Time").substring("15 Mar 2023, ".length())));
    assertEquals("Rise+10Naz. 0Vin.", value(day, "Time"));
  }

  /**
   * The time-zone wheel on AstroDay: the same sunrise moved from UTC-5 to IST reads 10h30m later.
   * Then Kochi from the place search: 9°56'N 76°16'E, IST; the Sun rises there near 6 AM.
   */
  @Test
  public void timeZoneWheelAndPlaceSearch() {
    Ephemeris2 eph = openAt(2023, 4, 1);
    View day = page(eph, "AstroDay");
    String before = value(day, "Sunrise, Sunset").split(",")[0];
    cell(day, "Time Zone").performClick();
    setWheels(9); // GMT+5:30, India Standard Time
    day = page(eph, "AstroDay");
    assertTrue(value(day, "Time Zone"), value(day, "Time Zone").startsWith("+5:30,"));
    String after = value(day, "Sunrise, Sunset").split(",")[0];
    assertEquals(10 * 60 + 30, minutes(after) - minutes(before), 2);

    chooseMenuItem(eph, R.id.itemPlace);
    pickPlace(eph, "Kochi");
    day = page(eph, "AstroDay");
    assertTrue(value(day, "Place").startsWith("Kochi"));
    assertEquals("9:56N,76:16E,+05:30", value(day, "Lat,Lon,TimeZone"));
    assertTrue(value(day, "Sunrise, Sunset"), value(day, "Sunrise, Sunset").matches("06:[01]\\d AM,06:[234]\\d PM"));
  }

  private static int minutes(String hhmmA) {
    return (Integer.parseInt(hhmmA.substring(0, 2)) % 12 + (hhmmA.endsWith("PM") ? 12 : 0)) * 60
        + Integer.parseInt(hhmmA.substring(3, 5));
  }

  /** The menu's place picker (a declared screen) returns Kochi, 9°56'N 76°16'E, IST. */
  @Test
  public void placePickerFromTheMenuMovesTheEphemeris() {
    Ephemeris2 eph = openAt(2023, 4, 1);
    shadowOf(eph.getApplication()).checkActivities(true);
    chooseMenuItem(eph, R.id.itemPlaceOld);
    PlacePickerActivity picker = nextForResult(eph, PlacePickerActivity.class);
    ViewGroup form = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
    ((EditText) form.getChildAt(0)).setText("Kochi");
    shadowOf((ListView) form.getChildAt(1)).performItemClick(0);
    returnResult(picker);
    View day = page(eph, "AstroDay");
    assertEquals("Kochi", value(day, "Place"));
    assertTrue(value(day, "Lat,Lon,TimeZone"), value(day, "Lat,Lon,TimeZone").matches("9:5[56]N,76:1[56]E,\\+05:30"));
  }

  /**
   * From the menu's date-time wheel: 15 Aug 2023 was a Tuesday, the last days of Karkidakam. A
   * long press on the date then offers "now"; Yes sets the moment to today.
   */
  @Test
  public void dateTimeWheelAndNow() {
    Ephemeris2 eph = openFromMenu("Ephemeris++", Ephemeris2.class);
    chooseMenuItem(eph, R.id.itemDateTime);
    setDateTimeWheels(2023, 7, 15, 12, 30);
    View day = page(eph, "AstroDay");
    assertEquals("15 Aug 2023, 12:30 PM", value(day, "Date Time"));
    assertTrue(value(day, "Malayala Date"), value(day, "Malayala Date").matches("1198-Kar-3\\d, Tue"));
    assertEquals("Tuesday", value(page(eph, "AstroTime"), "Day"));

    cell(page(eph, "AstroDay"), "Date Time").performLongClick();
    clickDialog(DialogInterface.BUTTON_POSITIVE);
    String today = new SimpleDateFormat("dd MMM yyyy").format(new Date());
    assertTrue(value(page(eph, "AstroDay"), "Date Time").startsWith(today));
  }

  /** The FAB's export form writes files/PDF/<name>.pdf and opens it through the file provider. */
  @Test
  public void pdfIsWrittenAndOpened() throws Exception {
    Ephemeris2 eph = openAt(2023, 4, 1);
    eph.findViewById(R.id.fab).performClick();
    AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
    ((EditText) form.findViewById(R.id.editReportName)).setText("May2023");
    form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Intent view = awaitStarted(eph);
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals("application/pdf", view.getType());
    assertTrue(new File(eph.getFilesDir(), "PDF/May2023.pdf").exists());
    String text = pdfText(eph, view.getData());
    // 1 May 2023: a Monday, the Sun in sidereal Mesha
    assertTrue(text, text.contains("WASHINGTON DC") && text.contains("Day Monday") && text.contains("Sun Mes:"));
  }

  /** The export form refuses a report with nothing chosen or with no name. */
  @Test
  public void pdfFormNeedsContentsAndName() {
    Ephemeris2 eph = openAt(2023, 4, 1);
    eph.findViewById(R.id.fab).performClick();
    AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
    ((EditText) form.findViewById(R.id.editReportName)).setText("May2023");
    form.findViewById(R.id.btnClearAll).performClick();
    form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals("Select at least one item", ShadowToast.getTextOfLatestToast());
    eph.findViewById(R.id.fab).performClick();
    form = ShadowAlertDialog.getLatestAlertDialog();
    form.findViewById(R.id.btnSelectAll).performClick();
    form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals("Report Name should not be empty...", ShadowToast.getTextOfLatestToast());
    File reports = new File(eph.getFilesDir(), "PDF");
    assertTrue(!reports.exists() || reports.list().length == 0);
  }

  /** The date gate: outside the free year 2023, unpaid and unregistered, the date is refused. */
  @Test
  public void dateOutsideTheFreeYearAsksToSubscribe() {
    Ephemeris2 eph = openAt(2023, 4, 1);
    chooseMenuItem(eph, R.id.itemDate);
    pickDate(2024, 4, 1);
    AlertDialog gate = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Year should be 2023", shadowOf(gate).getTitle().toString());
    assertEquals("01 May 2023, 12:00 PM", value(page(eph, "AstroDay"), "Date Time"));
    gate.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // SUBSCRIBE shows the offers
    ShadowLooper.idleMainLooper();
    assertTrue(eph.getSupportFragmentManager().findFragmentByTag("dialog").isAdded());
  }
}
