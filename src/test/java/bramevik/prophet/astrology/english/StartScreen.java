/*
 * Starts the app's launcher activity the way a launch intent would. It prints the activity's title
 * and every non-empty text under its window, then draws the window's decor view into
 * target/start.png. The activity class is looked up from the manifest through the package manager,
 * so the test names no screen itself.
 */
package bramevik.prophet.astrology.english;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): starts the manifest's launcher activity as a user would, prints the
 * texts its window shows and writes target/start.png. Run alone: mvn -B test -Dtest=StartScreen
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {
  @Test
  public void start() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> launcher =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
    // Idling runs work posted during setup, so the texts and drawing reflect the settled screen.
    ShadowLooper.idleMainLooper();
    View root = activity.getWindow().getDecorView();
    System.out.println("Started " + launcher.getName() + ", title: " + activity.getTitle());
    for (String text : ScreenTestSupport.texts(root)) {
      if (!text.isEmpty()) {
        System.out.println("  " + text);
      }
    }
    // The bitmap takes the decor view's laid-out size, and native graphics mode lets draw produce
    // real pixels.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // The path is relative to the working directory, and try-with-resources closes the file even
    // if compress fails.
    try (FileOutputStream out = new FileOutputStream("target/start.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Wrote target/start.png");
  }
}
