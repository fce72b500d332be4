// Stand-in for Firebase Storage: a reference to one stored file (upload, download URL, delete).
package unnamed;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class StorageFile {
    public final CloudStorage storage;
    public final String path;

    public StorageFile(CloudStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /** Where the stored file lies on this device. */
    public File file() {
        return new File(storage.root, path);
    }

    /** Uploads a file or content Uri on the upload executor. */
    public TransferTask putFile(Uri uri) {
        TransferTask task = new FileUploadTask(this, null, uri);
        if (task.tryChangeState(2)) {
            StorageExecutors.uploadExecutor.execute(new QueuedTaskRunner(task, (byte) 3));
        }
        return task;
    }

    public Task<Uri> getDownloadUrl() {
        if (!file().isFile()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist: " + path));
        }
        return Tasks.forResult(Uri.parse(CloudStorage.URL_BASE + Uri.encode(path, "/")));
    }

    public Task<Void> delete() {
        File file = file();
        if (!file.isFile()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist: " + path));
        }
        return file.delete() ? Tasks.forResult(null)
                : Tasks.forException(new IOException("Could not delete " + path));
    }
}
