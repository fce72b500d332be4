/*
 * Holds pan and zoom limits for a view transform and clamps an Android Matrix to them. clampMatrix
 * reads scale and translation out of the matrix, limits them by the scale range, a rectangle's
 * size and overscroll margins, then writes them back. applyMatrix runs that clamp against the
 * stored bounds on a copy held in the matrix field, optionally invalidates the view, then copies
 * the result back into the caller's matrix. The edge checks compare bounds against a coordinate
 * with a one-unit or two-decimal tolerance.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;

public final class MatrixZoomState {
    public final Matrix matrix = new Matrix();
    public final RectF bounds = new RectF();
    public float translateY = 0.0F;
    public float translateX = 0.0F;
    public float minScale = 1.0F;
    public float maxScale = Float.MAX_VALUE;
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float offsetX = 0.0F;
    public float overscrollX = 0.0F;
    public float overscrollY = 0.0F;
    public final Matrix tempMatrix = new Matrix();
    /**
     * Scratch buffer for Matrix.getValues, overwritten on each clampMatrix call; indices 0 and 4
     * are X and Y scale, 2 and 5 are X and Y translation.
     */
    public final float[] matrixValues = new float[9];

    public final boolean isAtLeftEdge(float n) {
        // True while the left edge is at most one unit past n, e.g. left 10.5 with n 10.
        return this.bounds.left <= n + 1;
    }

    public final boolean isAtRightEdge(float n) {
        // n is truncated to two decimals first: n 99.999 becomes 99.99, so right must be at least
        // 98.99.
        return this.bounds.right >= ((int) (n * 100.0f)) / 100.0f - 1.0f;
    }

    public final boolean isInVerticalBounds(float n) {
        return this.bounds.top <= n && this.bounds.bottom >= ((int) (n * 100.0f)) / 100.0f;
    }

    // Clamps scale and translation of the matrix to the allowed range for the given rect
    public final void clampMatrix(final Matrix matrix, final RectF rectF) {
        matrix.getValues(this.matrixValues);
        float translateX = this.matrixValues[2];
        float scaleX = this.matrixValues[0];
        float translateY = this.matrixValues[5];
        float scaleY = this.matrixValues[4];
        this.scaleX = Math.min(Math.max(this.minScale, scaleX), this.maxScale);
        // Only X scale uses minScale and maxScale; Y scale just has a floor of 1.
        this.scaleY = Math.min(Math.max(1, scaleY), Float.MAX_VALUE);
        float width  = rectF.width();
        float height = rectF.height();
        // X translation stays within [-width*(scaleX-1) - overscrollX, overscrollX]; width 100,
        // scaleX 2 and no overscroll give [-100, 0], so 30 becomes 0 and -150 becomes -100.
        this.offsetX = Math.min(Math.max(translateX, -width * (this.scaleX - 1) - this.overscrollX), this.overscrollX);
        // Y uses the mirrored range [-overscrollY, height*(scaleY-1) + overscrollY]; height 100
        // and scaleY 2 give [0, 100].
        translateY = Math.max(Math.min(translateY, height * (this.scaleY - 1) + this.overscrollY), -this.overscrollY);
        this.matrixValues[2] = this.offsetX;
        this.matrixValues[0] = this.scaleX;
        this.matrixValues[5] = translateY;
        this.matrixValues[4] = this.scaleY;
        matrix.setValues(this.matrixValues);
    }

    public final void applyMatrix(final Matrix matrix, final InvalidatingView invalidatingView, final boolean invalidate) {
        // The clamped result also stays in the matrix field after this call.
        final Matrix tempMatrix = this.matrix;
        tempMatrix.set(matrix);
        this.clampMatrix(tempMatrix, this.bounds);
        if (invalidate) {
            invalidatingView.invalidate();
        }
        matrix.set(tempMatrix);
    }
}
