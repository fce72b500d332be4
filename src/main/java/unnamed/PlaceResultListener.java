package unnamed;

import bramevik.prophet.astrology.english.CompatibilityActivity2;
import bramevik.prophet.astrology.english.HoroscopeActivity2;

/**
 * The place chosen in the place picker, as the screens keep a place: "Name,12:58N,77:35E,+05:30,
 * India Standard". Kinds 0 and 1: the female and the male birth place of the Compatibility screen;
 * kind 11: the birth place of the Horoscope screen.
 */
public final class PlaceResultListener implements PlacePickedListener {
    public final Object target;
    public final byte kind;

    public PlaceResultListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    /** name, latitude, longitude, UTC offset and zone name, comma separated. */
    public static String placeText(EventHolder place) {
        String[] zone = place.timeZoneInfo();
        return place.getName() + "," + VedicCalendar.formatCoordinatesWithLabel((int) Math.round(place.latitude * 1000000),
                zone[0], zone[1], (int) Math.round(place.longitude * 1000000));
    }

    @Override
    public final void onPlacePicked(EventHolder place) {
        switch (kind) {
            case 0:
                ((CompatibilityActivity2) target).onPlaceSelected(1, placeText(place));
                return;
            case 1:
                ((CompatibilityActivity2) target).onPlaceSelected(0, placeText(place));
                return;
            case 11:
                ((HoroscopeActivity2) target).applyPlace(0, placeText(place));
                return;
        }
    }
}
