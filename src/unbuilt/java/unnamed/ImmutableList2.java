/*
 * Wraps an ImmutableList and exposes it as an item set ordered by RangeOrdering. Shared instances
 * cover an empty list and the single all-values range.
 */
package unnamed;

import java.io.Serializable;

public final class ImmutableList2 extends AbstractContainer implements Serializable {
    public static final ImmutableList2 EMPTY;
    public static final ImmutableList2 SINGLETON;
    /**
     * Because this field is transient, default Java serialization does not write the contents.
     */
    public final transient ImmutableList contents;

    static {
        ImmutableListIterator iterator = ImmutableList.EMPTY_ITERATOR;
        EMPTY = new ImmutableList2(ArrayImmutableList.EMPTY);
        SINGLETON = new ImmutableList2(ImmutableList.of(ValueRange.ALL));
    }

    public ImmutableList2(ImmutableList immutableList) {
        super(0);
        this.contents = immutableList;
    }

    // Sorted set view of the contents, or the shared empty set when there are none.
    @Override
    public final ImmutableItemSet asList() {
        ImmutableList immutableList = this.contents;
        if (immutableList.isEmpty()) {
            int limit = ImmutableItemSet.TABLE_LIMIT;
            return RegularItemSet.EMPTY;
        }
        Object emptySet = SortedItemSet.NATURAL_EMPTY;
        ValueRange all = ValueRange.ALL;
        RangeOrdering ordering = RangeOrdering.INSTANCE;
        // Each call builds a new SortedItemSet over the same list; only the empty case returns a
        // shared instance.
        return new SortedItemSet(immutableList, ordering);
    }
}
