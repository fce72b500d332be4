package unnamed;

/** Recounts the days of the month wheel of a date-time picker when its year or month changes. */
public final class DateTimeChangeListener implements WheelChangeListener {
    public final DateTimePickerDialog dialog;
    public final WheelView year, month, day, hour, minutes;
    public final byte kind;

    public DateTimeChangeListener(DateTimePickerDialog dialog, WheelView year, WheelView month, WheelView day,
                                  WheelView hour, WheelView minutes, byte kind) {
        this.dialog = dialog;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minutes = minutes;
        this.kind = kind;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        dialog.updateCalendar(year, month, day, hour, minutes);
    }
}
