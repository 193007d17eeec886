/*
 * Binder-style interface whose one call yields a BarcodeScannerHandle from a remote object handle
 * and a flag item.
 */
package unnamed;

import android.os.IInterface;

public interface BarcodeScannerFactory extends IInterface {
    BarcodeScannerHandle newBarcodeScanner(RemoteObjectHandle objectHandle, FlagItem flagItem);
}
