package unnamed;

import android.view.View;

/**
 * The buttons of the place search dialog: 0 clears the place field, 1 hands the entered place to
 * the screen and closes the dialog, 2 (back) and 3 (cancel) close it.
 */
public final class PlaceDialogClickHandler implements View.OnClickListener {
    public final PlaceSearchDialogFragment fragment;
    public final byte kind;

    public PlaceDialogClickHandler(PlaceSearchDialogFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.placeEditText.setText("");
                return;
            case 1:
                fragment.listener.applyPlace(fragment.mode, fragment.placeEditText.getText().toString());
                fragment.dismiss();
                return;
            default:
                fragment.dismiss();
        }
    }
}
