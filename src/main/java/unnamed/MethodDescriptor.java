/*
 * Drives the account item of a BaseActivity's options menu and the profile dialog behind it. The
 * constructor registers a result launcher once. When auth.f is null, handleMenuItem uses that
 * launcher to open GoogleSignInActivity. Otherwise it fills a dialog with name, provider, email,
 * photo, local customer count and last sync time, and wires its log-out and delete buttons to
 * ProfileActionListener. prepareOptionsMenu switches the item between Login and Profile and loads
 * the photo as its icon, while signOutWithMessage clears local sync state and stored credentials;
 * it and onSignInResult both end by invalidating the menu and running listener, except that
 * sampledToLocalTracing sends sign-out back to MainMenu instead.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import bramevik.prophet.astrology.english.MainMenu;
import bramevik.prophet.astrology.english.R;
import bramevik.prophet.astrology.english.cloud.CustomerListView;
import bramevik.prophet.astrology.english.cloud.Gender;
import bramevik.prophet.astrology.english.cloud.GoogleSignInActivity;

/**
 * The account menu of a screen (the app's role, kind 1, of the merged MethodDescriptor; the
 * library roles are in src/unbuilt/java/unnamed/MethodDescriptor.java): the profile item, its
 * dialog, log out and account deletion.
 */
public final class MethodDescriptor {
    // Selects which of the merged roles this instance plays.
    public final byte            kind;
    /**
     * Holds the BaseActivity given to the constructor; every method casts it back to use as
     * context, inflater or Glide owner.
     */
    public final Object          type;
    /**
     * Chooses how signOutWithMessage ends: false refreshes the menu in place and runs listener,
     * true opens MainMenu and finishes the activity.
     */
    public boolean               sampledToLocalTracing;
    public final Object          fullMethodName;
    /**
     * Holds the photo ImageView of the most recent profile dialog that had a photo; each such
     * dialog replaces it.
     */
    public Object                responseMarshaller;
    /**
     * Holds the latest MenuIconTarget from prepareOptionsMenu, replaced on each call for a user
     * that has a photo.
     */
    public Object                requestMarshaller;
    /** Run after the account changes (sign-in from the profile item, log out). */
    public Runnable              listener;

    /**
     * Role 1. fullMethodName holds what activity.registerForResult returns, and handleMenuItem
     * later uses it as a ResultLauncher to launch sign-in.
     */
    public MethodDescriptor(BaseActivity activity, boolean showLocalTracingSpans) {
        this.kind = (byte) 1;
        this.type = activity;
        this.sampledToLocalTracing = showLocalTracingSpans;
        LauncherContract startForResult = new LauncherContract((byte) 3);
        // Because registration happens once here, each later tap on the profile item reuses this
        // launcher, and every result comes back to onSignInResult.
        this.fullMethodName = activity.registerForResult(this::onSignInResult, startForResult);
    }

    /** The sign-in screen has returned: the menu follows the account, then listener runs. */
    public void onSignInResult(Object result) {
        ((BaseActivity) this.type).invalidateOptionsMenu();
        // With listener null, only the menu is invalidated.
        if (this.listener != null) {
            this.listener.run();
        }
    }

