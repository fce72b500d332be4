/*
 * Supplies ActionBarDrawerToggle with the app's drawer strings for a given activity, drawer and
 * toolbar.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import bramevik.prophet.astrology.english.R;

/** The toolbar's drawer toggle with the app's open/close descriptions. */
public final class DrawerToggle extends ActionBarDrawerToggle {
    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        // The two string resources are the accessibility descriptions announced when the drawer
        // opens and when it closes.
        super(activity, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
    }
}
