/*
 * Turns a window edge-to-edge: it sets the window not to fit system windows, colours the status
 * and navigation bars from their scrims, and sets status-bar icon lightness through an insets
 * controller chosen by API level.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class EdgeToEdgeApplier implements EdgeToEdgeStyler {
   @Override
   public final void apply(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
      TokenUtils.setFitsSystemWindows(window, false);
      window.setStatusBarColor(statusBarIsDark ? statusBarStyle.darkScrim : statusBarStyle.lightScrim);
      // The navigation bar always takes its dark scrim, whatever navigationBarIsDark says.
      window.setNavigationBarColor(navigationBarStyle.darkScrim);
      KeyboardController keyboard = new KeyboardController(view);
      // Levels 35, 30 and 26 and up each get their own controller; anything older uses the base
      // one.
      int sdk = Build.VERSION.SDK_INT;
      // Pick the insets controller matching the running API level
      (sdk >= 35 ? new InsetsControllerApi35(window, keyboard)
            : sdk >= 30 ? new InsetsControllerApi30(window, keyboard)
            : sdk >= 26 ? new InsetsControllerApi26(window, keyboard)
            : new InsetsControllerBase(window, keyboard)).setLightStatusBars(!statusBarIsDark);
   }
}
