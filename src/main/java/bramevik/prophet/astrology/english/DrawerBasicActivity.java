/*
 * Base activity that sets up the shared material layout, the navigation drawer and the
 * subscription state for the screens built on it. onCreate gets the billing repository from the
 * application's container and builds a SubscriptionViewModel through a factory. It then ties the
 * billing client to this lifecycle and observes three subscription products, each with its own
 * observer. Subclasses call super.onCreate first and then look up views inside activity_material.
 */
package bramevik.prophet.astrology.english;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import unnamed.BaseActivity;
import unnamed.BillingClient;
import unnamed.BillingRepository;
import unnamed.DegreeListener2;
import unnamed.DrawerToggle;
import unnamed.InfoDialogFragment;
import unnamed.Logger2;
import unnamed.NavigationListener;
import unnamed.PlaceSelectListener;
import unnamed.SubscriptionObserver;
import unnamed.SubscriptionViewModel;
import unnamed.ViewHelper;

public class DrawerBasicActivity extends BaseActivity {
    public final DrawerBasicActivity activity = this;


    public Toolbar toolbar;
    /**
     * These start empty, and nothing in this class assigns them.
     */
    public String subs3="";
    public String subs2="";
    public String subs4="";
    /**
     * Static, so it holds one value for the whole process, shared by every activity instance.
     */
    public static boolean isPremium = false;
    public SubscriptionViewModel viewModel;

    public InfoDialogFragment dialogFragment;

    /**
     * The fragment is created lazily and reused. The isShowing guard stops a second copy being
     * shown under the same "dialog" tag.
     */
    public final void showDialog() {
        if (dialogFragment == null)
            dialogFragment= new InfoDialogFragment();
        if (dialogFragment.isShowing()) return;
        dialogFragment   .show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_material);
        View mainView  =    findViewById( R.id.container);

        ViewHelper.setOnApplyWindowInsetsListener(mainView,  new Logger2( (byte) 23 )  );

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // The application must be AstrologyApplication, and its container must hold a
        // BillingRepository; otherwise these casts throw ClassCastException.
        BillingRepository repository = (BillingRepository) (  (AstrologyApplication ) getApplication()).appContainer.billingRepository;

        viewModel = (SubscriptionViewModel) new PlaceSelectListener(this,
                new DegreeListener2(repository, (byte)  22 )).get(SubscriptionViewModel.class);
        // the billing client follows this activity's lifecycle
        lifecycleRegistry.addObserver((BillingClient) viewModel.repository.billingClient);

        ((BillingClient) viewModel.repository.billingClient).refreshPurchases();
        viewModel.repository.getSubscription("premium1").observe(
                this, new SubscriptionObserver(this, (byte) 0 )    );
        ((BillingClient) viewModel.repository.billingClient).refreshPurchases();
        viewModel.repository.getSubscription("yearly_sub1").observe(
                this,   new SubscriptionObserver(this, (byte) 1 )       );
        ((BillingClient) viewModel.repository.billingClient).refreshPurchases();
        viewModel.repository.getSubscription("monthly_sub").observe(
                this,  new SubscriptionObserver(this, (byte) 2 )     );




        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // This looks up the same drawer as before, now to attach the toggle. addDrawerListener
        // adds to any listeners already registered.
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        DrawerToggle toggle = new DrawerToggle(
                this, drawerLayout, toolbar);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(
                new NavigationListener(this, drawerLayout, (byte) 24));

    }



}
