/*
 * Immutable byte sequence that wraps an entire array from index 0. equalsByteString compares
 * directly with another literal, compares byte ranges against a BoundedByteSequence, and otherwise
 * asks the other sequence to compare itself with this one. substring shares the array through
 * BoundedByteSequence instead of copying it.
 */
package unnamed;

import java.util.Arrays;

public final class LiteralByteString extends ByteSequence {
    public final byte[] bytes;

    public LiteralByteString(final byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final int size() {
        return this.bytes.length;
    }

    @Override
    public final boolean equalsByteString(final ByteSequence obj) {
        final boolean isLiteral = obj instanceof LiteralByteString;
        final byte[] bytes = this.bytes;
        if (isLiteral) {
            return Arrays.equals(bytes, ((LiteralByteString) obj).bytes);
        }
        // A bounded sequence is compared from its own offset over this array's length.
        final boolean isBounded = obj instanceof BoundedByteSequence;
        if (isBounded) {
            final BoundedByteSequence bounded = (BoundedByteSequence) obj;
            final int otherLength = bounded.length;
            final int length = bytes.length;
            // If this array is longer than the bounded sequence, Operation.raiseLength is called
            // and false is returned if it returns.
            if (length <= otherLength) {
                if (length <= otherLength) {
                    if (isLiteral) {
                        return ByteSequence.rangeEquals(bytes, 0, 0, ((LiteralByteString) obj).bytes, length);
                    }
                    if (isBounded) {
                        final byte[] otherBytes = bounded.bytes;
                        return ByteSequence.rangeEquals(bytes, 0, bounded.offset, otherBytes, length);
                    }
                    return obj.substring(0, length).equals(this.substring(0, length));
                }
                Operation.raise(pk2.j(length, "Ran off end of other: 0, ", ", ", otherLength));
                return false;
            }
            Operation.raiseLength(length);
            return false;
        }
        // Other sequence types run the comparison from their side.
        return obj.equalsByteString(this);
    }

    @Override
    public final byte byteAt(final int index) {
        return this.bytes[index];
    }

    @Override
    public final int partialHash(final int hash, final int length) {
        // Continues the given hash over the first length bytes.
        return ByteHashing.computeHash(hash, this.bytes, 0, length);
    }

    @Override
    public final ByteSequence substring(final int start, final int end) {
        // An empty range yields the shared EMPTY instance; otherwise the result starts at index start.
        final int i = ByteSequence.checkRange(start, end, this.bytes.length);
        if (i == 0) {
            return ByteSequence.EMPTY;
        }
        // For example, start 2 and end 5 give length 3 and a view of bytes 2 to 4 of the same
        // array.
        return new BoundedByteSequence(this.bytes, start, i);
    }

    @Override
    public final void copyTo(final int count, final byte[] target) {
        // Copies the first count bytes into the start of target.
        System.arraycopy(this.bytes, 0, target, 0, count);
    }

    @Override
    public final void writeTo(final ByteOutput output) throws OutputException {
        final byte[] bytes = this.bytes;
        output.write(bytes, 0, bytes.length);
    }
}
