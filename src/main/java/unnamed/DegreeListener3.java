package unnamed;

import android.app.Dialog;

/** Callback of the year/month/day WheelDialog (the Malayalam date wheel); month 0 is Chingam. */
public interface DegreeListener3 {
    void onDateSelected(Dialog dialog, int year, int month, int day);
}
