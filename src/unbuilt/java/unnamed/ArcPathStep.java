/*
 * Path step that appends an elliptical arc, given by its bounding oval and by angles set on the
 * fields, while a matrix is in effect.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcPathStep extends PathStep {
   /**
    * Shared by all instances and overwritten on every call.
    */
   public static final RectF TEMP_OVAL = new RectF();
   public float startAngle;
   public float sweepAngle;
   public final float left;
   public final float top;
   public final float right;
   public final float bottom;

   public ArcPathStep(float left, float top, float right, float bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   @Override
   public final void transformPath(Matrix matrix, Path path) {
      Matrix inverse = this.matrixHolder;
      // The path is moved back into untransformed space so that the oval coordinates are read as
      // given, and it is transformed forward again after the arc is added.
      matrix.invert(inverse);
      path.transform(inverse);
      RectF oval = TEMP_OVAL;
      oval.set(this.left, this.top, this.right, this.bottom);
      // With forceMoveTo false, a line joins the current point to the start of the arc.
      path.arcTo(oval, this.startAngle, this.sweepAngle, false);
      path.transform(matrix);
   }
}
