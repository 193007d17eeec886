/*
 * Holds the inputs of one zoom request: target zoom, maximum zoom, camera settings, a callback and
 * the camera session.
 */
package unnamed;

import android.util.Log;

public final class ZoomSetter {

    public final CameraSession camera;
    public final CameraSettings parameters;
    public final float maxZoom;
    public final ZoomCallback callback;
    public final float zoom;

    public ZoomSetter(float maxZoom, float zoom, CameraSettings parameters, ZoomCallback callback, CameraSession camera) {
        this.camera = camera;
        this.parameters = parameters;
        this.maxZoom = maxZoom;
        this.callback = callback;
        this.zoom = zoom;
    }

    public final void reportFailure() {
        TagLogger logger = CameraSession.logger;
        String message = "Unable to set zoom to " + zoom;

        String tag = logger.tag;
        // The warning is written only when the logger's tag allows WARN level.
        if (Log.isLoggable(tag, Log.WARN)) {
            logger.warn(message);
        }
        // Clears the session's zoomInProgress flag whether or not the warning was written.
        camera.zoomInProgress.set(false);
    }
}
