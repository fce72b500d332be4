/*
 * Copies the hour and minute picked in the platform TimePicker into the female birth Calendar of
 * the Compatibility screen, then has the screen recompute.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

import bramevik.prophet.astrology.english.CompatibilityActivity2;

/** The female birth time of the Compatibility screen, from the platform TimePicker. */
public final class FemaleTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final CompatibilityActivity2 activity;
    public final byte kind;

    public FemaleTimeSetListener(CompatibilityActivity2 activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Only the hour and minute change; the date, seconds and time zone already in femaleBirth
        // stay as they are.
        activity.femaleBirth.set(Calendar.HOUR_OF_DAY, hourOfDay);
        activity.femaleBirth.set(Calendar.MINUTE, minute);
        // recalculate runs after both fields are set, so it never sees a half-updated time.
        activity.recalculate();
    }
}
