package bramevik.prophet.astrology.english;

import static bramevik.prophet.astrology.english.CompatMuhooScreens.after;
import static bramevik.prophet.astrology.english.CompatMuhooScreens.find;
import static bramevik.prophet.astrology.english.CompatMuhooScreens.open;
import static bramevik.prophet.astrology.english.CompatMuhooScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import bramevik.prophet.astrology.english.cloud.CustomerListView;

import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.navigation.NavigationView;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PlaceSearchDialogFragment;

/** The Compatibility screen as a user runs it from the main menu. */
@RunWith(RobolectricTestRunner.class)
public class CompatibilityScreenTest {

  static View pageView(CompatibilityActivity2 screen, int tab) {
    screen.viewPager.setCurrentItem(tab);
    ShadowLooper.idleMainLooper();
    return ((Fragment) screen.pagerAdapter.instantiateItem(screen.viewPager, tab)).getView();
  }

  static List<String> page(CompatibilityActivity2 screen, int tab) {
    return texts(pageView(screen, tab));
  }

  static void menu(CompatibilityActivity2 screen, int item) {
    screen.onOptionsItemSelected(new RoboMenuItem(item));
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void opensWithBothBirthsAndSixTabs() {
    CompatibilityActivity2 screen = open(1, CompatibilityActivity2.class);
    assertEquals(6, screen.tabLayout.getTabCount());
    assertEquals("Final Result", screen.tabLayout.getTabAt(5).getText());
    // The births first shown: 1 January 1981, a Thursday, and 1 January 1982, a Friday.
    List<String> face = page(screen, 0);
    assertEquals("01 Jan 1981, 12:00 AM", after(face, "Birth time", 1));
    assertEquals("Thursday", after(face, "Day", 1));
    assertEquals("Friday", after(face, "Day", 2));
    List<String> result = page(screen, 5);
    assertEquals("Final Result", result.get(0));
    assertTrue(result.toString(), result.get(result.size() - 1).contains("for marriage alliance"));
  }

  @Test
  public void tabChipsAndDrawer() {
    CompatibilityActivity2 screen = open(1, CompatibilityActivity2.class);
    menu(screen, R.id.itemTabChips);
    View chips = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
    find(chips, Chip.class, "Dasa Match").performClick();
    ShadowLooper.idleMainLooper();
    TabLayout tabs = screen.findViewById(R.id.tabs);
    assertEquals(View.GONE, tabs.getTabAt(4).view.getVisibility());

    NavigationView drawer = screen.findViewById(R.id.nav_view);
    drawer.getMenu().performIdentifierAction(R.id.nav_horoscope, 0);
    Intent next;
    do {
      next = shadowOf(screen).getNextStartedActivity();
    } while (next.getComponent() == null);
    assertEquals(HoroscopeActivity2.class.getName(), next.getComponent().getClassName());
  }

  @Test
  public void twoBirthsInOneStarMatchAsTheRulesSay() {
    CompatibilityActivity2 screen = open(1, CompatibilityActivity2.class);
    // Female: the date picker, then the time picker; male: the date-time wheel. Both 15 March
    // 2023, 10:30 AM, in the same place.
    menu(screen, R.id.itemDateFemale);
    DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
    date.updateDate(2023, 2, 15);
    date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    menu(screen, R.id.itemTimeFemale);
    TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
    time.updateTime(10, 30);
    time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    menu(screen, R.id.itemDateTimeMale);
    CompatMuhooScreens.setDateTimeWheels(2023, 2, 15, 10, 30);

    List<String> face = page(screen, 0);
    assertEquals("15 Mar 2023, 10:30 AM", after(face, "Birth time", 1));
    assertEquals("15 Mar 2023, 10:30 AM", after(face, "Birth time", 2));
    // 15 March 2023 was a Wednesday.
    assertEquals("Wednesday", after(face, "Day", 1));
    assertEquals(after(face, "Star", 1), after(face, "Star", 2));
    // One star: one rasi, one lord, one ganam agree; one rajju is the rajju dosha; a star is no
    // vedha to itself.
    List<String> stars = page(screen, 2);
    assertEquals("1.0", after(stars, "1.Rasi Match", 1));
    assertEquals("1.0", after(stars, "2.Rasadhipan Match", 1));
    assertEquals("1.0", after(stars, "4.Ganam Match", 1));
    assertEquals("0.0", after(stars, "9.Reju Match", 1));
    assertEquals("1.0", after(stars, "10.Vedhe Match", 1));
    // Running the same dasas at the same time fails the equal-dasa row of the final result.
    assertEquals("Bad.", after(page(screen, 5), "Equal Dasa match ", 1));
  }

  @Test
  public void saveAPersonAndPickHerBack() {
    CompatibilityActivity2 screen = open(1, CompatibilityActivity2.class);
    View face = pageView(screen, 0);
    ((EditText) face.findViewWithTag("NameInput1")).setText("Lakshmi");
    menu(screen, R.id.itemSaveFemale);
    AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(shadowOf(confirm).getMessage().toString().contains("Name: Lakshmi\nGender: Female"));
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();

    // Her date changes, then she is loaded back from the customer list.
    menu(screen, R.id.itemDateFemale);
    DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
    date.updateDate(2023, 2, 15);
    date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    menu(screen, R.id.itemBrowseFemale);
    Intent browse = shadowOf(screen).getNextStartedActivityForResult().intent;
    CustomerListView list = Robolectric.buildActivity(CustomerListView.class, browse).setup().get();
    ShadowLooper.idleMainLooper();
    RecyclerView rows = list.findViewById(R.id.recycler_view);
    rows.measure(0, 0);
    rows.layout(0, 0, 1080, 1920);
    assertEquals(1, rows.getAdapter().getItemCount());
    rows.getChildAt(0).findViewById(R.id.btnSelect).performClick();
    shadowOf(screen).receiveResult(browse, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    ShadowLooper.idleMainLooper();

    assertEquals("Lakshmi", screen.femaleName);
    List<String> texts = page(screen, 0);
    assertEquals("01 Jan 1981, 12:00 AM", after(texts, "Birth time", 1));
    assertEquals("Thursday", after(texts, "Day", 1));
  }

  @Test
  public void marriagePdfHoldsBothNames() throws Exception {
    CompatibilityActivity2 screen = open(1, CompatibilityActivity2.class);
    pageView(screen, 3);
    View fab = screen.findViewById(R.id.fab);
    fab.performClick();
    ShadowLooper.idleMainLooper();
    AlertDialog nameRequired = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(shadowOf(nameRequired).getMessage().toString()
        .contains("the female and male names have not been entered"));
    // "Enter name" goes back to the first tab, to her name.
    nameRequired.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(0, screen.viewPager.getCurrentItem());
    View face = pageView(screen, 0);
    assertTrue(face.findViewWithTag("NameInput1").hasFocus());
    ((EditText) face.findViewWithTag("NameInput1")).setText("Lakshmi");
    ((EditText) face.findViewWithTag("NameInput2")).setText("Arjun");
    fab.performClick();
    ShadowLooper.idleMainLooper();
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    File pdf = new File(screen.getFilesDir(), "PDF/Lakshmi & Arjun.pdf");
    Intent view = null;
    for (int i = 0; i < 600 && view == null; i++) {
      Thread.sleep(100);
      ShadowLooper.idleMainLooper();
      // The main menu's permission request may come first; the report opens in a viewer.
      for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
        view = Intent.ACTION_VIEW.equals(next.getAction()) ? next : view;
      }
    }
    assertEquals("application/pdf", view.getType());
    PdfReader reader = new PdfReader(pdf.getPath());
    StringBuilder text = new StringBuilder();
    for (int p = 1; p <= reader.getNumberOfPages(); p++) {
      text.append(new PdfTextExtractor(reader).getTextFromPage(p));
    }
    assertTrue(text.toString(), text.indexOf("Lakshmi") >= 0 && text.indexOf("Arjun") >= 0);
  }

  @Test
  public void placeSearchAndTimeZoneWheel() {
    CompatibilityActivity2 screen = open(1, CompatibilityActivity2.class);
    // Male place: type in the search box, take the suggestion, Select.
    menu(screen, R.id.itemPlaceMale);
    PlaceSearchDialogFragment search =
        (PlaceSearchDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("Horoscope_place");
    search.placeEditText.setText("Chennai");
    ShadowLooper.idleMainLooper();
    search.placeEditText.setText((String) search.placeEditText.getAdapter().getItem(0));
    search.selectButton.performClick();
    ShadowLooper.idleMainLooper();
    // Female time zone: tap her Time zone cell on the first tab, turn the wheel to IST, Set.
    View face = pageView(screen, 0);
    find(face, TextView.class, "-5:0").performClick();
    ShadowLooper.idleMainLooper();
    View wheel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    CompatMuhooScreens.wheels(wheel, new ArrayList<>()).get(0).setCurrentItem(9);
    find(wheel, Button.class, "Set").performClick();
    ShadowLooper.idleMainLooper();

    List<String> texts = page(screen, 0);
    assertEquals("Chennai  Tamil Nadu  India", after(texts, "Place", 2));
    assertEquals("+5:30", after(texts, "Time zone", 1));
    // Chennai lies at 13 degrees 5 minutes north, 80 degrees 16 minutes east, in India's zone.
    String place = screen.getSharedPreferences("ProphetPref", 0).getString("PlaceM", "");
    assertEquals("Chennai  Tamil Nadu  India,13:5N,80:16E,+05:30,Asia/Kolkata", place);
    assertEquals(13 + 5 / 60.0, screen.maleLatitude, 1e-6);
    assertEquals(80 + 16 / 60.0, screen.maleLongitude, 1e-6);
    assertEquals("+5:30", screen.getSharedPreferences("ProphetPref", 0).getString("PlaceF", "").split(",")[3]);
  }
}
