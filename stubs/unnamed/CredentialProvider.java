// Stand-in for Credential Manager and Sign in with Google: the one local account. Asking for a
// Google ID credential answers at once with that account; clearing the state does nothing more.
package unnamed;

import android.app.Activity;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

public class CredentialProvider implements y00 {
    public static final String ACCOUNT_EMAIL = "user@localhost";
    public static final String ACCOUNT_NAME = "Local user";

    public void onGetCredential(Activity activity, CredentialRequest request,
                                CancellationSignal cancellationSignal, Executor executor,
                                w00 callback) {
        executor.execute(() -> {
            if (cancellationSignal != null && cancellationSignal.isCanceled()) {
                callback.g(new jw0("Sign-in was cancelled"));
                return;
            }
            oy0 credential = oy0.forAccount(ACCOUNT_EMAIL, ACCOUNT_NAME);
            callback.onResult(new pw0(new h20(oy0.TYPE, credential.toBundle())));
        });
    }

    @Override
    public void onClearCredential(is request, CancellationSignal cancellationSignal,
                                  Executor executor, w00 callback) {
        executor.execute(() -> callback.onResult(null));
    }
}
