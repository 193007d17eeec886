// Stand-in for CameraX's androidx.camera.core.Preview (camera-core, not served here): shows what
// the camera sees on a surface provider (a PreviewView's). Here a surface request carries the
// frame's scene itself, sent again only when the scene changes.
package androidx.camera.core;

import android.graphics.Bitmap;

public final class Preview extends UseCase {
    private volatile SurfaceProvider surfaceProvider;
    private Bitmap shown;

    private Preview() {}

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    @Override
    public void onFrame(Bitmap scene) {
        SurfaceProvider provider = surfaceProvider;
        if (provider != null && scene != shown) {
            shown = scene;
            provider.onSurfaceRequested(scene);
        }
    }

    public interface SurfaceProvider {
        void onSurfaceRequested(Bitmap frame);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
