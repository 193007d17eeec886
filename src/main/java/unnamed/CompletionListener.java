/*
 * Listener for a barcode scan task: when the task finishes, whatever the outcome, it closes the
 * camera frame it was built with.
 */
package unnamed;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion of the barcode scan of one camera frame (CodeScannerCallback.analyze): the frame is
 * released whether the scan succeeded or failed, so the camera delivers the next one.
 */
public final class CompletionListener implements OnCompleteListener {
    public final ImageProxy imageProxy;
    public final int index;

    public CompletionListener(ImageProxy imageProxy, int index) {
        this.imageProxy = imageProxy;
        this.index = index;
    }

    @Override
    public final void onComplete(Task task) {
        // The task's result is not read here; completion alone triggers the close.
        this.imageProxy.close();
    }
}
