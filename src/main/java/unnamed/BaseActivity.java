package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

/**
 * The activity base of the app's screens: AppCompatActivity with the members the screens call
 * under their own names.
 */
public class BaseActivity extends AppCompatActivity {
    /** The activity's lifecycle; ComponentActivity builds it before this field is set. */
    public final Lifecycle lifecycleRegistry = getLifecycle();

    /** Registers a result launcher; the callback comes first, the contract second. */
    public final ResultLauncher registerForResult(ResultCallback callback, ActivityResultContract contract) {
        return new ResultLauncher(registerForActivityResult(contract, callback::onResult));
    }

    public final OnBackPressedDispatcher backDispatcher() {
        return getOnBackPressedDispatcher();
    }

    public final OnBackPressedDispatcher getBackDispatcher() {
        return getOnBackPressedDispatcher();
    }

    public final FragmentManager fragmentManager() {
        return getSupportFragmentManager();
    }

    /** The support action bar, or null when the screen has none. */
    public final AppBar getAppBar() {
        ActionBar bar = getSupportActionBar();
        return bar == null ? null : new AppBar(bar);
    }

    /** Hands each attached dialog fragment of the app to the screen's attachFragment. */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof FragmentBase) {
            attachFragment((FragmentBase) fragment);
            onFragmentAttached((FragmentBase) fragment);
        }
    }

    public void attachFragment(FragmentBase fragment) {
    }

    public void onFragmentAttached(FragmentBase fragment) {
    }

    public static final class AppBar {
        public final ActionBar bar;

        public AppBar(ActionBar bar) {
            this.bar = bar;
        }

        public final void setHomeAsUpEnabled(boolean enabled) {
            bar.setDisplayHomeAsUpEnabled(enabled);
        }

        public final void setSubtitle(CharSequence subtitle) {
            bar.setSubtitle(subtitle);
        }
    }
}
