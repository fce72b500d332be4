/*
 * Abstract raw Comparator base whose int constructor ignores its argument and delegates.
 */
package unnamed;

import java.util.Comparator;

public abstract class ComparatorBase implements Comparator {
    public ComparatorBase(int i) {
        this();
    }

    public ComparatorBase() {
    }
}
