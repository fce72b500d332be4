package unnamed;

import androidx.appcompat.app.AlertDialog;

/** A shown or showable dialog of the app. */
public class PopupDialog {
    public final AlertDialog dialog;

    public PopupDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public final void show() {
        dialog.show();
    }

    public final void dismiss() {
        dialog.dismiss();
    }
}
