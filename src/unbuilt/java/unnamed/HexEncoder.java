/*
 * Encodes bytes as two characters each from a 16-character alphabet, looking both digits up in a
 * table built once in the constructor.
 */
package unnamed;

import java.io.IOException;

public final class HexEncoder extends AlphabetEncoding {
    public final char[] hexDigits;
    public HexEncoder(EncodingAlphabet alphabet) {
        super(alphabet, null);
        this.hexDigits = new char[512];
        char[] digits = alphabet.chars;
        // The alphabet must hold exactly 16 characters, otherwise construction fails.
        if (digits.length != 16) {
            Log2.throwIllegalArgument();

            throw null;
        }

        // Entries 0..255 hold each byte's high digit, entries 256..511 its low digit.
        for (int i = 0; i < 256; i++) {
            char[] hexDigits = this.hexDigits;
            hexDigits[i] = digits[i >>> 4];
            // For byte 0xA7 (167), entry 167 holds digits[10] and entry 423 holds digits[7].
            hexDigits[i | 0x100] = digits[i & 0xF];
        }
    }

    @Override
    public final void encodeTo(StringBuilder builder, byte[] bytes, int length)
            throws IOException {
        // length must lie within 0..bytes.length; only the first length bytes are encoded.
        IndexChecks.checkPositionIndexes(0, length, bytes.length);
        char[] hexDigits = this.hexDigits;

        for (int i = 0; i < length; i++) {
            // Masking maps negative bytes onto 0..255, so -1 reads table entries 255 and 511.
            int octet = bytes[i] & 0xFF;
            builder.append(hexDigits[octet]);
            builder.append(hexDigits[octet | 0x100]);
        }
    }
}
