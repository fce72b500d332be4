package unnamed;

/**
 * Takes the place chosen in the place search dialog, "Name,12:58N,77:35E,+05:30,TZ", for the
 * question (person) the dialog was opened with. Screens implement either name.
 */
public interface PlaceSearchListener {
    default void applyPlace(int question, String place) {
        onPlaceSelected(question, place);
    }

    default void onPlaceSelected(int question, String place) {
        applyPlace(question, place);
    }
}
