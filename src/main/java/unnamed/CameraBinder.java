/*
 * Joins a camera provider future to a preview view and a frame analyzer. When run, it takes the
 * provider, builds a preview use case and an analysis use case, and binds both to the back camera
 * under the given lifecycle owner. Decoded values leave through the ValueCallback handed to the
 * analyzer, and every analysis call runs on the given executor.
 */
package unnamed;

import android.util.Log;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutorService;

/**
 * Runs once the camera provider is ready (CameraPreviewFactory): binds the back camera's preview
 * to the view and the QR analyzer (CodeScannerCallback) on the scanner's executor, both for the
 * lifetime of the screen's lifecycle owner.
 */
public final class CameraBinder implements Runnable {
    public final ListenableFuture future;
    public final LifecycleOwner lifecycleOwner;
    public final PreviewView previewView;
    public final ExecutorService executor;
    public final ValueCallback onCodeScanned;

    public CameraBinder(ListenableFuture future, LifecycleOwner lifecycleOwner, PreviewView previewView, ExecutorService executor, ValueCallback onCodeScanned) {
        this.future = future;
        this.lifecycleOwner = lifecycleOwner;
        this.previewView = previewView;
        this.executor = executor;
        this.onCodeScanned = onCodeScanned;
    }

    @Override
    public final void run() {
        try {
            // get() blocks until the provider is ready. If obtaining it failed, get throws, and
            // the catch below handles it like any other binding error.
            ProcessCameraProvider cameraProvider = (ProcessCameraProvider) this.future.get();
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(this.previewView.getSurfaceProvider());
            // With keep-only-latest, frames that arrive while the analyzer is busy are dropped
            // instead of queued, so a slow scan never builds a backlog.
            ImageAnalysis imageAnalysis = new ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
            imageAnalysis.setAnalyzer(this.executor, new CodeScannerCallback(this.onCodeScanned, 7));
            // Clears whatever an earlier run bound, so running this again replaces the use cases
            // instead of adding a second set beside them.
            cameraProvider.unbindAll();
            cameraProvider.bindToLifecycle(this.lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageAnalysis);
        } catch (Exception e) {
            // Any failure is only logged: the preview stays blank and nothing retries the binding.
            Log.e("QRScanner", "Camera binding failed", e);
        }
    }
}
