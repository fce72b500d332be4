package unnamed;

import android.view.View;

/** The Set button of the time-zone WheelDialog: hands the chosen zone entry to the callback. */
public final class TimeZoneClickListener implements View.OnClickListener {
    public final WheelDialog dialog;
    public final StringSelectListener callback;
    public final WheelView wheel;
    public final String[] zones;

    public TimeZoneClickListener(WheelDialog dialog, StringSelectListener callback, WheelView wheel, String[] zones) {
        this.dialog = dialog;
        this.callback = callback;
        this.wheel = wheel;
        this.zones = zones;
    }

    @Override
    public void onClick(View view) {
        callback.onResultSelected(dialog, zones[wheel.getCurrentItem()]);
    }
}
