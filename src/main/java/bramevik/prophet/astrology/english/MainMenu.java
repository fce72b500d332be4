/*
 * Sets up the app's main screen: it builds the list of menu entries, wires billing state, local
 * data and the astrology engine, and then starts a few background checks. onCreate does the work
 * in order: the layout and data binding, the view model, whose billing connection is refreshed and
 * observed for three product ids, the database copy, a one-time engine setup, and the device and
 * registration text shown in the menu. It then requests in-app update info from the platform's
 * update service and counts launches toward a review prompt. Last, it asks for phone permissions,
 * and their result is reported in a snackbar.
 */
package bramevik.prophet.astrology.english;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.MergedDataBinderMapper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;

import unnamed.AppUpdater;
import unnamed.AstroInterface;
import unnamed.AuthUser;
import unnamed.BackPressedCallback;
import unnamed.BaseActivity;
import unnamed.BillingConnection;
import unnamed.BillingRepository;
import unnamed.BindingHelper;
import unnamed.ComponentProvider;
import unnamed.ContextModule;
import unnamed.DatabaseHelper;
import unnamed.DegreeListener2;
import unnamed.DialogDismissListener;
import unnamed.ErrorReporter;
import unnamed.InAppReviewer;
import unnamed.LaterClickListener;
import unnamed.MainMenuItemClickHandler;
import unnamed.MainViewModel;
import unnamed.MenuAdapter;
import unnamed.MenuEntry;
import unnamed.MenuHelper;
import unnamed.MenuItemListener;
import unnamed.PermissionUtils;
import unnamed.PlaceSelectListener;
import unnamed.RateClickListener;
import unnamed.RateDialogFragment;
import unnamed.LauncherContract;
import unnamed.ResultLauncher;
import unnamed.ReviewCompleteListener;
import unnamed.ReviewFailureListener;
import unnamed.ReviewService;
import unnamed.ServiceConnector;
import unnamed.ServiceTask;
import unnamed.SkuObserver;
import unnamed.SnackMessage;
import unnamed.UpdateComponent;
import unnamed.UpdateException;
import unnamed.UpdateInfoListener;
import unnamed.UpdateManagerFactory;
import unnamed.UpdateService;
import unnamed.VariantType;

public class MainMenu extends BaseActivity  {
    public MainViewModel viewModel;
    public String registrationCode;
    /**
     * Static, so one value is shared by every instance; it is read only while onCreate builds the
     * list, so a change takes effect the next time the menu is created.
     */
    public String deviceInfo; public static boolean isSubscribed;
    public String title = ""; public String message = "";
    /**
     * Created lazily by showRateDialog and then reused, so the same fragment instance is shown
     * each time.
     */
    public Intent intent; public String subtitle = ""; public RateDialogFragment rateDialog = null;
    public CoordinatorLayout mainLayout;
    /**
     * Built in a field initializer, so the launcher is registered while the activity object is
     * being constructed, before onCreate runs.
     */
    public final ResultLauncher permissionLauncher = registerForResult(new MenuItemListener(this, (byte) 16), new LauncherContract((byte) 3));
    /**
     * Only the "No, thanks" listener receives the preferences editor; "Yes" gets this activity and
     * "Later" gets neither.
     */
    public final void showRatePrompt(final SharedPreferences.Editor editor) {

        new AlertDialog.Builder(this)
                .setTitle("Ready to rate this App?")
                .setIcon(R.drawable.rate)
                .setMessage("If you enjoy using this App please take a moment to rate it in Google Play Store.")
                .setPositiveButton("Yes", new RateClickListener(this, (byte) 3))
                .setNeutralButton("Later", new LaterClickListener((byte) 6))
                .setNegativeButton("No, thanks", new RateClickListener(editor, (byte) 2)).show();
    }
    public final void showRateDialog() {
        if (rateDialog == null) {
            rateDialog = new RateDialogFragment();
        }
        // Showing a fragment that is already added would fail, so a second call while the dialog
        // is open does nothing.
        if (rateDialog.isAdded()) {
            return;
        }

        rateDialog.show(fragmentManager(), "dialog");
    }

