/*
 * Builds a suspend block that turns an image result's drawable into a bitmap and wraps it in a new
 * result. A BitmapDrawable whose config is in k.a is reused as is. Any other drawable is redrawn
 * through up1.a using the option fields. The output keeps fields b, c and d of the input.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

internal fun bitmapTransformBlock(
    imageResult: vt,
    options: gn0,
    transformations: List<*>,
    contextHolder: z50,
): suspend hm.() -> vt = {


    val drawable = imageResult.a
    val bitmap = if (drawable is BitmapDrawable) {
        val bmp = drawable.bitmap
        // A bitmap with a null config is checked as ARGB_8888, so it can still be reused.
        val config = bmp.config ?: Bitmap.Config.ARGB_8888
        if (config in k.a) {
            bmp
        } else {
            up1.a(drawable, options.b, options.d, options.e, options.f)
        }
    } else {
        up1.a(drawable, options.b, options.d, options.e, options.f)
    }

    // a transformation cannot be applied here; the call always throws
    for (index in 0 until transformations.size) {
        eg.p(transformations[index])
        throw NullPointerException()
    }

    val output = BitmapDrawable(contextHolder.a.resources, bitmap)
    vt(output, imageResult.b, imageResult.c, imageResult.d)
}
