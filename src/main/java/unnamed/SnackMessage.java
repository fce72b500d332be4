package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;

/** A material Snackbar under the name the screens use; setAction chains. */
public final class SnackMessage {
    public final Snackbar snackbar;
    /** The snackbar's own layout; its first child is the SnackbarContentLayout. */
    public final ViewGroup container;

    public SnackMessage(Snackbar snackbar) {
        this.snackbar = snackbar;
        this.container = (ViewGroup) snackbar.getView();
    }

    public static SnackMessage make(View view, CharSequence text, int duration) {
        return new SnackMessage(Snackbar.make(view, text, duration));
    }

    public final SnackMessage setAction(CharSequence text, View.OnClickListener listener) {
        snackbar.setAction(text, listener);
        return this;
    }

    public final void show() {
        snackbar.show();
    }

    public final void dismiss() {
        snackbar.dismiss();
    }
}
