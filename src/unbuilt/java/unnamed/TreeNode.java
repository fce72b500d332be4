/*
 * Tree node holding a value, a mutable count and child entries that a LinkedHashMap keeps in
 * insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class TreeNode {
    public final Object value;
    public final LinkedHashMap children = new LinkedHashMap();
    public int count;

    public TreeNode(NodeOwner owner, Object value, int count) {
        this.value = value;
        this.count = count;
    }
}
