/*
 * Primitive string value compared and hashed by its content and written through writeTo as one
 * byte per character. value must be set before writeTo, hashCode or matches is called.
 */
package unnamed;

import java.io.IOException;

public final class StringValue
    extends PrimitiveBase
    implements StringContent
{
    public String value;

    @Override
    public final String getValue()
    {
        return value;
    }

    @Override
    public final void writeTo(Asn1Output cOut)
            throws IOException {
        char[] chars = value.toCharArray();
        byte[] bytes = new byte[chars.length];

        for (int i = 0; i != chars.length; i++) {
            // Only the low 8 bits of each char are kept. For example, 'A' (0x41) stays 0x41, while
            // U+20AC becomes 0xAC.
            bytes[i] = (byte) chars[i];
        }

        // The bytes are written under tag 19.
        cOut.writeEncoded(19, bytes);
    }

    @Override
    public final int hashCode()
    {
        return value.hashCode();
    }

    @Override
    public final boolean matches(Asn1Primitive other) {
        // Equal content is not enough; the other primitive must also be a StringValue.
        if (!(other instanceof StringValue)) {
            return false;
        }

        StringValue s = (StringValue) other;

        return value.equals(s.value);
    }

    @Override
    public final String toString()
    {
        return value;
    }
}
