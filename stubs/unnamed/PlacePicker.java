// Stand-in for the old Google place picker: opens the place search and hands its result to the
// listener.
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class PlacePicker {
    private PlacePicker() {
    }

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, PlacePickerActivity.class);
    }

    public static Intent buildIntent(Activity activity) {
        return createIntent(activity);
    }

    /** Gives the chosen place to the listener; a cancelled search gives nothing. */
    public static void handleResult(Activity activity, int resultCode, Intent data,
                                    PlacePickedListener listener) {
        EventHolder place = resultCode == Activity.RESULT_OK ? EventHolder.fromIntent(data) : null;
        if (place != null) {
            listener.onPlacePicked(place);
        }
    }
}