    /**
     * The rating preferences below are saved with commit(), which writes synchronously; the
     * annotation silences the lint warning about that.
     */
    @SuppressLint("ApplySharedPref")
    @Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        backDispatcher().addCallback(this, new BackPressedCallback(this, (byte) 2));
        AuthUser user = FirebaseAuth.getInstance().f;
        setContentView(R.layout.main);
        // Bind the inflated layout through the data binding mapper
        ViewGroup content = getWindow().getDecorView().findViewById(android.R.id.content);
        MergedDataBinderMapper mapper = BindingHelper.mapper;
        int childCount = content.getChildCount();
        // A single content child goes to one mapper call, while several children are first
        // gathered into an array in index order for the other call.
        if (childCount == 1) {
            mapper.b(content.getChildAt(childCount - 1), R.layout.main);
        } else {
            View[] views = new View[childCount];
            for (int i = 0; i < childCount; i++) {
                views[i] = content.getChildAt(i);
            }
            mapper.c(views, R.layout.main);
        }
		setContentView(R.layout.main);
        mainLayout = findViewById(R.id.main_layout);

        // The factory wraps the application's billing repository, so this view model shares that
        // repository rather than creating its own.
        DegreeListener2 factory = new DegreeListener2((BillingRepository) ((AstrologyApplication) getApplication()).appContainer.billingRepository, (byte) 22);
        this.viewModel = new PlaceSelectListener(this, factory).get(MainViewModel.class);
        // Adding the connection as a lifecycle observer ties it to this activity's lifecycle.
        lifecycleRegistry.addObserver((BillingConnection) viewModel.repository.connection);
        ((BillingConnection) viewModel.repository.connection).refresh();
        viewModel.repository.skuState("premium1").observe(this, new SkuObserver(this, (byte) 0));
        // On one year subscription!
        ((BillingConnection) viewModel.repository.connection).refresh();
        viewModel.repository.skuState("yearly_sub1").observe(this, new SkuObserver(this, (byte) 1));
        // On one month subscription!
        ((BillingConnection) viewModel.repository.connection).refresh();
        viewModel.repository.skuState("monthly_sub").observe(this, new SkuObserver(this, (byte) 2));


        DatabaseHelper myDbHelper = new DatabaseHelper(MainMenu.this);

            try {
                // A failed database copy is only printed, and onCreate carries on with whatever
                // database already exists.
                myDbHelper.createDatabase();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }

        // The engine is set up once per process, and later activities skip this step; an error is
        // reported and then rethrown, so the activity fails to start instead of running without
        // the engine.
        if (!AstroInterface.isInitialized()) {
            try {
                AstroInterface.initialize(getApplicationContext());
            } catch (Error | RuntimeException e) {
                ErrorReporter.report(e);
                throw e;
            }
        }

        SharedPreferences prefs = this.getApplication().getSharedPreferences("ProphetPref", Context.MODE_PRIVATE);
		// Each public field of Build.VERSION_CODES is compared with the running SDK level; the
		// name of the last match in field order is kept. A field that is not an int throws and is
		// skipped, and if nothing matches the name stays empty.
		Field[] fields = Build.VERSION_CODES.class.getFields();
		String versionName = Build.VERSION.RELEASE;
        String versionCodeName = "";
        for (Field field : fields) {
            try {
                if (field.getInt(null) == Build.VERSION.SDK_INT) {
                    versionCodeName = field.getName();
                }
            } catch (IllegalAccessException | RuntimeException ignored) {
            }
        }
		deviceInfo = "Android : " + versionName + ", " + versionCodeName;

		// "?" is the default used when no registration code was ever saved, and the register entry
		// below branches on it.
		registrationCode = prefs.getString("RegistrationCode", "?");

