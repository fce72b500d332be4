package unnamed;

import android.content.DialogInterface;

import java.util.Calendar;

import bramevik.prophet.astrology.english.HoroscopeActivity2;

// Click listener for horoscope-related dialogs
// Acts as a generic handler with an action code (byte) that determines which behavior to run
public final class HoroscopeDialogClickListener implements DialogInterface.OnClickListener {
    public final HoroscopeActivity2 activity;
    public final byte action;

    public HoroscopeDialogClickListener(HoroscopeActivity2 activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(action) {
            // Show the dialog regardless of `which`
            case 0:
                boolean isAuthorisedLocal = HoroscopeActivity2.isAuthorised;
                activity.showDialog();
                return;
            // User chose to exit the activity entirely
            case 1:
                boolean isAuthorisedLocal2 = HoroscopeActivity2.isAuthorised;
                activity.finish();
                return;
            // User chose to reset the calendar to current device time
            case 2:
                boolean isAuthorisedLocal3 = HoroscopeActivity2.isAuthorised;
                activity.birthTime = Calendar.getInstance();
                activity.refreshChart();
                return;
            // Switch ViewPager to first page immediately
            case 3:
                boolean isAuthorisedLocal4 = HoroscopeActivity2.isAuthorised;
                activity.viewPager.setCurrentItem(0);
                return;
            // Default fallback: set page 0, then post a delayed task after 300ms
            default:
                boolean isAuthorisedLocal5 = HoroscopeActivity2.isAuthorised;
                // Move viewpager to start
                activity.viewPager.setCurrentItem(0);
                // Schedule a dispatch runnable for action code 20 with 300ms delay
                activity.viewPager.postDelayed(new DispatchRunnable(activity, (byte) 20), 300L);
        }
    }
}
