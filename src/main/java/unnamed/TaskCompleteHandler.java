/*
 * Reacts to a finished Play services Task for several screens: kind picks the branch, and target
 * and argument are cast to the types that branch needs, so a handler built with objects of the
 * wrong types fails with ClassCastException only when the task completes. The branches handle
 * account deletion, a profile save, a customer sync, a backup export, an account save chain, and
 * sending a chat message after an image upload. Several branches also change views or fields of
 * the target activity, such as progress bars, buttons and pending message state.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.util.concurrent.ExecutorService;

import bramevik.prophet.astrology.english.MainMenu;
import bramevik.prophet.astrology.english.cloud.AstrologerEdit;
import bramevik.prophet.astrology.english.cloud.CustomerListView;
import bramevik.prophet.astrology.english.cloud.Message;
import bramevik.prophet.astrology.english.cloud.MessageListView;

/**
 * The app's roles of the merged TaskCompleteHandler; the library role (kind 3) is in
 * src/unbuilt/java/unnamed/TaskCompleteHandler.java.
 */
public final class TaskCompleteHandler implements OnCompleteListener {
    /**
     * Chooses the branch in onComplete; any value other than 0, 1, 2, 4 and 5 falls to the default
     * account-deletion branch.
     */
    public final byte kind;
    /**
     * Typed as Object so one class serves every branch; each branch casts target and argument to
     * its own types.
     */
    public final Object target;
    public final Object argument;

