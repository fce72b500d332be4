package unnamed;

import android.content.DialogInterface;

import bramevik.prophet.astrology.english.MainMenu;

/** Kind 2: SUBSCRIBE in the main menu's Register dialog opens the subscription dialog. */
public final class DialogButtonHandler implements DialogInterface.OnClickListener {
    public final MainMenu activity;
    public final byte kind;

    public DialogButtonHandler(MainMenu activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.showRateDialog();
    }
}
