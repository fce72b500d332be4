/*
 * Singleton helper that wraps a NullaryFunction in an OnBackInvokedCallback and registers or
 * unregisters callbacks on a dispatcher passed as Object. Each method calls getClass() on its
 * arguments, so a null argument fails with NullPointerException before any cast or platform call.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackInvokedCallbackHelper {
    public static final BackInvokedCallbackHelper INSTANCE = new BackInvokedCallbackHelper();

    public final OnBackInvokedCallback createCallback(NullaryFunction onBack) {
        onBack.getClass();
        return new CallbackWrapper(onBack, (byte) 2);
    }

    /**
     * A dispatcher or callback of the wrong type throws ClassCastException at the cast.
     */
    public final void registerCallback(Object dispatcher, int priority, Object callback) {
        dispatcher.getClass();
        callback.getClass();
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(priority, (OnBackInvokedCallback) callback);
    }

    public final void unregisterCallback(Object dispatcher, Object callback) {
        dispatcher.getClass();
        callback.getClass();
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}
