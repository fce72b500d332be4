// Stand-in for Google Places: the callback that gets the place chosen in the place search.
package unnamed;

public interface PlacePickedListener {
    void onPlacePicked(EventHolder place);
}
