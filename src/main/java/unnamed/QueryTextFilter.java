package unnamed;

import androidx.appcompat.widget.SearchView;

/** A search box listener that filters a list on each change of the query text. */
public interface QueryTextFilter extends SearchView.OnQueryTextListener {
    void applyFilter(String text);

    @Override
    default boolean onQueryTextChange(String newText) {
        applyFilter(newText);
        return true;
    }

    @Override
    default boolean onQueryTextSubmit(String query) {
        return false;
    }
}
