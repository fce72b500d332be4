package unnamed;

/** Recounts the days of the month wheel of a date picker when its year or month changes. */
public final class DateChangeListener implements WheelChangeListener {
    public final DateTimePickerDialog dialog;
    public final WheelView year, month, day;

    public DateChangeListener(DateTimePickerDialog dialog, WheelView year, WheelView month, WheelView day) {
        this.dialog = dialog;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        dialog.updateDays(year, month, day);
    }
}
