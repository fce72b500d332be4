// Stand-in for Firebase Auth: the token refresher's scheduled callback (handler d, runnable e).
package unnamed;

import android.os.Handler;

public final class bx3 {
    public Handler d;
    public Runnable e;
}
