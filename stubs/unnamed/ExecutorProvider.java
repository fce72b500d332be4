// Stand-in for the main-thread executor of a context (API 28 and above), as the sign-in screen
// asks for it.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public interface ExecutorProvider {
    static Executor mainExecutor(Context context) {
        return context.getMainExecutor();
    }
}
