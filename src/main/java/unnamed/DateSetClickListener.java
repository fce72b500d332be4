package unnamed;

import android.view.View;

/**
 * The Set button of a wheel dialog: the date of a date picker, the rise/set time of a WheelDialog
 * (kind 2) or the Malayalam year/month/day of a WheelDialog (kind 1), handed to its callback.
 */
public final class DateSetClickListener implements View.OnClickListener {
    public final android.app.Dialog dialog;
    public final Object callback;
    public final WheelView first, second, third;
    public final byte kind;

    public DateSetClickListener(DateTimePickerDialog dialog, WheelView year, WheelView month, WheelView day,
                                DateSelectListener callback) {
        this(dialog, callback, year, month, day, (byte) 0);
    }

    /** callback: a RiseSetListener for kind 2, a DegreeListener3 for kind 1. */
    public DateSetClickListener(android.app.Dialog dialog, Object callback, WheelView first, WheelView second,
                                WheelView third, byte kind) {
        this.dialog = dialog;
        this.callback = callback;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ((DateSelectListener) callback).onDateSet(dialog,
                        ((DateTimePickerDialog) dialog).updateDays(first, second, third));
                return;
            case 2:
                ((RiseSetListener) callback).onTimeSelected(dialog, first.getCurrentItem(),
                        second.getCurrentItem(), third.getCurrentItem());
                return;
            default:
                // The year wheel starts at Kollam year 1094 and the day counts from 1; the month
                // goes on as the wheel index, 0 for Chingam, as AstroChart.toCalendar takes it.
                ((DegreeListener3) callback).onDateSelected(dialog, first.getCurrentItem() + 1094,
                        second.getCurrentItem(), third.getCurrentItem() + 1);
        }
    }
}
