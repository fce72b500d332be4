package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** The RecyclerView item animator of the app's lists. */
public final class ListItemAnimator extends DefaultItemAnimator {
}
