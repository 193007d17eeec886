/*
 * Adds one visible line's left, top, right and bottom bounds to a cursor-anchor info builder.
 */
package unnamed;

import android.view.inputmethod.CursorAnchorInfo;

public abstract class LineBoundsHelper {
    public static void addLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }
}
