/*
 * Passes the whole text of a name field to its consumer after each edit. The two earlier callbacks
 * do nothing, so the consumer sees only the text as it stands once the edit is done.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.function.Consumer;

/** Hands each edit of a name field to its consumer. */
public final class NameTextWatcher implements TextWatcher {
    public final ChartFragment fragment;
    public final Consumer onChange;
    public final byte kind;

    public NameTextWatcher(ChartFragment fragment, Consumer onChange, byte kind) {
        this.fragment = fragment;
        this.onChange = onChange;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // toString gives the consumer a String copy rather than the live Editable, which keeps
        // changing as the user types.
        onChange.accept(s.toString());
    }
}
