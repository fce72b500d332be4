package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView.Adapter under the name the app's list adapters extend. */
public abstract class ListAdapterBase extends RecyclerView.Adapter<ViewHolderBase> {
}
