/*
 * Lists a menu's non-action items while hiding the currently expanded item, which is found by
 * identity. Example: items [A, B, C, D] with C expanded give selectedIndex 2 and count 3, and
 * position 2 maps to D. Each read calls flagActionItems first so nonActionItems is current.
 * notifyDataSetChanged recomputes the hidden index before views are rebound.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import bramevik.prophet.astrology.english.R;

public final class MenuListAdapter extends BaseAdapter {
    public final ListMenuHost host;

    /**
     * -1 means nothing is hidden; it is recomputed in the constructor and on every
     * notifyDataSetChanged.
     */
    public int selectedIndex = -1;

    public MenuListAdapter(ListMenuHost host0) {
        this.host = host0;
        this.updateSelectedIndex();
    }

    public final void updateSelectedIndex() {
        MenuModel menu = this.host.menu;
        MenuEntry expandedItem = menu.expandedItem;
        if (expandedItem != null) {
            menu.flagActionItems();
            ArrayList items = menu.nonActionItems;
            int count = items.size();
            for (int i = 0; i < count; i++) {
                if ((MenuEntry) items.get(i) == expandedItem) {
                    this.selectedIndex = i;
                    return;
                }
            }
        }
        this.selectedIndex = -1;
    }

    @Override
    public final MenuEntry getItem(int position) {
        MenuModel menu = this.host.menu;
        menu.flagActionItems();
        ArrayList items = menu.nonActionItems;
        // Positions at or past the hidden item shift up by one to skip it.
        if (this.selectedIndex >= 0 && position >= this.selectedIndex) {
            position++;
        }
        return (MenuEntry) items.get(position);
    }

    @Override
    public final int getCount() {
        MenuModel menu = this.host.menu;
        menu.flagActionItems();
        int count = menu.nonActionItems.size();
        if (this.selectedIndex < 0) {
            return count;
        }
        return count - 1;
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled views are reused; the inflated layout must produce a MenuEntryView for the
            // cast below.
            convertView = this.host.inflater.inflate(R.layout.abc_list_menu_item_layout, parent, false);
        }
        MenuEntryView itemView = (MenuEntryView) convertView;
        itemView.initialize(getItem(position));
        return convertView;
    }

    @Override
    public final void notifyDataSetChanged() {
        updateSelectedIndex();
        super.notifyDataSetChanged();
    }
}
