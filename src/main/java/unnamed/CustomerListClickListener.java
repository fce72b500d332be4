/*
 * Click handler that dismisses the dialog and then starts a customer list backup under a freshly
 * built file name. The byte tag picks the route. Tag 0 runs a BackupCallable on the view's shared
 * syncExecutor and hands the result to a TaskCompleteHandler bound to the view. Any other tag
 * launches the view's backupLauncher with the name.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutorService;

import bramevik.prophet.astrology.english.cloud.CustomerListView;

public final class CustomerListClickListener implements View.OnClickListener {
    public final byte action;
    public final SpinnerAlertDialog dialog;
    public final CustomerListView view;

    public CustomerListClickListener(CustomerListView customerListView, SpinnerAlertDialog spinnerAlertDialog, byte kind) {
        this.action = kind;
        this.view = customerListView;
        this.dialog = spinnerAlertDialog;
    }

    @Override
    public final void onClick(View v) {
        byte kind = this.action;
        PopupDialog popupDialog = this.dialog;
        CustomerListView customerListView = this.view;
        switch (kind) {
            case 0:
                ExecutorService executorService = CustomerListView.syncExecutor;
                popupDialog.dismiss();
                // The name is built once and given to both the callable and the completion
                // handler, so both refer to the same file.
                String buildBackupFileName = CustomerListView.buildBackupFileName();
                Tasks.call(CustomerListView.syncExecutor, new BackupCallable(customerListView, buildBackupFileName, (byte) 0)).addOnCompleteListener(customerListView, new TaskCompleteHandler(customerListView, buildBackupFileName, (byte) 2));
                return;
            default:
                ExecutorService executorService2 = CustomerListView.syncExecutor;
                popupDialog.dismiss();
                customerListView.backupLauncher.launch(CustomerListView.buildBackupFileName(), null);
                return;
        }
    }
}
