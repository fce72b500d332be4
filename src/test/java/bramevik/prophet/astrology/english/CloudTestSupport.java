package bramevik.prophet.astrology.english;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import bramevik.prophet.astrology.english.cloud.CustomerListView;
import bramevik.prophet.astrology.english.cloud.Customer;
import bramevik.prophet.astrology.english.cloud.Gender;
import bramevik.prophet.astrology.english.cloud.GoogleSignInActivity;

import java.util.Calendar;
import java.util.function.BooleanSupplier;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CustomerDatabaseHelper;
import unnamed.CustomerSync;
import unnamed.MenuAdapter;
import unnamed.MenuEntry;
import unnamed.StorageExecutors;

/** Shared steps of the customer and cloud tests: the main menu, rows, background work. */
final class CloudTestSupport {
  static final String CHENNAI = "CHENNAI,13:05N,80:17E,5:30,India Standard";

  private static final Map<Activity, ActivityController<?>> CONTROLLERS = new WeakHashMap<>();

  private CloudTestSupport() {}

  static MainMenu mainMenu() {
    ActivityController<MainMenu> controller = Robolectric.buildActivity(MainMenu.class).setup();
    CONTROLLERS.put(controller.get(), controller);
    settle();
    return controller.get();
  }

  /** Clicks the main-menu row with this title and starts the screen it asks for. */
  static <T extends Activity> T openFromMenu(MainMenu menu, String title, Class<T> screen) {
    clickMenu(menu, title);
    return next(menu, screen);
  }

  /** Clicks the main-menu row with this title. */
  static void clickMenu(MainMenu menu, String title) {
    ListView list = menu.findViewById(R.id.listV_main);
    int row = -1;
    for (int i = 0; i < MenuAdapter.items.size(); i++) {
      if (title.equals(((MenuEntry) MenuAdapter.items.get(i)).title)) row = i;
    }
    list.performItemClick(list.getChildAt(row), row, row);
  }

  /** Starts the activity that {@code from} asked for last, as the system would. */
  static <T extends Activity> T next(Activity from, Class<T> screen) {
    Intent intent = nextIntent(from);
    if (!intent.getComponent().getClassName().equals(screen.getName())) {
      throw new AssertionError("started " + intent.getComponent());
    }
    ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
    CONTROLLERS.put(controller.get(), controller);
    settle();
    return controller.get();
  }

  /** The next intent started, past MainMenu's request for the phone permissions. */
  static Intent nextIntent(Activity from) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
      intent = shadowOf(from).getNextStartedActivity();
    }
    return intent;
  }

  /** The user comes back to a screen left for another one (it stops and starts again). */
  static void comeBack(Activity screen) {
    CONTROLLERS.get(screen).pause().stop().restart().start().resume();
    settle();
  }

  /**
   * The sign-in screen that {@code from} started for a result: the user taps "Continue with
   * Google"; its result goes back to {@code from}. Returns the sign-in screen.
   */
  static GoogleSignInActivity signIn(Activity from) {
    Intent request = shadowOf(from).peekNextStartedActivityForResult().intent;
    GoogleSignInActivity signIn = next(from, GoogleSignInActivity.class);
    signIn.findViewById(R.id.sign_in_button).performClick();
    settle();
    shadowOf(from).receiveResult(request, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
    settle();
    return signIn;
  }

  /** Runs queued background work (sync, backup, uploads) and then the main looper, till quiet. */
  static void settle() {
    for (int round = 0; round < 4; round++) {
      for (ExecutorService executor : new ExecutorService[] {
          CustomerSync.executor, CustomerListView.syncExecutor, StorageExecutors.uploadExecutor}) {
        try {
          executor.submit(() -> {}).get();
        } catch (Exception e) {
          throw new AssertionError(e);
        }
      }
      ShadowLooper.idleMainLooper();
    }
  }

  /** Waits for work on other threads (a list filter) until the condition holds. */
  static void waitFor(BooleanSupplier condition) {
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
      ShadowLooper.idleMainLooper();
    }
    if (!condition.getAsBoolean()) throw new AssertionError("timed out");
  }

  /** A customer saved in the store as the chart screens save one (time in the device's zone). */
  static Customer save(String name, Gender gender, int year, int month, int day, int hour,
      int minute, String imgPath) {
    Calendar time = Calendar.getInstance();
    time.clear();
    time.set(year, month - 1, day, hour, minute);
    Customer customer = new Customer(name, gender, time.getTime(), CHENNAI, "Rohini 1", imgPath,
        null, null, null, null, null);
    new CustomerDatabaseHelper(RuntimeEnvironment.getApplication(), (byte) 0).save(customer);
    return customer;
  }

  /** The options menu as the action bar shows it. */
  static Menu optionsMenu(Activity screen) {
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    return ((Toolbar) screen.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
  }

  /** Every text the latest dialog shows, joined by newlines. */
  static String dialogText() {
    StringBuilder texts = new StringBuilder();
    collectTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
    return texts.toString();
  }

  static void collectTexts(View view, StringBuilder texts) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView) texts.append(((TextView) view).getText()).append('\n');
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectTexts(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }

  /** Clicks a button of the latest dialog (DialogInterface.BUTTON_POSITIVE, ...). */
  static void clickDialog(int which) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    Button button = dialog instanceof androidx.appcompat.app.AlertDialog
        ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(which)
        : ((android.app.AlertDialog) dialog).getButton(which);
    button.performClick();
    settle();
  }

  static View row(Activity list, int position) {
    return row(list, R.id.recycler_view, position);
  }

  /** A row of a list screen's RecyclerView, laid out as on a phone. */
  static View row(Activity list, int recyclerId, int position) {
    RecyclerView rows = list.findViewById(recyclerId);
    rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    rows.layout(0, 0, 1080, 4000);
    return rows.findViewHolderForAdapterPosition(position).itemView;
  }
}
