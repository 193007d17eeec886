/*
 * A coroutine lambda that turns the captured string into a QR code bitmap. create makes a fresh
 * instance holding the content, and invoke runs it at once with Unit. With no suspension point the
 * body finishes in one call, returning a black-and-white bitmap or null if encoding fails.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class QrCodeBitmapGenerator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $content;

    public QrCodeBitmapGenerator(String str, Continuation continuation) {
        super(2, continuation);
        this.$content = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new QrCodeBitmapGenerator(this.$content, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is not used beyond the cast; only the continuation and captured
        // content matter.
        return ((QrCodeBitmapGenerator) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure before any work begins.
        ResultKt.throwOnFailure(obj);
        String content = this.$content;
        Bitmap createBitmap;
        try {
            // Requests a 300 by 300 matrix; the writer may return a larger one when the code needs
            // more modules, so the size is read back below.
            BitMatrix encode = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300);
            Intrinsics.checkNotNullExpressionValue(encode, "encode(...)");
            int width = encode.getWidth();
            int height = encode.getHeight();
            // The bitmap takes the matrix's actual dimensions, so every module maps to exactly one
            // pixel.
            createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
            // The x index runs in the outer loop and y in the inner one, matching the column and
            // row order of both get and setPixel.
            for (int i = 0; i < width; i++) {
                for (int i2 = 0; i2 < height; i2++) {
                    // Set modules are black, unset ones white.
                    createBitmap.setPixel(i, i2, encode.get(i, i2) ? Color.BLACK : Color.WHITE);
                }
            }
        } catch (Exception e) {
            // Any exception, such as the writer rejecting empty content, is printed and turns into
            // a null result instead of propagating.
            e.printStackTrace();
            createBitmap = null;
        }
        return createBitmap;
    }
}
