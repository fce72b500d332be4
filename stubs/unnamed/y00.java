// Stand-in for Credential Manager: a provider's clear-credential-state call (used on sign-out).
package unnamed;

import android.os.CancellationSignal;

import java.util.concurrent.Executor;

public interface y00 {
    void onClearCredential(is request, CancellationSignal cancellationSignal, Executor executor,
                           w00 callback);
}
