package unnamed;

import android.content.DialogInterface;

import bramevik.prophet.astrology.english.CompatibilityActivity2;

/**
 * "Enter name" of the marriage-report name dialog: shows the first tab and, once it is laid out,
 * focuses the female name box when that name is missing, else the male one.
 */
public final class EnterNameListener implements DialogInterface.OnClickListener, Runnable {
    public final CompatibilityActivity2 activity;
    public final String femaleName;

    public EnterNameListener(CompatibilityActivity2 activity, String femaleName) {
        this.activity = activity;
        this.femaleName = femaleName;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.viewPager.setCurrentItem(0);
        activity.viewPager.postDelayed(this, 300L);
    }

    @Override
    public final void run() {
        ChartFragment.focusNameInput(activity.viewPager, femaleName.isEmpty() ? 1 : 2);
    }
}