    /**
     * Returns true for the profile item on every branch, even when no dialog can be shown, so the
     * tap counts as handled; any other item returns false and is left to other handlers.
     */
    public boolean handleMenuItem(MenuItem item) {
        BaseActivity activity = (BaseActivity)this.type;
        if (item.getItemId() == R.id.itemUserProfile) {
            FirebaseAuth auth = FirebaseAuth.getInstance();
            // With auth.f null, the sign-in screen opens instead of the dialog, with returnResult
            // set to true, and its answer arrives through the launcher from the constructor.
            if (auth.f == null) {
                Intent intent = new Intent(activity, GoogleSignInActivity.class);
                intent.putExtra("returnResult", true);
                ResultLauncher launcher = (ResultLauncher)this.fullMethodName;
                launcher.launch(intent, null);
                return true;
            }

            // Read again after the first check; if it is null here, the tap is still consumed and
            // nothing is shown.
            di3 user = FirebaseAuth.getInstance().f;
            if (user == null) {
                return true;
            }

            View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_user_profile, null);
            ImageView photoView = (ImageView)dialogView.findViewById(R.id.profile_photo);
            ((TextView)dialogView.findViewById(R.id.profile_name)).setText(getDisplayName(user));
            // The provider line keeps its layout text when some entry of user.e has d() equal to
            // google.com; if none has, the line is relabelled for email with the email icon.
            boolean isGoogle = false;
            Iterator providers = user.e.iterator();
            while (providers.hasNext()) {
                if ("google.com".equals(((jy2)providers.next()).d())) {
                    isGoogle = true;
                    break;
                }
            }
            if (!isGoogle) {
                TextView providerView = (TextView)dialogView.findViewById(R.id.profile_provider);
                providerView.setText((CharSequence)"Signed in with email");
                providerView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_signin_email_small, 0, 0, 0);
            }

            ((TextView)dialogView.findViewById(R.id.profile_email)).setText((CharSequence)user.b.f);
            // Without a photo Uri the view keeps what the layout gives it; with one, Glide loads a
            // copy resized and centre-cropped to 300 by 300.
            if (user.e() != null) {
                // Kept in a field, like the menu icon target, while the photo loads.
                this.responseMarshaller = photoView;
                Uri photoUrl = user.e();
                Glide.with(activity).load(photoUrl).override(300, 300).centerCrop()
                        .into((ImageView)this.responseMarshaller);
            }

            // Counts what listCustomersByGender returns for Gender.Unknown; only exactly 1 takes
            // the singular, so 0 gives 0 customers on this phone and 5 gives 5 customers on this
            // phone.
            int customerCount = (new CustomerDatabaseHelper(activity, (byte)0)).listCustomersByGender(Gender.Unknown).size();
            TextView countView = (TextView)dialogView.findViewById(R.id.profile_count);
            countView.setText((CharSequence)(customerCount == 1 ? "1 customer on this phone" : customerCount + " customers on this phone"));

