// Stand-in for a Google Places place: its name (place), address, coordinates and time zone; it
// travels in a result Intent's extras.
package unnamed;

import android.content.Intent;

import java.util.Locale;
import java.util.TimeZone;

public final class EventHolder {
    public final String place;
    public final String address;
    public final double latitude;
    public final double longitude;
    public final String timeZoneId;

    public EventHolder(String place, String address, double latitude, double longitude,
                       String timeZoneId) {
        this.place = place;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.timeZoneId = timeZoneId;
    }

    public String getName() {
        return place;
    }

    /**
     * The place's standard time zone as the time-zone lookup gives it: {"GMT+05:30",
     * "India Standard"} (the offset, and the first two words of the zone's name).
     */
    public String[] timeZoneInfo() {
        TimeZone zone = TimeZone.getTimeZone(timeZoneId);
        int minutes = zone.getRawOffset() / 60000;
        String offset = String.format(Locale.US, "GMT%s%02d:%02d", minutes < 0 ? "-" : "+",
                Math.abs(minutes) / 60, Math.abs(minutes) % 60);
        String[] words = zone.getDisplayName(false, TimeZone.LONG, Locale.US).split(" ");
        return new String[]{offset, words.length > 1 ? words[0] + " " + words[1] : words[0]};
    }

    public Intent toIntent() {
        return new Intent().putExtra("place_name", place).putExtra("place_address", address)
                .putExtra("place_lat", latitude).putExtra("place_lng", longitude)
                .putExtra("place_tz", timeZoneId);
    }

    /** The place a result Intent carries, or null. */
    public static EventHolder fromIntent(Intent data) {
        if (data == null || data.getStringExtra("place_name") == null) {
            return null;
        }
        return new EventHolder(data.getStringExtra("place_name"),
                data.getStringExtra("place_address"), data.getDoubleExtra("place_lat", 0),
                data.getDoubleExtra("place_lng", 0), data.getStringExtra("place_tz"));
    }
}
