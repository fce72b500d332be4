/*
 * Wraps a byte array as a FlatBytes value and answers size, single-byte reads, copying, writing,
 * input reading and slicing directly from that array. Non-empty slices are BoundedBytes views
 * sharing the same array. Equality with another PayloadValue compares the whole arrays, while
 * other buffer types are compared by region or by delegating to their own contentEquals.
 */
package unnamed;

import java.util.Arrays;

public final class PayloadValue extends FlatBytes {

    public final byte[] bytes;
    public PayloadValue(byte[] bytes) {
        // getClass() throws NullPointerException on a null array, rejecting it at construction.
        // The array is stored as given, without a copy.
        bytes.getClass();
        this.bytes = bytes;
    }

    @Override
    public final byte byteAt(int index) {
        return bytes[index];
    }

    @Override
    public final int hashRange(int offset, int iteration) {
        return ConfigIndicator.hash(offset, bytes, 0, iteration);
    }

    @Override
    public final int size() {
        return bytes.length;
    }

    @Override
    public final FlatBytes slice(int i, int i1) {
        byte[] bytes = this.bytes;
        // A zero-length result is the shared EMPTY instance; otherwise a view over the same array
        // starting at index i.
        int j = ByteBuffer2.checkRange(i, i1, bytes.length);
        return (j == 0) ? ByteBuffer2.EMPTY : new BoundedBytes(bytes, i, j);
    }

    @Override
    public final InputReader newInput() {
        byte[] bytes = this.bytes;
        return ArrayInputReader.create(0, bytes.length, bytes);
    }

    @Override
    public final void copyBytes(int size, byte[] buffer) {

        // Copies the first size bytes to the start of buffer. System.arraycopy throws
        // IndexOutOfBoundsException if size exceeds either array's length.
        System.arraycopy(bytes, 0, buffer, 0, size);
    }

    @Override
    public final void writeTo(ByteSink config) {

        byte[] bytes = this.bytes;
        config.write(bytes, 0, bytes.length);
    }

    @Override
    public final boolean contentEquals(ByteBuffer2 decisionTree) {
        if (!(decisionTree instanceof PayloadValue)) {
            if (!(decisionTree instanceof BoundedBytes)) {
                // Types other than PayloadValue and BoundedBytes are compared by calling their own
                // contentEquals with this value.
                return decisionTree.contentEquals(this);
            }
            BoundedBytes config = (BoundedBytes) decisionTree;
            int k = config.length;
            int length = bytes.length;
            if (length <= k) {
                if (length <= k) {
                    int m = length;
                    if ((decisionTree instanceof PayloadValue)) {
                        byte[] bytes2 = ((PayloadValue) decisionTree).bytes;
                        return ByteBuffer2.regionEquals(bytes, 0, 0, bytes2, m);
                    }
                    if ((decisionTree instanceof BoundedBytes)) {
                        byte[] bytes3 = config.bytes;
                        int n2 = config.offset;
                        return ByteBuffer2.regionEquals(bytes, 0, n2, bytes3, m);
                    }
                    return decisionTree.slice(0, m).equals(slice(0, m));
                }
                ErrorReporter.report(ArrayUtils.concat(length, "Ran off end of other: 0, ", ", ", k));
                return false;
            }
            ErrorReporter.reportLength(length);
            return false;
        }
        PayloadValue that = (PayloadValue) decisionTree;

        // Arrays.equals requires equal lengths and equal bytes at every index.
        return Arrays.equals(bytes, that.bytes);
    }
}
