package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import bramevik.prophet.astrology.english.DrawerBasicActivity;
import bramevik.prophet.astrology.english.Ephemeris2;
import bramevik.prophet.astrology.english.HoroscopeActivity2;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DrawerBasicActivity activity;
    public final byte activityType;

    public DateSetListener(DrawerBasicActivity activity, byte activityType) {
        this.activityType = activityType;
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        byte type = this.activityType;
        DrawerBasicActivity current = this.activity;
        switch(type) {
            default:
                HoroscopeActivity2 horoscope = (HoroscopeActivity2) current;
                if (HoroscopeActivity2.isAuthorised || year == 2023 || horoscope.checkRegistration()) {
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
        }
    }
}
