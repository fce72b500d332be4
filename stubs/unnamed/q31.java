// Stand-in for Google Places autocomplete: reading the place from the search screen's result (the
// role of this merged class that the place search dialog uses). The search screen is
// PlacePickerActivity, started with PlacePicker.createIntent.
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class q31 {
    private q31() {
    }

    public static void m(Activity activity, int resultCode, Intent data,
                         PlacePickedListener listener) {
        PlacePicker.handleResult(activity, resultCode, data, listener);
    }
}
