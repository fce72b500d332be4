package unnamed;

/** A screen that takes a place from the place search dialog. */
public interface CustomerCallbacks extends PlaceSearchListener {
}
