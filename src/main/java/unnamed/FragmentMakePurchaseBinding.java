/*
 * Holds the view of the purchase screen's offer list, looked up once in the constructor; there is
 * nothing else to bind.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bramevik.prophet.astrology.english.R;

/** The binding of layout fragment_make_purchase: the list of subscription offers. */
public final class FragmentMakePurchaseBinding extends DataBinding {
    public final RecyclerView inventoryList;

    public FragmentMakePurchaseBinding(View root) {
        super(root);
        inventoryList = root.findViewById(R.id.inventory_list);
    }

    @Override
    public final void applyBindings() {
        // With no expressions to bind, applying bindings only clears the dirty flags.
        dirtyFlags = 0;
    }
}
