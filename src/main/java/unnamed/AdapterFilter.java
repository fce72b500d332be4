/*
 * performFiltering builds a new list of matches from a copy of allItems, and publishResults swaps
 * those matches into the adapter's items and redraws. kind picks both the casts and the searched
 * text, so it has to match the adapter passed in or the casts fail.
 */
package unnamed;

import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import bramevik.prophet.astrology.english.cloud.Astrologer;
import bramevik.prophet.astrology.english.cloud.Customer;
import bramevik.prophet.astrology.english.cloud.Message;

/**
 * The search filter of a list: 0 messages (text or sender), 1 astrologers (name), 2 customers
 * (name). The adapter's items list is rewritten in place from its unfiltered allItems, because
 * the screens index that same list by row position.
 */
public final class AdapterFilter extends Filter {
    public final byte kind;
    public final RecyclerView.Adapter adapter;

    public AdapterFilter(RecyclerView.Adapter adapter, byte kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    private List items() {
        switch (kind) {
            case 0:
                return ((MessageAdapter) adapter).items;
            case 1:
                return ((AstrologerAdapter) adapter).items;
            default:
                // Any kind other than 0 or 1 is treated as the customer list.
                return ((CustomerAdapter) adapter).items;
        }
    }

    private List allItems() {
        switch (kind) {
            case 0:
                return ((MessageAdapter) adapter).allItems;
            case 1:
                return ((AstrologerAdapter) adapter).allItems;
            default:
                return ((CustomerAdapter) adapter).allItems;
        }
    }

    private String searchText(Object item) {
        String text;
        switch (kind) {
            case 0:
                text = ((Message) item).getMessageText() + " " + ((Message) item).getPublisherName();
                break;
            case 1:
                text = ((Astrologer) item).getName();
                break;
            default:
                text = ((Customer) item).getName();
        }
        // A missing name becomes empty, so it matches only the empty query. Both sides are
        // lower-cased with the root locale, so case is ignored the same way on every device.
        return text == null ? "" : text.toLowerCase(Locale.ROOT);
    }

    @Override
    protected final FilterResults performFiltering(CharSequence query) {
        // Example: the query " Ra " becomes "ra", which matches a name "Ravi" once it is
        // lower-cased to "ravi". A null or blank query keeps every item.
        String wanted = query == null ? "" : query.toString().trim().toLowerCase(Locale.ROOT);
        ArrayList matches = new ArrayList();
        // Iterating over a copy keeps the loop off the live list, since Filter runs this method on
        // a worker thread.
        for (Object item : new ArrayList(allItems())) {
            if (wanted.isEmpty() || searchText(item).contains(wanted)) matches.add(item);
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    protected final void publishResults(CharSequence query, FilterResults results) {
        List items = items();
        items.clear();
        items.addAll((List) results.values);
        // A full refresh, because the new match list can differ from the old one anywhere.
        adapter.notifyDataSetChanged();
    }
}
