// Stand-in for Play in-app update: a connection to the Play Store's service (never made here).
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class ServiceConnector {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() {
        return handler;
    }
}
