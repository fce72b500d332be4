/*
 * Wraps an appcompat AlertDialog.Builder: the button setters pass straight through and return this
 * for chaining. Title, message and view are collected in params and applied only when create runs,
 * which wraps the built dialog in a SpinnerAlertDialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** appcompat's AlertDialog.Builder under the name the screens use; params go in at create(). */
public final class DialogBuilder {
    public final AlertDialog.Builder builder;
    /**
     * Fill these fields before create or show; a null field is skipped, so nothing is set for it.
     */
    public final DialogListener params = new DialogListener();

    public DialogBuilder(Context context) {
        this.builder = new AlertDialog.Builder(context);
    }

    public final DialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public final DialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /**
     * Each call builds a new dialog from the same builder, so two calls give two separate dialogs.
     */
    public final SpinnerAlertDialog create() {
        if (params.title != null) builder.setTitle(params.title);
        if (params.message != null) builder.setMessage(params.message);
        if (params.view != null) builder.setView(params.view);
        return new SpinnerAlertDialog(builder.create());
    }

    /**
     * create runs first, so params must already be set when show is called.
     */
    public final SpinnerAlertDialog show() {
        SpinnerAlertDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
