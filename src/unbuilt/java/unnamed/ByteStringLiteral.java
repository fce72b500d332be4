/*
 * Serializable vz0 that keeps a non-null byte array by reference.
 */
package unnamed;

import java.io.Serializable;

public final class ByteStringLiteral extends vz0 implements Serializable {
    public final byte[] bytes;

    public ByteStringLiteral(byte[] bytes) {
        super(0);
        // Fails fast with NullPointerException on null.
        bytes.getClass();
        this.bytes = bytes;
    }

}
