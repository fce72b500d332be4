// Stand-in for Play in-app update: the request and connect steps run on the service connection.
// With no Play Store they can only fail the request.
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceTask implements Runnable {
    private final TaskCompletionSource source;

    public ServiceTask(UpdateService service, TaskCompletionSource source, String packageName,
                       TaskCompletionSource result) {
        this.source = result;
    }

    public ServiceTask(ServiceConnector connector, TaskCompletionSource source,
                       TaskCompletionSource result, ServiceTask request) {
        this.source = result;
    }

    @Override
    public void run() {
        source.trySetException(new UpdateException(-9));
    }
}
