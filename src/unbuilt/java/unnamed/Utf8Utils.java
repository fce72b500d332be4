package unnamed;

public abstract class Utf8Utils {
    public static final ox0 implementation;

    static {
        ox0 processor;
        if (!tx2.e || !tx2.d || t5.a()) {
            processor = new py2((byte)0);
        } else {
            processor = new py2((byte)1);
        }
        implementation = processor;
    }

    /**
     Compute UTF-8 encoded byte length of a string
    @param text UTF-16 encoded string
     @return Length in bytes
     @throws sy2 If string contains unpaired surrogate chars
     */
        public static int encodedLength(String text) {
        int length = text.length();
        // Skip the leading ASCII run
        int index;
        for (index = 0; index < length && text.charAt(index) < 128; ++index) {

        }
        int result = length;
        for (; index < length; ++index) {
            char c = text.charAt(index);
            // One or two bytes; adds one extra byte above 0x7F
            if (c < 2048) {
                result += 127 - c >>> 31;
                continue;
            }
            result += encodedLengthGeneral(text, index);
            break;
        }
        // A result below the char count means the int length overflowed
        if (result < length) {
            us2.h((long) result + 4294967296L);
            return 0;
        } else {
            return result;
        }
    }

    private static int encodedLengthGeneral(String text, int start) {
        int length = text.length();
        int extra = 0;
        while (start < length) {
            char c = text.charAt(start);
            // One or two bytes
            if (c < 2048) {
                extra += 127 - c >>> 31;
            } else {
                // Two extra bytes
                extra += 2;
                if (55296 <= c && c <= 57343) {
                    // Detect and skip valid surrogate pairs
                    if (Character.codePointAt(text, start) < 65536) {
                        throw new sy2(start, length);
                    }
                    ++start;
                }
            }
            ++start;
        }
        return extra;
    }
}
