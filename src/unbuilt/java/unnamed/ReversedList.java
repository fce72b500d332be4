/*
 * Reversed view of another ImmutableList that copies nothing: view index i reads source index
 * size-1-i. Size, contains and isPartialView pass straight through, index searches and sublists
 * map positions through the same mirror, and reverse() hands back the source.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ReversedList extends ImmutableList {
    public final transient ImmutableList source;

    public ReversedList(ImmutableList forward) {
        this.source = forward;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.source.contains(obj);
    }

    @Override
    public final boolean isPartialView() {
        return this.source.isPartialView();
    }

    @Override
    public final Object get(int index) {
        // The index is checked against the source size before mirroring; unchecked, -1 would map
        // to source index size.
        Preconditions.checkElementIndex(index, this.source.size());
        return this.source.get((this.source.size() - 1) - index);
    }

    @Override
    public final int indexOf(Object o) {
        // The first match in the view is the last in the source: source [a, b, a] gives
        // lastIndexOf(a) = 2, so the view index is 3-1-2 = 0.
        int forwardIndex = this.source.lastIndexOf(o);
        if (forwardIndex >= 0) {
            return (this.source.size() - 1) - forwardIndex;
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object o) {
        // The last match in the view is the first in the source: for [a, b, a], source index 0
        // becomes view index 2.
        int forwardIndex = this.source.indexOf(o);
        if (forwardIndex >= 0) {
            return (this.source.size() - 1) - forwardIndex;
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final ImmutableList reverse() {
        // Reversing twice returns the original list instead of wrapping it again.
        return this.source;
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, this.source.size());
        // View range [from, to) is source range [size-to, size-from) reversed; size 5, from 1, to
        // 3 takes source [2, 4), giving elements 3, 2, which are view positions 1 and 2.
        return this.source.subList(this.source.size() - toIndex, this.source.size() - fromIndex).reverse();
    }

    @Override
    public final int size() {
        return this.source.size();
    }
}
