/*
 * Sends the result of a date-time picker's Set button to a callback: the dialog builds a Calendar
 * from its five wheels, and the callback gets that Calendar along with the dialog.
 */
package unnamed;

import android.view.View;

/** The Set button of a date-time picker: hands the picked date and time to the callback. */
public final class DateTimeSetClickListener implements View.OnClickListener {
    public final DateTimePickerDialog dialog;
    public final WheelView year, month, day, hour, minutes;
    public final DateSelectListener callback;
    public final byte kind;

    public DateTimeSetClickListener(DateTimePickerDialog dialog, WheelView year, WheelView month, WheelView day,
                                    WheelView hour, WheelView minutes, DateSelectListener callback, byte kind) {
        this.dialog = dialog;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minutes = minutes;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The dialog is not dismissed here, so the callback must close it, as DegreeListener2 kind
        // 13 does before it copies the fields.
        callback.onDateSet(dialog, dialog.updateCalendar(year, month, day, hour, minutes));
    }
}
