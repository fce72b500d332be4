/*
 * Starts MainMenu under Robolectric through mainMenu and checks its list entries and the screens
 * and dialogs they lead to. It also checks the menu's start-up work: the launch count for rating,
 * the update check, the permission request and the places database. Subscription state lives in
 * the static MainMenu.isSubscribed and in the application's billing repository, so the After
 * method clears the static flag between tests. Several tests call mainMenu more than once because
 * the menu reads preferences or billing state on start, and only the next instance shows the
 * effect.
 */
package bramevik.prophet.astrology.english;

import static bramevik.prophet.astrology.english.ScreenTestSupport.clickMenuEntry;
import static bramevik.prophet.astrology.english.ScreenTestSupport.mainMenu;
import static bramevik.prophet.astrology.english.ScreenTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import bramevik.prophet.astrology.english.cloud.CustomerListView;
import unnamed.BillingRepository;
import unnamed.MenuEntry;

/** The start screen as the launcher starts it: its menu entries and what each one does. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
  /**
   * Runs after every test, since a flag left true would carry into later tests in the same
   * process.
   */
  @After
  public void unsubscribe() {
    MainMenu.isSubscribed = false;
  }

  @Test
  public void entriesShown() {
    MainMenu menu = mainMenu();
    ListView list = menu.findViewById(R.id.listV_main);
    // Titles in list order; the Register title embeds deviceInfo, so the expected string is built
    // from the menu's own field.
    String[] titles = {"Horoscope", "Compatibility", "Ephemeris++", "Rasi Turn", "Auspicious Time",
        "Settings", "My Customers", "Subscribe", "Register, " + menu.deviceInfo, "Astrologers",
        "Rate & Share App via"};
    assertEquals(titles.length, list.getAdapter().getCount());
    for (int i = 0; i < titles.length; i++) {
      // Each row is built straight from the adapter with no recycled view, so every title is
      // checked on a fresh row.
      View row = list.getAdapter().getView(i, null, list);
      assertEquals(titles[i], ((TextView) row.findViewById(R.id.name)).getText().toString());
      assertEquals(View.VISIBLE, row.getVisibility());
    }
    assertTrue(menu.deviceInfo.startsWith("Android : "));
  }

  /** The entries that open a screen at once (Astrologers asks for sign-in first: CloudTest). */
  @Test
  public void eachEntryOpensItsScreen() {
    MainMenu menu = mainMenu();
    String[] titles = {"Horoscope", "Compatibility", "Ephemeris++", "Rasi Turn", "Auspicious Time", "Settings",
        "My Customers"};
    Class<?>[] screens = {HoroscopeActivity2.class, CompatibilityActivity2.class, Ephemeris2.class,
        RasiTurnActivity2.class, MuhooChartActivity.class, setting_activity.class, CustomerListView.class};
    Intent started = null;
    for (int row = 0; row < screens.length; row++) {
      clickMenuEntry(menu, titles[row]);
      started = shadowOf(menu).getNextStartedActivity();
      assertEquals(screens[row].getName(), started.getComponent().getClassName());
      // Settings is left out of this check; every other screen must get isAuthrised false and an
      // empty isAuthrisedString when there is no subscription.
      if (screens[row] != setting_activity.class) {
        // The default of true means the extra must be present and false for this to pass.
        assertFalse(started.getBooleanExtra("isAuthrised", true));
        assertEquals("", started.getStringExtra("isAuthrisedString"));
      }
      // Each started intent is run through setup, so a failure while starting the target screen
      // fails the test.
      Robolectric.buildActivity(screens[row].asSubclass(Activity.class), started).setup();
      ShadowLooper.idleMainLooper();
    }
    // My Customers lists everyone, with no select buttons.
    assertEquals("Unknown", started.getStringExtra("Gender"));
    assertFalse(started.getBooleanExtra("Showselect", true));
  }

  @Test
  public void subscribeShowsOffersAndPurchaseIsRefused() {
    MainMenu menu = mainMenu();
    clickMenuEntry(menu, "Subscribe");
    DialogFragment dialog = (DialogFragment) menu.getSupportFragmentManager().findFragmentByTag("dialog");
    assertNotNull(dialog);
    RecyclerView offers = dialog.requireView().findViewById(R.id.inventory_list);
    // RecyclerView creates children only after measure and layout; the tall layout lets all offers
    // be bound at once.
    offers.measure(0, 0);
    offers.layout(0, 0, 1080, 4000);
    List<String> shown = texts(offers);
    assertTrue(shown.toString(), shown.contains("Monthly subscription"));
    assertTrue(shown.contains("Yearly subscription"));
    assertTrue(shown.contains("Premium subscription"));
    for (int i = 0; i < offers.getChildCount(); i++) {
      Button buy = offers.getChildAt(i).findViewById(R.id.buyButton);
      // Not every child has a buy button, hence the null check.
      if (buy != null) {
        buy.performClick();
      }
    }
    ShadowLooper.idleMainLooper();
    // After every buy button is clicked, neither the static flag nor the premium1 state may show
    // ownership.
    assertFalse(MainMenu.isSubscribed);
    assertEquals(Boolean.FALSE, menu.viewModel.repository.skuState("premium1").getValue());
  }

  @Test
  public void registerAsksToSubscribe() {
    MainMenu menu = mainMenu();
    clickMenuEntry(menu, "Register");
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Please SUBSCRIBE..", shadowOf(dialog).getTitle().toString());
    assertTrue(shadowOf(dialog).getMessage().toString().contains(menu.deviceInfo));
    assertTrue(menu.deviceInfo, menu.deviceInfo.endsWith(", VANILLA_ICE_CREAM"));
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    // The positive button opens the subscribe dialog under the tag "dialog".
    assertNotNull(menu.getSupportFragmentManager().findFragmentByTag("dialog"));
  }

  @Test
  public void subscriberNeedsNoRegistration() {
    // Marks yearly_sub1 as owned directly in the application's repository before any menu starts.
    BillingRepository billing = ((AstrologyApplication) RuntimeEnvironment.getApplication()).appContainer.billingRepository;
    ((MutableLiveData<Boolean>) billing.skuState("yearly_sub1")).setValue(true);
    mainMenu();
    // The owned state arrives once the menu is started; the next menu shows it.
    MainMenu menu = mainMenu();
    ListView list = menu.findViewById(R.id.listV_main);
    // Item 7 is the Subscribe entry, whose title changes once a subscription is owned.
    assertEquals("Subscription Active", ((MenuEntry) list.getAdapter().getItem(7)).title);
    clickMenuEntry(menu, "Horoscope");
    Intent horoscope = shadowOf(menu).getNextStartedActivity();
    // With a subscription, the Horoscope intent carries isAuthrised true and the owned SKU name.
    assertTrue(horoscope.getBooleanExtra("isAuthrised", false));
    assertEquals("yearly_sub1", horoscope.getStringExtra("isAuthrisedString"));
    clickMenuEntry(menu, "Register");
    // For a subscriber, Register puts a message in the main layout instead of opening a dialog.
    assertTrue(texts(menu.mainLayout).contains("You are a SUBSCRIBER. Don't need Registration."));
  }

  @Test
  public void rateAndShare() {
    MainMenu menu = mainMenu();
    clickMenuEntry(menu, "Rate & Share");
    Intent chooser = shadowOf(menu).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(
        "https://play.google.com/store/apps/details?id=bramevik.prophet.astrology.english"));
    // The menu also tries an in-app review; its failure must be logged under the MainMenu tag.
    boolean reviewFailed = false;
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainMenu")) {
      reviewFailed |= item.msg.equals("In-app review not available");
    }
    assertTrue(reviewFailed);
  }

  @Test
  public void ratePromptAfterTenLaunchesAndFiveDays() {
    SharedPreferences rater = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
    mainMenu();
    // Each start counts as a launch in the apprater preferences, so the first start stores 1.
    assertEquals(1, rater.getLong("launch_count", 0));
    // Twenty launches, but all within four days: not yet.
    rater.edit().putLong("launch_count", 20)
        .putLong("date_firstlaunch", System.currentTimeMillis() - 4L * 24 * 3600 * 1000).commit();
    mainMenu();
    // Twenty launches pass the count, but four days is under the five-day wait, so no dialog
    // appears.
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    // Ninth launch made six days ago: the tenth launch asks, the review stand-in being unavailable.
    rater.edit().putLong("launch_count", 9)
        .putLong("date_firstlaunch", System.currentTimeMillis() - 6L * 24 * 3600 * 1000).commit();
    // This start raises the count from 9 to 10, and six days exceed five, so the prompt shows.
    mainMenu();
    AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Ready to rate this App?", shadowOf(prompt).getTitle().toString());
    prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    ShadowLooper.idleMainLooper();
    // The negative button stores dontshowagain1 as true.
    assertTrue(rater.getBoolean("dontshowagain1", false));
    mainMenu();
    // With that flag set, a further start leaves launch_count at 10, so counting has stopped.
    assertEquals(10, rater.getLong("launch_count", 0));
  }

  @Test
  public void updateCheckEndsWithoutPlay() {
    mainMenu();
    boolean noPlay = false;
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PlayCore")) {
      // The update check must end with an error callback logged as onError(-9).
      noPlay |= item.msg.endsWith("onError(-9)");
    }
    assertTrue(noPlay);
    // No update-info log may appear, since the check ends in that error.
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainMenu")) {
      assertFalse(item.msg.startsWith("update info"));
    }
  }

  @Test
  public void phonePermissionsRequested() {
    MainMenu menu = mainMenu();
    ShadowActivity.PermissionsRequest request = shadowOf(menu).getLastRequestedPermission();
    // Request code 100 must carry exactly these two permissions, in this order.
    assertEquals(100, request.requestCode);
    assertEquals(List.of(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE),
        List.of(request.requestedPermissions));
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
    // Once both permissions are granted, a new menu makes no request.
    assertNull(shadowOf(mainMenu()).getLastRequestedPermission());
  }

  @Test
  public void placesDatabaseMadeAtStart() {
    MainMenu menu = mainMenu();
    // The database must already exist in the app's database directory after the menu starts.
    File db = menu.getDatabasePath("places.db");
    assertTrue(db.exists());
    // Opened read-only; the LIKE pattern matches any place beginning with Chennai, and the first
    // row is used.
    try (SQLiteDatabase places = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
         Cursor c = places.rawQuery("SELECT LAT1, LATNS, LONG1, LONGEW FROM LATLON WHERE PLACE LIKE ?",
             new String[] {"Chennai%"})) {
      assertTrue(c.moveToFirst());
      // Chennai lies at about 13 N, 80 E.
      assertEquals(13, c.getInt(0));
      assertEquals("N", c.getString(1));
      assertEquals(80, c.getInt(2));
      assertEquals("E", c.getString(3));
    }
  }
}
