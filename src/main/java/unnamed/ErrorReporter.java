package unnamed;

import android.util.Log;

/** Reports an error of the app's start to the log. */
public final class ErrorReporter {
    public static void report(Throwable error) {
        Log.e("ErrorReporter", "error", error);
    }
}
