// Stand-in for the phone's back camera, behind the CameraX stand-in (androidx/camera beside this
// file). What the lens sees is `scene`, a bitmap the run supplies (null: nothing in view, no
// frames). frame() turns it into the YUV_420_888 android.media.Image a camera delivers: the Y
// plane is the bitmap's luminance (BT.601 weights), the two chroma planes are neutral grey.
package stubs;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;
import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class CameraStandIn {
    /** What the camera sees; read at every frame. */
    public static volatile Bitmap scene;

    private CameraStandIn() {}

    public static Image frame(Bitmap bitmap) {
        return new YuvFrame(bitmap);
    }

    private static final class YuvFrame extends Image {
        private final int width;
        private final int height;
        private final long timestamp = SystemClock.elapsedRealtimeNanos();
        private final Plane[] planes;

        YuvFrame(Bitmap bitmap) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            int[] argb = new int[width * height];
            bitmap.getPixels(argb, 0, width, 0, 0, width, height);
            byte[] luma = new byte[argb.length];
            for (int i = 0; i < argb.length; i++) {
                int c = argb[i];
                luma[i] = (byte) ((299 * ((c >> 16) & 0xff) + 587 * ((c >> 8) & 0xff) + 114 * (c & 0xff)) / 1000);
            }
            int chromaWidth = (width + 1) / 2;
            byte[] chroma = new byte[chromaWidth * ((height + 1) / 2)];
            Arrays.fill(chroma, (byte) 128);
            planes = new Plane[] {new YuvPlane(luma, width), new YuvPlane(chroma, chromaWidth), new YuvPlane(chroma.clone(), chromaWidth)};
            mIsImageValid = true;
        }

        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public long getTimestamp() { return timestamp; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }

        @Override
        public Plane[] getPlanes() {
            throwISEIfImageIsInvalid();
            return planes;
        }

        @Override
        public void close() {
            mIsImageValid = false;
        }
    }

    private static final class YuvPlane extends Image.Plane {
        private final ByteBuffer buffer;
        private final int rowStride;

        YuvPlane(byte[] data, int rowStride) {
            this.buffer = ByteBuffer.wrap(data).asReadOnlyBuffer();
            this.rowStride = rowStride;
        }

        /**
         * Row stride equals the plane's width here, with no padding, whereas a device's row stride
         * can be larger.
         */
        @Override public int getRowStride() { return rowStride; }
        /**
         * Every plane has pixel stride 1 here, whereas Android guarantees this only for the Y
         * plane, and a device's chroma planes may use 2.
         */
        @Override public int getPixelStride() { return 1; }
        @Override public ByteBuffer getBuffer() { return buffer.duplicate(); }
    }
}
