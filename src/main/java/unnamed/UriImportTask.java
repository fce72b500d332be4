/*
 * Moves a customer backup between the store and a picked document Uri. Kind 1 exports the store as
 * text, writes it as UTF-8 over the document and returns the Uri. Any other kind reads the whole
 * document, decodes it and returns importBackup's result.
 */
package unnamed;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import bramevik.prophet.astrology.english.cloud.CustomerListView;

/**
 * Kind 1 writes the customer backup to the picked document; kind 0 restores one from it and
 * returns how many customers changed.
 */
public final class UriImportTask implements Callable {
    public final byte kind;
    public final CustomerListView view;
    public final Uri uri;

    public UriImportTask(CustomerListView view, Uri uri, byte kind) {
        this.kind = kind;
        this.view = view;
        this.uri = uri;
    }

    @Override
    public final Object call() throws Exception {
        CustomerDatabaseHelper store = new CustomerDatabaseHelper(view, (byte) 0);
        if (kind == 1) {
            String backup = store.exportBackup();
            // Mode "wt" truncates the document first, so a shorter backup leaves no tail of an
            // older one.
            try (OutputStream output = view.getContentResolver().openOutputStream(uri, "wt")) {
                if (output == null) throw new IOException("Cannot write " + uri);
                output.write(backup.getBytes(StandardCharsets.UTF_8));
            }
            return uri;
        }
        try (InputStream input = view.getContentResolver().openInputStream(uri)) {
            if (input == null) throw new IOException("Cannot read " + uri);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, which ends the loop. The bytes are gathered first
            // and decoded together, so a multi-byte UTF-8 character split across two buffers stays
            // whole.
            for (int read; (read = input.read(buffer)) > 0; ) bytes.write(buffer, 0, read);
            return store.importBackup(view, new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        }
    }
}
