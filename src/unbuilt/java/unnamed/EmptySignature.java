/*
 * Provides one shared signature whose updateDigest adds no bytes, leaving any digest unchanged.
 */
package unnamed;

import java.security.MessageDigest;

public final class EmptySignature implements Signature {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override // unnamed.Signature
    public final void updateDigest(MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
