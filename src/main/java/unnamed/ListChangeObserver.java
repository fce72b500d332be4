package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import bramevik.prophet.astrology.english.cloud.CustomerListView;

/** Keeps the customer list's subtitle count in step with the rows shown. */
public final class ListChangeObserver extends RecyclerView.AdapterDataObserver {
    public final byte kind;
    public final CustomerListView view;

    public ListChangeObserver(CustomerListView view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onChanged() {
        view.updateSubtitle();
    }
}
