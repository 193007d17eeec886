// Stand-in for CameraX's androidx.camera.core.CameraSelector (camera-core, not served here): the
// stand-in device has one camera, the back one (stubs.CameraStandIn).
package androidx.camera.core;

public final class CameraSelector {
    /**
     * Matches any camera here, since nothing reads it, whereas CameraX's default back camera
     * filters by lens facing.
     */
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {}
}
