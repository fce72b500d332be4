/*
 * Mutable pair of float coordinates; the int constructor ignores its argument.
 */
package unnamed;

public final class FloatPoint {
   public float x;
   public float y;

   public FloatPoint(float x, float y) {
      this.x = x;
      this.y = y;
   }

   public FloatPoint() {
   }

   public FloatPoint(int unused) {
   }
}
