// Stand-in for Firebase Storage: an upload (from a file or content Uri) into the stored file.
package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Unlike Firebase Storage, the Uri's content is copied into a local file, and the metadata
 * argument is dropped, so no content type is stored.
 */
public final class FileUploadTask extends TransferTask {
    private final StorageFile target;
    private final Uri uri;

    public FileUploadTask(StorageFile target, FileMetadata metadata, Uri uri) {
        this.target = target;
        this.uri = uri;
    }

    @Override
    protected Object transfer() throws IOException {
        File file = target.file();
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Could not make " + dir);
        }
        File temp = new File(file.getPath() + ".part");
        try (InputStream in = target.storage.app.context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(temp)) {
            if (in == null) {
                throw new IOException("Could not open " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        if (!temp.renameTo(file)) {
            throw new IOException("Could not store " + file);
        }
        return target;
    }
}
