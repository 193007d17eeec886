/*
 * Holds twelve immutable settings for zoom and viewport decisions: frame-history counts, overlap
 * and coverage ratios, confidence bounds, timing intervals in milliseconds, and zoom-in and
 * zoom-out thresholds. builder() returns an AutoZoomOptionsBuilder that is pre-filled with values
 * and carries a mask marking every option as set; the caller adjusts fields and then calls
 * build(). DEFAULT is built once in the static initializer from such a builder, with
 * useConfidenceScore turned off. equals, hashCode and toString cover all twelve fields in
 * declaration order.
 */
package unnamed;

/** The options to control zoom/viewport calculations. */
public final class AutoZoomOptions {
  /**
   * The default options to control zoom/viewport calculations. Defaults:
   *
   * <ul>
   *   <li>recentFramesToCheck: 10
   *   <li>recentFramesContainingPredictedArea: 5
   *   <li>recentFramesIou: 0.25
   *   <li>maxCoverage: 0.8
   *   <li>useConfidenceScore: false
   *   <li>lowerConfidenceScore: 0.5
   *   <li>higherConfidenceScore: 0.8
   *   <li>zoomIntervalInMillis: 1500
   *   <li>resetIntervalInMillis: 3000
   *   <li>enableZoomThreshold: true
   *   <li>zoomInThreshold: 0.1
   *   <li>zoomOutThreshold: 0.05
   * </ul>
   */
  public static final AutoZoomOptions DEFAULT;

  /**
   * Every field is final and assigned only in the constructor, so an instance never changes once
   * built and can be shared, as DEFAULT is.
   */
  public final int recentFramesToCheck;
  public final int recentFramesContainingPredictedArea;
  public final float recentFramesIou;
  public final float maxCoverage;
  public final boolean useConfidenceScore;
  public final float lowerConfidenceScore;
  public final float higherConfidenceScore;
  public final long zoomIntervalInMillis;
  public final long resetIntervalInMillis;
  public final boolean enableZoomThreshold;
  public final float zoomInThreshold;
  public final float zoomOutThreshold;

  static {
    builder().build();
    AutoZoomOptionsBuilder builder = builder();
    // This is the only difference between DEFAULT and plain builder() output: builder() sets
    // useConfidenceScore to true, while DEFAULT uses false, matching the documented list.
    builder.useConfidenceScore = false;
    // 0x10 already lies inside the 0xFFF mask that builder() set, so this OR leaves setFields
    // unchanged; it only raises the bit alongside the override above.
    builder.setFields |= 0x10;
    DEFAULT = builder.build();
  }

  /**
   * Copies each argument into its field without range checks, so for example a maxCoverage above 1
   * or a negative interval is stored as given; the parameter recentFramesIOU fills the field
   * recentFramesIou.
   */
  public AutoZoomOptions(
      int recentFramesToCheck,
      int recentFramesContainingPredictedArea,
      float recentFramesIOU,
      float maxCoverage,
      boolean useConfidenceScore,
      float lowerConfidenceScore,
      float higherConfidenceScore,
      long zoomIntervalInMillis,
      long resetIntervalInMillis,
      boolean enableZoomThreshold,
      float zoomInThreshold,
      float zoomOutThreshold) {
    this.recentFramesToCheck = recentFramesToCheck;
    this.recentFramesContainingPredictedArea = recentFramesContainingPredictedArea;
    this.recentFramesIou = recentFramesIOU;
    this.maxCoverage = maxCoverage;
    this.useConfidenceScore = useConfidenceScore;
    this.lowerConfidenceScore = lowerConfidenceScore;
    this.higherConfidenceScore = higherConfidenceScore;
    this.zoomIntervalInMillis = zoomIntervalInMillis;
    this.resetIntervalInMillis = resetIntervalInMillis;
    this.enableZoomThreshold = enableZoomThreshold;
    this.zoomInThreshold = zoomInThreshold;
    this.zoomOutThreshold = zoomOutThreshold;
  }

