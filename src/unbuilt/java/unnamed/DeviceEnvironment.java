/*
 * Computes three device flags from android.os.Build once, at class load, and creates shared atomic
 * and queue holders. The flags are final, so they stay fixed for the life of the process.
 */
package unnamed;

import android.os.Build;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class DeviceEnvironment extends Tag {
    public static final boolean isRobolectric;
    public static final boolean isEmulator;
    public static final boolean isDebugBuild;
    public static final AtomicReference latestValue;
    public static final AtomicLong counter;
    public static final ConcurrentLinkedQueue queue;

    public DeviceEnvironment(String tag) {
        super(tag);
    }

    static {
        String buildValue = Build.FINGERPRINT;
        // A null FINGERPRINT also counts as Robolectric.
        isRobolectric = buildValue == null || "robolectric".equals(buildValue);
        buildValue = Build.HARDWARE;
        // True only when Build.HARDWARE is goldfish or ranchu.
        isEmulator = "goldfish".equals(buildValue) || "ranchu".equals(buildValue);

        buildValue = Build.TYPE;
       isDebugBuild = "".equals(buildValue) || "userdebug".equals(buildValue);
        latestValue = new AtomicReference();
        counter = new AtomicLong();
        queue = new ConcurrentLinkedQueue();
    }
}
