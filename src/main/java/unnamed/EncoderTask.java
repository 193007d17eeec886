/*
 * A Runnable that, when run, passes its EncoderImpl to one of six static EncoderImpl methods,
 * chosen by opcode. This lets one Runnable type carry any of those calls.
 */
package unnamed;

import androidx.camera.video.internal.encoder.EncoderImpl;

public final class EncoderTask implements Runnable {
    public final int opcode;
    public final EncoderImpl encoder;

    /**
     * The encoder comes first in the parameter list, and the opcode second.
     */
    public EncoderTask(EncoderImpl encoder, int i) {
        this.opcode = i;
        this.encoder = encoder;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        EncoderImpl encoder = this.encoder;
        switch (opcode) {
            case 0:
                EncoderImpl.n(encoder);
                return;
            case 1:
                EncoderImpl.c(encoder);
                return;
            case 2:
                EncoderImpl.o(encoder);
                return;
            case 3:
                EncoderImpl.k(encoder);
                return;
            case 4:
                EncoderImpl.m(encoder);
                return;
            // Every opcode outside 0 to 4, negatives included, falls through to l.
            default:
                EncoderImpl.l(encoder);
                return;
        }
    }
}
