/*
 * Drives the compatibility screen under Robolectric the way a user would, opening it from the main
 * menu in each test and acting only through menu items, dialogs, pickers, tab pages and the
 * drawer. The ScreenTestSupport helpers do the taps and read back the shown tables: value gives
 * the first column of a labelled row, which is hers, and tableRow gives the whole row as label,
 * female, male. Several checks rest on the screen's starting births, midnight on 1 January 1981
 * for her and 1 January 1982 for him. Where a tap posts work, the test idles the main looper
 * before reading dialogs, tabs or started activities.
 */
package bramevik.prophet.astrology.english;

import static bramevik.prophet.astrology.english.ScreenTestSupport.awaitStarted;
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
import static bramevik.prophet.astrology.english.ScreenTestSupport.tableRow;
import static bramevik.prophet.astrology.english.ScreenTestSupport.texts;
import static bramevik.prophet.astrology.english.ScreenTestSupport.value;
import static bramevik.prophet.astrology.english.ScreenTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import bramevik.prophet.astrology.english.cloud.CustomerListView;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The Compatibility screen as a user runs it from the main menu. */
@RunWith(RobolectricTestRunner.class)
public class CompatibilityScreenTest {

  @Test
  public void opensWithBothBirthsAndSixTabs() {
    CompatibilityActivity2 screen = openFromMenu("Compatibility", CompatibilityActivity2.class);
    assertEquals(6, screen.tabLayout.getTabCount());
    // Tab indexes start at 0, so index 5 is the sixth and last tab.
    assertEquals("Final Result", screen.tabLayout.getTabAt(5).getText());
    // The births first shown: 1 January 1981, a Thursday, and 1 January 1982, a Friday.
    View face = page(screen, 0);
    assertEquals("01 Jan 1981, 12:00 AM", value(face, "Birth time"));
    // The Day row runs label, her weekday, his weekday, so the two starting births a year apart
    // show as Thursday and Friday.
    assertEquals(List.of("Day", "Thursday", "Friday"), tableRow(face, "Day"));
    List<String> result = texts(page(screen, 5));
    assertEquals("Final Result", result.get(0));
    // Passing the page's text as the message prints the whole result page if the verdict line is
    // missing.
    assertTrue(result.toString(), result.get(result.size() - 1).contains("for marriage alliance"));
  }

  @Test
  public void tabChipsAndDrawer() {
    CompatibilityActivity2 screen = openFromMenu("Compatibility", CompatibilityActivity2.class);
    chooseMenuItem(screen, R.id.itemTabChips);
    withText(latestDialogView(), "Dasa Match").performClick();
    ShadowLooper.idleMainLooper();
    // Idling the main looper lets the chip tap's work run, so the tab at index 4 is hidden by the
    // time its visibility is read.
    assertEquals(View.GONE, screen.tabLayout.getTabAt(4).view.getVisibility());

    NavigationView drawer = screen.findViewById(R.id.nav_view);
    // performIdentifierAction runs the drawer item's handler as a tap would; Robolectric records
    // the started activity instead of launching it, so getNextStartedActivity can read its target
    // class.
    drawer.getMenu().performIdentifierAction(R.id.nav_horoscope, 0);
    Intent next = shadowOf(screen).getNextStartedActivity();
    assertEquals(HoroscopeActivity2.class.getName(), next.getComponent().getClassName());
  }

  @Test
  public void twoBirthsInOneStarMatchAsTheRulesSay() {
    CompatibilityActivity2 screen = openFromMenu("Compatibility", CompatibilityActivity2.class);
    // Female: the date picker, then the time picker; male: the date-time wheel. Both 15 March
    // 2023, 10:30 AM, in the same place.
    chooseMenuItem(screen, R.id.itemDateFemale);
    // The month is zero-based here, so 2 is March, which is why the row below reads 15 Mar 2023.
    pickDate(2023, 2, 15);
    chooseMenuItem(screen, R.id.itemTimeFemale);
    pickTime(10, 30);
    chooseMenuItem(screen, R.id.itemDateTimeMale);
    // The arguments are year, zero-based month, day, hour and minute, giving him the same 15 March
    // 2023, 10:30 AM as her.
    setDateTimeWheels(2023, 2, 15, 10, 30);

    View face = page(screen, 0);
    assertEquals(List.of("Birth time", "15 Mar 2023, 10:30 AM", "15 Mar 2023, 10:30 AM"), tableRow(face, "Birth time"));
    // 15 March 2023 was a Wednesday.
    assertEquals("Wednesday", value(face, "Day"));
    List<String> star = tableRow(face, "Star");
    // One moment and one place give one star, and the scores checked on tab 2 depend on that.
    assertEquals(star.get(1), star.get(2));
    // One star: one rasi, one lord, one ganam agree; one rajju is the rajju dosha; a star is no
    // vedha to itself.
    View stars = page(screen, 2);
    // Scores are compared as shown text, so "1.0" and "0.0" also pin the number format.
    assertEquals("1.0", value(stars, "1.Rasi Match"));
    assertEquals("1.0", value(stars, "2.Rasadhipan Match"));
    assertEquals("1.0", value(stars, "4.Ganam Match"));
    assertEquals("0.0", value(stars, "9.Reju Match"));
    assertEquals("1.0", value(stars, "10.Vedhe Match"));
    // Running the same dasas at the same time fails both dasa rows of the final result.
    View result = page(screen, 5);
    // These labels end in a space and must match the shown text exactly.
    assertEquals("Bad.", value(result, "Dasa Overlap match "));
    assertEquals("Bad.", value(result, "Equal Dasa match "));
  }

