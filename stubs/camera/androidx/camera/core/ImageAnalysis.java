// Stand-in for CameraX's androidx.camera.core.ImageAnalysis (camera-core, not served here): lends
// camera frames (stubs.CameraStandIn.frame) to the analyzer on its executor, one at a time
// (STRATEGY_KEEP_ONLY_LATEST: frames taken while the analyzer holds one are dropped; closing the
// ImageProxy frees the slot). Only the members the app calls.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.media.Image;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import stubs.CameraStandIn;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    private final AtomicBoolean busy = new AtomicBoolean();
    private volatile Executor executor;
    private volatile Analyzer analyzer;

    private ImageAnalysis() {}

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    @Override
    public void onFrame(Bitmap scene) {
        Analyzer analyzer = this.analyzer;
        if (analyzer == null || !busy.compareAndSet(false, true)) {
            return;
        }
        Image image = CameraStandIn.frame(scene);
        AtomicBoolean closed = new AtomicBoolean();
        ImageProxy frame = new ImageProxy() {
            @Override
            public void close() {
                if (closed.compareAndSet(false, true)) {
                    image.close();
                    busy.set(false);
                }
            }

            @Override
            public Image getImage() {
                return image;
            }

            @Override
            public ImageInfo getImageInfo() {
                // Rotation is always 0 here, whereas CameraX reports each frame's rotation
                // relative to the target.
                return () -> 0;
            }
        };
        executor.execute(() -> analyzer.analyze(frame));
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        public Builder setBackpressureStrategy(int strategy) {
            // Any other strategy throws here, whereas CameraX also accepts
            // STRATEGY_BLOCK_PRODUCER.
            if (strategy != STRATEGY_KEEP_ONLY_LATEST) {
                throw new UnsupportedOperationException("the camera stand-in keeps only the latest frame");
            }
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
