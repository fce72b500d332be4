package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

/** The keyboard's action key in the place field works as the Select button. */
public final class PlaceEditorActionHandler implements TextView.OnEditorActionListener {
    public final PlaceSearchDialogFragment fragment;

    public PlaceEditorActionHandler(PlaceSearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return fragment.selectButton.performClick();
    }
}
