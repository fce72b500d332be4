// Stand-in for Firebase Storage: a reference to one stored file (upload, download URL, bytes,
// delete).
package unnamed;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class StorageFile {
    public final CloudStorage storage;
    public final String path;

    public StorageFile(CloudStorage storage, String path) {
        this.storage = storage;
        this.path = path.startsWith("/") ? path.substring(1) : path;
    }

    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public StorageFile child(String name) {
        return new StorageFile(storage, path.isEmpty() ? name : path + "/" + name);
    }

    /** Where the stored file lies on this device. */
    public File file() {
        return new File(storage.root, path);
    }

    /** Uploads a file or content Uri on the upload executor. */
    public TransferTask putFile(Uri uri) {
        return start(new FileUploadTask(this, null, uri));
    }

    public TransferTask putBytes(byte[] bytes) {
        return start(new FileUploadTask(this, null, bytes));
    }

    private static TransferTask start(TransferTask task) {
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

    /** The stored file's bytes, if no more than maxBytes. */
    public Task<byte[]> getBytes(long maxBytes) {
        File file = file();
        if (!file.isFile()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist: " + path));
        }
        if (file.length() > maxBytes) {
            return Tasks.forException(new IOException("Object is larger than " + maxBytes + " bytes"));
        }
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(bytes);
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
