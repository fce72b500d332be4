package unnamed;

import androidx.appcompat.app.AlertDialog;

/** The dialog a DialogBuilder creates. */
public final class SpinnerAlertDialog extends PopupDialog {
    public SpinnerAlertDialog(AlertDialog dialog) {
        super(dialog);
    }
}
