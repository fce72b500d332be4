/*
 * Routes a date chosen in a DatePickerDialog into the calendar of one of several screens and makes
 * that screen recompute. The constructor fixes a type code, and onDateSet casts the stored
 * activity to the class that code implies, sets year, month and day, then calls that screen's
 * refresh method. Horoscope and ephemeris dates are applied only after a registration gate passes,
 * while compatibility and Muhoortham dates are applied directly.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import bramevik.prophet.astrology.english.CompatibilityActivity2;
import bramevik.prophet.astrology.english.DrawerBasicActivity;
import bramevik.prophet.astrology.english.Ephemeris2;
import bramevik.prophet.astrology.english.HoroscopeActivity2;
import bramevik.prophet.astrology.english.MuhooChartActivity;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Cast in onDateSet to the class that matches activityType, so a mismatched pair throws
     * ClassCastException when a date is set.
     */
    public final BaseActivity activity;
    /**
     * 0 is ephemeris, 2 female and 3 male compatibility, 4 Muhoortham; any other value, such as 1,
     * falls to the horoscope branch.
     */
    public final byte activityType;

    public DateSetListener(DrawerBasicActivity activity, byte activityType) {
        this.activityType = activityType;
        this.activity = activity;
    }

    /** The date of the Muhoortham screen; savePlace shows it and the chart reloads. */
    public DateSetListener(MuhooChartActivity activity) {
        this.activityType = 4;
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        byte type = this.activityType;
        BaseActivity current = this.activity;
        switch(type) {
            default:
                HoroscopeActivity2 horoscope = (HoroscopeActivity2) current;
                // Short-circuits, so checkRegistration runs only when the flag is false and the
                // year is not 2023; a failed gate leaves birthTime untouched and shows the
                // subscribe dialog instead.
                if (HoroscopeActivity2.isAuthorised || year == 2023 || horoscope.checkRegistration()) {
                    // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH; the picker's
                    // month is zero-based like Calendar's, so picking March stores 2 unchanged.
                    horoscope.birthTime.set(1, year);
                    horoscope.birthTime.set(2, month);
                    horoscope.birthTime.set(5, dayOfMonth);
                    horoscope.refreshChart();
                } else {
                    horoscope.showSubscribeDialog();
                }
                return;
            case 0:
                Ephemeris2 eph = (Ephemeris2) current;
                if (Ephemeris2.isAuthorised || year == 2023 || ((Ephemeris2) current).checkRegistration()) {
                    eph.calendar.set(1, year);
                    eph.calendar.set(2, month);
                    eph.calendar.set(5, dayOfMonth);
                    eph.updateEphemeris();
                } else {
                    eph.showSubscribeDialog();
                }
                return;
            case 2:
                // female birth date of the Compatibility screen
                CompatibilityActivity2 female = (CompatibilityActivity2) current;
                female.femaleBirth.set(Calendar.YEAR, year);
                female.femaleBirth.set(Calendar.MONTH, month);
                female.femaleBirth.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                female.recalculate();
                return;
            case 3:
                // male birth date of the Compatibility screen
                CompatibilityActivity2 male = (CompatibilityActivity2) current;
                male.maleBirth.set(Calendar.YEAR, year);
                male.maleBirth.set(Calendar.MONTH, month);
                male.maleBirth.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                male.recalculate();
                return;
            case 4:
                MuhooChartActivity muhoo = (MuhooChartActivity) current;
                muhoo.dateTime.set(Calendar.YEAR, year);
                muhoo.dateTime.set(Calendar.MONTH, month);
                muhoo.dateTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                muhoo.savePlace();
        }
    }
}
