/*
 * A list of primitive floats backed by an array that may be longer than size; only the first size
 * entries are live. Boxed List methods unbox and work on the same array, and mutating calls check
 * ensureMutable first. Single inserts grow the array through ProtoEncoderBuilder.grownCapacity,
 * while appending another FloatArrayList grows it to the exact combined size. equals and hashCode
 * compare bit patterns, but indexOf and contains use numeric ==.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class FloatArrayList extends MutableListBase implements RandomAccess, PrimitiveFloatList, NonBoxingCollection {
    /**
     * A shared empty list, built with a zero-length array and the flag false, the opposite of what
     * mutableCopyWithCapacity passes for its copies.
     */
    public static final FloatArrayList EMPTY = new FloatArrayList(new float[0], 0, false);
    /**
     * Capacity; slots from index size onward hold no list elements.
     */
    public float[] data;
    public int size;

    public FloatArrayList(float[] fArr, int i, boolean z) {
        super(z);
        this.data = fArr;
        this.size = i;
    }

    @Override
    public final void add(int i, Object obj) {
        float floatValue = ((Float) obj).floatValue();
        ensureMutable();
        // Inserting at index size is allowed and appends.
        if (i < 0 || i > this.size) {
            throw new IndexOutOfBoundsException(Messages.concat("Index:", i, ", Size:", this.size));
        }
        float[] fArr = this.data;
        int i2 = this.size;
        if (i2 < fArr.length) {
            // With spare room the tail shifts one slot right: for [a, b, c] and i = 1, b and c
            // move to slots 2 and 3, freeing slot 1.
            System.arraycopy(fArr, i, fArr, i + 1, i2 - i);
        } else {
            // When full, the head and tail are copied into the new array around a gap at i, so no
            // second shift is needed.
            float[] fArr2 = new float[ProtoEncoderBuilder.grownCapacity(i2, 3, 2, 1)];
            System.arraycopy(fArr, 0, fArr2, 0, i);
            System.arraycopy(this.data, i, fArr2, i + 1, this.size - i);
            this.data = fArr2;
        }
        this.data[i] = floatValue;
        this.size++;
        this.modCount++;
    }

    @Override
    public final boolean add(Object obj) {
        addFloat(((Float) obj).floatValue());
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = ProtoInternal.charset;
        // Forces a NullPointerException for a null collection before any work.
        collection.getClass();
        // Only another FloatArrayList gets the bulk array copy; any other collection goes through
        // the inherited path.
        if (!(collection instanceof FloatArrayList)) {
            return super.addAll(collection);
        }
        FloatArrayList floatArrayList = (FloatArrayList) collection;
        int i = floatArrayList.size;
        if (i == 0) {
            // Appending an empty list changes nothing and leaves modCount untouched.
            return false;
        }
        int i2 = this.size;
        // The subtraction form avoids int overflow: with size near Integer.MAX_VALUE, size + i
        // could wrap negative, so the sum is formed only once it is known to fit.
        if (Integer.MAX_VALUE - i2 >= i) {
            int i3 = i2 + i;
            float[] fArr = this.data;
            if (i3 > fArr.length) {
                // Grows to exactly the combined size, leaving no spare room for later adds.
                this.data = Arrays.copyOf(fArr, i3);
            }
            System.arraycopy(floatArrayList.data, 0, this.data, this.size, floatArrayList.size);
            this.size = i3;
            this.modCount++;
            return true;
        }
        throw new OutOfMemoryError();
    }

    @Override
    public final CopyableList mutableCopyWithCapacity(int i) {
        // The copy's capacity must hold every current element; Arrays.copyOf gives it its own
        // array.
        if (i >= this.size) {
            return new FloatArrayList(Arrays.copyOf(this.data, i), this.size, true);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final boolean contains(Object obj) {
        if (indexOf(obj) != -1) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatArrayList)) {
            return super.equals(obj);
        }
        FloatArrayList floatArrayList = (FloatArrayList) obj;
        if (this.size != floatArrayList.size) {
            return false;
        }
        float[] fArr = floatArrayList.data;
        for (int i = 0; i < this.size; i++) {
            // Comparing bits makes NaN equal NaN and keeps 0.0 and -0.0 apart, matching hashCode.
            if (Float.floatToIntBits(this.data[i]) != Float.floatToIntBits(fArr[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        ensureIndexValid(i);
        return Float.valueOf(this.data[i]);
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            // Since Float.hashCode is floatToIntBits, this equals List.hashCode over the boxed
            // values.
            i = (i * 31) + Float.floatToIntBits(this.data[i2]);
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        // Anything that is not a Float, including null and Double, is never found.
        if (!(obj instanceof Float)) {
            return -1;
        }
        float floatValue = ((Float) obj).floatValue();
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            // Numeric comparison, unlike equals: NaN is never found, and 0.0 matches -0.0.
            if (this.data[i2] == floatValue) {
                return i2;
            }
        }
        return -1;
    }

    public final void addFloat(float f) {
        ensureMutable();
        int i = this.size;
        float[] fArr = this.data;
        // Grows only when size equals capacity, copying just the live prefix.
        if (i == fArr.length) {
            float[] fArr2 = new float[ProtoEncoderBuilder.grownCapacity(i, 3, 2, 1)];
            System.arraycopy(fArr, 0, fArr2, 0, i);
            this.data = fArr2;
        }
        float[] fArr3 = this.data;
        int i2 = this.size;
        this.size = i2 + 1;
        fArr3[i2] = f;
    }

    public final void ensureIndexValid(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(Messages.concat("Index:", i, ", Size:", this.size));
        }
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        ensureIndexValid(i);
        float[] fArr = this.data;
        float f = fArr[i];
        int i2 = this.size;
        // Removing the last element needs no shift; otherwise the tail moves one slot left.
        if (i < i2 - 1) {
            System.arraycopy(fArr, i + 1, fArr, i, (i2 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Float.valueOf(f);
    }

    @Override
    public final void removeRange(int i, int i2) {
        ensureMutable();
        // An empty range, with equal indexes, is accepted and still increments modCount.
        if (i2 >= i) {
            float[] fArr = this.data;
            // Elements from toIndex onward move down to fromIndex: size 5 with range 1 to 3 copies
            // elements 3 and 4 into slots 1 and 2, leaving size 3.
            System.arraycopy(fArr, i2, fArr, i, this.size - i2);
            this.size -= i2 - i;
            this.modCount++;
            return;
        }
        throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    @Override
    public final Object set(int i, Object obj) {
        float floatValue = ((Float) obj).floatValue();
        ensureMutable();
        ensureIndexValid(i);
        float[] fArr = this.data;
        float f = fArr[i];
        fArr[i] = floatValue;
        // Replacing a value is not structural, so size and modCount stay as they were.
        return Float.valueOf(f);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
