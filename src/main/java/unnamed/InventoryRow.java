package unnamed;

/** An entry of the subscription list: a product id, or a header "title - subtitle". */
public final class InventoryRow {
    public final boolean isProduct;
    public final CharSequence label;

    public InventoryRow(boolean isProduct, CharSequence label) {
        this.isProduct = isProduct;
        this.label = label;
    }
}