        final SharedPreferences pref32 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // This runs only on the first launch that lacks the flag: it turns the astrologers entry
        // on once, and the flag then keeps any later choice the user makes from being overwritten.
        if(!pref32.getBoolean("cloud_menus_shown_v2", false))
        {
            pref32.edit().putBoolean("astrologers_list", true).
                    putBoolean("cloud_menus_shown_v2", true).apply();
        }
        ArrayList<MenuEntry> items = new ArrayList<>();
        items.add(new MenuEntry(true, "Horoscope", "Full Horoscope", 1));
        items.add(new MenuEntry(true, "Compatibility", "Marriage compatibility", 2));
		items.add(new MenuEntry(true, "Ephemeris++", "Ephemeris, Prsana...", 8));
		items.add(new MenuEntry(true, "Rasi Turn", "Planets Rasi Turn", 10));
		items.add(new MenuEntry(true, "Auspicious Time", "Auspicious Time/Muhoortham Chart", 13));
        items.add(new MenuEntry(true, "Settings", "Text Size, Rasi chart style & size...", 9));
        items.add(new MenuEntry(true, "My Customers", "Customers' directory on this device & in cloud storage", 15));

		// The entry keeps the same numeric id in both branches, so only its text depends on the
		// subscription state.
		if(!isSubscribed) {
			items.add(new MenuEntry(true, "Subscribe",
					"One Month, One Year Or Life time Subscription. \nSubscribers can change their mobile/device", 18));
		}
		else{
			items.add(new MenuEntry(true, "Subscription Active",
					"Your subscription is active \nSubscribers can change their mobile/device",
                    18));
		}
		// One preference decides whether the register entry is visible, in both the unregistered
		// and the registered case.
		boolean showRegister = pref32.getBoolean("show_register", true);
		if (registrationCode == "?") {
			items.add(new MenuEntry(showRegister, "Register, " + deviceInfo,
					"This option is for OLD CUSTOMERS ONLY. New customers should SUBSCRIBE which is available just above this option.", 4));
		}
		else {
            String s = "Registration code: " + registrationCode + System.getProperty("line.separator")
                    + "Date limit is  A.D.1941 to A.D.2100";
			items.add(new MenuEntry(showRegister, "Yes, Registered", s, 4));
		}
        boolean astrologersListShown = pref32.getBoolean("astrologers_list", true);
        items.add(new MenuEntry(astrologersListShown, "Astrologers", "Astrologers' profiles from cloud storage", 16));
        boolean showShare = pref32.getBoolean("show_share", true);
        items.add(new MenuEntry(showShare, "Rate & Share App via", "Rate and Share this App to a friend", 7));
        ListView listV = findViewById(R.id.listV_main);
        MenuAdapter adapter = new MenuAdapter(this, items);
        listV.setAdapter(adapter);
		// The click handler is given the saved state bundle, which is null on a fresh start.
		listV.setOnItemClickListener(new MainMenuItemClickHandler(this, savedInstanceState, (byte) 1));
        String[] permissions = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE
        };

