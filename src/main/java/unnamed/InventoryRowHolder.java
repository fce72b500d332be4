package unnamed;

import android.view.View;

/** A row of the subscription list: a header or a product, with its binding. */
public final class InventoryRowHolder extends ViewHolderBase {
    public final InventoryHeaderBinding header;
    public final InventoryItemBinding item;

    public InventoryRowHolder(View itemView, InventoryHeaderBinding header, InventoryItemBinding item) {
        super(itemView);
        this.header = header;
        this.item = item;
    }
}
