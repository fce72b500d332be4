/*
 * Shows the sign-in form and runs a credential request when its sign-in button is pressed.
 * onCreate records a notification count in the default preferences and registers a notification
 * channel on Android O and later. It then lays the screen out edge to edge, points the four
 * buttons at onClick, and fetches the FirebaseAuth instance that onStart and finishSignIn read.
 * Pressing sign-in puts the form in a busy state and hands a request with one GoogleIdOption to a
 * provider that CredentialManagerFactory finds, with a callback built around a PlaceSelectListener
 * on this activity.
 */
package bramevik.prophet.astrology.english.cloud;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.view.WindowCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import bramevik.prophet.astrology.english.MainMenu;

import unnamed.BaseActivity;
import unnamed.CredentialError;
import unnamed.CredentialManagerFactory;
import unnamed.CredentialProvider;
import unnamed.CredentialRequest;
import unnamed.ActionClickHandler;
import unnamed.ExecutorProvider;
import unnamed.FirebaseOptionsHolder;
import unnamed.GoogleIdOption;
import unnamed.HandlerExecutor;
import unnamed.InsetsPaddingListener;
import unnamed.ListUtils;
import unnamed.MultiPurposeHolder;
import unnamed.PlaceSelectListener;
import unnamed.SnackMessage;
import unnamed.Tracer;
import unnamed.ViewHelper;
import unnamed.ViewTags;

/**
 * Sign-in screen. Every way out (cancel, close, a finished sign-in, or auth.f already being set
 * on start) goes through finishSignIn, which decides where the user lands.
 */
