// Stand-in for Cloud Firestore: the holder of a result iterator's underlying iterator.
package unnamed;

import java.util.Iterator;

public final class IteratorHolder {
    public final Iterator iterator;

    public IteratorHolder(Iterator iterator) {
        this.iterator = iterator;
    }
}
