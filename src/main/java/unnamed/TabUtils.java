/*
 * Hides and shows tabs per screen. applyTabStyle makes the strip scrollable and sets each tab's
 * visibility from a comma-framed list of hidden indices stored under the activity's class name.
 * showTabChips lets the user edit that list with checkable chips, saving and reapplying it on each
 * toggle. The other static methods only forward to these or to setupChipMenu.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

/**
 * The tab strip of the chart screens and the chip chooser of the tabs it shows. The hidden tabs of
 * each screen are kept in the preferences "TabChips", under the screen's class name.
 */
public final class TabUtils {
    /** Many tabs: the strip scrolls; the tabs the user hid stay hidden. */
    public static void applyTabStyle(TabLayout tabLayout) {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        Context screen = tabLayout.getContext();
        // The tab layout's context may be a wrapper. Unwrapping it to the Activity gives the class
        // name that showTabChips stores under. If no Activity is found, the first non-wrapper's
        // class name is used.
        while (!(screen instanceof Activity) && screen instanceof ContextWrapper) {
            screen = ((ContextWrapper) screen).getBaseContext();
        }
        // A screen with nothing saved yields "", so every tab shows.
        String hidden = hiddenTabs(screen).getString(screen.getClass().getName(), "");
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // The list is framed by commas, e.g. ",1,3,", so the lookup ",1," matches tab 1 and
            // not 11 or 21. Only the tab's view is hidden, so tab indices stay the same.
            tabLayout.getTabAt(i).view.setVisibility(hidden.contains("," + i + ",") ? View.GONE : View.VISIBLE);
        }
    }

    static SharedPreferences hiddenTabs(Context context) {
        return context.getSharedPreferences("TabChips", Context.MODE_PRIVATE);
    }

    public static void styleTabs(TabLayout tabLayout) {
        applyTabStyle(tabLayout);
    }

    public static void adjustTabs(TabLayout tabLayout) {
        applyTabStyle(tabLayout);
    }

    public static void updateTabs(TabLayout tabLayout) {
        applyTabStyle(tabLayout);
    }

    /** The tab chooser shows in the action bar. */
    public static void setupChipMenu(Activity activity, MenuItem item) {
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    public static void setupChipsMenuItem(Activity activity, MenuItem item) {
        setupChipMenu(activity, item);
    }

    public static void addTabChips(Activity activity, MenuItem item) {
        setupChipMenu(activity, item);
    }

    public static void setupMenuItem(Activity activity, MenuItem item) {
        setupChipMenu(activity, item);
    }

    /** A dialog with one chip per tab: a checked chip's tab shows, an unchecked one's is hidden. */
    public static void showTabChips(Activity activity, TabLayout tabLayout, ViewPager viewPager, String title) {
        ChipGroup group = new ChipGroup(activity);
        // 16 dp in pixels, e.g. 32 px at density 2.0.
        int pad = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        group.setPadding(pad, pad, pad, pad);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            Chip chip = new Chip(activity);
            chip.setText(tabLayout.getTabAt(i).getText());
            chip.setCheckable(true);
            // A chip starts checked when its tab is visible now.
            chip.setChecked(tabLayout.getTabAt(i).view.getVisibility() == View.VISIBLE);
            chip.setOnCheckedChangeListener((button, checked) -> {
                // Each toggle rebuilds the whole list from every chip, and chip k stands for tab k
                // because chips are added in tab order. With chips 1 and 3 unchecked the result is
                // ",1,3,"; with all checked it is ",", which hides nothing.
                StringBuilder hidden = new StringBuilder(",");
                for (int k = 0; k < group.getChildCount(); k++) {
                    if (!((Chip) group.getChildAt(k)).isChecked()) {
                        hidden.append(k).append(',');
                    }
                }
                // apply() updates the in-memory preferences at once, so the applyTabStyle call
                // that follows already reads the new list.
                hiddenTabs(activity).edit().putString(activity.getClass().getName(), hidden.toString()).apply();
                applyTabStyle(tabLayout);
            });
            group.addView(chip);
        }
        // OK only closes the dialog, because each toggle has already been saved.
        new AlertDialog.Builder(activity).setTitle(title).setView(group).setPositiveButton("OK", null).show();
    }

    public static void showTabPicker(Activity activity, TabLayout tabLayout, ViewPager viewPager, String title) {
        showTabChips(activity, tabLayout, viewPager, title);
    }

    public static void showTabChooser(Activity activity, TabLayout tabLayout, ViewPager viewPager, String title) {
        showTabChips(activity, tabLayout, viewPager, title);
    }
}
