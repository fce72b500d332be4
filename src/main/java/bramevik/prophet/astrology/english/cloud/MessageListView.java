/*
 * Lists the messages in the Firestore "Messages" collection for this app's package name, ordered
 * by timestamp. onCreate reads the current user and the "isAuthrised" extra and binds the views.
 * It also attaches the send and image buttons and a text watcher, builds messageQuery, and clears
 * both the stored notification count and every notification shown. onStart then attaches a
 * snapshot listener to messageQuery that delivers results to a SnapshotHandler built on this
 * activity. The public fields are the state that such helper objects, each built with this
 * activity, can reach.
 */
package bramevik.prophet.astrology.english.cloud;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import unnamed.BaseActivity;
import unnamed.Checks;
import unnamed.DelegateHolder;
import unnamed.ExecutorHolder;
import unnamed.FieldPathFactory;
import unnamed.FieldPathSegments;
import unnamed.FirestoreQuery;
import unnamed.MessageAdapter;
import unnamed.MessageClickListener;
import unnamed.ListItemAnimator;
import unnamed.ListenOptions;
import unnamed.MenuHelper;
import unnamed.MethodDescriptor;
import unnamed.OrderClause;
import unnamed.QueryData;
import unnamed.SnapshotHandler;
import unnamed.TextWatchHandler;
import unnamed.UserAccount;

