package unnamed;

import android.app.Activity;

import bramevik.prophet.astrology.english.Ephemeris2;
import bramevik.prophet.astrology.english.MainMenu;
import bramevik.prophet.astrology.english.MuhooChartActivity;
import bramevik.prophet.astrology.english.RasiTurnActivity2;

/**
 * Kind 16: the result of the sign-in that MainMenu starts before the Astrologers screen; when the
 * sign-in succeeded the remembered screen opens. Kind 19: the place picked for the Muhoortham
 * screen; kind 5 for the Ephemeris screen; kind 21 for the Rasi Turn screen. Kind 3 only holds
 * the customer row (target) whose popup menu TaggedHolder handles.
 */
public final class MenuItemListener implements ResultCallback, PlacePickedListener {
    public final Object target;
    public final byte kind;

    public MenuItemListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object result) {
        switch (kind) {
            case 16: {
                MainMenu activity = (MainMenu) target;
                if (((ResultData) result).resultCode == Activity.RESULT_OK) {
                    activity.startActivity(activity.intent);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onPlacePicked(EventHolder place) {
        switch (kind) {
            case 19:
                ((MuhooChartActivity) target).onPlaceSelected(0, PlaceResultListener.placeText(place));
                return;
            case 5:
                ((Ephemeris2) target).onPlaceSelected(0, PlaceResultListener.placeText(place));
                return;
            case 21:
                ((RasiTurnActivity2) target).onPlaceSelected(0, PlaceResultListener.placeText(place));
                return;
        }
    }
}
