/*
 * Writes a time picker's hour and minute into one of two screens, chosen by kind: 1 sets the
 * Ephemeris calendar and recomputes it, 2 sets the Muhoortham date-time and calls savePlace. In
 * both cases the date and the seconds stay unchanged.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

import bramevik.prophet.astrology.english.Ephemeris2;
import bramevik.prophet.astrology.english.MuhooChartActivity;

/** Platform TimePicker results. Kind 2: the time of the Muhoortham screen; kind 1: of the Ephemeris. */
public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    /**
     * Must be of the class that kind selects, or the cast in onTimeSet throws ClassCastException.
     */
    public final Object target;
    public final byte kind;

    public TimeSetListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Other kinds do nothing.
        switch (kind) {
            case 1:
                Ephemeris2 ephemeris = (Ephemeris2) target;
                ephemeris.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                ephemeris.calendar.set(Calendar.MINUTE, minute);
                ephemeris.updateEphemeris();
                return;
            case 2:
                MuhooChartActivity muhoo = (MuhooChartActivity) target;
                muhoo.dateTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                muhoo.dateTime.set(Calendar.MINUTE, minute);
                muhoo.savePlace();
                return;
        }
    }
}
