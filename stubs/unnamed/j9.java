// Stand-in for the main-thread executor of a context under the name the account menu's sign-out
// uses.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class j9 {
    private j9() {
    }

    public static Executor e(Context context) {
        return ExecutorProvider.mainExecutor(context);
    }
}
