/*
 * Wraps a single DelegateSource fixed at construction.
 */
package unnamed;

public final class DelegateHolder {
    public final DelegateSource source;

    public DelegateHolder(DelegateSource source) {
        this.source = source;
    }
}
