/*
 * Holds one static Paint, shared by all users, with anti-aliasing and bitmap filtering on.
 */
package unnamed;

import android.graphics.Paint;

public abstract class TextPaints {
    public static final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
}
