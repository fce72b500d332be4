/*
 * Handles the profile dialog's two buttons, chosen by kind. The logout path closes the dialog
 * itself before signing out. The delete path chains background work and reports its end through a
 * TaskCompleteHandler that is given the same dialog.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

/**
 * The profile dialog's buttons: 0 logs out; 1 deletes this account's cloud customers and then
 * the account itself.
 */
public final class ProfileActionListener implements View.OnClickListener {
    public final byte kind;
    public final MethodDescriptor menu;
    public final SpinnerAlertDialog dialog;

    public ProfileActionListener(MethodDescriptor menu, SpinnerAlertDialog dialog, byte kind) {
        this.kind = kind;
        this.menu = menu;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // menu.type is used as the activity: it supplies the context for the database helper and
        // preferences, and it scopes the completion listener.
        BaseActivity activity = (BaseActivity) menu.type;
        if (kind == 0) {
            dialog.dismiss();
            menu.signOutWithMessage("Logged out");
            return;
        }
        // The user is taken before the chain starts, so the delete step acts on the value held at
        // the click.
        di3 user = FirebaseAuth.getInstance().f;
        // With onSuccessTask, a failed sync skips user.delete(). Either outcome reaches
        // TaskCompleteHandler kind 6, which is tied to the activity's lifecycle.
        Tasks.call(CustomerSync.executor, new CustomerSyncTask(new CustomerDatabaseHelper(activity, (byte) 0),
                        activity.getApplicationContext().getSharedPreferences("customer_sync", 0), (byte) 1))
                .onSuccessTask(deleted -> user.delete())
                .addOnCompleteListener(activity, new TaskCompleteHandler(menu, dialog, (byte) 6));
    }
}
