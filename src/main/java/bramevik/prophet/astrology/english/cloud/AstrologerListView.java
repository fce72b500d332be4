/*
 * Shows every profile document in a list that can be searched and opened. onStart reloads from the
 * store each time the screen becomes visible, so edits and deletes made on other screens show on
 * return. The add button and the search box hand their events to ClickHandler kind 0 and
 * DelegateHolder kind 5, and openAstrologer indexes the shown list by row position.
 */
package bramevik.prophet.astrology.english.cloud;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Iterator;

import bramevik.prophet.astrology.english.R;
import unnamed.AstrologerAdapter;
import unnamed.AuthUser;
import unnamed.BaseActivity;
import unnamed.ClickHandler;
import unnamed.CloudDocument;
import unnamed.DelegateHolder;
import unnamed.ListItemAnimator;
import unnamed.SnapshotList;

/**
 * The astrologers' profiles from the cloud store, searchable by name. Subscribers may post their
 * own profile (the add button); a tap opens a profile.
 */
public class AstrologerListView extends BaseActivity {
    /** "isAuthrised" from the main menu: only a subscriber may post a profile. */
    public boolean isSubscriber;
    public AuthUser currentUser;
    /**
     * Passed to the adapter as its items list, so rows and openAstrologer positions refer to the
     * same entries, even while a search has narrowed the list.
     */
    public final ArrayList astrologers = new ArrayList<>();
    public View layoutRoot;
    public RecyclerView recyclerView;
    public AstrologerAdapter adapter;
    public ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSubscriber = getIntent().getBooleanExtra("isAuthrised", false);
        currentUser = FirebaseAuth.getInstance().f;
        setContentView(R.layout.cloud_astrologer_list);
        setTitle("Astrologers");
        getAppBar().setHomeAsUpEnabled(true);

        layoutRoot = findViewById(R.id.astrologer_root);
        progressBar = findViewById(R.id.progressbar);
        recyclerView = findViewById(R.id.astrologer_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new ListItemAnimator());
        // An adapter over the still-empty list, so the recycler has one until the first load
        // finishes.
        adapter = new AstrologerAdapter(astrologers, this);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.fab_add_astrologer).setOnClickListener(new ClickHandler(this, (byte) 0));
    }

    @Override
    protected void onStart() {
        super.onStart();
        loadAstrologers();
    }

    /** Reads every profile from the store, sorted by name, into a new adapter. */
    public final void loadAstrologers() {
        progressBar.setVisibility(View.VISIBLE);
        FirebaseFirestore.getInstance().collection("Astrologers").orderBy("name").fetch()
                .addOnCompleteListener(this, task -> {
                    progressBar.setVisibility(View.GONE);
                    // On failure, the list and the adapter keep what the last successful load
                    // gave.
                    if (!task.isSuccessful()) {
                        Log.w("AstrologerListView", "Loading failed", task.getException());
                        Toast.makeText(this, "Could not load the astrologers. Please check your connection.",
                                Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Cleared and refilled in place, because the current adapter holds this very
                    // list.
                    astrologers.clear();
                    for (Iterator documents = ((SnapshotList) task.getResult()).iterator(); documents.hasNext(); ) {
                        astrologers.add(((CloudDocument) documents.next()).toObject(Astrologer.class));
                    }
                    // A new adapter is made because AstrologerAdapter copies the list into
                    // allItems only when it is constructed. The old adapter would go on searching
                    // the previous results.
                    adapter = new AstrologerAdapter(astrologers, this);
                    recyclerView.setAdapter(adapter);
                    // The empty view shows only when the load returned no documents, for example
                    // when the collection holds no profiles yet.
                    findViewById(R.id.empty_view).setVisibility(astrologers.isEmpty() ? View.VISIBLE : View.GONE);
                });
    }

    /** Opens the profile at the row's position. */
    public final void openAstrologer(int position) {
        Intent intent = new Intent(this, AstrologerView.class);
        // position comes from the row holder. Astrologer is Serializable, so the whole object
        // travels in the extra.
        intent.putExtra("AstrologerObj", (Astrologer) astrologers.get(position));
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cloud_astrologer_list, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.itemSearch).getActionView();
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new DelegateHolder(this, (byte) 5));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
