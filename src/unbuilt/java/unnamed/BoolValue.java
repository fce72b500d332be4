/*
 * Wraps a single boolean as a ValueType, so it can be compared, hashed and ordered alongside other
 * value types. Ordering first compares type ids, then puts false before true.
 */
package unnamed;

import java.util.Arrays;

public final class BoolValue extends ValueType {

    public final boolean value;

    public BoolValue(boolean value) {
        this.value = value;
    }

    @Override
    public final int getTypeId() {
        return typeIdFor((byte) -32);
    }

    @Override
    public final int hashCode() {
        // The hash combines the fixed type id with the flag, so equal values always hash alike.
        return Arrays.hashCode(new Object[]{Integer.valueOf(typeIdFor((byte) -32)), Boolean.valueOf(this.value)});
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (BoolValue.class != obj.getClass()) {
            return false;
        }
        return this.value == ((BoolValue) obj).value;
    }

    @Override
    public final String toString() {
        return Boolean.toString(this.value);
    }

    @Override
    public final int compareTo(Object obj) {
        // A non-ValueType argument throws ClassCastException here.
        ValueType valueType = (ValueType) obj;
        int compareTo = valueType.getTypeId();
        int typeIdFor = typeIdFor((byte) -32);
        if (typeIdFor != compareTo) {
            return typeIdFor - valueType.getTypeId();
        }
        // Maps false to 20 and true to 21 and subtracts; e.g. false against true gives 20 - 21 =
        // -1.
        return (true != this.value ? 20 : 21) - (((BoolValue) valueType).value ? 21 : 20);
    }

}
