/*
 * Shows the customers stored on the device, filtered by the "Gender" intent extra and optionally
 * in select mode, through a RecyclerView adapter that is rebuilt on every onStart. Each rebuild
 * reapplies the current search text and the scroll position captured in onPause. The menu offers
 * sync (opening sign-in first when no Firebase user exists), backup to drive or phone, restore
 * from a picked document, and duplicate removal, which syncs first when signed in. A sync runs as
 * a Task on CustomerSync.executor. The syncing flag stops overlapping runs, and the completion
 * handler is kept so onStart can attach it again after the activity stops.
 */
package bramevik.prophet.astrology.english.cloud;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import bramevik.prophet.astrology.english.R;
import unnamed.BaseActivity;
import unnamed.CustomerAdapter;
import unnamed.CustomerDatabaseHelper;
import unnamed.CustomerListAction;
import unnamed.CustomerListClickListener;
import unnamed.CustomerSync;
import unnamed.CustomerSyncTask;
import unnamed.DialogBuilder;
import unnamed.DialogListener;
import unnamed.DuplicateCustomerRemover;
import unnamed.LauncherContract;
import unnamed.ListChangeObserver;
import unnamed.ListItemAnimator;
import unnamed.MenuHelper;
import unnamed.MethodDescriptor;
import unnamed.ResultLauncher;
import unnamed.SpinnerAlertDialog;
import unnamed.TaggedHolder;
import unnamed.TaskCompleteHandler;
import unnamed.ViewResultCallback;

/**
 * Searchable, selectable list of saved customers.
 */
public class CustomerListView extends BaseActivity {

    public static final ExecutorService syncExecutor = Executors.newSingleThreadExecutor();

    /**
     * Set true when a sync starts. While true, syncCustomers returns at once and onStart
     * reattaches syncDone.
     */
    public boolean syncing;

    /** The running sync and its completion listener, so onStart can attach it again. */
    private Task syncTask;
    /**
     * The same handler instance is reused on reattachment, so the callback it was built with is
     * not lost.
     */
    private TaskCompleteHandler syncDone;

    public CustomerDatabaseHelper repository;

    public RecyclerView recyclerView;
    public CustomerAdapter adapter;
    /**
     * Raw list of Customer objects from the repository; removeDuplicateCustomers casts each
     * element.
     */
    public ArrayList customers;

    public final MethodDescriptor menuHelper = new MethodDescriptor(this, false);
    /**
     * Row count before any search filter. updateSubtitle compares it with the adapter's visible
     * rows.
     */
    public int totalCount;

    public boolean selectMode;
    public Gender genderFilter;
    public LinearLayoutManager layoutManager;
    /**
     * Stays true after the first onPause, so every later refreshList restores the most recently
     * saved position.
     */
    public Parcelable listState;
    /** The active search filter query. */
    public String searchQuery = "";
    public boolean restoreState = false;

    /**
     * These are registered as field initializers, so they exist before onCreate runs. Each pairs a
     * callback tag with a contract tag, and sign-in pairs callback 2 with contract 3.
     */
    public final ResultLauncher backupLauncher =
            registerForResult(new ViewResultCallback(this, (byte) 0), new LauncherContract((byte) 0));
    public final ResultLauncher restoreLauncher =
            registerForResult(new ViewResultCallback(this, (byte) 1), new LauncherContract((byte) 1));

    public final ResultLauncher signInLauncher =
            registerForResult(new ViewResultCallback(this, (byte) 2), new LauncherContract((byte) 3));

