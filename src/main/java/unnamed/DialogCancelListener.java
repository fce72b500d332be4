package unnamed;

import android.content.DialogInterface;

/** The Cancel button of a report form: closes the form without writing a report. */
public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final byte kind;

    public DialogCancelListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
