package unnamed;

import android.content.DialogInterface;

/** A dialog button that only closes its dialog (Cancel, No, OK, Later). */
public class DialogDismissListener implements DialogInterface.OnClickListener {
    public final byte kind;

    public DialogDismissListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
