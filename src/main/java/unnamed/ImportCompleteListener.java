/*
 * Reports the end of a backup or restore task on the customer list screen. Kind 1 treats the task
 * as a backup and reports it as saved or failed. Any other kind treats it as a restore: a
 * successful result is read as the number of customers changed, shown in a toast, and the list is
 * refreshed. Failures are logged with the task's exception and shown in a toast.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import bramevik.prophet.astrology.english.cloud.CustomerListView;

/** Reports a finished UriImportTask: kind 1 a backup, kind 0 a restore (then refreshes). */
public final class ImportCompleteListener implements OnCompleteListener {
    public final byte kind;
    public final CustomerListView view;

    public ImportCompleteListener(CustomerListView view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onComplete(Task task) {
        // The early return keeps a backup result from reaching the restore handling below.
        if (kind == 1) {
            if (task.isSuccessful()) {
                Toast.makeText(view, "Backup saved", Toast.LENGTH_LONG).show();
            } else {
                Log.w("CustomerListView", "Backup failed", task.getException());
                Toast.makeText(view, "Backup failed. Please try again.", Toast.LENGTH_LONG).show();
            }
            return;
        }
        if (task.isSuccessful()) {
            // The singular wording is used only when exactly one customer changed, so 0 and 2 both
            // take the plural.
            int changed = (Integer) task.getResult();
            Toast.makeText(view, ArrayUtils.appendNumber(changed,
                    changed == 1 ? " customer restored" : " customers restored", new StringBuilder()),
                    Toast.LENGTH_LONG).show();
            // The list is refreshed only after a successful restore, so a failed restore leaves
            // the shown rows as they were.
            view.refreshList();
        } else {
            Log.w("CustomerListView", "Restore failed", task.getException());
            Toast.makeText(view, "Could not restore from that file", Toast.LENGTH_LONG).show();
        }
    }
}
