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

public final class CodeScannerCallback implements ActivityResultCallback, DoubleFunction, SuccessCallback, ImageAnalysis.Analyzer {
    public final int classId;
    public final ValueCallback callback;

    @Override
    public final double invoke(double d) {
        int i = this.classId;
        ValueCallback callback = this.callback;
        switch (i) {
            case 4:
                return Rgb.j(callback, d);
            case 2:
                return Rgb.l(callback, d);
            case 3:
                return Rgb.i(callback, d);
            default:
                return Rgb.f(callback, d);
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.classId;
        ValueCallback callback = this.callback;
        switch (i) {
            case 0:
                ActivityResultCallerKt.a(obj, callback);
                return;
            default:
                ActivityResultCallerKt.b(obj, callback);
                return;
        }
    }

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
        ScanResultHandler resultHandler = new ScanResultHandler(callback, 0);
        Image image = imageProxy.getImage();
        if (image == null) {
            imageProxy.close();
        } else {
            InputImage image2 = InputImage.fromMediaImage(image, imageProxy.getImageInfo().getRotationDegrees());
            Intrinsics.checkNotNullExpressionValue(image2, "fromMediaImage(...)");
            BarcodeScanner client = BarcodeScanning.getClient();
            Intrinsics.checkNotNullExpressionValue(client, "getClient(...)");
            Task process = client.process(image2);
            ScanResultHandler barcodesHandler = new ScanResultHandler(resultHandler, 1);
            CodeScannerCallback successCallback = new CodeScannerCallback(barcodesHandler, 6);
            TaskImpl taskImpl = (TaskImpl) process;
            taskImpl.getClass();
            taskImpl.addOnSuccessListener(TaskExecutors.a, successCallback);
            // Releases the frame once scanning has finished
            taskImpl.addOnCompleteListener(new CompletionListener(imageProxy, 6));
        }
    }
}
