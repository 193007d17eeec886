/*
 * Computes the factor that scales one size to another under a ScaleMode.
 */
package unnamed;

public abstract class ScaleCalculator {
    /**
     * Takes the ratios i3 / i and i4 / i2. A zero i or i2 gives Infinity or NaN through double
     * division, not an exception.
     */
    public static final double computeScale(int i, int i2, int i3, int i4, ScaleMode scale) {
        double d = (double) i3;
        double d2 = (double) i4;
        double d3 = d / ((double) i);
        double d4 = d2 / ((double) i2);
        int ordinal = scale.ordinal();
        // Ordinal 0 takes the larger ratio and ordinal 1 the smaller: for 100 by 200 into 300 by
        // 300, the ratios are 3.0 and 1.5.
        if (ordinal == 0) {
            return Math.max(d3, d4);
        }
        if (ordinal == 1) {
            return Math.min(d3, d4);
        }
        throw new UnmatchedVariantException();
    }
}
