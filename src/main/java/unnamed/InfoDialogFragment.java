package unnamed;

import android.app.Dialog;

/** The subscription dialog of the chart screens. */
public final class InfoDialogFragment extends RateDialogFragment {
    public final boolean isShowing() {
        Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }
}
