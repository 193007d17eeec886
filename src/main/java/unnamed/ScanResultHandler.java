/*
 * Acts as one of two chained scan-result steps chosen by index, both ending in the same wrapped
 * callback and always returning Unit.
 */
package unnamed;

import com.google.mlkit.vision.barcode.common.Barcode;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * The scanner's result steps (CodeScannerCallback.analyze): index 1 takes the barcodes found in a
 * frame and hands the first raw value on; index 0 passes that code to the screen's onCodeScanned.
 */
public final class ScanResultHandler extends Lambda<Object> implements ValueCallback {
    public final ValueCallback callback;
    public final int index;

    public ScanResultHandler(ValueCallback callback, int index) {
        super(1);
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.index == 1) {
            // Only the first barcode with a non-null raw value is forwarded. An empty list, or one
            // where every value is null, calls nothing.
            for (Object item : (List) obj) {
                String rawValue = ((Barcode) item).getRawValue();
                if (rawValue != null) {
                    this.callback.invoke(rawValue);
                    break;
                }
            }
        } else {
            // Any other index treats the argument as an already extracted code string.
            this.callback.invoke((String) obj);
        }
        return Unit.INSTANCE;
    }
}