public class MessageListView extends BaseActivity {
    public String pendingText;
    public Parcelable layoutState;
    public LinearLayoutManager layoutManager;
    public static final int defaultResultCode = 0;
    public UserAccount currentUser;
    public RecyclerView recyclerView;
    public EditText messageInput;
    public Uri imageUri;
    public ImageView imageView;
    public ProgressBar progressBar;
    public FloatingActionButton sendFab, imageFab;
    /**
     * Built together with the activity, so onCreateOptionsMenu and onOptionsItemSelected both use
     * the same helper.
     */
    public final MethodDescriptor optionsMenuHelper = new MethodDescriptor(this, true);
    public FirestoreQuery messageQuery = null;
    public final ArrayList messages = new ArrayList<>();
    public MessageAdapter imageLoader;
    public boolean paused = false;
    public RelativeLayout relativeLayout;
    public boolean authorised = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 with RESULT_OK and a non-null data URI is handled; any other
        // result is ignored.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // imageUri is stored before decoding, so it stays set even if getBitmap throws; in
            // that case the image view keeps its earlier content.
            this.imageUri = data.getData();
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), this.imageUri);
                this.imageView.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up the extra under the exact key "isAuthrised"; when the extra is missing,
        // authorised is false.
        authorised = getIntent().getBooleanExtra("isAuthrised", false);
        // Read only once, here, so getUserEmail reflects the state at creation.
        this.currentUser = FirebaseAuth.getInstance().f;
        setContentView(bramevik.prophet.astrology.english.R.layout.cloud_message_activity);
        relativeLayout = findViewById(bramevik.prophet.astrology.english.R.id.relativeLayout);
        this.setTitle("Messaging");
                this.recyclerView = (RecyclerView) findViewById(bramevik.prophet.astrology.english.R.id.RecyclerViewChats);
        TextInputLayout lay = (TextInputLayout) findViewById(bramevik.prophet.astrology.english.R.id.etMyMessageLayout);
        this.messageInput = (EditText) findViewById(bramevik.prophet.astrology.english.R.id.etMyMessage);
                imageView = (ImageView) findViewById(bramevik.prophet.astrology.english.R.id.imgChat);
        this.recyclerView.setSaveEnabled(true);
        this.recyclerView.setHasFixedSize(true);
        this.layoutManager = new LinearLayoutManager(getApplicationContext());
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setItemAnimator(new ListItemAnimator());
        ActionBar actionBar = this.getSupportActionBar();
        // Throws at once if the theme supplies no support action bar, which the up arrow below
        // needs.
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        this.progressBar = (ProgressBar) findViewById(bramevik.prophet.astrology.english.R.id.progressbar);
        this.progressBar.bringToFront();
        this.sendFab = (FloatingActionButton) findViewById(bramevik.prophet.astrology.english.R.id.fab_send_chat);
        this.imageFab = (FloatingActionButton) findViewById(bramevik.prophet.astrology.english.R.id.fab_get_image1);
       this.sendFab.setOnClickListener(new MessageClickListener(this, (byte) 0));
        this.imageFab.setOnClickListener(new MessageClickListener(this, (byte) 1));
        this.messageInput.addTextChangedListener(new TextWatchHandler(this, (byte) 0));
       FirestoreQuery myQuery = FirebaseFirestore.getInstance().collection("Messages").whereEquals(this.getPackageName(), "packageName");
        // Order the messages by their timestamp
        FieldPathSegments timestampPath = FieldPathFactory.of("timestamp").segments;
        QueryData queryData = myQuery.query;
        OrderClause orderClause = new OrderClause(2, timestampPath);
        Checks.checkState(!queryData.isDocumentQuery(), "No ordering is allowed for document query");
        List currentOrder = queryData.orderBy;
        // The existing orderBy list is copied before the timestamp clause is added, so myQuery's
        // own query data is left unchanged. The new QueryData keeps its path and filters.
        ArrayList newOrder = new ArrayList<>(currentOrder);
        newOrder.add(orderClause);
        QueryData orderedData = new QueryData(queryData.path, queryData.filters, newOrder);
        FirebaseFirestore firestore = myQuery.firestore;
        // onStart listens to this query, so it must be built here, before the first onStart.
        this.messageQuery = new FirestoreQuery(orderedData, firestore);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        SharedPreferences.Editor editor = prefs.edit();
        // Opening this screen sets the count that GoogleSignInActivity and
        // MyFirebaseMessagingService write under the same key back to zero.
        editor.putInt("notifications",0 );
        editor.apply();

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted, to match the count just reset.
        notificationManager.cancelAll();    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(bramevik.prophet.astrology.english.R.menu.cloud_message_list, menu);
        this.optionsMenuHelper.prepareOptionsMenu(menu);
        MenuItem item = menu.findItem(bramevik.prophet.astrology.english.R.id.itemSearch);
        SearchView mAction = (SearchView) item.getActionView();
        // The keyboard shows a Done action, and query text events go to a DelegateHolder on this
        // activity.
        mAction.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mAction.setOnQueryTextListener( new DelegateHolder(this, (byte) 26));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
                // The helper gets first chance at each item. Only items it does not handle reach
                // the switch, where this one id finishes the activity and any other returns false.
                if (this.optionsMenuHelper.handleMenuItem(item)) {
            return true;
        } else
            switch (item.getItemId()) {
                case 16908332:
                    this.finish();
                    return true;
                default:
                    return false;
            }
    }

    @Override
   public boolean onMenuOpened(int featureId, Menu menu) {
        // MenuHelper.showIcons is applied to the menu before super handles the opening.
        MenuHelper.showIcons(this, menu);

                return super.onMenuOpened(featureId, menu);
    }

    @Override
    protected void onStart() {
        super.onStart();
        FirestoreQuery query = this.messageQuery;
        // Runs on every start and needs messageQuery from onCreate; each call registers a new
        // SnapshotHandler with the activity passed in beside the executor and options.
        SnapshotHandler snapshotHandler = new SnapshotHandler(this, (byte) 2);
        query.getClass();
        Executor executor = ExecutorHolder.directExecutor;
        Objects.requireNonNull(executor, "Provided executor must not be null.");
        ListenOptions options = new ListenOptions();
        options.documentMetadata = false;
        options.queryMetadata = false;
        options.waitForSync = false;
        query.addSnapshotListener(executor, options, this, snapshotHandler);
}

    @Override
  protected void onPause() {
        super.onPause();
        // The layout manager's saved state records the list's scroll position.
        this.layoutState = this.layoutManager.onSaveInstanceState();
        this.paused = true;
    }

    public final String getUserEmail() {
        // When currentUser was null at onCreate, the result is the placeholder "guest@local";
        // otherwise it is the email in its info.
        return this.currentUser != null ? this.currentUser.info.email : "guest@local";
    }
}
