package bramevik.prophet.astrology.english;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import bramevik.prophet.astrology.english.cloud.CustomerListView;
import bramevik.prophet.astrology.english.cloud.Customer;
import bramevik.prophet.astrology.english.cloud.Gender;
import bramevik.prophet.astrology.english.cloud.GoogleSignInActivity;

import com.google.android.material.tabs.TabLayout;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CustomerDatabaseHelper;
import unnamed.CustomerSync;
import unnamed.MenuEntry;
import unnamed.PlaceSearchDialogFragment;
import unnamed.StorageExecutors;
import unnamed.WheelView;

/**
 * What the screen tests do as a user: start the main menu and the screens its entries open, choose
 * menu items, read tabs, tables and dialogs, set pickers and wheels, pick places, and wait for the
 * background work and the reports it writes.
 */
final class ScreenTestSupport {
  static final String CHENNAI = "CHENNAI,13:05N,80:17E,5:30,India Standard";

  private static final Map<Activity, ActivityController<?>> CONTROLLERS = new WeakHashMap<>();
  /** For each screen started for a result: the screen that asked and its request. */
  private static final Map<Activity, Object[]> RESULT_REQUESTS = new WeakHashMap<>();

  private ScreenTestSupport() {}

  // Starting screens

  /** Starts MainMenu as the launcher does; its own requests (the phone permissions) are set aside. */
  static MainMenu mainMenu() {
    forgetFileProviderRoots();
    ActivityController<MainMenu> controller = Robolectric.buildActivity(MainMenu.class).setup();
    CONTROLLERS.put(controller.get(), controller);
    settle();
    shadowOf(controller.get()).clearNextStartedActivities();
    return controller.get();
  }

  /**
   * Forgets the roots that androidx FileProvider keeps in a static map: on a device they stay
   * right for the process, but here each test has its own files dir while the class lives on.
   */
  private static void forgetFileProviderRoots() {
    try {
      java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
      cache.setAccessible(true);
      ((Map<?, ?>) cache.get(null)).clear();
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** Clicks the main menu's entry whose title starts with this text. */
  static void clickMenuEntry(MainMenu menu, String title) {
    ListView list = menu.findViewById(R.id.listV_main);
    ListAdapter entries = list.getAdapter();
    for (int i = 0; i < entries.getCount(); i++) {
      if (((MenuEntry) entries.getItem(i)).title.startsWith(title)) {
        list.performItemClick(entries.getView(i, null, list), i, entries.getItemId(i));
        ShadowLooper.idleMainLooper();
        return;
      }
    }
    throw new AssertionError("no menu entry " + title);
  }

  /** Starts the main menu, clicks its entry with this title and starts the screen it asks for. */
  static <T extends Activity> T openFromMenu(String title, Class<T> screen) {
    return openFromMenu(mainMenu(), title, screen);
  }

  static <T extends Activity> T openFromMenu(MainMenu menu, String title, Class<T> screen) {
    clickMenuEntry(menu, title);
    return next(menu, screen);
  }

  /** Starts the activity that {@code from} asked for last, as the system would. */
  static <T extends Activity> T next(Activity from, Class<T> screen) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
    CONTROLLERS.put(controller.get(), controller);
    settle();
    return controller.get();
  }

  /** Starts the activity that {@code from} asked for a result, as the system would. */
  static <T extends Activity> T nextForResult(Activity from, Class<T> screen) {
    Intent request = shadowOf(from).peekNextStartedActivityForResult().intent;
    T started = next(from, screen);
    RESULT_REQUESTS.put(started, new Object[] {from, request});
    return started;
  }

  /** A screen started for a result has finished: its result goes back to the screen that asked. */
  static void returnResult(Activity finished) {
    Object[] asked = RESULT_REQUESTS.get(finished);
    shadowOf((Activity) asked[0]).receiveResult((Intent) asked[1], shadowOf(finished).getResultCode(),
        shadowOf(finished).getResultIntent());
    settle();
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
    GoogleSignInActivity signIn = nextForResult(from, GoogleSignInActivity.class);
    signIn.findViewById(R.id.sign_in_button).performClick();
    settle();
    returnResult(signIn);
    return signIn;
  }

  // Background work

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

  /** Waits for work on other threads (a list filter, an image load) until the condition holds. */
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

  /** Waits for a report thread to hand its file to the UI thread, which starts the viewer. */
  static Intent awaitStarted(Activity screen) throws InterruptedException {
    for (int i = 0; i < 600; i++) {
      ShadowLooper.idleMainLooper();
      Intent started = shadowOf(screen).getNextStartedActivity();
      if (started != null) {
        return started;
      }
      Thread.sleep(100);
    }
    throw new AssertionError("nothing started");
  }

  // Menus, dialogs and pickers

  /** Chooses an item of the screen's options menu. */
  static void chooseMenuItem(Activity screen, int itemId) {
    screen.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(itemId));
    ShadowLooper.idleMainLooper();
  }

