/*
 * Stateless object that serves two unrelated interfaces. As a CameraX encoder factory it builds a
 * plain EncoderImpl from the given executor and config. As a Compose visual transformation it
 * hands text filtering to the companion's default. Because nothing is stored, one instance can
 * serve both roles.
 */
package unnamed;

import androidx.camera.video.internal.encoder.Encoder;
import androidx.camera.video.internal.encoder.EncoderConfig;
import androidx.camera.video.internal.encoder.EncoderFactory;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.camera.video.internal.encoder.InvalidConfigException;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

import java.util.concurrent.Executor;

public final class CameraEncoderFactory implements EncoderFactory, InstanceMarker, VisualTransformation {
    @Override
    public Encoder createEncoder(Executor executor, EncoderConfig encoderConfig) throws InvalidConfigException {
        return new EncoderImpl(executor, encoderConfig);
    }

    @Override
    public TransformedText filter(AnnotatedString annotatedString) {
        return VisualTransformation.Companion.a(annotatedString);
    }
}
