package bramevik.prophet.astrology.english;

import static bramevik.prophet.astrology.english.ScreenTestSupport.awaitStarted;
import static bramevik.prophet.astrology.english.ScreenTestSupport.chooseMenuItem;
import static bramevik.prophet.astrology.english.ScreenTestSupport.openFromMenu;
import static bramevik.prophet.astrology.english.ScreenTestSupport.page;
import static bramevik.prophet.astrology.english.ScreenTestSupport.pdfText;
import static bramevik.prophet.astrology.english.ScreenTestSupport.pickPlace;
import static bramevik.prophet.astrology.english.ScreenTestSupport.setDateWheels;
import static bramevik.prophet.astrology.english.ScreenTestSupport.tableRows;
import static bramevik.prophet.astrology.english.ScreenTestSupport.withoutPdfViewer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RasiTurnTest {
  /** The signs in zodiac order, as the screen abbreviates them. */
  private static final List<String> SIGNS =
      Arrays.asList("Mes", "Vris", "Mit", "Kar", "Sim", "Kan", "Tul", "Vri", "Dha", "Mak", "Kum", "Min");
  private static final long DAY = 86_400_000L;

  /** One row of a body's tab: from sign, to sign, moment. */
  private static final class Change {
    final String from;
    final String to;
    final Date at;

    Change(String from, String to, Date at) {
      this.from = from;
      this.to = to;
      this.at = at;
    }
  }

  /** Rasi Turn from the main menu, its range set from the menu to 1 Jan 2023 .. 1 Jan 2024. */
  private static RasiTurnActivity2 open2023() {
    RasiTurnActivity2 screen = openFromMenu("Rasi Turn", RasiTurnActivity2.class);
    chooseMenuItem(screen, R.id.itemDateFrom);
    setDateWheels(2023, Calendar.JANUARY, 1);
    chooseMenuItem(screen, R.id.itemDateTo);
    setDateWheels(2024, Calendar.JANUARY, 1);
    return screen;
  }

  /** The tab's sign changes that fall in the screen's range. */
  private static List<Change> changes(RasiTurnActivity2 screen, String body) throws Exception {
    SimpleDateFormat shown = new SimpleDateFormat("dd/MM/yy, hh:mm a");
    List<Change> changes = new ArrayList<>();
    for (List<String> row : tableRows(page(screen, body))) {
      if (row.size() == 3 && SIGNS.contains(row.get(0))) {
        Date at = shown.parse(row.get(2));
        if (!at.before(screen.startDate.getTime()) && at.before(screen.endDate.getTime())) {
          changes.add(new Change(row.get(0), row.get(1), at));
        }
      }
    }
    return changes;
  }

  private static String next(String sign, int step) {
    return SIGNS.get(Math.floorMod(SIGNS.indexOf(sign) + step, 12));
  }

  private static String day(Date date) {
    return new SimpleDateFormat("dd/MM/yy").format(date);
  }

  /**
   * In 2023 the Sun entered sidereal Makara on 14 January and Mesha on 14 April: twelve changes,
   * a month apart, in zodiac order.
   */
  @Test
  public void sunChangesSignTwelveTimesAYearInZodiacOrder() throws Exception {
    RasiTurnActivity2 screen = open2023();
    assertEquals(10, screen.tabLayout.getTabCount());
    List<Change> sun = changes(screen, "Sun");
    assertEquals(12, sun.size());
    for (int i = 0; i < sun.size(); i++) {
      assertEquals(next(sun.get(i).from, 1), sun.get(i).to);
      if (i > 0) {
        assertEquals(sun.get(i - 1).to, sun.get(i).from);
        long gap = sun.get(i).at.getTime() - sun.get(i - 1).at.getTime();
        assertTrue(gap > 29 * DAY && gap < 32 * DAY);
      }
    }
    assertEquals("Mak", sun.get(0).to);
    assertEquals("14/01/23", day(sun.get(0).at));
    assertEquals("Mes", sun.get(3).to);
    assertEquals("14/04/23", day(sun.get(3).at));
  }

  /** The ascendant goes round the whole zodiac, in order, in one sidereal day (23h56m). */
  @Test
  public void ascendantGoesRoundTheZodiacInADay() throws Exception {
    List<Change> asc = changes(open2023(), "Ascendant");
    for (int i = 1; i <= 12; i++) {
      assertEquals(next(asc.get(i - 1).to, 1), asc.get(i).to);
    }
    assertEquals(asc.get(0).to, asc.get(12).to);
    long round = asc.get(12).at.getTime() - asc.get(0).at.getTime();
    assertEquals(23 * 60 + 56, round / 60_000L, 3);
  }

  /** 2023's almanac (IST dates): Mars into Karka 10 May, Mercury into Simha 25 Jul, Jupiter into
   * Mesha 22 Apr, Venus into Simha 7 Jul, Saturn into Kumbha 17 Jan. */
  @Test
  public void planetsChangeSignOnTheAlmanacsDates() throws Exception {
    RasiTurnActivity2 screen = open2023();
    String[][] known = {{"Mars", "Kar", "10/05/23"}, {"Mercury", "Sim", "25/07/23"},
        {"Jupiter", "Mes", "22/04/23"}, {"Venus", "Sim", "07/07/23"}, {"Saturn", "Kum", "17/01/23"}};
    for (String[] k : known) {
      Date expected = new SimpleDateFormat("dd/MM/yy").parse(k[2]);
      boolean found = false;
      for (Change c : changes(screen, k[0])) {
        found |= c.to.equals(k[1]) && Math.abs(c.at.getTime() - expected.getTime()) < 1.5 * DAY;
      }
      assertTrue(k[0], found);
    }
  }

  /** The Moon goes round the zodiac in 27.3 days: a new sign about every 2.25 days. */
  @Test
  public void moonChangesSignAboutEveryTwoAndAQuarterDays() throws Exception {
    List<Change> moon = changes(open2023(), "Moon");
    for (int i = 1; i < moon.size(); i++) {
      assertEquals(next(moon.get(i - 1).from, 1), moon.get(i).from);
      long gap = moon.get(i).at.getTime() - moon.get(i - 1).at.getTime();
      assertTrue(gap > 1.8 * DAY && gap < 2.8 * DAY);
    }
    double mean = (moon.get(moon.size() - 1).at.getTime() - moon.get(0).at.getTime())
        / (double) (moon.size() - 1) / DAY;
    assertEquals(2.28, mean, 0.05);
  }

  /** The nodes move backwards, always opposite: on 30 Oct 2023 Rahu left Mesha for Meena, Ketu Tula for Kanya. */
  @Test
  public void rahuAndKetuMoveBackwardsAndStayOpposite() throws Exception {
    RasiTurnActivity2 screen = open2023();
    List<Change> rahu = changes(screen, "Rahu");
    List<Change> ketu = changes(screen, "Kethu");
    assertEquals(1, rahu.size());
    assertEquals(1, ketu.size());
    assertEquals("Mes", rahu.get(0).from);
    assertEquals(next(rahu.get(0).from, -1), rahu.get(0).to);
    assertEquals(next(ketu.get(0).from, -1), ketu.get(0).to);
    assertEquals(next(rahu.get(0).from, 6), ketu.get(0).from);
    assertEquals(next(rahu.get(0).to, 6), ketu.get(0).to);
    assertEquals(rahu.get(0).at, ketu.get(0).at);
    assertTrue(day(rahu.get(0).at), Math.abs(rahu.get(0).at.getTime()
        - new SimpleDateFormat("dd/MM/yy").parse("30/10/23").getTime()) < 3 * DAY);
  }

  /**
   * A place from the menu's search is shown and saved, and the tabs are recomputed for it: the
   * same ingress of the Sun reads 10h30m later in Kochi (IST) than at UTC-5.
   */
  @Test
  public void placeFromTheMenuRecomputesTheTabs() throws Exception {
    RasiTurnActivity2 screen = open2023();
    Date atUtcMinus5 = changes(screen, "Sun").get(3).at;
    chooseMenuItem(screen, R.id.itemPlace);
    pickPlace(screen, "Kochi");
    assertTrue(screen.placeView.getText().toString().startsWith("Kochi"));
    assertTrue(screen.getSharedPreferences("ProphetPref", 0).getString("PlaceRT", "").startsWith("Kochi"));
    Change mesha = changes(screen, "Sun").get(3);
    assertEquals("Mes", mesha.to);
    assertEquals(10.5 * 3_600_000L, mesha.at.getTime() - atUtcMinus5.getTime(), 120_000L);
  }

  /**
   * Refused inputs leave the place, range and tabs as they were: a typed place whose latitude
   * can't be read, a From year after To, a To year before From.
   */
  @Test
  public void unreadablePlaceAndReversedRangeAreRefused() throws Exception {
    RasiTurnActivity2 screen = open2023();
    chooseMenuItem(screen, R.id.itemPlace);
    pickPlace(screen, "Nowhere,99N,76:16E,+05:30,Zone");
    assertEquals("Error in Latitude! ", ShadowToast.getTextOfLatestToast());
    assertTrue(screen.placeView.getText().toString().startsWith("WASHINGTON DC"));

    chooseMenuItem(screen, R.id.itemDateFrom);
    setDateWheels(2025, Calendar.JANUARY, 1);
    assertEquals("FROM year should be less than TO year..", ShadowToast.getTextOfLatestToast());
    chooseMenuItem(screen, R.id.itemDateTo);
    setDateWheels(2022, Calendar.JANUARY, 1);
    assertEquals("TO year should be gater than FROM year..", ShadowToast.getTextOfLatestToast());
    assertEquals(2023, screen.startDate.get(Calendar.YEAR));
    assertEquals(2024, screen.endDate.get(Calendar.YEAR));
    // Still the Sun into Makara on 14 January 2023 at UTC-5.
    assertEquals("14/01/23", day(changes(screen, "Sun").get(0).at));
  }

  /**
   * The FAB writes files/PDF/RasiTurn.pdf and opens it through the file provider; with no PDF
   * viewer on the phone the report is offered to share instead.
   */
  @Test
  public void pdfIsWrittenAndOpenedOrShared() throws Exception {
    RasiTurnActivity2 screen = open2023();
    screen.findViewById(R.id.fab).performClick();
    Intent view = awaitStarted(screen);
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertTrue(new File(screen.getFilesDir(), "PDF/RasiTurn.pdf").exists());
    String text = pdfText(screen, view.getData());
    // the Sun into Makara on 14 Jan 2023, Ketu from Tula into Kanya
    assertTrue(text, text.contains("Dha Mak 14/01/23") && text.contains("Kethu Tul Kan"));

    withoutPdfViewer(screen);
    screen.findViewById(R.id.fab).performClick();
    Intent shown = awaitStarted(screen);
    assertEquals(Intent.ACTION_CHOOSER, shown.getAction());
    Intent share = shown.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals(view.getData(), share.getParcelableExtra(Intent.EXTRA_STREAM));
  }
}
