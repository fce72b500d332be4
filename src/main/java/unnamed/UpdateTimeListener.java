/*
 * Whichever button reports the click, the Ephemeris screen's calendar is replaced by a new
 * Calendar holding the current moment in the default zone, and the ephemeris is recomputed from
 * it.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.Calendar;

import bramevik.prophet.astrology.english.Ephemeris2;

/** "Yes" of the Ephemeris "time now?" dialog (kind 0): the moment becomes now. */
public final class UpdateTimeListener implements DialogInterface.OnClickListener {
    public final Ephemeris2 activity;
    public final byte kind;

    public UpdateTimeListener(Ephemeris2 activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.calendar = Calendar.getInstance();
        activity.updateEphemeris();
    }
}
