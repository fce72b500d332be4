/*
 * SentinelValue holding a fixed int: merge ignores both operands and returns this instance, and
 * getValue returns the int.
 */
package unnamed;

public final class IntSentinel extends SentinelValue {
    public final int value;

    public IntSentinel(int value) {
        this.value = value;
    }

    @Override
    public final SentinelValue merge(MergeOperand first, MergeOperand second) {
        return this;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
