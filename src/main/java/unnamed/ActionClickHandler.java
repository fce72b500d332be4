/*
 * A click listener that dismisses the SnackMessage it was built with. onClick does not read kind,
 * so every instance behaves the same.
 */
package unnamed;

import android.view.View;

/** Kind 1: a snackbar's CLOSE action dismisses it. */
public final class ActionClickHandler implements View.OnClickListener {
    public final SnackMessage snackMessage;
    public final byte kind;

    public ActionClickHandler(SnackMessage snackMessage, byte kind) {
        this.snackMessage = snackMessage;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        snackMessage.dismiss();
    }
}
