package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;

import bramevik.prophet.astrology.english.RasiTurnActivity2;

/**
 * One click listener for several screens; kind picks the action and the type target is cast to.
 * 4 and 5: OK on the phone-state snackbar of the Compatibility and Horoscope screens asks for the
 * permission (request code 1 on both); 8: the back button of MuhooDetailFragment closes it;
 * 11: the Rasi Turn PDF button (target RasiTurnActivity2).
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Object target;
    public final byte kind;

    public DismissClickListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4:
            case 5:
                PermissionUtils.requestPermissions((Activity) target, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
                break;
            case 8:
                ((MuhooDetailFragment) target).dismiss();
                break;
            case 11: {
                // The report is written on a new thread; RasiTurnExport hands the file to
                // ActionRunnable2 on the UI thread, which closes the progress dialog.
                RasiTurnActivity2 activity = (RasiTurnActivity2) target;
                ProgressDialog progressDialog = ProgressDialog.show(activity.activity, "", "Saving Rasi Turn ...\nPlease wait ...", true);
                new Thread(new RasiTurnExport(progressDialog, activity, "RasiTurn")).start();
                break;
            }
            default:
                break;
        }
    }
}