  /**
   * Creates a new builder on every call, so changing its fields never affects DEFAULT or builders
   * handed to other callers.
   */
  public static AutoZoomOptionsBuilder builder() {
    AutoZoomOptionsBuilder builder = new AutoZoomOptionsBuilder();
    builder.recentFramesToCheck = 10;
    builder.recentFramesContainingPredictedArea = 5;
    builder.recentFramesIou = 0.25f;
    builder.maxCoverage = 0.8f;
    builder.useConfidenceScore = true;
    builder.lowerConfidenceScore = 0.5f;
    builder.higherConfidenceScore = 0.8f;
    builder.zoomIntervalInMillis = 1500L;
    builder.resetIntervalInMillis = 3000L;
    builder.enableZoomThreshold = true;
    builder.zoomInThreshold = 0.1f;
    builder.zoomOutThreshold = 0.05f;
    // Marks all twelve options as set.
    builder.setFields = (short) (builder.setFields | 0xFFF);
    return builder;
  }

  /**
   * Floats are compared by bit pattern via floatToIntBits, so two NaN values count as equal while
   * 0.0f and -0.0f do not; this keeps equals consistent with hashCode.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof AutoZoomOptions) {
      AutoZoomOptions other = (AutoZoomOptions) obj;
      return this.recentFramesToCheck == other.recentFramesToCheck
          && this.recentFramesContainingPredictedArea == other.recentFramesContainingPredictedArea
          && Float.floatToIntBits(this.recentFramesIou)
              == Float.floatToIntBits(other.recentFramesIou)
          && Float.floatToIntBits(this.maxCoverage) == Float.floatToIntBits(other.maxCoverage)
          && this.useConfidenceScore == other.useConfidenceScore
          && Float.floatToIntBits(this.lowerConfidenceScore)
              == Float.floatToIntBits(other.lowerConfidenceScore)
          && Float.floatToIntBits(this.higherConfidenceScore)
              == Float.floatToIntBits(other.higherConfidenceScore)
          && this.zoomIntervalInMillis == other.zoomIntervalInMillis
          && this.resetIntervalInMillis == other.resetIntervalInMillis
          && this.enableZoomThreshold == other.enableZoomThreshold
          && Float.floatToIntBits(this.zoomInThreshold)
              == Float.floatToIntBits(other.zoomInThreshold)
          && Float.floatToIntBits(this.zoomOutThreshold)
              == Float.floatToIntBits(other.zoomOutThreshold);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
    // the field's int form, so swapping two field values usually changes the hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.recentFramesToCheck;
    h$ *= 1000003;
    h$ ^= this.recentFramesContainingPredictedArea;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(this.recentFramesIou);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(this.maxCoverage);
    h$ *= 1000003;
    // Booleans contribute 1231 or 1237, the same values Boolean.hashCode uses.
    h$ ^= this.useConfidenceScore ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(this.lowerConfidenceScore);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(this.higherConfidenceScore);
    h$ *= 1000003;
    // The cast keeps only the low 32 bits of the long, so intervals that differ only above bit 31
    // hash alike; equals still tells them apart.
    h$ ^= (int) this.zoomIntervalInMillis;
    h$ *= 1000003;
    h$ ^= (int) this.resetIntervalInMillis;
    h$ *= 1000003;
    h$ ^= this.enableZoomThreshold ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(this.zoomInThreshold);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(this.zoomOutThreshold);
    return h$;
  }

  @Override
  public String toString() {
    // Lists all twelve fields as name=value pairs in declaration order.
    return "AutoZoomOptions{"
        + "recentFramesToCheck="
        + recentFramesToCheck
        + ", "
        + "recentFramesContainingPredictedArea="
        + recentFramesContainingPredictedArea
        + ", "
        + "recentFramesIou="
        + recentFramesIou
        + ", "
        + "maxCoverage="
        + maxCoverage
        + ", "
        + "useConfidenceScore="
        + useConfidenceScore
        + ", "
        + "lowerConfidenceScore="
        + lowerConfidenceScore
        + ", "
        + "higherConfidenceScore="
        + higherConfidenceScore
        + ", "
        + "zoomIntervalInMillis="
        + zoomIntervalInMillis
        + ", "
        + "resetIntervalInMillis="
        + resetIntervalInMillis
        + ", "
        + "enableZoomThreshold="
        + enableZoomThreshold
        + ", "
        + "zoomInThreshold="
        + zoomInThreshold
        + ", "
        + "zoomOutThreshold="
        + zoomOutThreshold
        + "}";
  }
}
