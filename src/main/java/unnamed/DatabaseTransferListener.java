/*
 * Copies the customer SQLite database file between the app's private database directory and the
 * root of external storage when a dialog button is pressed. A mode of 0 exports the live database
 * to a same-named file on external storage, and any other mode imports that file back over the
 * live database. Both directions build a CustomerDatabaseHelper only to learn the database file
 * name, require the external storage root to be writable, copy bytes with FileChannel.transferFrom
 * and report the outcome in a short toast. The clicked button index is ignored, so every button of
 * the dialog runs the same transfer.
 */
package unnamed;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

import bramevik.prophet.astrology.english.CustomerDataList;

public final class DatabaseTransferListener implements DialogInterface.OnClickListener {
    /**
     * Selects the direction: 0 exports, every other value imports.
     */
    public final byte mode;
    public final CustomerDataList list;

    public DatabaseTransferListener(CustomerDataList list, byte mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        final CustomerDataList itemsActivity;
        switch (this.mode) {
            case 0:
                // Copy the customer database out to external storage
                CustomerDataList customerDataList = this.list;
                try {
                    // The helper is used only for getDatabaseName, which gives the file name the
                    // live database and its backup share.
                    SQLiteOpenHelper customerDatabaseHelper = new CustomerDatabaseHelper(customerDataList, (byte) 1);
                    File file = Environment.getExternalStorageDirectory();
                    Environment.getDataDirectory();
                    // When the external storage root is not writable, nothing is copied and no
                    // toast appears.
                    if (file.canWrite()) {
                        String string = customerDatabaseHelper.getDatabaseName() + "";
                        File currentDB = customerDataList.self.getDatabasePath(customerDatabaseHelper.getDatabaseName());
                        // The backup sits directly in the external storage root and is overwritten
                        // if it already exists.
                        File backupDB = new File(file, string);
                        FileChannel src = new FileInputStream(currentDB).getChannel();
                        FileChannel dst = new FileOutputStream(backupDB).getChannel();
                        // Copies src.size() bytes into the destination starting at position 0.
                        dst.transferFrom(src, 0, src.size());
                        src.close();
                        dst.close();
                        // A duration of 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(customerDataList.getApplicationContext(), "Backup Successful! \n customerDatabase.eng", 0).show();
                    }
                } catch (Exception e) {
                    // Any failure, from building the helper to opening either file or copying,
                    // ends up here and shows the failure toast.
                    e.printStackTrace();
                    Toast.makeText(customerDataList.getApplicationContext(), "Backup Failed!\n customerDatabase.eng", 0).show();
                }
                break;
            default:
                // Copy the backup from external storage over the customer database
                itemsActivity = this.list;
                try {
                    SQLiteOpenHelper databaseHelper = new CustomerDatabaseHelper(itemsActivity.self, (byte) 1);
                    File f = Environment.getExternalStorageDirectory();
                    if (f.canWrite()) {
                        File dbFile = itemsActivity.self.getDatabasePath(databaseHelper.getDatabaseName());
                        String backupDBPath = databaseHelper.getDatabaseName() + "";
                        File backupDB = new File(f, backupDBPath);
                        // With no earlier export present, opening the backup throws and the import
                        // reports failure.
                        FileChannel src = new FileInputStream(backupDB).getChannel();
                        // Opening the live database for output truncates it before the backup
                        // bytes are written over it.
                        FileChannel dst = new FileOutputStream(dbFile).getChannel();
                        dst.transferFrom(src, 0, src.size());
                        src.close();
                        dst.close();
                        Toast.makeText(itemsActivity.getApplicationContext(), "Import Successful! \n customerDatabase.eng", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(itemsActivity.getApplicationContext(), "Import Failed! \n customerDatabase.eng", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
