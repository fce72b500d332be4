/*
 * A list node that holds its value and its links, and keeps its current NodeState atomically in
 * the inherited reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ListNode extends AtomicReference {
    public final Object value;
    public ListNode next;
    public ListNode previous;

    public ListNode(Object value, NodeState initialState) {
        super(initialState);
        this.value = value;
    }

    public final Object currentState() {
        return ((NodeState) get()).value;
    }
}
