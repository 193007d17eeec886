/*
 * Adapts one ValueCallback to four callback shapes: a double-to-double function, an activity
 * result callback, a task success listener and a CameraX image analyzer. Each shape forwards its
 * argument to the stored callback; the classId read by the switches does not change what the
 * callback receives. The analyzer path turns each camera frame into an ML Kit input image and runs
 * the barcode scanner on it. It delivers the scan result on the main thread through a second
 * instance of this class built with classId 6, and closes the frame either at once or when the
 * scan task completes.
 */
package unnamed;

import android.media.Image;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCallerKt;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import kotlin.jvm.internal.Intrinsics;

public final class CodeScannerCallback implements ActivityResultCallback, DoubleFunction, OnSuccessListener, ImageAnalysis.Analyzer {
    /**
     * Selector chosen at construction; the analyzer builds its success listener with 6.
     */
    public final int classId;
    public final ValueCallback callback;

    /**
     * Passes d to the callback and unboxes the returned Number; a null or non-Number result fails
     * when it is unboxed or cast.
     */
    @Override
    public final double invoke(double d) {
        int i = this.classId;
        ValueCallback callback = this.callback;
        switch (i) {
            case 4:
                return ((Number) callback.invoke(d)).doubleValue();
            case 2:
                return ((Number) callback.invoke(d)).doubleValue();
            case 3:
                return ((Number) callback.invoke(d)).doubleValue();
            default:
                return ((Number) callback.invoke(d)).doubleValue();
        }
    }

    /**
     * Every branch hands the activity result object to the callback unchanged.
     */
    @Override
    public final void onActivityResult(Object obj) {
        int i = this.classId;
        ValueCallback callback = this.callback;
        switch (i) {
            case 0:
                callback.invoke(obj);
                return;
            default:
                callback.invoke(obj);
                return;
        }
    }

    /**
     * Receives the scan task's result when registered by analyze, and hands it to the wrapped
     * callback.
     */
    @Override
    public final void onSuccess(Object obj) {
        ValueCallback callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "");
        callback.invoke(obj);
    }

    public CodeScannerCallback(ValueCallback valueCallback, int i) {
        this.classId = i;
        this.callback = valueCallback;
    }

    @Override
    public final void analyze(ImageProxy imageProxy) {
        ValueCallback callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$onCodeScanned");
        Intrinsics.checkNotNullParameter(imageProxy, "imageProxy");
        // resultHandler wraps the caller's callback in mode 0; below it is wrapped again in mode 1
        // and adapted to an OnSuccessListener by a classId 6 instance.
        ScanResultHandler resultHandler = new ScanResultHandler(callback, 0);
        Image image = imageProxy.getImage();
        // A proxy with no backing media image cannot be scanned, so it is closed at once; CameraX
        // delivers no further frames to the analyzer until the current one is closed.
        if (image == null) {
            imageProxy.close();
        } else {
            // Passing the frame's rotation lets ML Kit orient the image before detection.
            InputImage image2 = InputImage.fromMediaImage(image, imageProxy.getImageInfo().getRotationDegrees());
            Intrinsics.checkNotNullExpressionValue(image2, "fromMediaImage(...)");
            // A scanner client is obtained for every frame; with no options it looks for all
            // supported barcode formats.
            BarcodeScanner client = BarcodeScanning.getClient();
            Intrinsics.checkNotNullExpressionValue(client, "getClient(...)");
            Task process = client.process(image2);
            ScanResultHandler barcodesHandler = new ScanResultHandler(resultHandler, 1);
            CodeScannerCallback successCallback = new CodeScannerCallback(barcodesHandler, 6);
            // The success listener runs on the main thread, so the callback is invoked there
            // rather than on the analyzer thread.
            process.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successCallback);
            // Releases the frame once scanning has finished
            process.addOnCompleteListener(new CompletionListener(imageProxy, 6));
        }
    }
}
