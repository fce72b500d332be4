/*
 * Keeps a clear button in step with a text field: after every edit the button is shown when the
 * field holds any text and hidden when it is empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/** The place field of the place search dialog: its clear button shows only while there is text. */
public final class TextChangeHandler implements TextWatcher {
    public final PlaceSearchDialogFragment fragment;
    public final View clearButton;
    public final byte kind;

    public TextChangeHandler(PlaceSearchDialogFragment fragment, View clearButton, byte kind) {
        this.fragment = fragment;
        this.clearButton = clearButton;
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
        // INVISIBLE, unlike GONE, keeps the button's layout space, so the views around it keep
        // their positions when it hides.
        clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
