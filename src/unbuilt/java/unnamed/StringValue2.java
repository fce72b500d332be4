/*
 * Holds a Java string and writes its UTF-16 code units through DerOutput.writeEncoded; getText,
 * toString, hashCode and equality all use the text field, so a null text makes writeTo and
 * hashCode throw.
 */
package unnamed;

import java.io.IOException;

/**
 * String value encoded under tag 30, two big-endian bytes per char.
 */
public final class StringValue2
        extends PrimitiveValue
        implements TextValue
{
    public String text;

    @Override
    public final String getText()
    {
        return text;
    }

    @Override
    public final void writeTo(DerOutput out) throws IOException
    {
        char[] textChar = text.toCharArray();
        // Empty text gives an empty byte array, so only the tag and an empty body are written.
        byte[] charBytes = new byte[2*textChar.length];

        for (int i = 0; i != textChar.length; i++)
        {
            // 'é' (U+00E9) becomes 0x00, 0xE9; characters above U+FFFF arrive as surrogate pairs
            // and are written as two separate units.
            charBytes[2*i] = (byte)(textChar[i] >> 8);
            charBytes[2*i+1] = (byte)textChar[i];
        }

        out.writeEncoded(30, charBytes);
    }

    @Override
    public final int hashCode()
    {
        return this.text.hashCode();
    }

    @Override
    public final boolean isEqualTo(Asn1Primitive o)
    {
        // instanceof also returns false for null, so null is never equal.
        if (!(o instanceof StringValue2))
        {
            return false;
        }

        StringValue2 s = (StringValue2)o;

        return this.text.equals(s.text);
    }

    @Override
    public final String toString()
    {
        return this.getText();
    }
}
