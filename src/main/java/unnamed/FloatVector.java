/*
 * Float sequence whose logical length is size. The values array may be longer, but only its first
 * size slots take part in get, equality, hashing and printing.
 */
package unnamed;

public abstract class FloatVector {
    public float[] values;
    /**
     * Count of valid entries; slots of values at or beyond size are ignored everywhere.
     */
    public int size;

    public final float get(int index) {
        if (index >= 0 && index < this.size) {
            return this.values[index];
        }
        throw new IndexOutOfBoundsException(Strings2.startBuilder("Index ", index, " must be in 0..").append(this.size - 1).toString());
    }

    /**
     * Vectors with different sizes are unequal. Otherwise the loop walks range.first through
     * range.last inclusive and returns false at the first unequal pair; an empty range counts as
     * equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof FloatVector) {
            FloatVector floatVector = (FloatVector) other;
            int i = floatVector.size;
            int i2 = this.size;
            if (i == i2) {
                float[] fArr = this.values;
                float[] fArr2 = floatVector.values;
                IndexRange range = ArrayIterator.until(0, i2);
                int i3 = range.first;
                int i4 = range.last;
                if (i3 <= i4) {
                    for (; fArr[i3] == fArr2[i3]; i3++) {
                        if (i3 == i4) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        float[] fArr = this.values;
        int i = this.size;
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            // Each element's hash is multiplied by 31 and then summed, so the result ignores
            // order: [1.0, 2.0] and [2.0, 1.0] hash alike.
            i2 += Float.hashCode(fArr[i3]) * 31;
        }
        return i2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "[");
        float[] fArr = this.values;
        int i = this.size;
        int i2 = 0;
        while (true) {
            if (i2 >= i) {
                sb.append((CharSequence) "]");
                break;
            }
            float f = fArr[i2];
            if (i2 == -1) {
                sb.append((CharSequence) "...");
                break;
            }
            if (i2 != 0) {
                sb.append((CharSequence) ", ");
            }
            sb.append(f);
            i2++;
        }
        String sb2 = sb.toString();
        KotlinSupport.checkExpressionNotNull(sb2, "StringBuilder().apply(builderAction).toString()");
        return sb2;
    }
}
