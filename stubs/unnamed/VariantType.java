// Stand-in for Play in-app update: the Play Core logger (only this role of the merged class is
// used by the app).
package unnamed;

import android.util.Log;

import java.util.Locale;

public final class VariantType {
    public final String tag;

    public VariantType(String tag) {
        this.tag = tag;
    }

    public static String format(String tag, String message, Object[] args) {
        return tag + " : " + String.format(Locale.US, message, args);
    }

    public void info(String message, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, message, args));
        }
    }
}
