/*
 * Tests the Settings screen under Robolectric. They tap its preference rows and pick from its list
 * dialog, then check the values stored in the default shared preferences. Then they build the main
 * menu and the horoscope screen fresh to confirm those screens follow the new values. tap finds a
 * row by preference key and clicks it, and rowShown reads whether a main-menu row is visible. The
 * reading screens are built only after the taps, so their setup sees the changed settings.
 */
package bramevik.prophet.astrology.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static bramevik.prophet.astrology.english.ScreenTestSupport.mainMenu;
import static bramevik.prophet.astrology.english.ScreenTestSupport.openFromMenu;

import android.app.AlertDialog;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The Settings screen opened from the main menu, and the screens that read what it changes. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
  /** Clicks the settings row of the preference with this key, as a user taps it. */
  static void tap(setting_activity settings, String key) {
    // The rows are scanned in adapter order, and only Preference items are compared by key, so
    // other kinds of rows are passed over.
    ListView list = settings.getListView();
    ListAdapter adapter = list.getAdapter();
    for (int i = 0; i < adapter.getCount(); i++) {
      Object item = adapter.getItem(i);
      if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
        list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
        // Idling the main looper runs the work the click posted, so the stored value is in place
        // before the caller asserts.
        ShadowLooper.idleMainLooper();
        return;
      }
    }
    // An unknown key fails the test with the key as the message.
    throw new AssertionError(key);
  }

  static boolean rowShown(MainMenu menu, int row) {
    ListView list = menu.findViewById(R.id.listV_main);
    // getView is given no recycled view, so the row is built as the adapter would show it now; row
    // is an adapter position.
    return list.getAdapter().getView(row, null, list).getVisibility() == View.VISIBLE;
  }

  @Test
  public void flagsHideMenuEntries() {
    setting_activity settings = openFromMenu("Settings", setting_activity.class);
    tap(settings, "show_register");
    tap(settings, "show_share");
    tap(settings, "pref_ucham");
    // The default passed here is true, so reading false shows the tap stored false.
    assertFalse(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("show_register", true));
    MainMenu menu = mainMenu();
    assertFalse(rowShown(menu, 8)); // Register
    assertTrue(rowShown(menu, 9)); // Astrologers
    assertFalse(rowShown(menu, 10)); // Rate & Share
    // Built after the taps, so its chart options come from the changed flags; neecha was never
    // tapped and stays true.
    HoroscopeActivity2 horoscope = Robolectric.buildActivity(HoroscopeActivity2.class).setup().get();
    assertFalse(horoscope.chartOptions.ucham);
    assertTrue(horoscope.chartOptions.neecha);
  }

  @Test
  public void chartStyleFollowsTheList() {
    setting_activity settings = openFromMenu("Settings", setting_activity.class);
    tap(settings, "rasi_chart_style");
    AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
    // Item 0 of the choice dialog stores the string "0".
    shadowOf(choices).clickOnItem(0);
    ShadowLooper.idleMainLooper();
    assertEquals("0", PreferenceManager.getDefaultSharedPreferences(settings).getString("rasi_chart_style", null));
    HoroscopeActivity2 horoscope = Robolectric.buildActivity(HoroscopeActivity2.class).setup().get();
    ViewPager pager = horoscope.findViewById(R.id.container);
    // Moving to page 1 makes the pager create the Rasi fragment, and idling lets it attach before
    // the fragments are listed.
    pager.setCurrentItem(1);
    ShadowLooper.idleMainLooper();
    FragRasiView rasi = null;
    for (Fragment page : horoscope.getSupportFragmentManager().getFragments()) {
      if (page instanceof FragRasiView) {
        rasi = (FragRasiView) page;
      }
    }
    // The Rasi page draws its charts in the square-grid style chosen.
    assertEquals(0, rasi.ChartStyle);
    assertEquals(0, horoscope.rasiChartStyle);
  }
}
