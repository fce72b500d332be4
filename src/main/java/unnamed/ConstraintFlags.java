/*
 * Checks two values against two bounds, using a bit mask of allowed outcomes. The mask holds four
 * 3-bit groups at bits 0, 4, 8 and 12, for the pairs valueX/lowerX, valueX/lowerY, valueY/lowerX
 * and valueY/lowerY. Within a group, bit 1 allows greater, 2 allows equal and 4 allows less. A
 * group with no bits set is skipped, and matches fails at the first group whose computed outcome
 * bit is absent.
 */
package unnamed;

public final class ConstraintFlags {
    public int flags;
    public int lowerX;
    public int lowerY;
    public int valueX;
    public int valueY;

    public final boolean matches() {
        int flagsTemp = 0;
        // Example: with flags 3 and both valueX and lowerX at 5, the outcome is 2. Since 3 & 2 is
        // nonzero and the other groups are empty, the result is true. With valueX at 4 the outcome
        // is 4, 3 & 4 is 0, and the result is false.
        if ((flags & 7) != 0) {
            flagsTemp = 4;
            if (valueX > lowerX) {
                flagsTemp = 1;
            } else if (valueX == lowerX) {
                flagsTemp = 2;
            }

            if ((flags & flagsTemp) == 0) return false;
        }

        if ((flags & 0b1110000) != 0) {
            flagsTemp = 4;
            if (valueX > lowerY) {
                flagsTemp = 1;
            } else if (valueX == lowerY) {
                flagsTemp = 2;
            }

            if ((flags & (flagsTemp << 4)) == 0) return false;
        }
        if ((flags & 0b11100000000) != 0) {
            flagsTemp = 4;
            if (valueY > lowerX) {
                flagsTemp = 1;
            } else if (valueY == lowerX) {
                flagsTemp = 2;
            }
            if ((flags & (flagsTemp << 8)) == 0) return false;
        }
        if ((flags & 0b111000000000000) != 0) {
            flagsTemp = 4;
            if (valueY > lowerY) {
                flagsTemp = 1;
            } else if (valueY == lowerY) {
                flagsTemp = 2;
            }

            // The last group returns its test directly, because no further checks follow it.
            return (flags & (flagsTemp << 12)) != 0;
        }
        return true;
    }
}
