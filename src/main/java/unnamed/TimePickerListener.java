package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

import bramevik.prophet.astrology.english.HoroscopeActivity2;

/** The platform time picker of the Horoscope screen (kind 1): sets the birth hour and minute. */
public final class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
    public final HoroscopeActivity2 activity;
    public final byte kind;

    public TimePickerListener(HoroscopeActivity2 activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        activity.birthTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        activity.birthTime.set(Calendar.MINUTE, minute);
        activity.refreshChart();
    }
}
