/*
 * Writes objects in ASN.1 DER form. Null is written as NULL, primitives encode themselves, and
 * convertibles are turned into a primitive first. Anything else goes to Logger2.raise. Every
 * throwable, including checked I/O exceptions from write, is rethrown as it is without being
 * declared or wrapped.
 */
package unnamed;

import java.io.OutputStream;

public final class DerOutputStream extends EncodingOutputStream {

    public DerOutputStream(OutputStream out) {
        super(out);
    }

    @Override
    public final void writeObject(Object obj) {
        try {
            if (obj == null) {
                // Encoded as an ASN.1 NULL: tag 0x05 with zero length
                write(5);
                write(0);
            } else if (obj instanceof Asn1Primitive) {
                ((Asn1Primitive) obj).encode(this);
            } else if (obj instanceof Asn1Convertible) {
                ((Asn1Convertible) obj).toPrimitive().encode(this);
            } else {
                Logger2.raise("object not ASN1Encodable");
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement only completes the control flow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
