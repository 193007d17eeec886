// Stand-in for CameraX's androidx.camera.core.ImageInfo (camera-core, not served here): the
// metadata of a frame. Only the member the app calls.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
