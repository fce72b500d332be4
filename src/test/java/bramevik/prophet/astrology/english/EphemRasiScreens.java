package bramevik.prophet.astrology.english;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import unnamed.ChartFragment;
import unnamed.MenuEntry;
import unnamed.WheelView;

/** Drives the Ephemeris and Rasi Turn screens as a user would: menu entry, tab chips, wheels. */
final class EphemRasiScreens {
  private EphemRasiScreens() {}

  /** Starts the screen that the main menu's entry with this title opens, as MainMenu starts it. */
  static <T extends Activity> T startFromMenu(String title, Class<T> screen) {
    forgetFileProviderRoots();
    MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
    ShadowLooper.idleMainLooper();
    ListView list = menu.findViewById(R.id.listV_main);
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      if (title.equals(((MenuEntry) list.getAdapter().getItem(i)).title)) {
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        Intent started = shadowOf(menu).getNextStartedActivity();
        T activity = Robolectric.buildActivity(screen, started).setup().get();
        ShadowLooper.idleMainLooper();
        while (shadowOf(menu).getNextStartedActivity() != null) {
          // drops the start screen's permission request, so later checks see only this screen's
        }
        return activity;
      }
    }
    throw new AssertionError("no menu entry " + title);
  }

  /** Picks a tab on the tab strip and returns the rows (cell texts) it shows. */
  static List<List<String>> tab(FragmentActivity activity, String tabName) {
    TabLayout tabs = activity.findViewById(R.id.tabs);
    for (int i = 0; i < tabs.getTabCount(); i++) {
      if (tabName.contentEquals(tabs.getTabAt(i).getText())) {
        tabs.getTabAt(i).select();
        ShadowLooper.idleMainLooper();
        return rows(shownPage(activity).getView());
      }
    }
    throw new AssertionError("no tab " + tabName);
  }

  /** The pager's current page: the only resumed chart page. */
  static Fragment shownPage(FragmentActivity activity) {
    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
      if (f.isResumed() && (f instanceof ChartFragment || f instanceof FragRasiView)) {
        return f;
      }
    }
    throw new AssertionError("no page shown");
  }

  static List<List<String>> rows(View view) {
    List<List<String>> rows = new ArrayList<>();
    collectRows(view, rows);
    return rows;
  }

  private static void collectRows(View view, List<List<String>> rows) {
    if (view instanceof TableRow) {
      List<String> cells = new ArrayList<>();
      collectTexts(view, cells);
      rows.add(cells);
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectRows(((ViewGroup) view).getChildAt(i), rows);
      }
    }
  }

  private static void collectTexts(View view, List<String> texts) {
    if (view instanceof TextView) {
      texts.add(((TextView) view).getText().toString());
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectTexts(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }

  /** The value cell of the row whose label is given. */
  static String value(List<List<String>> rows, String label) {
    for (List<String> row : rows) {
      if (row.size() > 1 && label.equals(row.get(0))) {
        return row.get(1);
      }
    }
    throw new AssertionError("no row " + label + " in " + rows);
  }

  /** The TextView showing this value in the current page, to click as a user would. */
  static TextView cell(FragmentActivity activity, String label) {
    List<TextView> found = new ArrayList<>();
    findRowCell(shownPage(activity).getView(), label, found);
    return found.get(0);
  }

  private static void findRowCell(View view, String label, List<TextView> found) {
    if (view instanceof TableRow) {
      List<TextView> cells = new ArrayList<>();
      collectViews(view, cells);
      if (cells.size() > 1 && label.contentEquals(cells.get(0).getText())) {
        found.add(cells.get(1));
      }
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        findRowCell(((ViewGroup) view).getChildAt(i), label, found);
      }
    }
  }

  private static void collectViews(View view, List<TextView> views) {
    if (view instanceof TextView) {
      views.add((TextView) view);
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectViews(((ViewGroup) view).getChildAt(i), views);
      }
    }
  }

  /**
   * Types a place into the menu's place search and presses Select; a typed start of a listed
   * place picks that suggestion, as a user would.
   */
  static void searchPlace(FragmentActivity activity, String typed) {
    shadowOf(activity).clickMenuItem(R.id.itemPlace);
    ShadowLooper.idleMainLooper();
    unnamed.PlaceSearchDialogFragment search = (unnamed.PlaceSearchDialogFragment)
        activity.getSupportFragmentManager().findFragmentByTag("Horoscope_place");
    String chosen = typed;
    android.widget.ListAdapter places = search.placeEditText.getAdapter();
    for (int i = 0; i < places.getCount(); i++) {
      if (places.getItem(i).toString().startsWith(typed)) {
        chosen = places.getItem(i).toString();
      }
    }
    search.placeEditText.setText(chosen);
    search.selectButton.performClick();
    ShadowLooper.idleMainLooper();
  }

  /** Turns the wheels of the latest wheel dialog, in their on-screen order, and presses Set. */
  static void setWheels(int... items) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    List<View> all = new ArrayList<>();
    collectAll(dialog.getWindow().getDecorView(), all);
    int w = 0;
    for (View v : all) {
      if (v instanceof WheelView) {
        ((WheelView) v).setCurrentItem(items[w++]);
      }
    }
    for (View v : all) {
      if (v instanceof Button && "Set".contentEquals(((Button) v).getText())) {
        v.performClick();
      }
    }
    ShadowLooper.idleMainLooper();
  }

  private static void collectAll(View view, List<View> all) {
    all.add(view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectAll(((ViewGroup) view).getChildAt(i), all);
      }
    }
  }

  /**
   * Forgets the roots that androidx FileProvider keeps in a static map: on a device they stay
   * right for the process, but here each test has its own files dir while the class lives on.
   */
  static void forgetFileProviderRoots() {
    try {
      java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
      cache.setAccessible(true);
      ((java.util.Map<?, ?>) cache.get(null)).clear();
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** Waits for a report thread to hand its file to the UI thread, which starts the viewer. */
  static Intent awaitStarted(Activity activity) throws InterruptedException {
    for (int i = 0; i < 600; i++) {
      ShadowLooper.idleMainLooper();
      Intent started = shadowOf(activity).getNextStartedActivity();
      if (started != null) {
        return started;
      }
      Thread.sleep(100);
    }
    throw new AssertionError("no viewer started");
  }

  /** Opens a content URI as a viewer would and returns the PDF's text, page by page. */
  static String pdfText(Activity activity, android.net.Uri uri) throws java.io.IOException {
    try (java.io.InputStream in = activity.getContentResolver().openInputStream(uri)) {
      com.lowagie.text.pdf.PdfReader reader = new com.lowagie.text.pdf.PdfReader(in);
      com.lowagie.text.pdf.parser.PdfTextExtractor extractor =
          new com.lowagie.text.pdf.parser.PdfTextExtractor(reader);
      StringBuilder text = new StringBuilder();
      for (int p = 1; p <= reader.getNumberOfPages(); p++) {
        text.append(extractor.getTextFromPage(p)).append('\n');
      }
      return text.toString();
    }
  }
}
