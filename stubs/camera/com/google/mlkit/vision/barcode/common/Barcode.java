// Stand-in for ML Kit's com.google.mlkit.vision.barcode.common.Barcode (barcode-scanning-common;
// see InputImage for why ML Kit is stood in for): a barcode found in a frame. Only the member the
// app calls.
package com.google.mlkit.vision.barcode.common;

public final class Barcode {
    private final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
