/*
 * Builder that appends non-null items to an array buffer and builds a fixed list from it.
 */
package unnamed;

import java.util.Objects;

public class ImmutableListBuilder extends ObjectArrayBuilder {
    public ImmutableListBuilder(int i) {
        super(i);
    }

    public ImmutableListBuilder appendItem(Object e) {
        // getClass throws NullPointerException for a null item.
        e.getClass();
        add(e);
        return this;
    }

    public ImmutableListBuilder appendAll(ImmutableListBuilder other) {
        addAll(other.contents, other.size);
        return this;
    }

    public FixedList build() {
        int i = this.size;
        // Empty and single-item builds return the shared empty list or a singleton. Larger builds
        // pass the buffer to fromArray, then take size from the result and set forceCopy.
        if (i == 0) {
            return ArrayFixedList.EMPTY;
        }
        Object[] objArr = this.contents;
        if (i == 1) {
            Object obj = objArr[0];
            Objects.requireNonNull(obj);
            SingletonFixedList single = new SingletonFixedList(obj);
            return single;
        }
        FixedList list = FixedList.fromArray(objArr, i);
        this.size = list.size();
        this.forceCopy = true;
        return list;
    }
}
