// Stand-in for CameraX's androidx.camera.core.ImageProxy (camera-core; the registry here serves
// no CameraX artifact): one camera frame lent to an ImageAnalysis.Analyzer until it is closed.
// Only the members the app calls.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    Image getImage();

    ImageInfo getImageInfo();
}
