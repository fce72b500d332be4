// Stand-in for FirebaseApp: the default app, holding the application context the Firebase
// stand-ins keep their local data under.
package unnamed;

import android.app.Application;
import android.content.Context;

public final class FirebaseOptionsHolder {
    private static FirebaseOptionsHolder defaultApp;
    public final Context context;

    private FirebaseOptionsHolder(Context context) {
        this.context = context;
    }

    /** The default app of the running application (a new one when the application changes). */
    public static synchronized FirebaseOptionsHolder getDefault() {
        Application application;
        try {
            application = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to start Firebase with", e);
        }
        if (application == null) {
            throw new IllegalStateException("No application to start Firebase with");
        }
        if (defaultApp == null || defaultApp.context != application) {
            defaultApp = new FirebaseOptionsHolder(application);
        }
        return defaultApp;
    }
}
