/*
 * Provides one shared INSTANCE implementing im0; its static block chains x81 calls over the names
 * imageFormat, originalImageSize and compressedImageSize, each with gn1.DEFAULT.
 */
package unnamed;

public final class ImageSizeEncoder implements im0 {

    public static final ImageSizeEncoder INSTANCE = new ImageSizeEncoder();

    static {
        x81.s(4, gn1.DEFAULT, x81.k(3, gn1.DEFAULT, x81.k(2, gn1.DEFAULT, x81.k(1, gn1.DEFAULT, mw.a("imageFormat"), "originalImageSize"), "compressedImageSize"), ""));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        eg.p(obj);
        jm0 protoEncoderContext = (jm0) obj2;
        throw null;
    }
}
