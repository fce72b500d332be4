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
        this.dialog = dialog;
        this.callback = callback;
        this.first = year;
        this.second = month;
        this.third = day;
        this.kind = 0;
    }

    public DateSetClickListener(WheelDialog dialog, RiseSetListener callback, WheelView from, WheelView nazhika,
                                WheelView vinazhika, byte kind) {
        this.dialog = dialog;
        this.callback = callback;
        this.first = from;
        this.second = nazhika;
        this.third = vinazhika;
        this.kind = kind;
    }

    public DateSetClickListener(WheelDialog dialog, DegreeListener3 callback, WheelView year, WheelView month,
                                WheelView day, byte kind) {
        this.dialog = dialog;
        this.callback = callback;
        this.first = year;
        this.second = month;
        this.third = day;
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