//In-App Update
        Context appContext = getApplicationContext();
        UpdateComponent updateComponent;
        // The lock on the factory class makes sure only one update component is ever built, even
        // if two callers get here at the same time; later calls reuse the stored one.
        synchronized (UpdateManagerFactory.class) {
            updateComponent = UpdateManagerFactory.component;
            if (updateComponent == null) {
                Context baseContext = appContext.getApplicationContext();
                // The application context is preferred, and the given context is used only if it
                // returns null.
                ContextModule module = new ContextModule(baseContext != null ? baseContext : appContext, (byte) 3);
                updateComponent = UpdateManagerFactory.component = new UpdateComponent(module);
            }
        }
        AppUpdater appUpdateManager = (AppUpdater) ((ComponentProvider) updateComponent.provider).get();
        UpdateService updateService = appUpdateManager.service;
        String packageName = appUpdateManager.context.getPackageName();
        VariantType logger = UpdateService.logger;
        ServiceConnector connector = updateService.connection;
        Task appUpdateInfoTask;
        // With no service connection the task fails at once with code -9, and the error is logged
        // only when the "PlayCore" tag allows ERROR level.
        if (connector == null) {
            Object[] args = {-9};
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", VariantType.format(logger.tag, "onError(%d)", args));
            }
            appUpdateInfoTask = Tasks.forException(new UpdateException(-9));
        } else {
            logger.info("requestUpdateInfo(%s)", packageName);
            TaskCompletionSource source = new TaskCompletionSource<>();
            // The request task is wrapped inside the connect task, and that is posted to the
            // connector's handler; both complete the same source, whose task is returned here.
            ServiceTask requestTask = new ServiceTask(updateService, source, packageName, source);
            ServiceTask connectTask = new ServiceTask(connector, source, source, requestTask);
            connector.getHandler().post(connectTask);
            appUpdateInfoTask = source.getTask();
        }

        // Only success is handled, so a failed update-info request ends silently.
        appUpdateInfoTask.addOnSuccessListener(new UpdateInfoListener(this, appUpdateManager));

        final SharedPreferences pref3 = getSharedPreferences("apprater", 0);
        // Once "dontshowagain1" is set, launches are no longer counted and the review flow never
        // starts again.
        if(!pref3.getBoolean("dontshowagain1", false))
        {
            final SharedPreferences.Editor editor = pref3.edit();
            long launch_count = pref3.getLong("launch_count", 0) + 1;
            editor.putLong("launch_count", launch_count);

            Long date_firstLaunch = pref3.getLong("date_firstlaunch", 0);
            // A stored 0 means no first launch was recorded yet, so the current time becomes the
            // start of the waiting period.
            if (date_firstLaunch == 0)
            {
                date_firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", date_firstLaunch);
            }
            editor.commit();
            //Wait at least 5 days before opening

            if (launch_count >= 10)
            {
                long cur = System.currentTimeMillis();
                // The wait is 5 × 24 × 60 × 60 × 1000 = 432,000,000 ms, which fits in an int; for
                // example, the tenth launch six days after the first passes both checks, while the
                // tenth launch on day two does not.
                boolean fullFilled = cur >= date_firstLaunch + (5 * 24 * 60 * 60 * 1000);
                if (fullFilled)
                {
                    // check wether in-app rating is available
                    Context context = getApplicationContext();
                    // Falls back to the activity itself if no application context is available.
                    if (context == null)
                    {
                        context = MainMenu.this;
                    }

                    InAppReviewer reviewManager = new InAppReviewer(new ReviewService(context));
                    Task request = reviewManager.requestReviewFlow();
                    // The same editor goes to both listeners, so either outcome can write rating
                    // preferences.
                    request.addOnCompleteListener(new ReviewCompleteListener(this, reviewManager, editor, (byte) 2))
                            .addOnFailureListener(
                                    new ReviewFailureListener(this, editor, (byte) 0));
                }
            }
        }

        // At the first permission found missing, both permissions are requested together with code
        // 100 and the loop stops, so at most one request is made.
        for (String permission : permissions) {
            if (PermissionUtils.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                PermissionUtils.requestPermissions(MainMenu.this, permissions, 100);
                break;
            }
        }
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

	@Override
	public final Dialog onCreateDialog(int id) {
		// Only id 2 builds a dialog, the About box; every other id returns null.
		switch (id) {
		case 2:
			return new AlertDialog.Builder(MainMenu.this).setTitle(
					R.string.title_activity_main)
					.setMessage(R.string.About)
					.setPositiveButton("OK", new DialogDismissListener((byte) 6))
					.setIcon(R.drawable.about)
					.create();
		}
		return null;
	}

    @Override
    public final boolean onMenuOpened(int featureId, Menu menu) {
        // Icons are set up before the superclass handles the menu opening.
        MenuHelper.showIcons(this, menu);
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 100 shows a snackbar; every other code goes to the superclass.
        if(requestCode == 100) {
            // Only the first result is checked, which is READ_PHONE_STATE as the first requested
            // permission; an empty result array, as happens when the request is cancelled, is
            // reported as not granted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SnackMessage.make(mainLayout, "Read phone state (IMEI) permission has been granted", -1).show();
            } else {
                SnackMessage.make(mainLayout, "Read phone state (IMEI) permission was not granted", -1).show();
            }
        }
        else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
