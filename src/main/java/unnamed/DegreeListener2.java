/*
 * One object serves several roles, and the kind decides which of its interface methods does
 * anything, with target cast to the type that kind needs. The date and time callbacks write the
 * picked values into the target screen's Calendar, dismiss the dialog and then ask the screen to
 * recompute. The ViewModel factory builds billing view models over a BillingRepository. The chart
 * formatter turns a day count into a day-and-month label. A method called under a kind it does not
 * handle does nothing, except create and getFormattedValue, which ignore kind.
 */
package unnamed;

import android.app.Dialog;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Calendar;

import bramevik.prophet.astrology.english.CompatibilityActivity2;
import bramevik.prophet.astrology.english.Ephemeris2;
import bramevik.prophet.astrology.english.HoroscopeActivity2;

/**
 * Kind 22: makes the billing view models over the repository in target. Kind 13: the female
 * date-time wheel of the Compatibility screen. Kind 20: the Malayalam date wheel of the Horoscope
 * screen. Kind 17: the time-from-sunrise/sunset wheel of the Ephemeris screen. Kind 15: the
 * x-axis labels of the Muhoortham chart, whose x values are day counts: "05 Jan".
 */
public final class DegreeListener2 implements ViewModelProvider.Factory, DateSelectListener, DegreeListener3,
        RiseSetListener, ValueFormatter {
    /**
     * This shared instance is the kind-15 axis formatter and has no target, so it can only format
     * labels; labels must be filled in before the chart asks for any.
     */
    public static final DegreeListener2 shared = new DegreeListener2((byte) 15);
    public final Object target;
    public final byte kind;
    // kind 15: the month names
    public String[] labels;

    public DegreeListener2(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    public DegreeListener2(byte kind) {
        this(null, kind);
    }

    @Override
    public final String getFormattedValue(float value) {
        // The first two "/"-separated parts are read as the day and the 1-based month. For
        // example, "05/01/…" gives "05 " plus labels[0].
        String[] date = VedicCalendar.formatDateFromDays((int) value).split("/");
        return date[0] + " " + labels[Integer.parseInt(date[1]) - 1];
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // The cast happens before any class check, so target must be a BillingRepository whenever
        // create is called.
        BillingRepository repository = (BillingRepository) target;
        // isAssignableFrom also accepts supertypes, so asking for ViewModel itself gets a
        // MainViewModel, because this test comes first.
        if (modelClass.isAssignableFrom(MainViewModel.class)) {
            return modelClass.cast(new MainViewModel(repository));
        }
        if (modelClass.isAssignableFrom(SubscriptionViewModel.class)) {
            return modelClass.cast(new SubscriptionViewModel(repository));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    @Override
    public final void onDateSet(Dialog dialog, Calendar calendar) {
        switch (kind) {
            case 13:
                dialog.dismiss();
                CompatibilityActivity2 compatibilityActivity2 = (CompatibilityActivity2) target;
                // The fields are copied one at a time into the existing femaleBirth, so that
                // Calendar keeps its own seconds and time zone; recalculate runs only after all
                // five fields are set.
                compatibilityActivity2.femaleBirth.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                compatibilityActivity2.femaleBirth.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                compatibilityActivity2.femaleBirth.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
                compatibilityActivity2.femaleBirth.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
                compatibilityActivity2.femaleBirth.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
                compatibilityActivity2.recalculate();
                return;
        }
    }

    @Override
    public final void dismissDialog(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public final void onDateSelected(Dialog dialog, int year, int month, int day) {
        switch (kind) {
            case 20: {
                dialog.dismiss();
                HoroscopeActivity2 horoscope = (HoroscopeActivity2) target;
                // Only the picked date is copied; the hour and minute of the birth time stay.
                Calendar selected = horoscope.chart.toCalendar(year, month, day,
                        horoscope.birthTime.get(Calendar.HOUR_OF_DAY), horoscope.birthTime.get(Calendar.MINUTE));
                // The dialog is already closed when this check runs. checkRegistration is called
                // only if the user is not authorised and the year is not the one year this test
                // lets through. If the check fails, the subscribe dialog appears and birthTime
                // stays as it was.
                if (!HoroscopeActivity2.isAuthorised && selected.get(Calendar.YEAR) != 2023 && !horoscope.checkRegistration()) {
                    horoscope.showSubscribeDialog();
                    return;
                }
                // Only the year, month and date are copied, so a refused pick never reaches
                // birthTime, and an accepted one keeps its time of day.
                horoscope.birthTime.set(Calendar.YEAR, selected.get(Calendar.YEAR));
                horoscope.birthTime.set(Calendar.MONTH, selected.get(Calendar.MONTH));
                horoscope.birthTime.set(Calendar.DATE, selected.get(Calendar.DATE));
                horoscope.refreshChart();
                return;
            }
        }
    }

    /** As the Horoscope screen's wheel (MultiPurposeHolder), on the Ephemeris moment. */
    @Override
    public final void onTimeSelected(Dialog dialog, int from, int nazhika, int vinazhika) {
        switch (kind) {
            case 17: {
                Ephemeris2 ephemeris = (Ephemeris2) target;
                dialog.dismiss();
                // 0 and 2 count from sunrise, 1 and 3 from sunset; 0 and 1 forward, 2 and 3 back.
                // A nazhika is 1440 seconds and a vinazhika 24.
                if (from == 0 || from == 2) {
                    // Only the hour and minute of sunrise or sunset are copied, so the calendar
                    // keeps its own date and seconds.
                    ephemeris.calendar.set(Calendar.HOUR_OF_DAY, ephemeris.horoscope.dayStart.get(Calendar.HOUR_OF_DAY));
                    ephemeris.calendar.set(Calendar.MINUTE, ephemeris.horoscope.dayStart.get(Calendar.MINUTE));
                } else if (from == 1 || from == 3) {
                    ephemeris.calendar.set(Calendar.HOUR_OF_DAY, ephemeris.horoscope.dayEnd.get(Calendar.HOUR_OF_DAY));
                    ephemeris.calendar.set(Calendar.MINUTE, ephemeris.horoscope.dayEnd.get(Calendar.MINUTE));
                }
                if (from == 0 || from == 1) {
                    // For example, from 0 with nazhika 2 and vinazhika 5 gives 24·5 + 1440·2 =
                    // 3000 seconds, which is 50 minutes after sunrise; from 3 with the same values
                    // gives 50 minutes before sunset.
                    ephemeris.calendar.add(Calendar.SECOND, 24 * vinazhika + 1440 * nazhika);
                } else if (from == 2 || from == 3) {
                    ephemeris.calendar.add(Calendar.SECOND, (24 * vinazhika + 1440 * nazhika) * -1);
                }
                // A value of from outside 0..3 leaves the time unchanged, but the ephemeris is
                // still recomputed.
                ephemeris.updateEphemeris();
                return;
            }
        }
    }
}
