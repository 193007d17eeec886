// Stand-in for CameraX's androidx.camera.view.PreviewView (camera-view; the registry here serves
// no CameraX artifact): the view that shows what the camera sees. Its surface provider draws each
// new scene (Preview stand-in) as the view's background.
package androidx.camera.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

public final class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        super(context);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return frame -> post(() -> setBackground(new BitmapDrawable(getResources(), frame)));
    }
}
