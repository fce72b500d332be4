/*
 * Represents an ASN.1 OCTET STRING that holds its bytes directly and encodes them with the
 * universal tag 4. getInstance and fromTagged turn generic or tagged objects into instances, and
 * implicitly tagged content that is not an octet string is read as a sequence whose elements form
 * a ConstructedOctetString. Equality and hashing compare the bytes, and toString prints "#"
 * followed by their hex.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

public class OctetStringValue extends Asn1PrimitiveBase implements OctetStringParser {
    /**
     * The array is stored as given, and getOctets returns the same array, so changes to it show in
     * equality, hashing and encoding.
     */
    public byte[] data;

    public OctetStringValue(byte[] string) {
        super();

        if (string == null) {
            Log2.throwNullPointer("string cannot be null");
            throw null;
        }

        this.data = string;
    }

    public static OctetStringValue fromTagged(TaggedObject tagged, boolean explicit) {
        try {
            Asn1Primitive Asn1Primitive = tagged.getObject();
            // Explicit tagging, or content that is already an octet string, goes through
            // getInstance; otherwise the content is treated as a constructed form.
            if (explicit || (Asn1Primitive instanceof OctetStringValue)) {
                return getInstance(Asn1Primitive);
            }
            Asn1Sequence o = Asn1Sequence.getInstance(Asn1Primitive);
            Vector elements = new Vector();
            Enumeration objects = o.getObjects();
            while (objects.hasMoreElements()) {
                elements.addElement(objects.nextElement());
            }
            return new ConstructedOctetString(elements);
        } catch (Throwable th) {
            // Rethrows the original throwable unchanged, checked or not.
            throw sneakyThrow(th);
        }
    }

    public static OctetStringValue getInstance(Object obj) {
        // null is returned as null rather than rejected.
        if (obj == null || (obj instanceof OctetStringValue)) {
            return (OctetStringValue) obj;
        }
        if (obj instanceof TaggedObject) {
            // Tagged objects are unwrapped repeatedly until untagged content is reached.
            return getInstance(((TaggedObject) obj).getObject());
        }
        ArgumentErrors.throwIllegalArgument("illegal object in getInstance: " + obj.getClass().getName());
        return null;
    }

    @Override
    public final InputStream asStream() {
        return new ByteArrayInputStream(this.data);
    }

    @Override
    public final Asn1Primitive toPrimitive() {
        return this;
    }

    @Override
    public void encode(Asn1Output out) throws IOException {
        out.writeEncoded(4, this.data);
    }

    @Override
    public final int hashCode() {
        // Hashes the content bytes, matching asn1Equals, which compares data.
        return PropertyBase.hashBytes(getOctets());
    }

    @Override
    public final boolean asn1Equals(Asn1Primitive other) {
        if (!(other instanceof OctetStringValue)) {
            return false;
        }
        return PropertyBase.bytesEqual(this.data, ((OctetStringValue) other).data);
    }

    public byte[] getOctets() {
        return this.data;
    }

    /**
     * Leaves data null, and the other methods dereference data.
     */
    public OctetStringValue() {
    }

    @Override
    public final String toString() {
        byte[] bytes = this.data;
        HexTranslator translator = HexCodec.encoder;
        // Hex-encodes the whole array from offset 0, and the bytes are turned into a String with
        // the platform default charset.
        byte[] encoded = HexCodec.encode(0, bytes.length, bytes);
        return "#" + new String(encoded);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
