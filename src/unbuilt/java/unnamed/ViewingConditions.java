/*
 * Builds one default set of viewing-condition parameters at class load from ColorMath's white
 * point, cone matrix and background luminance. The static block derives the values in order, each
 * step feeding the next, and passes them to the constructor, which only stores them in final
 * fields.
 */
package unnamed;

public final class ViewingConditions {
  public static final ViewingConditions DEFAULT;
  public final float backgroundRatio;
  public final float achromaticResponse;
  public final float brightnessInduction;
  public final float chromaticBrightnessInduction;
  public final float surroundFactor;
  public final float chromaticInductionFactor;
  public final float[] discountFactors;
  public final float luminanceAdaptation;
  public final float luminanceAdaptationRoot;
  public final float baseExponent;

  static {
    float[] whitePoint = ColorMath.WHITE_POINT;
    // ColorMath.backgroundY() scaled by a fixed factor gives the adapting luminance used by the
    // degree and fl steps.
    float adaptingLuminance = (float) (ColorMath.backgroundY() * 63.66197723675813 / 100.0);
    float[][] matrix = ColorMath.CONE_MATRIX;
    float whiteX = whitePoint[0];
    float whiteY = whitePoint[1];
    float whiteZ = whitePoint[2];
    // White point in cone response space.
    float rW = matrix[0][0] * whiteX + matrix[0][1] * whiteY + matrix[0][2] * whiteZ;
    float gW = matrix[1][0] * whiteX + matrix[1][1] * whiteY + matrix[1][2] * whiteZ;
    float bW = matrix[2][0] * whiteX + matrix[2][1] * whiteY + matrix[2][2] * whiteZ;
    // Degree of adaptation, clamped to [0, 1].
    float degree =
        (1.0f - (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f) * 0.2777778f) * 1.0f;
    double degreeValue = degree;
    if (degreeValue > 1.0) {
      degree = 1.0f;
    } else if (degreeValue < 0.0) {
      degree = 0.0f;
    }
    // Each factor is degree times 100 over the white's channel response, plus 1 minus degree: at
    // degree 1 it is 100/rW, at degree 0 it is 1.
    float[] discountFactors = {
      100.0f / rW * degree + 1.0f - degree,
      100.0f / gW * degree + 1.0f - degree,
      100.0f / bW * degree + 1.0f - degree
    };
    float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
    float k4 = k * k * k * k;
    float k4F = 1.0f - k4;
    // fl blends a cube-root term and the adapting luminance itself, weighted by k4, which shrinks
    // as luminance grows.
    float fl = 0.1f * k4F * k4F * (float) Math.cbrt(adaptingLuminance * 5.0) + k4 * adaptingLuminance;
    // n is the background Y relative to the white's Y; z and nbb below both come from it.
    float n = ColorMath.backgroundY() / whitePoint[1];
    double nValue = n;
    float z = (float) Math.sqrt(nValue) + 1.48f;
    float nbb = 0.725f / (float) Math.pow(nValue, 0.2);
    // Each adapted white channel is raised to 0.42 and then compressed by 400x/(x+27.13), which
    // stays below 400 for positive x.
    float[] rgbC = {
      (float) Math.pow(discountFactors[0] * fl * rW / 100.0, 0.42),
      (float) Math.pow(discountFactors[1] * fl * gW / 100.0, 0.42),
      (float) Math.pow(discountFactors[2] * fl * bW / 100.0, 0.42)
    };
    float[] rgbA = {
      rgbC[0] * 400.0f / (rgbC[0] + 27.13f),
      rgbC[1] * 400.0f / (rgbC[1] + 27.13f),
      400.0f * rgbC[2] / (rgbC[2] + 27.13f)
    };
    // Weights 2, 1 and 0.05 on the compressed channels, scaled by nbb.
    float aw = (rgbA[0] * 2.0f + rgbA[1] + rgbA[2] * 0.05f) * nbb;
    // Argument order matters: n goes to backgroundRatio, nbb fills both induction fields, fixed
    // 0.69 and 1.0 fill surroundFactor and chromaticInductionFactor, fl and its fourth root fill
    // the luminance fields, and z becomes baseExponent.
    DEFAULT =
        new ViewingConditions(
            n, aw, nbb, nbb, 0.69f, 1.0f, discountFactors, fl, (float) Math.pow(fl, 0.25), z);
  }

  public ViewingConditions(
      float backgroundRatio,
      float achromaticResponse,
      float brightnessInduction,
      float chromaticBrightnessInduction,
      float surroundFactor,
      float chromaticInductionFactor,
      float[] discountFactors,
      float luminanceAdaptation,
      float luminanceAdaptationRoot,
      float baseExponent) {
    this.backgroundRatio = backgroundRatio;
    this.achromaticResponse = achromaticResponse;
    this.brightnessInduction = brightnessInduction;
    this.chromaticBrightnessInduction = chromaticBrightnessInduction;
    this.surroundFactor = surroundFactor;
    this.chromaticInductionFactor = chromaticInductionFactor;
    // The array is stored as given, not copied, so later changes through the caller's reference
    // show here.
    this.discountFactors = discountFactors;
    this.luminanceAdaptation = luminanceAdaptation;
    this.luminanceAdaptationRoot = luminanceAdaptationRoot;
    this.baseExponent = baseExponent;
  }
}
