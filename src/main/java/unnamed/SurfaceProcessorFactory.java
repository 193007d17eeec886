/*
 * Function whose behaviour is chosen by a type code: 0 turns a DynamicRange into a new
 * DefaultSurfaceProcessor, and any other value passes a video profile proxy to
 * BackupHdrProfileEncoderProfilesProvider.a.
 */
package unnamed;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.impl.EncoderProfilesProxy;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.video.internal.BackupHdrProfileEncoderProfilesProvider;

/** @noinspection unchecked*/
public final class SurfaceProcessorFactory implements Function {
    public final int type;

    public SurfaceProcessorFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.type;
        if (i == 0) {
            return new DefaultSurfaceProcessor((DynamicRange) obj);
        }
        // Every nonzero type lands here, so the input must be a VideoProfileProxy or the cast
        // fails.
        EncoderProfilesProxy.VideoProfileProxy videoProfileProxy = (EncoderProfilesProxy.VideoProfileProxy) obj;
        return BackupHdrProfileEncoderProfilesProvider.a(videoProfileProxy);
    }
}
