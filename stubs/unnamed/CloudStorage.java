// Stand-in for Firebase Storage: stored files kept in a directory of the app's files. A stored
// file's download URL is an http URL (the app tells cloud photos from local paths by "http"),
// which getReferenceFromUrl turns back into the stored file.
package unnamed;

import android.net.Uri;

import java.io.File;

public final class CloudStorage {
    public static final String URL_BASE = "http://storage.localhost/";
    private static CloudStorage instance;

    public final FirebaseOptionsHolder app;
    public final File root;

    private CloudStorage(FirebaseOptionsHolder app) {
        this.app = app;
        root = new File(app.context.getFilesDir(), "local_storage");
    }

    public static synchronized CloudStorage getInstance() {
        FirebaseOptionsHolder app = FirebaseOptionsHolder.getDefault();
        if (instance == null || instance.app != app) {
            instance = new CloudStorage(app);
        }
        return instance;
    }

    /** The stored file at a path such as "customerpics/id.jpg". */
    public StorageFile reference(String path) {
        return new StorageFile(this, path);
    }

    /** The stored file a download URL of this storage names. */
    public StorageFile getReferenceFromUrl(String url) {
        if (!url.startsWith(URL_BASE)) {
            throw new IllegalArgumentException("Not a URL of this storage: " + url);
        }
        return new StorageFile(this, Uri.decode(url.substring(URL_BASE.length())));
    }
}