    /** The name the backup is written under: "Prophet_Customers_" + today's date + ".json". */
    public static String buildBackupFileName() {
        // Locale.US keeps the date digits and separators fixed whatever the device language.
        return "Prophet_Customers_"
                + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())
                + ".json";
    }

    /** "1 customer" / "3 customers". */
    public static String formatCustomerCount(int n) {
        // Zero reads "0 customers"; only exactly one is singular.
        return n == 1 ? "1 customer" : n + " customers";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        String showGender = getIntent().getStringExtra("Gender");
        // Select mode is on when the extra is absent.
        selectMode = getIntent().getBooleanExtra("Showselect", true);

        setContentView(R.layout.cloud_customer_view);
        repository = new CustomerDatabaseHelper(this, (byte) 0);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setSaveEnabled(true);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new ListItemAnimator());

        // The match is exact and case-sensitive. Any other value, including null, gives Unknown,
        // which this class uses for the all-customers list.
        if ("Female".equals(showGender)) {
            genderFilter = Gender.Female;
            setTitle("Female Customers");
        } else if ("Male".equals(showGender)) {
            genderFilter = Gender.Male;
            setTitle("Male Customers");
        } else {
            genderFilter = Gender.Unknown;
            setTitle("All Customers");
        }

        // Select mode replaces the gender title.
        if (selectMode) {
            setTitle("Select Customer");
            findViewById(R.id.select_hint).setVisibility(View.VISIBLE);
        }

        getAppBar().setHomeAsUpEnabled(true);

        menuHelper.listener = new CustomerListAction(this, (byte) 0);

        // The empty-list button follows the same path as the Sync menu item.
        findViewById(R.id.btnSyncEmpty).setOnClickListener(v -> syncOrSignIn());
    }

    public final void refreshList() {

        // A new adapter is built on every call, so the search filter and scroll position reset and
        // must be applied again below.
        customers = repository.listCustomersByGender(genderFilter);
        totalCount = customers.size();

        adapter = new CustomerAdapter(customers, selectMode);
        recyclerView.setAdapter(adapter);

        // The toolbar subtitle counts the rows shown, so a filter reads as "3 of 14".
        updateSubtitle();
        // The observer is added after the first subtitle update; it is tagged 1.
        adapter.registerAdapterDataObserver(new ListChangeObserver(this, (byte) 1));

        // Reapply the search query and the saved scroll position to the freshly loaded rows.
        if (!searchQuery.isEmpty())
            adapter.filter.filter(searchQuery);
        // False until the first onPause, so the first display starts at the top.
        if (restoreState)
            layoutManager.onRestoreInstanceState(listState);

        // The empty view follows the unfiltered list, so a search with no matches does not show
        // it.
        findViewById(R.id.empty_view)
                .setVisibility(customers.isEmpty() ? View.VISIBLE : View.GONE);

        // The four adapter filter callbacks are tagged 3 to 6 and are set on each new adapter.
        adapter.genderFilterState = new ViewResultCallback(this, (byte) 3);
        adapter.nameFilterState = new ViewResultCallback(this, (byte) 4);
        adapter.placeFilterState = new ViewResultCallback(this, (byte) 5);
        adapter.dateFilterState = new ViewResultCallback(this, (byte) 6);
    }

    public final void updateSubtitle() {
        // The adapter may not exist yet.
        if (getAppBar() != null && adapter != null) {
            // With 3 of 14 rows visible the subtitle reads "3 of 14"; with all 14 it reads "14
            // customers".
            int shown = adapter.items.size();
            getAppBar().setSubtitle(shown == totalCount
                    ? formatCustomerCount(totalCount)
                    : shown + " of " + totalCount);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.cloud_customer_list, menu);
        menuHelper.prepareOptionsMenu(menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.itemSearch).getActionView();
        searchView.setImeOptions(6);
        searchView.setOnQueryTextListener(new TaggedHolder(this, (byte) 11));

        return true;
    }

    @Override
    public final boolean onMenuOpened(int featureId, Menu menu) {
        MenuHelper.showIcons(this, menu);
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // The menu helper sees each item first; anything it handles stops here.
        if (menuHelper.handleMenuItem(item))
            return true;
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // Unlike CustomerEdit, Up finishes at once because there is nothing to discard.
            finish();
            return true;
        } else if (itemId == R.id.itemSync) {
            syncOrSignIn();
            return true;
        } else if (itemId == R.id.itemBackup) {
            View choice = getLayoutInflater()
                    .inflate(R.layout.dialog_backup_choice, null);
            // All customers are counted afresh, ignoring the screen's gender filter and search.
            int customerCount = repository.listCustomersByGender(Gender.Unknown).size();
            ((TextView) choice.findViewById(R.id.backup_summary))
                    .setText("All " + formatCustomerCount(customerCount)
                            + " on this device will be saved in one file. You can bring them back later with “Restore Local Data”.");

            DialogBuilder builder = new DialogBuilder(this);
            ((DialogListener) builder.params).view = choice;
            builder.setNegativeButton("Cancel", null);
            // The dialog is created but not shown yet, so both choice views can hold a reference
            // to it and dismiss it.
            SpinnerAlertDialog backupDialog = builder.create();

            choice.findViewById(R.id.backup_drive)
                    .setOnClickListener(new CustomerListClickListener(this, backupDialog, (byte) 0));
            choice.findViewById(R.id.backup_phone)
                    .setOnClickListener(new CustomerListClickListener(this, backupDialog, (byte) 1));
            backupDialog.show();
            return true;
        } else if (itemId == R.id.itemRestore) {
            // Three MIME types are accepted, so backup files saved under different types can still
            // be picked.
            restoreLauncher.launch(new String[] { "application/json", "text/plain",
                    "application/octet-stream" }, null);
            return true;
        } else if (itemId == R.id.itemRemoveDuplicates) {
            // When signed in, sync with the cloud first so duplicates are found on the merged list.
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                // The list action tagged 1 is passed as the sync's completion callback.
                syncCustomers(new CustomerListAction(this, (byte) 1));
            } else {
                removeDuplicateCustomers();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /** Finds customers stored more than once and offers to remove the extra copies. */
    public final void removeDuplicateCustomers() {
        // Customers with a null duplicate key are never grouped, so they are never removed.
        HashMap<String, List<Customer>> groups = new HashMap<>();
        // Every stored customer is scanned, whatever the current filter.
        ArrayList all = repository.listCustomersByGender(Gender.Unknown);
        for (Object o : all) {
            Customer customer = (Customer) o;
            String key = CustomerDatabaseHelper.getDuplicateKey(customer);
            if (key == null) {
                continue;
            }
            List<Customer> group = groups.get(key);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(key, group);
            }
            group.add(customer);
        }
        ArrayList<Customer> extraCopies = new ArrayList<>();
        for (List<Customer> group : groups.values()) {
            if (group.size() < 2) {
                continue;
            }
            // Keep the copy with the highest score; every other copy is extra.
            Customer kept = group.get(0);
            // The strict > lets an earlier copy win ties. For example, with priorities [1, 3, 3]
            // the second copy is kept and the first and third are extra.
            for (Customer candidate : group) {
                if (CustomerDatabaseHelper.getSyncPriority(candidate) > CustomerDatabaseHelper.getSyncPriority(kept)) {
                    kept = candidate;
                }
            }
            for (Customer candidate : group) {
                // The check compares object identity, so only the chosen instance is spared.
                if (candidate != kept) {
                    extraCopies.add(candidate);
                }
            }
        }
        if (extraCopies.isEmpty()) {
            Toast.makeText(this, "No duplicate customers found",
                    Toast.LENGTH_LONG).show();
            return;
        }
        // The same sign-in check chooses the message wording and is passed to the remover.
        boolean cloudWillBeTouched = FirebaseAuth.getInstance().getCurrentUser() != null;
        DialogBuilder builder = new DialogBuilder(this);
        DialogListener params = (DialogListener) builder.params;
        params.title = "Remove duplicates?";
        // One copy gives "1 extra copy"; more give "N extra copies".
        params.message = "Found " + (extraCopies.size() == 1 ? "1 extra copy" : extraCopies.size() + " extra copies")
                + " of customers listed more than once with the same name and birth time.\n\n"
                + "One copy of each is kept (the one with a photo, or else the most recently changed); "
                + "the extra copies are "
                + (cloudWillBeTouched ? "removed from this phone and from the cloud." : "removed from this phone.");
        builder.setNegativeButton("Cancel", null);
        builder.setPositiveButton("Remove", new DuplicateCustomerRemover(this, extraCopies, cloudWillBeTouched));
        builder.show();
    }

    /** Syncs when already signed in, otherwise opens the sign-in screen for a result. */
    public final void syncOrSignIn() {
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            syncCustomers(null);
        } else {
            Intent signIn = new Intent(this, GoogleSignInActivity.class);
            // Sign-in is asked to return a result to signInLauncher instead of moving on.
            signIn.putExtra("returnResult", true);
            signInLauncher.launch(signIn, null);
        }
    }

    public final void syncCustomers(CustomerListAction onDone) {
        // A call made during a running sync is ignored, including its onDone, which is never run.
        if (syncing) return;
        syncing = true;
        Toast.makeText(this, "Syncing customers…", Toast.LENGTH_SHORT).show();
        // The sync runs on CustomerSync.executor with its own database helper. The activity-scoped
        // listener is removed when this activity stops, and onStart attaches it again.
        syncDone = new TaskCompleteHandler(this, onDone, (byte) 1);
        // The task gets its own helper and the "customer_sync" preferences, taken from the
        // application context.
        syncTask = Tasks.call(
                CustomerSync.executor,
                new CustomerSyncTask(new CustomerDatabaseHelper(this, (byte) 0),
                        getApplicationContext().getSharedPreferences("customer_sync", MODE_PRIVATE), (byte) 0));
        syncTask.addOnCompleteListener(this, syncDone);
    }

    @Override
    public final void onStart() {
        super.onStart();
        refreshList();
        // If the task finished while the activity was stopped, the Tasks API runs the reattached
        // listener right away.
        if (syncing)
            syncTask.addOnCompleteListener(this, syncDone);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Capture the list scroll position so it can be restored when the list is rebuilt.
        listState = layoutManager.onSaveInstanceState();
        // From here on, every rebuild of the list restores this position.
        restoreState = true;
    }

}
