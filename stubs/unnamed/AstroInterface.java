// Stand-in for the Google Places SDK initialiser: the place search here needs no key or service,
// so initialising only records the application context.
package unnamed;

import android.content.Context;

public final class AstroInterface {
    private static Context context;

    private AstroInterface() {
    }

    public static synchronized boolean isInitialized() {
        return context != null;
    }

    public static synchronized void initialize(Context appContext) {
        context = appContext.getApplicationContext() != null
                ? appContext.getApplicationContext() : appContext;
    }
}
