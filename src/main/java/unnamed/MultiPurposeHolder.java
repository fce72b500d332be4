/*
 * Passes dialog and sign-in results to the activity stored in delegate, casting it to whatever
 * type each callback expects; a mismatched delegate fails with ClassCastException. onTimeSelected
 * moves a horoscope's birth time relative to the chart's sunrise or sunset and redraws it.
 * onResultSelected parses a chosen place string into either compatibility or ephemeris fields,
 * chosen by kind. g and onResult handle the outcome of a credential request: they either start a
 * Firebase-style sign-in through the activity's auth object or report an error through a
 * PlaceSelectListener delegate.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import java.util.Calendar;

import bramevik.prophet.astrology.english.CompatibilityActivity2;
import bramevik.prophet.astrology.english.Ephemeris2;
import bramevik.prophet.astrology.english.HoroscopeActivity2;
import bramevik.prophet.astrology.english.cloud.GoogleSignInActivity;

/**
 * Holder that merges several unrelated callbacks and helpers.
 * The `kind` value selects the behaviour of the methods that are shared between them.
 */
public final class MultiPurposeHolder
        implements StringSelectListener, RiseSetListener, w00 {

    /**
     * Only onResultSelected reads this: 12 sends the place to CompatibilityActivity2, and every
     * other value sends it to Ephemeris2.
     */
    public final byte kind;
    public Object delegate;

    public MultiPurposeHolder(Object delegate, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public void onTimeSelected(Dialog dialog, int from, int days, int hours) {
        HoroscopeActivity2 activity = (HoroscopeActivity2) this.delegate;
        dialog.dismiss();
        // Modes 0 and 2 take hour and minute from chart.dayStart (sunrise), and modes 1 and 3
        // take them from chart.dayEnd (sunset). Any other mode leaves birthTime unchanged but
        // still refreshes.
        if (from == 0 || from == 2) {
            activity.birthTime.set(Calendar.HOUR_OF_DAY, activity.chart.dayStart.get(Calendar.HOUR_OF_DAY));
            activity.birthTime.set(Calendar.MINUTE, activity.chart.dayStart.get(Calendar.MINUTE));
        } else if (from == 1 || from == 3) {
            activity.birthTime.set(Calendar.HOUR_OF_DAY, activity.chart.dayEnd.get(Calendar.HOUR_OF_DAY));
            activity.birthTime.set(Calendar.MINUTE, activity.chart.dayEnd.get(Calendar.MINUTE));
        }
        if (from == 0 || from == 1) {
            // Modes 0 and 1 add 24*hours + 1440*days seconds, and modes 2 and 3 subtract the same
            // amount; for example days=1, hours=2 gives 1488 seconds.
            activity.birthTime.add(Calendar.SECOND, (24 * hours + 1440 * days));
        } else if (from == 2 || from == 3) {
            activity.birthTime.add(Calendar.SECOND, (24 * hours + 1440 * days) * -1);
        }
        // The chart is refreshed in every mode, including modes that changed nothing.
        activity.refreshChart();
    }

    @Override
    public void onResultSelected(Dialog dialog, String placeReturned) {
        switch (kind) {
            case 12: {
                dialog.dismiss();
                CompatibilityActivity2 activity = (CompatibilityActivity2) this.delegate;
                // The place string must have at least two comma-separated fields, or indexing
                // throws. The first field loses its first three characters and becomes part 3. The
                // second field is trimmed, and its first two space-separated tokens become part 4.
                // For example, "abc+05:30, 12.3 45.6" gives "+05:30" and "12.3 45.6".
                activity.placeFemaleParts[3] = placeReturned.split(",")[0].substring(3);
                String[] latlon = placeReturned.split(",")[1].trim().split(" ");
                activity.placeFemaleParts[4] = latlon[0] + " " + latlon[1];
                // Latitude and longitude are read from parts 1 and 2, which this method never
                // writes, so they must already be filled in; only the offset comes from the part
                // just stored.
                activity.femaleLatitude = VedicCalendar.parseLatLong(activity.placeFemaleParts[1]);
                activity.femaleLongitude = VedicCalendar.parseLatLong(activity.placeFemaleParts[2]);
                activity.femaleOffset = VedicCalendar.parseTimeOffset(activity.placeFemaleParts[3]);
                activity.recalculate();
                break;
            }
            default: {
                dialog.dismiss();
                Ephemeris2 activity2 = (Ephemeris2) this.delegate;
                activity2.placeParts[3] = placeReturned.split(",")[0].substring(3);
                String[] latlon2 = placeReturned.split(",")[1].trim().split(" ");
                activity2.placeParts[4] = latlon2[0] + " " + latlon2[1];
                activity2.latitude = VedicCalendar.parseLatLong(activity2.placeParts[1]);
                activity2.longitude = VedicCalendar.parseLatLong(activity2.placeParts[2]);
                activity2.timeZone = VedicCalendar.parseTimeOffset(activity2.placeParts[3]);
                activity2.updateEphemeris();
                break;
            }
        }
    }

    @Override
    public void g(Object o) {
        nw0 result = (nw0) o;
        // A jw0 result only clears the sign-in progress indicator; every other result is passed to
        // handleError.
        boolean cancelled = result instanceof jw0;
        PlaceSelectListener handler = (PlaceSelectListener) this.delegate;
        if (cancelled) {
            GoogleSignInActivity activity = (GoogleSignInActivity) handler.target;
            activity.setSignInProgress(false);
            return;
        }
        handler.handleError(result);
    }

    @Override
    public void onResult(Object o) {
        pw0 response = (pw0) o;
        PlaceSelectListener handler = (PlaceSelectListener) this.delegate;
        c8 credential = response.a;
        // The credential is accepted only when it is an h20 whose type string matches the Google
        // ID token type. The token is then read from its bundle, progress is shown, and sign-in
        // starts, with completion handled by SignInCompleteListener.
        if (credential instanceof h20
                && "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL".equals((String) credential.a)) {
            try {
                String idToken = oy0.A((Bundle) credential.b).c;
                GoogleSignInActivity activity = (GoogleSignInActivity) handler.target;
                activity.setSignInProgress(true);
                ny0 authCredential = new ny0(idToken, null);
                activity.auth.d(authCredential).addOnCompleteListener(activity, new SignInCompleteListener(activity, (byte) 0));
                return;
            } catch (RuntimeException e) {
                handler.handleError(e);
                return;
            }
        }
        handler.handleError(new IllegalStateException("Unexpected credential type ".concat((String) credential.a)));
    }
}
