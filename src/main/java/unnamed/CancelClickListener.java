package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * A dialog's Cancel button (kinds 1, 2: CustomerDataList backup/restore confirmations; kind 3:
 * "No" to the Ephemeris "time now?" question), or the Cancel button of a wheel date picker, which
 * lets its callback close the picker.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener, View.OnClickListener {
    public final byte kind;
    public final Dialog picker;
    public final DateSelectListener callback;

    public CancelClickListener(byte kind) {
        this.kind = kind;
        this.picker = null;
        this.callback = null;
    }

    public CancelClickListener(Dialog picker, DateSelectListener callback, byte kind) {
        this.kind = kind;
        this.picker = picker;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        callback.dismissDialog(picker);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
