package unnamed;

import android.content.DialogInterface;

/** Kind 6: "Later" on the rate prompt closes it; the launch count goes on. */
public final class LaterClickListener implements DialogInterface.OnClickListener {
    public final byte kind;

    public LaterClickListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
