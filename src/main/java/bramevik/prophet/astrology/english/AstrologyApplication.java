/*
 * Creates one BillingRepository when the process starts and keeps it in appContainer, so screens
 * that reach the Application share that one instance.
 */
package bramevik.prophet.astrology.english;

import android.app.Application;

import unnamed.BillingRepository;

/** The application: holds the one billing repository the screens share. */
public class AstrologyApplication extends Application {
    public AppContainer appContainer;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so appContainer is already set
        // when a screen reads it.
        appContainer = new AppContainer(new BillingRepository());
    }

    public static final class AppContainer {
        public final BillingRepository billingRepository;

        public AppContainer(BillingRepository billingRepository) {
            this.billingRepository = billingRepository;
        }
    }
}
