/*
 * Immutable pair of a bitmap and an extras map with value equality: equals compares both fields
 * through Intrinsics.areEqual, and hashCode mixes the same two fields.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapValue {
    public final Bitmap bitmap;
    public final Map extras;

    public BitmapValue(Bitmap bitmap, Map extras) {
        this.bitmap = bitmap;
        this.extras = extras;
    }

    @Override
    public final String toString() {
        return "Value(bitmap=" + bitmap + ", extras=" + extras + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (other instanceof BitmapValue) {
            BitmapValue otherValue = (BitmapValue) other;

            if (Intrinsics.areEqual(bitmap, otherValue.bitmap) && Intrinsics.areEqual(extras, otherValue.extras)) return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Combines as 31 times the bitmap hash plus the extras hash; for example, hashes 2 and 5
        // give 67.
        int hash = bitmap.hashCode() * 31;
        return extras.hashCode() + hash;
    }
}
