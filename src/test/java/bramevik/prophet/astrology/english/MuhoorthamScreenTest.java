package bramevik.prophet.astrology.english;

import static bramevik.prophet.astrology.english.ScreenTestSupport.chooseMenuItem;
import static bramevik.prophet.astrology.english.ScreenTestSupport.openFromMenu;
import static bramevik.prophet.astrology.english.ScreenTestSupport.pickDate;
import static bramevik.prophet.astrology.english.ScreenTestSupport.pickPlace;
import static bramevik.prophet.astrology.english.ScreenTestSupport.pickTime;
import static bramevik.prophet.astrology.english.ScreenTestSupport.setDateTimeWheels;
import static bramevik.prophet.astrology.english.ScreenTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.BarDataSet;
import unnamed.BarEntry;

/** The Auspicious Time screen as a user runs it from the main menu. */
@RunWith(RobolectricTestRunner.class)
public class MuhoorthamScreenTest {

  /** Auspicious Time from the main menu, its date set from the menu. */
  static MuhooChartActivity openAt(int year, int month, int day) {
    MuhooChartActivity screen = openFromMenu("Auspicious Time", MuhooChartActivity.class);
    chooseMenuItem(screen, R.id.itemDate);
    pickDate(year, month, day);
    return screen;
  }

  static List<BarEntry> bars(MuhooChartActivity screen) {
    return ((BarDataSet) screen.chart.getData().b(0)).o;
  }

  /** The x-axis labels of the bars, as the chart draws them: "15 Mar". */
  static List<String> labels(MuhooChartActivity screen) {
    List<String> out = new ArrayList<>();
    for (BarEntry bar : bars(screen)) {
      out.add(screen.chart.getXAxis().e.getFormattedValue(bar.c));
    }
    return out;
  }

  static String dayLabel(Calendar day) {
    return new SimpleDateFormat("dd MMM", Locale.US).format(day.getTime());
  }

  @Test
  public void twentyNineDailyBarsForTheDateSet() {
    MuhooChartActivity screen = openFromMenu("Auspicious Time", MuhooChartActivity.class);
    assertEquals(dayLabel(Calendar.getInstance()), labels(screen).get(0));

    chooseMenuItem(screen, R.id.itemDate);
    pickDate(2023, 2, 15);
    assertTrue(screen.dateTimeView.getText().toString().startsWith("15 Mar 2023"));
    Calendar day = new GregorianCalendar(2023, Calendar.MARCH, 15);
    List<String> labels = labels(screen);
    assertEquals(29, labels.size());
    for (String label : labels) {
      assertEquals(dayLabel(day), label);
      day.add(Calendar.DAY_OF_MONTH, 1);
    }
    // The weekday part of the bars of 15 to 21 March 2023, Wednesday to Tuesday: the days of
    // Mercury and Jupiter are strongest, those of Mars and Saturn weakest.
    float[] week = new float[7];
    for (int i = 0; i < 7; i++) {
      week[i] = bars(screen).get(i).d[4];
    }
    float wednesday = week[0], thursday = week[1], saturday = week[3], tuesday = week[6];
    for (float strength : week) {
      assertTrue(wednesday >= strength && thursday >= strength);
      assertTrue(saturday <= strength && tuesday <= strength);
    }
  }

  @Test
  public void timeWheelAndPlaceReloadTheChart() {
    MuhooChartActivity screen = openAt(2023, 2, 15);
    List<BarEntry> before = bars(screen);
    chooseMenuItem(screen, R.id.itemTime);
    pickTime(18, 0);
    assertNotSame(before, bars(screen));
    assertTrue(screen.dateTimeView.getText().toString().startsWith("15 Mar 2023, 06:00 PM"));

    chooseMenuItem(screen, R.id.itemDateTime);
    setDateTimeWheels(2023, 11, 20, 6, 0);
    // From 20 December the 29 days run into the next year: 17 January.
    assertEquals("20 Dec", labels(screen).get(0));
    assertEquals("17 Jan", labels(screen).get(28));

    before = bars(screen);
    chooseMenuItem(screen, R.id.itemPlace);
    pickPlace(screen, "Kochi");
    assertNotSame(before, bars(screen));
    // Kochi: 9 degrees 56 minutes north, 76 degrees 16 minutes east, India's time zone.
    String kochi = "Kochi  Kerala  India,9:56N,76:16E,+05:30,Asia/Kolkata";
    assertEquals(kochi, screen.getSharedPreferences("ProphetPref", 0).getString("PlaceMuh", ""));
    assertTrue(screen.dateTimeView.getText().toString().endsWith("@ " + kochi));
  }

  @Test
  public void tappingTheThirdBarShowsThatDay() {
    MuhooChartActivity screen = openAt(2023, 2, 15);
    // A morning hour, after sunrise, so that the astrological day is the calendar day.
    chooseMenuItem(screen, R.id.itemTime);
    pickTime(10, 0);
    // Tap along the chart from the left: the third bar hit is 17 March 2023, a Friday.
    DialogFragment detail = null;
    boolean onBar = false;
    int bar = 0;
    float y = screen.chart.getHeight() / 2f;
    for (float x = 0; x < screen.chart.getWidth() && bar < 3; x += 4) {
      tap(screen, x, y);
      detail = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("muhoo_detail");
      if (detail != null && !onBar) {
        bar++;
      }
      onBar = detail != null;
      if (detail != null && bar < 3) {
        detail.dismiss();
        ShadowLooper.idleMainLooper();
      }
    }
    List<String> texts = texts(detail.getView());
    assertTrue(texts.get(0), texts.get(0).startsWith("17/03/23"));
    assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.endsWith("Fri")));
    detail.getView().findViewById(R.id.buttonback).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(null, screen.getSupportFragmentManager().findFragmentByTag("muhoo_detail"));
  }

  static void tap(MuhooChartActivity screen, float x, float y) {
    long now = SystemClock.uptimeMillis();
    screen.chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    screen.chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    ShadowLooper.idleMainLooper();
  }
}
