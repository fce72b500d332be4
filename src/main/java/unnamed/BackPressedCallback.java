/*
 * A Back handler whose callback finishes MainMenu. It is built enabled, so it takes Back as soon
 * as it is registered, and kind is not read.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import bramevik.prophet.astrology.english.MainMenu;

/** Kind 2: Back on the main menu closes it. */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final MainMenu activity;
    public final byte kind;

    public BackPressedCallback(MainMenu activity, byte kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        activity.finish();
    }
}
