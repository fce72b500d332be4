/*
 * Growable list of raw wire-format fields kept as parallel tag and value arrays, each tag packing
 * a field number above a three-bit wire type. Fields are added only while mutable, sized once and
 * cached, written in order through a WireWriter, and compared or hashed over the first count
 * entries. Each value must match its wire type: Long for 0 and 1, ByteSequence for 2, a nested ix2
 * for 3, Integer for 5; type 4 or any other is rejected.
 */
package unnamed;

import java.util.Arrays;

public final class ix2 {

    /**
     * Shared empty, immutable instance.
     */
    public static final ix2 DEFAULT_INSTANCE = new ix2(0, new int[0], new Object[0], false);
    private static final int MIN_CAPACITY = 8;
    public int count;
    public int[] tags;
    public Object[] values;
    public boolean mutable;
    /**
     * -1 means not yet computed; getSerializedSize stores its sum here and returns it on later
     * calls.
     */
    public int memoizedSize;

    public ix2(int count, int[] tags, Object[] values, boolean mutable) {
        this.memoizedSize = -1;
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public void ensureCapacity(int minCapacity) {
        if (minCapacity > this.tags.length) {

            // New capacity is the largest of 1.5 times count, the requested minimum and 8; e.g.
            // count 8 with 8 slots and minCapacity 9 grows to 12.
            int capacity = count + (count / 2);

            if (capacity < minCapacity) {
                capacity = minCapacity;
            }
            if (capacity < MIN_CAPACITY) {
                capacity = MIN_CAPACITY;
            }

            this.tags = Arrays.copyOf(tags, capacity);
            this.values = Arrays.copyOf(values, capacity);
        }
    }


    public int getSerializedSize() {
        int result;
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        }
        int i = 0;
        int result2 = 0;
        // result holds the sum for fields before index i and result2 the sum including it; the
        // loop exits with result as the total.
        while (true) {
            result = result2;
            if (i >= this.count) {
                break;
            }
            int tag = this.tags[i];
            // E.g. tag 26 splits into field number 3 and wire type 2.
            int fieldNumber = tag >>> 3;
            switch (tag & 7) {
                case 0:
                    long value = ((Long) this.values[i]).longValue();
                    int result3 = WireWriter.tagSize(fieldNumber);
                    result2 = result3 + WireWriter.varint64Size(value) + result;
                    break;
                case 1:
                    ((Long) this.values[i]).longValue();
                    result2 = WireWriter.tagSize(fieldNumber) + 8 + result;
                    break;
                case 2:
                    ByteSequence value2 = (ByteSequence) this.values[i];
                    result2 = WireWriter.bytesFieldSize(fieldNumber, value2) + result;
                    break;
                case 3:
                    // A group is framed by a start and an end tag, so the tag size counts twice,
                    // plus the nested set's own size.
                    result2 = (WireWriter.tagSize(fieldNumber) * 2) + ((ix2) this.values[i]).getSerializedSize() + result;
                    break;
                case 4:
                default:
                    throw new IllegalStateException(WireErrors.invalidWireType());
                case 5:
                    ((Integer) this.values[i]).intValue();
                    result2 = WireWriter.tagSize(fieldNumber) + 4 + result;
                    break;
            }
            i++;
        }
        this.memoizedSize = result;
        return result;
    }


    public void addField(int tag, Object value) {
        // Immutable sets such as DEFAULT_INSTANCE report through Log2 and leave their fields
        // unchanged.
        if (!this.mutable) {
            Log2.reportImmutable();
            return;
        }

        ensureCapacity(this.count + 1);

        this.tags[this.count] = tag;
        this.values[this.count] = value;
        this.count++;
    }


    public void writeTo(PlaceSelectListener Ns) {
        // The listener's output must be a WireWriter, or this cast throws a ClassCastException.
        WireWriter writer = (WireWriter) Ns.output;
        if (this.count != 0) {
            for (int i = 0; i < this.count; i++) {
                int tag = this.tags[i];
                Object value = this.values[i];
                int fieldNumber = tag >>> 3;
                switch (tag & 7) {
                    case 0:
                        long longValue = ((Long) value).longValue();
                        writer.writeUInt64(fieldNumber, longValue);
                        break;
                    case 1:
                        long longValue2 = ((Long) value).longValue();
                        writer.writeFixed64(fieldNumber, longValue2);
                        break;
                    case 2:
                        ByteSequence byteString = (ByteSequence) value;
                        writer.writeBytes(fieldNumber, byteString);
                        break;
                    case 3:
                        // The group opens with a type 3 tag, writes the nested fields recursively
                        // to the same listener, then closes with a type 4 tag.
                        writer.writeTag(fieldNumber, 3);
                        ((ix2) value).writeTo(Ns);
                        writer.writeTag(fieldNumber, 4);
                        break;
                    case 4:
                    default:
                        // An invalid wire type goes to Tracer.rethrow and writing stops, so later
                        // fields are not written.
                        Tracer.rethrow(WireErrors.invalidWireType());
                        return;
                    case 5:
                        writer.writeFixed32(fieldNumber, ((Integer) value).intValue());
                        break;
                }
            }
            return;
        }
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (!(object instanceof ix2)) {
            return false;
        }
        ix2 unknownFieldSet = (ix2) object;
        // Only the first count entries are compared, so spare capacity never affects equality;
        // values are compared with equals in order and must be non-null.
        if (this.count != unknownFieldSet.count) {
            return false;
        }
        int[] tags = this.tags;
        int[] otherTags = unknownFieldSet.tags;
        int n = this.count;
        for (int i = 0; i < n; i++) {
            if (tags[i] != otherTags[i]) {
                return false;
            }
        }
        Object[] objects = this.values;
        Object[] otherObjects = unknownFieldSet.values;
        int count = this.count;
        for (int j = 0; j < count; j++) {
            if (!objects[j].equals(otherObjects[j])) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        int count = this.count;
        // Mixes count, a polynomial hash of the first count tags and one of the first count
        // values, so equal sets give equal hashes.
        int hash = (527 + count) * 31;
        int[] tags = this.tags;
        int tagsHash = 17;
        for (int i = 0; i < count; i++) {
            tagsHash = tagsHash * 31 + tags[i];
        }
        int hash2 = (hash + tagsHash) * 31;
        Object[] values = this.values;
        int valuesHash = 17;
        for (int i = 0; i < count; i++) {
            valuesHash = valuesHash * 31 + values[i].hashCode();
        }
        return hash2 + valuesHash;
    }

    public static ix2 newMutableInstance() {
        // Starts mutable with 8 empty slots, so the first eight addField calls need no growth.
        return new ix2(0, new int[MIN_CAPACITY], new Object[MIN_CAPACITY], true);
    }

}
