// Stand-in for Firebase Storage: the executor uploads run on.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StorageExecutors {
    public static final ExecutorService uploadExecutor = Executors.newSingleThreadExecutor();

    private StorageExecutors() {
    }
}