    public TaskCompleteHandler(final Object target, final Object argument, final byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // The kind selects which task finished; target and argument depend on it.
    @Override
    public final void onComplete(final Task task) {
        switch (this.kind) {
            default: {
                // target is the account helper; the spinner dialog held in argument is dismissed
                // before the result is checked, so it closes on success and failure alike.
                final MethodDescriptor accountHelper = (MethodDescriptor) this.target;
                ((SpinnerAlertDialog) this.argument).dismiss();
                if (task.isSuccessful()) {
                    accountHelper.signOutWithMessage("Your account and cloud data have been deleted");
                    return;
                }
                // Only an AuthRequiredException leads to the re-login dialog; every other failure
                // shows the connection Toast.
                final boolean reloginRequired = task.getException() instanceof AuthRequiredException;
                // The helper's type field supplies the activity used as context for both the
                // dialog and the Toast.
                final BaseActivity activity = (BaseActivity) accountHelper.type;
                if (reloginRequired) {
                    final DialogBuilder dialogBuilder = new DialogBuilder(activity);
                    final DialogListener params = (DialogListener) dialogBuilder.params;
                    params.title = "Almost done";
                    params.message = "Your customers were deleted from Google Cloud. For your security, Google needs a recent login to delete the account itself: log out, log in again, then tap Delete account.";
                    dialogBuilder.setPositiveButton("", null);
                    dialogBuilder.show();
                    return;
                }
                Toast.makeText(activity, "Could not delete account. Check your internet connection and try again.", Toast.LENGTH_LONG).show();
                return;
            }
            case 0: {
                final AstrologerEdit astrologerEdit = (AstrologerEdit) this.target;
                final boolean[] array = (boolean[]) this.argument;
                final int default_OPTIONS = AstrologerEdit.DEFAULT_OPTIONS;
                if (task.isSuccessful()) {
                    // A true array[0] switches the message to say the photo was not uploaded; the
                    // edit screen finishes in both cases.
                    Toast.makeText(astrologerEdit, array[0] ? "Saved, but the photo could not be uploaded" : "Saved", Toast.LENGTH_LONG).show();
                    astrologerEdit.finish();
                    return;
                }
                // On failure the screen stays open: the progress bar is hidden (8 is View.GONE)
                // and Save is re-enabled so the user can retry.
                astrologerEdit.progressBar.setVisibility(8);
                astrologerEdit.saveButton.setEnabled(true);
                Toast.makeText(astrologerEdit, "Could not save. Please check your connection and try again.", Toast.LENGTH_LONG).show();
                return;
            }
            case 1: {
                final CustomerListView customerListView = (CustomerListView) this.target;
                final Runnable runnable = (Runnable) this.argument;
                final ExecutorService service = CustomerListView.syncExecutor;
                // syncing is cleared before the result is checked, so it is reset after success
                // and failure alike.
                customerListView.syncing = false;
                if (task.isSuccessful()) {
                    final SyncResult syncResult = (SyncResult) task.getResult();
                    // Total of all changes; zero gives the up-to-date message. Example: added 2,
                    // updated 1, removed 0 gives n = 3 and the text "Sync complete: 2 uploaded, 1
                    // downloaded, " followed by appendCount's part for 0 deleted.
                    final int n = syncResult.added + syncResult.updated + syncResult.removed;
                    String s;
                    if (n == 0) {
                        s = "Customers are up to date";
                    } else {
                        final StringBuilder sb = new StringBuilder("Sync complete: ");
                        sb.append(syncResult.added);
                        sb.append(" uploaded, ");
                        sb.append(syncResult.updated);
                        sb.append(" downloaded, ");
                        // appendCount receives the builder holding the earlier parts and returns
                        // the finished text.
                        s = KindIndex.appendCount(syncResult.removed, " deleted", sb);
                    }
                    Toast.makeText(customerListView, s, Toast.LENGTH_LONG).show();
                    customerListView.refreshList();
                    // The follow-up runnable may be null; it runs only after a successful sync and
                    // only while the activity is not finishing.
                    if (runnable != null && !customerListView.isFinishing()) {
                        runnable.run();
                    }
                } else {
                    Log.w("CustomerListView", "Sync failed", task.getException());
                    // The failure is always logged, but the error UI is skipped when the activity
                    // is closing.
                    if (!customerListView.isFinishing()) {
                        ChangeBase.showError(customerListView);
                    }
                }
                return;
            }
            case 2: {
                final CustomerListView customerListView2 = (CustomerListView) this.target;
                final String s2 = (String) this.argument;
                final ExecutorService service2 = CustomerListView.syncExecutor;
                // On failure nothing is shared; the exception is logged and a Toast asks the user
                // to retry.
                if (!task.isSuccessful()) {
                    Log.w("CustomerListView", "Backup failed", task.getException());
                    Toast.makeText(customerListView2, "Backup failed. Please try again.", Toast.LENGTH_LONG).show();
                    return;
                }
                // The task result is the backup File; FileProvider maps it to a content Uri under
                // the authority packageName + ".fileprovider", which must match a provider
                // declared for the app or the call throws.
                final Uri uri = FileProvider.getUriForFile(customerListView2,
                        customerListView2.getPackageName() + ".fileprovider", (File) task.getResult());
                // SEND intent aimed only at the Google Drive app package; flag 1 is
                // FLAG_GRANT_READ_URI_PERMISSION so Drive can read the file, and s2 becomes the
                // title.
                final Intent intent = new Intent("android.intent.action.SEND").setType("application/json").putExtra("android.intent.extra.STREAM", uri).putExtra("android.intent.extra.TITLE", s2).addFlags(1).setPackage("com.google.android.apps.docs");
                try {
                    customerListView2.startActivity(intent);
                }
                catch (final ActivityNotFoundException ex) {
                    // Without Drive, the user picks a save location through backupLauncher, which
                    // gets s2 as its launch input.
                    Toast.makeText(customerListView2, "Google Drive app is not installed. Choose where to save the backup.", Toast.LENGTH_LONG).show();
                    customerListView2.backupLauncher.launch(s2, null);
                }
                return;
            }
            case 4: {
                final MainMenu mainMenu = (MainMenu) this.target;
                final AccountSaver accountSaver = (AccountSaver) this.argument;
                if (task.isSuccessful()) {
                    // The task result is a ParcelableState handed to accountSaver; its save task
                    // reports to MenuFailureListener and MenuCompleteListener of kind 1, while a
                    // failed first task does nothing.
                    accountSaver.save(mainMenu, (ParcelableState) task.getResult()).addOnFailureListener(new MenuFailureListener(mainMenu, (byte) 1)).addOnCompleteListener(new MenuCompleteListener(mainMenu, (byte) 1));
                }
                return;
            }
            case 5: {
                final MessageListView messageListView = (MessageListView) this.target;
                final MessageRepository messageRepository = (MessageRepository) this.argument;
                final int default_OPTIONS3 = MessageListView.defaultResultCode;
                // Both outcomes still send the message; they differ in the image link used and the
                // listener kind.
                final boolean successful = task.isSuccessful();
                final String s3 = "Guest";
                if (successful) {
                    // On success the uploaded image's Uri string replaces pendingText before the
                    // Message is built, and the send reports to MessageSendListener kind 1.
                    messageListView.pendingText = ((Uri) task.getResult()).toString();
                    final String userId = messageRepository.getUserId();
                    final String packageName = messageListView.getPackageName();
                    final String string = messageListView.messageInput.getText().toString();
                    final String pendingText = messageListView.pendingText;
                    final String userEmail = messageListView.getUserEmail();
                    final UserAccount currentUser = messageListView.currentUser;
                    // Falls back to "Guest" when currentUser is null.
                    String displayName = s3;
                    if (currentUser != null) {
                        displayName = MethodDescriptor.getDisplayName(currentUser);
                    }
                    messageRepository.send(new Message(userId, packageName, string, pendingText, userEmail, displayName, null)).addOnCompleteListener(new MessageSendListener(messageListView, (byte) 1));
                    // The input, image preview and pendingText are cleared right after send is
                    // called, not when it completes.
                    messageListView.progressBar.setVisibility(8);
                    messageListView.messageInput.setText(null);
                    messageListView.imageView.setImageBitmap(null);
                    messageListView.pendingText = null;
                }
                else {
                    // On failure pendingText keeps whatever value it held before, and the send
                    // reports to MessageSendListener kind 2.
                    final String userId2 = messageRepository.getUserId();
                    final String packageName2 = messageListView.getPackageName();
                    final String string2 = messageListView.messageInput.getText().toString();
                    final String pendingText2 = messageListView.pendingText;
                    final String userEmail2 = messageListView.getUserEmail();
                    final UserAccount currentUser2 = messageListView.currentUser;
                    String displayName2 = s3;
                    if (currentUser2 != null) {
                        displayName2 = MethodDescriptor.getDisplayName(currentUser2);
                    }
                    messageRepository.send(new Message(userId2, packageName2, string2, pendingText2, userEmail2, displayName2, null)).addOnCompleteListener(new MessageSendListener(messageListView, (byte) 2));
                    messageListView.progressBar.setVisibility(8);
                    messageListView.messageInput.setText(null);
                    messageListView.imageView.setImageBitmap(null);
                    messageListView.pendingText = null;
                }
                return;
            }
        }
    }
}
