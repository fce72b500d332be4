/*
 * Passes picker results to the screen in target, chosen by kind: time-zone choices (kinds 18 and
 * 9), date-time choices (14 and 25) and a sign-in failure. Each case dismisses the dialog, updates
 * the screen's fields, then asks the screen to recompute or redraw. The second constructor instead
 * wraps a ViewModelProvider for an owner and serves its view models through get; its kind 0
 * matches no case. Each case casts target to its own screen, so a listener must be built with the
 * screen its kind belongs to.
 */
package unnamed;

import android.app.Dialog;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.Calendar;

import bramevik.prophet.astrology.english.CompatibilityActivity2;
import bramevik.prophet.astrology.english.Ephemeris2;
import bramevik.prophet.astrology.english.HoroscopeActivity2;
import bramevik.prophet.astrology.english.MuhooChartActivity;
import bramevik.prophet.astrology.english.cloud.GoogleSignInActivity;

/** The view-model provider of an owner (ViewModelProvider under the name the screens use). */
public final class PlaceSelectListener implements StringSelectListener, DateSelectListener {
    public final Object target;
    public final byte kind;
    public final ViewModelProvider provider;

    /**
     * This constructor leaves provider null, so get is meant for listeners made with the second
     * one.
     */
    public PlaceSelectListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
        this.provider = null;
    }

    public PlaceSelectListener(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        this.target = owner;
        this.kind = 0;
        this.provider = new ViewModelProvider(owner, factory);
    }

    public final <T extends ViewModel> T get(Class<T> modelClass) {
        return provider.get(modelClass);
    }

    /**
     * Kind 9: the male time-zone wheel of the Compatibility screen. Kind 18: the time-zone wheel of
     * the Horoscope screen.
     */
    @Override
    public final void onResultSelected(Dialog dialog, String placeReturned) {
        switch (kind) {
            case 18: {
                dialog.dismiss();
                HoroscopeActivity2 horoscope = (HoroscopeActivity2) target;
                // "GMT+5:30, India Standard Time(IST)" stores "+5:30" and "India Standard".
                horoscope.placeDetails[3] = placeReturned.split(",")[0].substring(3);
                String[] zoneWords = placeReturned.split(",")[1].trim().split(" ");
                horoscope.placeDetails[4] = zoneWords[0] + " " + zoneWords[1];
                // The new offset is parsed into timeZone before refreshChart, so the redraw uses
                // it. A zone text with fewer than two words after the comma makes the split above
                // throw.
                horoscope.timeZone = VedicCalendar.parseTimeOffset(horoscope.placeDetails[3]);
                horoscope.refreshChart();
                return;
            }
            case 9: {
                dialog.dismiss();
                CompatibilityActivity2 activity = (CompatibilityActivity2) target;
                // This is the same "+5:30" / two-word parsing as kind 18, but into the male place
                // parts.
                activity.placeMaleParts[3] = placeReturned.split(",")[0].substring(3);
                String[] latlon = placeReturned.split(",")[1].trim().split(" ");
                activity.placeMaleParts[4] = latlon[0] + " " + latlon[1];
                // Latitude and longitude are parsed again from parts 1 and 2, which this choice
                // leaves as they are. All three values are refreshed before recalculate uses them.
                activity.maleLatitude = VedicCalendar.parseLatLong(activity.placeMaleParts[1]);
                activity.maleLongitude = VedicCalendar.parseLatLong(activity.placeMaleParts[2]);
                activity.maleOffset = VedicCalendar.parseTimeOffset(activity.placeMaleParts[3]);
                activity.recalculate();
                return;
            }
        }
    }

    /**
     * Kind 25: the date-time wheel of the Muhoortham screen; savePlace shows it and reloads.
     * Kind 14: the date-time wheel of the Ephemeris screen, with the year gate of its date picker.
     */
    @Override
    public final void onDateSet(Dialog dialog, Calendar calendar) {
        switch (kind) {
            case 14: {
                dialog.dismiss();
                Ephemeris2 ephemeris = (Ephemeris2) target;
                int year = calendar.get(Calendar.YEAR);
                // If the user is not authorised, picks a year other than the one allowed here, and
                // checkRegistration fails, the subscribe dialog opens. The ephemeris date then
                // stays as it was, although the wheel dialog is already closed.
                if (!Ephemeris2.isAuthorised && year != 2023 && !ephemeris.checkRegistration()) {
                    ephemeris.showSubscribeDialog();
                    return;
                }
                // Copies the fields one at a time; seconds and milliseconds of ephemeris.calendar
                // keep their old values.
                ephemeris.calendar.set(Calendar.YEAR, year);
                ephemeris.calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
                ephemeris.calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
                ephemeris.calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                ephemeris.calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                ephemeris.updateEphemeris();
                return;
            }
            case 25: {
                dialog.dismiss();
                MuhooChartActivity activity = (MuhooChartActivity) target;
                // Same field-by-field copy into the Muhoortham dateTime, then savePlace shows it
                // and reloads.
                activity.dateTime.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
                activity.dateTime.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
                activity.dateTime.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
                activity.dateTime.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                activity.dateTime.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                activity.savePlace();
                return;
            }
        }
    }

    /** Kind 17: sign-in on GoogleSignInActivity failed; the buttons come back, a snackbar says so. */
    public final void handleError(Object error) {
        // kind is not checked here; target must be the sign-in screen.
        GoogleSignInActivity activity = (GoogleSignInActivity) target;
        activity.setSignInProgress(false);
        activity.showSnackbar(activity.rootView, "Sign-in failed. Please try again.");
    }

    @Override
    public final void dismissDialog(Dialog dialog) {
        // Closes the dialog and changes nothing else.
        dialog.dismiss();
    }
}
