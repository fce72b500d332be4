package unnamed;

import android.app.AlertDialog;

/**
 * The place chosen in the place picker, for the place search dialog (kind 20): it goes into the
 * place field, ready for Select, and the user may keep it in the local places list.
 */
public final class ResultCallbackHandler implements PlacePickedListener {
    public final PlaceSearchDialogFragment fragment;
    public final byte kind;

    public ResultCallbackHandler(PlaceSearchDialogFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onPlacePicked(EventHolder place) {
        String[] zone = place.timeZoneInfo();
        // SaveLocationClickListener reads the coordinates from here, in millionths of a degree.
        fragment.selectedLatitude = (int) Math.round(place.latitude * 1000000);
        fragment.selectedLongitude = (int) Math.round(place.longitude * 1000000);
        fragment.placeEditText.setText(PlaceResultListener.placeText(place));
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle("Save place")
                .setMessage("Add " + place.getName() + " to the local places list?")
                .setPositiveButton("Save", new SaveLocationClickListener(fragment, place, zone))
                .setNegativeButton("No", null)
                .show();
    }
}
