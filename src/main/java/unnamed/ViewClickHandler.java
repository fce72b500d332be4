package unnamed;

import android.view.View;

/** The Google button of the place search dialog: opens the place picker for request 1. */
public final class ViewClickHandler implements View.OnClickListener {
    public final PlaceSearchDialogFragment fragment;
    public final View view;
    public final byte kind;

    public ViewClickHandler(PlaceSearchDialogFragment fragment, View view, byte kind) {
        this.fragment = fragment;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View clicked) {
        fragment.startActivityForResult(PlacePicker.createIntent(fragment.requireActivity()), 1);
    }
}
