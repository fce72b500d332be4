package unnamed;

import android.util.Log;

/**
 * The callback of the credential-state clear on sign-out (kind 19): the outcome is only logged,
 * since signing out of the app does not wait for it.
 */
public final class ou4 implements w00 {
    public final byte kind;

    public ou4(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        Log.d("MethodDescriptor", "Credential state cleared");
    }

    @Override
    public void g(Object error) {
        Log.w("MethodDescriptor", "Credential state not cleared: " + error);
    }
}