  /** The options menu as the action bar shows it. */
  static Menu optionsMenu(Activity screen) {
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    return ((Toolbar) screen.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
  }

  /** The window of the latest dialog. */
  static View latestDialogView() {
    return ShadowDialog.getLatestDialog().getWindow().getDecorView();
  }

  /** Every text the latest dialog shows, joined by newlines. */
  static String dialogText() {
    return String.join("\n", texts(latestDialogView())) + "\n";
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

  /** Sets the open date picker to this date (month from 0) and presses OK. */
  static void pickDate(int year, int month, int day) {
    DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
    date.updateDate(year, month, day);
    date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
  }

  /** Sets the open time picker to this time and presses OK. */
  static void pickTime(int hour, int minute) {
    TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
    time.updateTime(hour, minute);
    time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
  }

  /** Turns the wheels of the latest wheel dialog, in their on-screen order, and presses Set. */
  static void setWheels(int... items) {
    List<WheelView> wheels = views(latestDialogView(), WheelView.class);
    for (int w = 0; w < items.length; w++) {
      wheels.get(w).setCurrentItem(items[w]);
    }
    withText(latestDialogView(), "Set").performClick();
    ShadowLooper.idleMainLooper();
  }

  /** The date wheels (day, month from 0, year from a hundred years back) of the open dialog. */
  static void setDateWheels(int year, int month, int day) {
    setWheels(day - 1, month, year - (Calendar.getInstance().get(Calendar.YEAR) - 100));
  }

  /** The date-time wheels: day, month, year, hour, minute. */
  static void setDateTimeWheels(int year, int month, int day, int hour, int minute) {
    setWheels(day - 1, month, year - (Calendar.getInstance().get(Calendar.YEAR) - 100), hour, minute);
  }

  /**
   * In the open place search, takes the first listed place that starts with the text typed (or the
   * text as typed when none does) and presses Select.
   */
  static void pickPlace(FragmentActivity screen, String typed) {
    PlaceSearchDialogFragment search = (PlaceSearchDialogFragment)
        screen.getSupportFragmentManager().findFragmentByTag("Horoscope_place");
    String chosen = typed;
    ListAdapter places = search.placeEditText.getAdapter();
    for (int i = 0; i < places.getCount() && chosen.equals(typed); i++) {
      if (places.getItem(i).toString().startsWith(typed)) {
        chosen = places.getItem(i).toString();
      }
    }
    search.placeEditText.setText(chosen);
    search.selectButton.performClick();
    ShadowLooper.idleMainLooper();
  }

  // What a screen shows

  /** The visible texts under a view, depth first. */
  static List<String> texts(View view) {
    List<String> texts = new ArrayList<>();
    for (TextView text : views(view, TextView.class)) {
      texts.add(text.getText().toString());
    }
    return texts;
  }

  /** The visible views of a type under root, depth first. */
  static <V extends View> List<V> views(View root, Class<V> type) {
    List<V> found = new ArrayList<>();
    collectViews(root, type, found);
    return found;
  }

  private static <V extends View> void collectViews(View view, Class<V> type, List<V> found) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (type.isInstance(view)) {
      found.add(type.cast(view));
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectViews(((ViewGroup) view).getChildAt(i), type, found);
      }
    }
  }

  /** The first view under root showing exactly this text. */
  static TextView withText(View root, String text) {
    for (TextView view : views(root, TextView.class)) {
      if (view.getText().toString().equals(text)) {
        return view;
      }
    }
    throw new AssertionError("no text " + text);
  }

