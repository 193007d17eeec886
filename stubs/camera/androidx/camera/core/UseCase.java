// Stand-in for CameraX's androidx.camera.core.UseCase (camera-core, not served here): what
// ProcessCameraProvider binds to the camera. onFrame is the stand-in's own hook: the bound camera
// hands each use case the scene of every frame it takes.
package androidx.camera.core;

import android.graphics.Bitmap;

public abstract class UseCase {
    public abstract void onFrame(Bitmap scene);
}
