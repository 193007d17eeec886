package unnamed;

/**
 * Math helpers for capacity computation.
 *
 * <p>All arithmetic is performed in signed `Int`. Values may wrap on overflow; callers are
 * responsible for ensuring inputs stay within expected bounds.
 */
public abstract class CapacityMath {

  public static final long[] WORDS = {-9187201950435737345L, -1L};

  static {
    new ScatterHashMap(0);
  }

  /**
   * Computes a capacity floor(cap * (7 / 8)) to shrink growth.
   *
   * <p>
   *
   * <ul>
   *   <li>For `cap = 7` returns exactly 6.
   *   <li>Uses integer arithmetic: cap - cap / 8 (which is cap * 7/8 with integer division).
   * </ul>
   */
  public static final int shrinkCapacity(int i) {
    // 7 is special-cased because 7 - 7/8 would stay 7; otherwise 16 gives 14 and 8 gives 7.
    return i == 7 ? 6 : i - (i / 8);
  }

  /**
   * Computes a grown capacity as 2 * cap + 1, using signed arithmetic.
   *
   * <p>
   *
   * <ul>
   *   <li>From 0 -> 6, 6 -> 13, 13 -> 27, ...
   *   <li>Signed, so extreme values may wrap.
   * </ul>
   */
  public static final int growCapacity(int i) {
    // Zero grows to 6 rather than 1 so an empty table gets a usable capacity.
    return i == 0 ? 6 : (i * 2) + 1;
  }

  /**
   * Computes a bitmask with all bits set up to and including the most significant set bit of n.
   *
   * <p>Semantics:
   *
   * <ul>
   *   <li>highestBitMask(0) == 0
   *   <li>highestBitMask(1) == 0b0001
   *   <li>highestBitMask(4) == 0b0111
   *   <li>highestBitMask(20) == 0b11111
   * </ul>
   *
   * <p>Negative inputs return 0.
   */
  public static final int highestBitMask(int i) {
    // Example: 20 has 27 leading zeros, and -1 >>> 27 leaves the low 5 bits set, giving 31.
    return i > 0 ? -1 >>> Integer.numberOfLeadingZeros(i) : 0;
  }

  /**
   * Expands a capacity value for adaptive growth.
   *
   * <p>
   *
   * <ul>
   *   <li>Special case: expandCapacity(7) == 8.
   * </ul>
   */
  public static final int expandCapacity(int i) {
    return i == 7 ? 8 : CapacityUtils.clamp(i, 1, 7, i);
  }
}