  /** The page of the tab at this position, after the user has switched to it. */
  static View page(FragmentActivity screen, int position) {
    ViewPager pager = screen.findViewById(R.id.container);
    pager.setCurrentItem(position);
    ShadowLooper.idleMainLooper();
    return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
  }

  /** The page of the tab with this name, after the user has switched to it. */
  static View page(FragmentActivity screen, String tabName) {
    TabLayout tabs = screen.findViewById(R.id.tabs);
    for (int i = 0; i < tabs.getTabCount(); i++) {
      if (tabName.contentEquals(tabs.getTabAt(i).getText())) {
        return page(screen, i);
      }
    }
    throw new AssertionError("no tab " + tabName);
  }

  /** The cell texts of each table row on a page. */
  static List<List<String>> tableRows(View page) {
    List<List<String>> rows = new ArrayList<>();
    for (TableRow row : views(page, TableRow.class)) {
      rows.add(texts(row));
    }
    return rows;
  }

  /** The cell texts of the table row with a cell showing this label. */
  static List<String> tableRow(View page, String label) {
    for (List<String> cells : tableRows(page)) {
      if (cells.contains(label)) {
        return cells;
      }
    }
    throw new AssertionError("no row " + label + " in " + tableRows(page));
  }

  /** The value of the table row with this label: the cell after the label. */
  static String value(View page, String label) {
    List<String> cells = tableRow(page, label);
    return cells.get(cells.indexOf(label) + 1);
  }

  /** The value cell of the table row with this label, to tap as a user would. */
  static TextView cell(View page, String label) {
    for (TableRow row : views(page, TableRow.class)) {
      List<TextView> cells = views(row, TextView.class);
      for (int i = 0; i < cells.size() - 1; i++) {
        if (label.contentEquals(cells.get(i).getText())) {
          return cells.get(i + 1);
        }
      }
    }
    throw new AssertionError("no row " + label);
  }

  static View listRow(Activity list, int position) {
    return listRow(list, R.id.recycler_view, position);
  }

  /** A row of a list screen's RecyclerView, laid out as on a phone. */
  static View listRow(Activity list, int recyclerId, int position) {
    RecyclerView rows = list.findViewById(recyclerId);
    rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    rows.layout(0, 0, 1080, 4000);
    return rows.findViewHolderForAdapterPosition(position).itemView;
  }

  // Reports

  /** Opens a content URI as a viewer would and returns the PDF's text, page by page. */
  static String pdfText(Activity screen, Uri uri) throws IOException {
    try (InputStream in = screen.getContentResolver().openInputStream(uri)) {
      PdfReader reader = new PdfReader(in);
      PdfTextExtractor extractor = new PdfTextExtractor(reader);
      StringBuilder text = new StringBuilder();
      for (int p = 1; p <= reader.getNumberOfPages(); p++) {
        text.append(extractor.getTextFromPage(p)).append('\n');
      }
      return text.toString();
    }
  }

  /** A phone with no PDF viewer: only the system's share chooser answers. */
  static void withoutPdfViewer(Activity screen) {
    shadowOf(screen.getApplication()).checkActivities(true);
    ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
    IntentFilter choose = new IntentFilter(Intent.ACTION_CHOOSER);
    choose.addCategory(Intent.CATEGORY_DEFAULT);
    shadowOf(screen.getPackageManager()).addActivityIfNotPresent(chooser);
    shadowOf(screen.getPackageManager()).addIntentFilterForActivity(chooser, choose);
  }

  // Customers and pictures

  /** The subtitle of a list screen's action bar (its count). */
  static String subtitle(androidx.appcompat.app.AppCompatActivity list) {
    return list.getSupportActionBar().getSubtitle().toString();
  }

  /** A small picture written to this file. */
  static File picture(File file) throws IOException {
    try (FileOutputStream out = new FileOutputStream(file)) {
      Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    return file;
  }

  /** The gallery that the screen opened (ACTION_PICK) for a result hands back a picture. */
  static void pickPicture(Activity screen) throws IOException {
    Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_PICK, pick.getAction());
    File file = picture(new File(screen.getCacheDir(), "picked.jpg"));
    shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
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
}
