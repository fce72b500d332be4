package unnamed;

import android.content.DialogInterface;

import bramevik.prophet.astrology.english.Ephemeris2;

/**
 * Buttons of the Ephemeris subscribe dialog, as on the Horoscope screen: kind 0 SUBSCRIBE shows
 * the subscription offers; kind 1 Register goes back to the main menu, where registering is
 * offered.
 */
public final class SubscribeListener implements DialogInterface.OnClickListener {
    public final Ephemeris2 activity;
    public final byte kind;

    public SubscribeListener(Ephemeris2 activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                activity.showDialog();
                return;
            default:
                activity.finish();
        }
    }
}
