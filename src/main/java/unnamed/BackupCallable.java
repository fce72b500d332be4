/*
 * Builds the customer backup text through CustomerDatabaseHelper, writes it as UTF-8 to a file in
 * the app's cache directory and returns that file. A file of the same name is overwritten, and the
 * stream is closed even when writing fails. Any exception reaches whoever calls call().
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import bramevik.prophet.astrology.english.cloud.CustomerListView;

/** Kind 0 writes the customer backup to a file of the given name in the cache, to be shared. */
public final class BackupCallable implements Callable {
    public final byte kind;
    public final CustomerListView view;
    public final String fileName;

    public BackupCallable(CustomerListView view, String fileName, byte kind) {
        this.kind = kind;
        this.view = view;
        this.fileName = fileName;
    }

    @Override
    public final File call() throws Exception {
        File file = new File(view.getCacheDir(), fileName);
        String backup = new CustomerDatabaseHelper(view, (byte) 0).exportBackup();
        try (FileOutputStream output = new FileOutputStream(file)) {
            output.write(backup.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }
}
