/*
 * Accessibility delegate for a RecyclerView that returns a DelegateVariant built in mode 7 as its
 * item delegate.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewAccessibility extends ListAccessibilityDelegate {
    /**
     * Field initializers run after super(recyclerView) returns, so this captures the base delegate
     * as the superclass set it.
     */
    public final AccessibilityDelegateBase savedDelegate = baseDelegate;
    public final DelegateVariant itemDelegate;
    public final RecyclerView recyclerView;

    public RecyclerViewAccessibility(RecyclerView recyclerView) {
        super(recyclerView);
        this.itemDelegate = new DelegateVariant(this, (byte) 7);
        this.recyclerView = recyclerView;
    }

    @Override
    public final AccessibilityHelper getItemDelegate() {
        return this.itemDelegate;
    }
}
