package bramevik.prophet.astrology.english;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.WheelView;

/** What the Compatibility and Auspicious Time tests do as a user: open, read, turn wheels. */
final class CompatMuhooScreens {
  private CompatMuhooScreens() {}

  /** Starts MainMenu, taps its row and starts the screen that the tap asks for. */
  static <T extends Activity> T open(int row, Class<T> screen) {
    EphemRasiScreens.forgetFileProviderRoots();
    MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
    ShadowLooper.idleMainLooper();
    ListView list = menu.findViewById(R.id.listV_main);
    list.performItemClick(list.getChildAt(row), row, row);
    Intent intent = shadowOf(menu).getNextStartedActivity();
    T activity = Robolectric.buildActivity(screen, intent).setup().get();
    ShadowLooper.idleMainLooper();
    return activity;
  }

  /** The texts a view shows, depth first. */
  static List<String> texts(View view) {
    List<String> out = new ArrayList<>();
    collect(view, out);
    return out;
  }

  private static void collect(View view, List<String> out) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView) {
      out.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collect(group.getChildAt(i), out);
      }
    }
  }

  /** The text shown right after the cell with this label (a table's next cell). */
  static String after(List<String> texts, String label, int step) {
    int at = texts.indexOf(label);
    if (at < 0) {
      throw new AssertionError(label + " not in " + texts);
    }
    return texts.get(at + step);
  }

  static <V extends View> V find(View view, Class<V> type, String text) {
    if (type.isInstance(view) && (text == null || ((TextView) view).getText().toString().equals(text))) {
      return type.cast(view);
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        V found = find(group.getChildAt(i), type, text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  static List<WheelView> wheels(View view, List<WheelView> out) {
    if (view instanceof WheelView) {
      out.add((WheelView) view);
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        wheels(((ViewGroup) view).getChildAt(i), out);
      }
    }
    return out;
  }

  /** Turns the wheels of the open date-time dialog (day, month, year, hour, minute) and sets. */
  static void setDateTimeWheels(int year, int month, int day, int hour, int minute) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    View root = dialog.getWindow().getDecorView();
    List<WheelView> wheels = wheels(root, new ArrayList<>());
    wheels.get(2).setCurrentItem(year - (Calendar.getInstance().get(Calendar.YEAR) - 100));
    wheels.get(1).setCurrentItem(month);
    wheels.get(0).setCurrentItem(day - 1);
    wheels.get(3).setCurrentItem(hour);
    wheels.get(4).setCurrentItem(minute);
    find(root, android.widget.Button.class, "Set").performClick();
    ShadowLooper.idleMainLooper();
  }
}
