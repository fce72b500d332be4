package unnamed;

import android.content.DialogInterface;

import bramevik.prophet.astrology.english.CompatibilityActivity2;

/**
 * Dialog buttons of the Compatibility screen. Kind 0 Register: back to the main menu, where
 * registering is offered; kind 1 OK: closes the dialog; kind 2 Subscribe: the subscription offers.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final CompatibilityActivity2 activity;
    public final byte kind;

    public DialogClickListener(CompatibilityActivity2 activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 2:
                activity.showDialog();
                return;
            default:
                dialog.dismiss();
        }
    }
}