            ExecutorService svc = CustomerListView.syncExecutor;
            BaseActivity actx = activity;
            long oneWeekMillis = 604800000L;
            // A stored 0, the default when last_sync is absent, shows Not synced yet, and
            // signOutWithMessage removes that key, so after sign-out the dialog shows this text;
            // other times are shown relative to now in one-minute steps, and as a date once older
            // than a week.
            long syncTimestamp = actx.getApplicationContext().getSharedPreferences("customer_sync", 0).getLong("last_sync", 0L);
            ((TextView)dialogView.findViewById(R.id.profile_last_sync)).setText((CharSequence)(syncTimestamp == 0L ? "Not synced yet" : "Last synced " + DateUtils.getRelativeDateTimeString(activity, syncTimestamp, 60000L, oneWeekMillis, 0)));
            DialogBuilder builder = new DialogBuilder(activity);
            ((DialogListener)builder.params).view = dialogView;
            final SpinnerAlertDialog dialog = builder.create();
            dialogView.findViewById(R.id.profile_close).setOnClickListener(v -> dialog.dismiss());
            // Log out and delete share ProfileActionListener, told apart by mode 0 and 1; each
            // gets this descriptor and the dialog.
            dialogView.findViewById(R.id.profile_logout).setOnClickListener(new ProfileActionListener(this, dialog, (byte)0));
            dialogView.findViewById(R.id.profile_delete).setOnClickListener(new ProfileActionListener(this, dialog, (byte)1));
            dialog.show();
            return true;
        } else {
            return false;
        }

    }

    public void prepareOptionsMenu(Menu menu) {
        // findItem returns null when the menu has no profile item, and then nothing is changed.
        MenuItem profileItem = menu.findItem(R.id.itemUserProfile);
        if(profileItem != null) {
            profileItem.setVisible(true);
            di3 user = FirebaseAuth.getInstance().f;
            // With no user the item reads Login with the person icon. With a user it reads
            // Profile, and its icon is replaced only when there is a photo; otherwise it keeps its
            // current icon, which may be the person icon from an earlier pass with no user.
            if(user == null) {
                profileItem.setTitle((CharSequence)"Login");
                profileItem.setIcon(R.drawable.ic_person_white);
            } else {
                profileItem.setTitle((CharSequence)"Profile");
                if(user.e() != null) {
                    // Glide loads a 100 by 100 centre-cropped copy into a target bound to this
                    // menu item.
                    MenuIconTarget target = new MenuIconTarget(profileItem);
                    this.requestMarshaller = target;
                    Uri photoUrl = user.e();
                    Glide.with((BaseActivity)this.type).load(photoUrl).override(100, 100).centerCrop()
                            .into((MenuIconTarget)this.requestMarshaller);
                }
            }
        }

    }

    /**
     * Prefers user.b.c unless it is null or only whitespace; next takes user.b.f up to its first
     * '@' (char 64), so a value with '@' at index 3 gives its first three characters, while '@' at
     * index 0 or no '@' returns the value whole; with both null it returns Signed in.
     */
    public static String getDisplayName(SignedInUser user) {
        String displayName = user.b.c;
        if(displayName != null && !displayName.trim().isEmpty()) {
            return displayName;
        } else {
            String email = user.b.f;
            if(email == null) {
                return "Signed in";
            } else {
                int atIndex = email.indexOf(64);
                return atIndex > 0?email.substring(0, atIndex):email;
            }
        }
    }

    public void signOutWithMessage(String message) {
        BaseActivity activity = (BaseActivity)this.type;
        ExecutorService svc = CustomerListView.syncExecutor;
        // Local state is reset before credentials: markAllDirty(false) runs on the customer
        // database and last_sync is removed, which is why the profile dialog then shows Not synced
        // yet.
        new CustomerDatabaseHelper(activity, (byte)0).markAllDirty(false);
        activity.getApplicationContext().getSharedPreferences("customer_sync", 0).edit().remove("last_sync").apply();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // After auth.e(), when auth.q is set, the pending refresher.e is removed from refresher.d.
        auth.e();
        qj4 tokenRefresher = auth.q;
        if (tokenRefresher != null) {
            bx3 refresher = tokenRefresher.b;
            refresher.d.removeCallbacks(refresher.e);
        }
        is clearRequest = new is();
        CancellationSignal cancellationSignal = new CancellationSignal();
        Executor executor;
        // API 28 and above use the main executor; older releases post callbacks to the main looper through a
        // Handler.
        if (Build.VERSION.SDK_INT >= 28) {
            executor = ExecutorProvider.mainExecutor(activity);
        } else {
            Handler handler = new Handler(activity.getMainLooper());
            executor = new HandlerExecutor(handler, (byte) 1);
        }

        ou4 callback = new ou4((byte)19);
        String credentialType = "androidx.credentials.TYPE_CLEAR_CREDENTIAL_STATE";
        j10 manager = new j10(activity);
        // When j10.b finds a provider for the clear-credential type, it is asked to clear stored
        // credential state; with none, callback.g receives a gs at once. Either way the method
        // goes on without waiting.
        y00 provider = j10.b(manager, credentialType);
        if (provider == null) {
            callback.g(new gs());
        } else {
            provider.onClearCredential(clearRequest, cancellationSignal, executor, callback);
        }

        // The toast appears whatever the outcome of the clearing.
        Toast.makeText(activity, (CharSequence)message, 0).show();
        if (!this.sampledToLocalTracing) {
            activity.invalidateOptionsMenu();
            if (this.listener != null) {
                this.listener.run();
            }
        } else {
            // Restarts at MainMenu with flag 67108864 and finishes this activity; listener is not
            // run on this path.
            Intent intent = new Intent(activity, MainMenu.class);
            intent.addFlags(67108864);
            activity.startActivity(intent);
            activity.finish();
        }

    }

}
