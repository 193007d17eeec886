// Stand-in for ML Kit's com.google.mlkit.vision.common.InputImage (vision-common). ML Kit's
// barcode detector is a native Android library (libbarhopper_v3.so in barcode-scanning) that does
// not load on the JVM, so the ML Kit API the app calls is stood in for (com/google/mlkit here).
// An InputImage is a YUV_420_888 camera frame and its rotation.
package com.google.mlkit.vision.common;

import android.graphics.ImageFormat;
import android.media.Image;

public final class InputImage {
    private final Image mediaImage;
    private final int rotationDegrees;

    private InputImage(Image mediaImage, int rotationDegrees) {
        this.mediaImage = mediaImage;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        // JPEG frames throw here too, whereas ML Kit also accepts JPEG media images.
        if (image.getFormat() != ImageFormat.YUV_420_888) {
            throw new IllegalArgumentException("Only YUV_420_888 camera frames are read");
        }
        return new InputImage(image, rotationDegrees);
    }

    public Image getMediaImage() {
        return mediaImage;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
