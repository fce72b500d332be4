/*
 * Reads and writes fields at raw offsets through Unsafe. Floats and doubles travel as their int
 * and long bit patterns; for example, 1.0f is stored as 0x3F800000. Booleans go through
 * UnsafeMemory helpers chosen by its bigEndian flag. The base class receives mode 4, and the
 * caller's byte is kept as variant.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccess extends UnsafeAccessorBase {
    public final byte variant;

    public UnsafeMemoryAccess(Unsafe uns, byte v) {
        super(uns, (byte) 4);
        this.variant = v;
    }

    @Override
    public final boolean getBoolean(Object object, long offset) {
        // The byte-order flag picks which UnsafeMemory helper locates the boolean's byte at this
        // offset.
        return UnsafeMemory.bigEndian ? UnsafeMemory.getBooleanBigEndian(object, offset) : UnsafeMemory.getBooleanLittleEndian(object, offset);
    }

    @Override
    public final void putBoolean(Object object, long offset, boolean value) {
        if (UnsafeMemory.bigEndian) {
            UnsafeMemory.putBooleanBigEndian(object, offset, value);
        } else {
            UnsafeMemory.putBooleanLittleEndian(object, offset, value);
        }
    }

    @Override
    public final float getFloat(Object object, long offset) {
        return Float.intBitsToFloat(this.unsafe.getInt(object, offset));
    }

    @Override
    public final void putFloat(Object object, long offset, float value) {
        // floatToIntBits folds every NaN to one canonical pattern, so NaN payloads do not survive
        // a write.
        this.unsafe.putInt(object, offset, Float.floatToIntBits(value));
    }

    @Override
    public final double getDouble(Object object, long offset) {
        return Double.longBitsToDouble(this.unsafe.getLong(object, offset));
    }

    @Override
    public final void putDouble(Object object, long offset, double value) {
        this.unsafe.putLong(object, offset, Double.doubleToLongBits(value));
    }
}
