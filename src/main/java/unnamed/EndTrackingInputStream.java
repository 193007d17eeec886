/*
 * Wraps an InputStream so that code which sizes its work from available() sees a large figure
 * until a read reaches the end, then zero. Reads, skip and close all go straight to the wrapped
 * stream. remaining is the only state, and only a -1 from one of the three read methods changes
 * it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Forwards all reads to the wrapped stream and only tracks whether the end has been seen.
 */
public final class EndTrackingInputStream extends InputStream {
    public final InputStream stream;
    public int remaining;

    @Override
    public final int read() throws IOException {
        final int read = stream.read();
        // End of stream drops the estimate to zero so available() stops promising data.
        if (read == -1) {
            remaining = 0;
        }
        return read;
    }

    @Override
    public final int read(final byte[] buffer) throws IOException {
        // A zero-length buffer returns 0, not -1, so it leaves remaining as it was.
        final int read = stream.read(buffer);
        if (read == -1) {
            remaining = 0;
        }
        return read;
    }

    @Override
    public final int read(final byte[] buffer, final int off, final int len) throws IOException {
        final int read = stream.read(buffer, off, len);
        if (read == -1) {
            remaining = 0;
        }
        return read;
    }

    public EndTrackingInputStream(final InputStream stream) {
        this.stream = stream;
        // 1073741824 is 2^30, reported by available() until a read returns -1.
        remaining = 1073741824;
    }

    // reports a large estimate until the end of the stream has been reached
    @Override
    public final int available() {
        return remaining;
    }

    @Override
    public final void close() throws IOException {
        // Closing leaves remaining alone, so available() keeps reporting its last value afterward.
        stream.close();
    }

    @Override
    public final long skip(final long n) throws IOException {
        // Skipping leaves remaining untouched; only a -1 from a read resets it.
        return stream.skip(n);
    }
}
