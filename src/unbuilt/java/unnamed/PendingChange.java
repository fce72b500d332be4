/*
 * Buffers one pending range operation for a target and replays it on flush: state 1 calls
 * setRange, state 2 calls deleteRange, and state 3 inserts into the delegate's changes. State 0
 * means nothing is pending.
 */
package unnamed;

public final class PendingChange {
    public int count = -1;
    public byte state = 0;
    public int start = -1;
    public Object payload = null;
    public final DegreeListener2 target;

    public PendingChange(DegreeListener2 degreeListener2) {
        this.target = degreeListener2;
    }

    public final void flush() {
        if (this.state == 0) {
            return;
        }
        byte b = this.state;
        if (b != 1) {
            if (b != 2) {
                if (b == 3) {
                    ((DelegateHost) this.target.delegate).changes.insert(this.start, this.count, this.payload);
                }
            } else {
                this.target.deleteRange(this.start, this.count);
            }
        } else {
            this.target.setRange(this.start, this.count);
        }
        this.payload = null;
        this.state = 0;
    }

    public final void addChange(int i, int i2, Object obj) {
        int i3;
        int i4 = 0;
        // A new range merges into a pending insert when it touches or overlaps that range and
        // carries the same payload object. For example, start 5 with count 3 (ending at 8), plus
        // i=8 and i2=4 (ending at 12), becomes start 5 with count 7.
        if (this.state == 3 && i <= (i3 = this.start + this.count) && (i4 = i + i2) >= this.start && this.payload == obj) {
            this.start = Math.min(i, this.start);
            this.count = Math.max(i3, i4) - this.start;
            return;
        }
        // A change that cannot merge first flushes the pending one, so operations reach the target
        // in call order.
        flush();
        this.start = i;
        this.count = i2;
        this.payload = obj;
        this.state = (byte) 3;
    }

    public final void removeRange(int i, int i2) {
        // Flushing first makes any buffered change apply before this removal.
        flush();
        ((DelegateHost) this.target.delegate).changes.remove(i, i2);
    }
}
