/*
 * Holds one public static set that keeps insertion order.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class SharedRegistry {
	public static final LinkedHashSet REGISTRY = new LinkedHashSet();
}
