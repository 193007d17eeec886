/*
 * Closable byte source that reads into an okio Buffer and exposes its own Timeout.
 */
package unnamed;

import java.io.Closeable;
import okio.Buffer;
import okio.Timeout;

public interface SourceStream extends Closeable {
    Timeout timeout();

    long read(Buffer buffer, long j);
}
