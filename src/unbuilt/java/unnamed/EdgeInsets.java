/*
 * Value type for four edge offsets with field-by-field equality. create returns the shared NONE
 * for all-zero values, and max, min and fromInsets all go through create. toInsets converts back
 * to the platform type.
 */
package unnamed;

import android.graphics.Insets;

/**
 * Immutable insets for the left, top, right and bottom edges.
 */
public final class EdgeInsets {
    public static final EdgeInsets NONE = new EdgeInsets(0, 0, 0, 0);

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && getClass() == o.getClass()) {
            EdgeInsets insets = (EdgeInsets) o;

            return bottom == insets.bottom
                    && left == insets.left
                    && right == insets.right
                    && top == insets.top;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier fold in left, top, right, bottom order. For example, (1,2,3,4)
        // gives 1, then 33, then 1026, then 31810.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }

    @Override
    public final String toString() {
        return "Insets{" +
                "left=" + left +
                ", top=" + top +
                ", right=" + right +
                ", bottom=" + bottom +
                '}';
    }

    /**
     * Takes each edge separately. For example, max of (1,5,0,2) and (3,1,0,4) is (3,5,0,4).
     */
    public static EdgeInsets max(EdgeInsets insets1, EdgeInsets insets2) {
        return EdgeInsets.create(
                Math.max(insets1.left, insets2.left),
                Math.max(insets1.top, insets2.top),
                Math.max(insets1.right, insets2.right),
                Math.max(insets1.bottom, insets2.bottom)
        );
    }

    public static EdgeInsets min(EdgeInsets insets1, EdgeInsets insets2) {
        return create(
                Math.min(insets1.left, insets2.left),
                Math.min(insets1.top, insets2.top),
                Math.min(insets1.right, insets2.right),
                Math.min(insets1.bottom, insets2.bottom)
        );
    }

    public static EdgeInsets create(int left, int top, int right, int bottom) {
        // Callers get the shared NONE for all-zero values, but equals still compares by fields, so
        // identity does not matter.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return NONE;
        }
        return new EdgeInsets(left, top, right, bottom);
    }

    public static EdgeInsets fromInsets(Insets insets) {
        return create(insets.left, insets.top, insets.right, insets.bottom);
    }

    public final Insets toInsets() {
        return InsetsFactory.of(left, top, right, bottom);
    }
}
