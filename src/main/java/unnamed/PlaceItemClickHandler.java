/*
 * When a suggestion is tapped, hides the soft keyboard of the place search field; the tapped item
 * itself is not read.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

/** A place picked from the suggestions: the keyboard closes so that the Select button shows. */
public final class PlaceItemClickHandler implements AdapterView.OnItemClickListener {
    public final PlaceSearchDialogFragment fragment;

    public PlaceItemClickHandler(PlaceSearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getSystemService can return null, hence the check. The keyboard is hidden through the
        // field's window token, with no flags.
        InputMethodManager imm = (InputMethodManager) fragment.placeEditText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(fragment.placeEditText.getWindowToken(), 0);
        }
    }
}