  @Test
  public void saveBothAndPickHerBack() {
    CompatibilityActivity2 screen = openFromMenu("Compatibility", CompatibilityActivity2.class);
    View face = page(screen, 0);
    ((EditText) face.findViewWithTag("NameInput1")).setText("Lakshmi");
    ((EditText) face.findViewWithTag("NameInput2")).setText("Arjun");
    chooseMenuItem(screen, R.id.itemSaveFemale);
    AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
    // The confirm message lists the name and gender about to be stored; pressing its positive
    // button is what saves her.
    assertTrue(shadowOf(confirm).getMessage().toString().contains("Name: Lakshmi\nGender: Female"));
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    chooseMenuItem(screen, R.id.itemSaveMale);
    clickDialog(DialogInterface.BUTTON_POSITIVE);

    // Her date changes, then she is loaded back from the customer list, which lists the women only.
    chooseMenuItem(screen, R.id.itemDateFemale);
    pickDate(2023, 2, 15);
    chooseMenuItem(screen, R.id.itemBrowseFemale);
    CustomerListView list = nextForResult(screen, CustomerListView.class);
    // Two customers were saved but the list holds one, because browsing from her menu item lists
    // women only.
    assertEquals(1, list.customers.size());
    listRow(list, 0).findViewById(R.id.btnSelect).performClick();
    // returnResult hands the list's result back to the screen, and idling the looper lets the
    // screen handle it before her name and birth are checked.
    returnResult(list);
    ShadowLooper.idleMainLooper();

    assertEquals("Lakshmi", screen.femaleName);
    face = page(screen, 0);
    assertEquals("01 Jan 1981, 12:00 AM", value(face, "Birth time"));
    assertEquals("Thursday", value(face, "Day"));
  }

  @Test
  public void marriagePdfHoldsBothNames() throws Exception {
    CompatibilityActivity2 screen = openFromMenu("Compatibility", CompatibilityActivity2.class);
    // Turning to tab 3 puts the FAB on that page before the report is asked for without names.
    page(screen, 3);
    View fab = screen.findViewById(R.id.fab);
    fab.performClick();
    ShadowLooper.idleMainLooper();
    AlertDialog nameRequired = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(shadowOf(nameRequired).getMessage().toString()
        .contains("the female and male names have not been entered"));
    // "Enter name" goes back to the first tab, to her name.
    nameRequired.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // idleFor advances the looper clock a second, which runs delayed work as well as immediate
    // work, before the tab and focus are checked.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(0, screen.viewPager.getCurrentItem());
    View face = page(screen, 0);
    assertTrue(face.findViewWithTag("NameInput1").hasFocus());
    ((EditText) face.findViewWithTag("NameInput1")).setText("Lakshmi");
    ((EditText) face.findViewWithTag("NameInput2")).setText("Arjun");
    fab.performClick();
    ShadowLooper.idleMainLooper();
    // With both names entered the FAB's dialog is confirmed; awaitStarted then waits for the
    // intent that views the written PDF.
    clickDialog(DialogInterface.BUTTON_POSITIVE);
    Intent view = awaitStarted(screen);
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals("application/pdf", view.getType());
    // The file is named from both names joined by " & ", under files/PDF.
    assertTrue(new File(screen.getFilesDir(), "PDF/Lakshmi & Arjun.pdf").exists());
    String text = pdfText(screen, view.getData());
    assertTrue(text, text.contains("Lakshmi") && text.contains("Arjun"));
  }

  @Test
  public void placeSearchAndTimeZoneWheel() {
    CompatibilityActivity2 screen = openFromMenu("Compatibility", CompatibilityActivity2.class);
    // Male place: type in the search box, take the suggestion, Select.
    chooseMenuItem(screen, R.id.itemPlaceMale);
    pickPlace(screen, "Chennai");
    // Female time zone: tap her Time zone cell on the first tab, turn the wheel to IST, Set.
    withText(page(screen, 0), "-5:0").performClick();
    ShadowLooper.idleMainLooper();
    // Position 9 on that wheel is the +5:30 entry, as the later assertions show.
    setWheels(9);

    View face = page(screen, 0);
    assertEquals("Chennai  Tamil Nadu  India", tableRow(face, "Place").get(2));
    assertEquals("+5:30", value(face, "Time zone"));
    // Chennai lies at 13 degrees 5 minutes north, 80 degrees 16 minutes east, in India's zone.
    String place = screen.getSharedPreferences("ProphetPref", 0).getString("PlaceM", "");
    // The stored place is comma-separated: name, latitude, longitude, offset and zone id.
    assertEquals("Chennai  Tamil Nadu  India,13:5N,80:16E,+05:30,Asia/Kolkata", place);
    // 13 degrees 5 minutes is 13 + 5/60 = 13.0833 degrees, and 80 degrees 16 minutes is 80.2667,
    // each checked to within 1e-6.
    assertEquals(13 + 5 / 60.0, screen.maleLatitude, 1e-6);
    assertEquals(80 + 16 / 60.0, screen.maleLongitude, 1e-6);
    // Field 3 of her stored place is the offset, so the wheel choice is saved as well as shown,
    // written "+5:30" without the zero that the searched place's "+05:30" carries.
    assertEquals("+5:30", screen.getSharedPreferences("ProphetPref", 0).getString("PlaceF", "").split(",")[3]);
  }
}
