/*
 * Consumer that applies a stored int to an AudioSpec or VideoSpec builder by calling one of three
 * static Recorder.Builder helpers, chosen by kind.
 */
package unnamed;

import androidx.camera.video.AudioSpec;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoSpec;
import androidx.core.util.Consumer;

public final class RecorderSpecConsumer implements Consumer {
    public final int kind;
    public final int argument;

    /**
     * The constructor swaps the order: the first parameter becomes argument and the second becomes
     * kind, so new RecorderSpecConsumer(5, 1) calls d(5, builder).
     */
    public RecorderSpecConsumer(int i, int i2) {
        this.kind = i2;
        this.argument = i;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        int argument = this.argument;
        switch (kind) {
            case 0:
                Recorder.Builder.c(argument, (AudioSpec.Builder) obj);
                return;
            case 1:
                Recorder.Builder.d(argument, (VideoSpec.Builder) obj);
                return;
            // Any kind other than 0 or 1 casts to VideoSpec.Builder and calls a; passing an
            // AudioSpec.Builder with such a kind throws ClassCastException.
            default:
                Recorder.Builder.a(argument, (VideoSpec.Builder) obj);
                return;
        }
    }
}
