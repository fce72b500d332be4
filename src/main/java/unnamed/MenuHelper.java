/*
 * Turns on the icons of an options menu's overflow items when the menu is AppCompat's MenuBuilder.
 * showMenuIcons and prepareMenu simply pass through to showIcons.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;

import androidx.appcompat.view.menu.MenuBuilder;

/** Shows the icons of an options menu's overflow items. */
public final class MenuHelper {
    public static void showIcons(Context context, Menu menu) {
        // Menus of any other implementation are left unchanged.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
    }

    public static void showMenuIcons(Context context, Menu menu) {
        showIcons(context, menu);
    }

    public static void prepareMenu(Context context, Menu menu) {
        showIcons(context, menu);
    }
}
