package unnamed;

/** What the subscription rows' terms are made from: the app's package name. */
public final class InventoryContext {
    public final Object data;

    public InventoryContext(Object data) {
        this.data = data;
    }
}
