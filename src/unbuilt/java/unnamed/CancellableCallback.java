/*
 * Bundles a cancellation signal, an executor and a credential callback so they can be passed
 * around as a single one-argument function.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import java.util.concurrent.Executor;

public final class CancellableCallback implements UnaryFunction {

    public final CancellationSignal cancellationSignal;

    public final Executor executor;

    public final CredentialCallback callback;

    public CancellableCallback(
            CancellationSignal cancellationSignal, Executor executor, CredentialCallback callback) {
        this.cancellationSignal = cancellationSignal;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean, or a ClassCastException is thrown. It is forwarded,
        // together with the three stored fields, to a static helper of
        // CredentialProviderPlayServicesImpl.
        return CredentialProviderPlayServicesImpl.$r8$lambda$pdpGIYvPEfq_hpYnJSMZXGd3BSQ(cancellationSignal, executor, callback, (Boolean) obj);
    }
}
