/*
 * Turns drawer menu choices into screen changes. Each choice flips the item's checked state and
 * closes the drawer. It then maps the item id to one of four activity classes and starts that
 * activity. An id with no mapping still closes the drawer and is reported as handled, but nothing
 * opens.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import bramevik.prophet.astrology.english.CompatibilityActivity2;
import bramevik.prophet.astrology.english.Ephemeris2;
import bramevik.prophet.astrology.english.HoroscopeActivity2;
import bramevik.prophet.astrology.english.R;
import bramevik.prophet.astrology.english.RasiTurnActivity2;

/**
 * The drawer of the chart screens (kind 24) and of CustomerDataList (kind 21): an item closes the
 * drawer and opens its screen, reusing an instance already in the task.
 */
public final class NavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    public final Activity activity;
    public final DrawerLayout drawer;
    public final byte kind;

    public NavigationListener(Activity activity, DrawerLayout drawer, byte kind) {
        this.activity = activity;
        this.drawer = drawer;
        this.kind = kind;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // This flips the checked state rather than setting it, so choosing an item that is already
        // checked unchecks it.
        menuItem.setChecked(!menuItem.isChecked());
        // The drawer closes before the id is checked, so it also closes for ids that have no
        // target.
        drawer.closeDrawers();
        Class<?> target;
        switch (menuItem.getItemId()) {
            case R.id.nav_horoscope:
                target = HoroscopeActivity2.class;
                break;
            case R.id.nav_Ephemeris:
                target = Ephemeris2.class;
                break;
            case R.id.nav_Compatibility:
                target = CompatibilityActivity2.class;
                break;
            case R.id.nav_RasiTurn:
                target = RasiTurnActivity2.class;
                break;
            default:
                return true;
        }
        Intent intent = new Intent(activity, target);
        // FLAG_ACTIVITY_CLEAR_TOP makes an instance of the target already in the task come
        // forward, and the activities above it finish, instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        // Returning true tells NavigationView the choice was handled.
        return true;
    }
}
