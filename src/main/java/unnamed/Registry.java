/*
 * Holds one static LinkedHashSet: entries stay unique and keep insertion order.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class Registry {
    public static final LinkedHashSet entries = new LinkedHashSet<>();
}
