/*
 * Sends the customer editor's back press to its discard check. Calling super(true) creates the
 * callback enabled, so while it is registered, back no longer leaves directly and confirmDiscard
 * decides.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import bramevik.prophet.astrology.english.cloud.CustomerEdit;

/** Back on the customer editor goes through its discard check. */
public final class CustomerEditBackCallback extends OnBackPressedCallback {
    public final byte kind;
    public final CustomerEdit editor;

    public CustomerEditBackCallback(CustomerEdit editor, byte kind) {
        super(true);
        this.kind = kind;
        this.editor = editor;
    }

    @Override
    public final void handleOnBackPressed() {
        editor.confirmDiscard();
    }
}