public class GoogleSignInActivity extends BaseActivity implements
        View.OnClickListener {

    /**
     * Result code that finishSignIn returns when the caller asked for a result but auth.f is null.
     */
    public static final int defaultResultCode = Activity.RESULT_CANCELED;
    /**
     * Set at the end of onCreate, so onStart and finishSignIn can read its f field only after
     * onCreate has run.
     */
    public FirebaseAuth auth;
    public View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any extras on the launching intent count as one more notification, on top of those still
        // active for this app.
        boolean triggeredByNotif = (getIntent().getExtras() != null);
        NotificationManager notifManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        int delState = notifManager.getActiveNotifications().length;
        // For example, a launch with extras while two notifications are active stores 3. With no
        // extras and none active, nothing is written and the stored value stays as it was.
        // MessageListView resets this same "notifications" key to 0, and
        // MyFirebaseMessagingService adds one to it.
        int totalActiveNotifs = (triggeredByNotif ? 1 : 0) + delState;

        if (totalActiveNotifs > 0) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("notifications", totalActiveNotifs);
            editor.apply();
        }
        // Notification channels exist only from Android O. Creating a channel whose id already
        // exists does not add a second one, so this runs on every onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("Astrology English",
                    "Publisher", 4);

            mChannel.setDescription("www.publisher.example");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[] { 100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L });
            notifManager.createNotificationChannel(mChannel);
        }

        // Because the layout draws behind the system bars, the insets listener below must pad the
        // hero and scroll views and move the close button.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(bramevik.prophet.astrology.english.R.layout.activity_google);

        View hero = findViewById(bramevik.prophet.astrology.english.R.id.signin_hero);

        View scroll = findViewById(bramevik.prophet.astrology.english.R.id.signin_scroll);

        View closeBtn = findViewById(bramevik.prophet.astrology.english.R.id.close_button);
        // The base top padding of the hero and the base top margin of the close button are read
        // once, before the listener is installed, and passed to it.
        int closeMargin = ((ViewGroup.MarginLayoutParams) closeBtn.getLayoutParams()).topMargin;

        WeakHashMap viewMap = ViewTags.viewMap;
        ViewHelper.setOnApplyWindowInsetsListener(findViewById(bramevik.prophet.astrology.english.R.id.signin_root),
                new InsetsPaddingListener(hero, hero.getPaddingTop(), scroll, closeBtn, closeMargin));

        rootView = findViewById(bramevik.prophet.astrology.english.R.id.signin_root);

        // All four buttons share this activity as their listener, and onClick tells them apart by
        // view id.
        findViewById(bramevik.prophet.astrology.english.R.id.sign_in_button).setOnClickListener(this);
        findViewById(bramevik.prophet.astrology.english.R.id.privacy_button).setOnClickListener(this);
        findViewById(bramevik.prophet.astrology.english.R.id.cancel_button).setOnClickListener(this);
        findViewById(bramevik.prophet.astrology.english.R.id.close_button).setOnClickListener(this);

        auth = FirebaseAuth.getInstance();
    }

    @Override
    public void onStart() {
        super.onStart();

        // If auth.f is already set when the screen starts, the form is skipped and the user
        // leaves at once.
        if (auth.f != null) {
            finishSignIn();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Returns the form to idle whenever the screen is no longer visible, so the buttons are
        // enabled again when the user comes back.
        setSignInProgress(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case bramevik.prophet.astrology.english.R.id.close_button:
            case bramevik.prophet.astrology.english.R.id.cancel_button:
                // Cancel and close use the same exit as success. finishSignIn chooses the result
                // code from auth.f.
                finishSignIn();
                break;
            case bramevik.prophet.astrology.english.R.id.privacy_button:
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://publisher.example/privacy_policy.html"));
                startActivity(i);
                break;
            case bramevik.prophet.astrology.english.R.id.sign_in_button:
                // Keeps the sign-in, cancel and close buttons disabled and the spinner visible
                // until setSignInProgress(false) runs, which this class does in onStop.
                setSignInProgress(true);

                PlaceSelectListener placeSelectListener = new PlaceSelectListener(this, (byte) 17);


                String serverClientId = getString(bramevik.prophet.astrology.english.R.string.default_web_client_id);
                // getClass() throws NullPointerException on a null reference, so here it acts only
                // as a null check; the same holds for executor further down.
                serverClientId.getClass();

                GoogleIdOption googleIdOption = new GoogleIdOption(serverClientId);

                ArrayList credentialOptionArrayList = new ArrayList<>();
                credentialOptionArrayList.add(googleIdOption);

                // The request carries exactly one option: a Google ID option for the web client id
                // read above.
                CredentialRequest request = new CredentialRequest(ListUtils.copyOf(credentialOptionArrayList));
                CancellationSignal cancellationSignal = new CancellationSignal();


                Executor executor;
                // From API 28 the executor comes from ExecutorProvider. On older releases it is
                // built from a Handler bound to the main looper.
                if (Build.VERSION.SDK_INT >= 28) {
                    executor = ExecutorProvider.mainExecutor(this);
                } else {
                    Handler handler = new Handler(this.getMainLooper());
                    executor = new HandlerExecutor(handler, (byte) 1);
                }
                MultiPurposeHolder callback = new MultiPurposeHolder(placeSelectListener, (byte) 17);
                executor.getClass();

                CredentialManagerFactory factory = new CredentialManagerFactory(this);
                CredentialProvider provider = CredentialManagerFactory.findProvider(factory, request);
                // With no provider, the callback receives a CredentialError directly and no
                // request is sent.
                if (provider == null) {
                    callback.g(new CredentialError(
                            "getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added",
                            (byte) 2
                    ));
                    return;
                }
                // The cancellationSignal is a local made fresh for each press and kept nowhere
                // else, so nothing in this class can cancel the request.
                provider.onGetCredential(
                        GoogleSignInActivity.this,
                        request,
                        cancellationSignal,
                        executor,
                        callback
                );
                break;
        }
    }

    /**
     * With show true, the sign-in button loses its label and icon, all three buttons are disabled
     * and the progress view appears. With show false, the label and Google icon come back and the
     * progress view is set to GONE, so it takes no space.
     */
    public final void setSignInProgress(boolean show) {
        MaterialButton signInBtn = findViewById(bramevik.prophet.astrology.english.R.id.sign_in_button);
        signInBtn.setEnabled(!show);
        signInBtn.setText(show ? "" : "Continue with Google");
        signInBtn.setIcon(show ? null : getDrawable(bramevik.prophet.astrology.english.R.drawable.ic_google_logo));
        findViewById(bramevik.prophet.astrology.english.R.id.cancel_button).setEnabled(!show);
        findViewById(bramevik.prophet.astrology.english.R.id.close_button).setEnabled(!show);
        findViewById(bramevik.prophet.astrology.english.R.id.signin_progress).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public final void finishSignIn() {
        // Cancel or close while auth.f is null skips appSubscription and only decides the exit.
        if (auth.f != null) {
            appSubscription();
        }

        Intent result = getIntent();
        // A caller that passes returnResult=true gets RESULT_OK or RESULT_CANCELED and is returned
        // to. Otherwise MainMenu is started, and finishAffinity closes this activity and those
        // below it in the task that share its affinity, so Back does not return here.
        if (result.getBooleanExtra("returnResult", false)) {
            setResult(auth.f != null ? Activity.RESULT_OK : defaultResultCode);
            finish();
        } else {
            startActivity(new Intent(this, MainMenu.class));
            finishAffinity();
        }
    }

    /**
     * Picks between two Tracer tasks using the boolean "notification" preference, which counts as
     * true when unset; this key is separate from the "notifications" count. Both branches fetch
     * the FirebaseMessaging instance while holding its class lock and pass the Tracer to
     * onSuccessTask on instance.i.
     */
    private void appSubscription() {
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("notification", true)) {
            FirebaseMessaging instance;
            synchronized (FirebaseMessaging.class) {
                instance = FirebaseMessaging.getInstance(FirebaseOptionsHolder.getDefault());
            }
            instance.i.onSuccessTask(new Tracer((byte) 8));
        } else {
            FirebaseMessaging instance;
            synchronized (FirebaseMessaging.class) {
                instance = FirebaseMessaging.getInstance(FirebaseOptionsHolder.getDefault());
            }
            instance.i.onSuccessTask(new Tracer((byte) 9));
        }
    }

    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // getSystemService can return null, and in that case the keyboard is left as it is.
        if (inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shows message on the given view with a CLOSE action handled by ActionClickHandler. The
     * TextView taken from the container's first child is its action view, so the CLOSE label is
     * what turns holo red.
     */
    public final void showSnackbar(View rootView, String message) {
        SnackMessage snackbar = SnackMessage.make(rootView, message, 0);
        snackbar.setAction("CLOSE", new ActionClickHandler(snackbar, (byte) 0));
        int color = getResources().getColor(android.R.color.holo_red_light);
        TextView bodyTextView = ((SnackbarContentLayout) snackbar.container.getChildAt(0)).getActionView();
        bodyTextView.setTextColor(color);
        snackbar.show();
    }
}
