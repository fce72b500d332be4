/*
 * Reacts to a result delivered to the customer list screen, choosing the action from a mode byte
 * fixed at construction. Modes 0 and 1 treat the result as a Uri and hand it to an import task on
 * the shared sync executor. Any other mode refreshes the options menu and then either syncs or
 * starts sign-in.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.ExecutorService;

import bramevik.prophet.astrology.english.cloud.CustomerListView;

public final class ViewResultCallback implements ResultCallback {
    public final byte mode;
    public final CustomerListView view;

    public ViewResultCallback(CustomerListView customerListView, byte b) {
        this.mode = b;
        this.view = customerListView;
    }

    @Override
    public void onResult(Object obj) {
        byte b = this.mode;
        CustomerListView customerListView = this.view;
        // Modes 0 and 1 are crossed over: mode 0 builds the import task and its completion
        // listener with code 1, and mode 1 builds them with code 0.
        switch (b) {
            case 0:
                Uri uri = (Uri) obj;
                ExecutorService executorService = CustomerListView.syncExecutor;
                if (uri != null) {
                    // Passing the activity to addOnCompleteListener ties the listener to it, so
                    // Play services removes the listener when the activity stops. A null Uri
                    // starts no work.
                    Tasks.call(CustomerListView.syncExecutor, new UriImportTask(customerListView, uri, (byte) 1)).addOnCompleteListener(customerListView, new ImportCompleteListener(customerListView, (byte) 1));
                    return;
                }
                return;
            case 1:
                Uri uri2 = (Uri) obj;
                ExecutorService executorService2 = CustomerListView.syncExecutor;
                if (uri2 != null) {
                    Tasks.call(CustomerListView.syncExecutor, new UriImportTask(customerListView, uri2, (byte) 0)).addOnCompleteListener(customerListView, new ImportCompleteListener(customerListView, (byte) 0));
                    return;
                }
                return;
            default:
                // Every other mode expects a ResultData, so any other object fails here with a
                // ClassCastException before the menu is refreshed.
                ResultData resultData = (ResultData) obj;
                ExecutorService executorService3 = CustomerListView.syncExecutor;
                customerListView.invalidateOptionsMenu();
                // Signed-in users get a sync; otherwise sign-in is started unless the screen is closing.
                if (FirebaseAuth.getInstance().f != null) {
                    customerListView.syncCustomers(null);
                    return;
                } else if (!customerListView.isFinishing()) {
                    ChangeBase.startSignIn(customerListView);
                    return;
                } else {
                    return;
                }
        }
    }
}
