package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

/** The tab strip of the chart screens and the chooser that jumps to a tab. */
public final class TabUtils {
    /** Many tabs: the strip scrolls. */
    public static void applyTabStyle(TabLayout tabLayout) {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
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

    /** A dialog with one chip per tab; tapping a chip shows that tab. */
    public static void showTabChips(Activity activity, TabLayout tabLayout, ViewPager viewPager, String title) {
        ChipGroup group = new ChipGroup(activity);
        int pad = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        group.setPadding(pad, pad, pad, pad);
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setView(group).create();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            Chip chip = new Chip(activity);
            chip.setText(tabLayout.getTabAt(i).getText());
            chip.setCheckable(true);
            chip.setChecked(i == viewPager.getCurrentItem());
            final int position = i;
            chip.setOnClickListener(v -> {
                viewPager.setCurrentItem(position);
                dialog.dismiss();
            });
            group.addView(chip);
        }
        dialog.show();
    }

    public static void showTabPicker(Activity activity, TabLayout tabLayout, ViewPager viewPager, String title) {
        showTabChips(activity, tabLayout, viewPager, title);
    }

    public static void showTabChooser(Activity activity, TabLayout tabLayout, ViewPager viewPager, String title) {
        showTabChips(activity, tabLayout, viewPager, title);
    }
}
