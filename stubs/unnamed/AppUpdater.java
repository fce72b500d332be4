// Stand-in for Play in-app update: the update manager, holding its service and context.
package unnamed;

import android.content.Context;

public final class AppUpdater {
    public final UpdateService service;
    public final Context context;

    public AppUpdater(UpdateService service, Context context) {
        this.service = service;
        this.context = context;
    }
}
