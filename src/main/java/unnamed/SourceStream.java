package unnamed;

import java.io.Closeable;

public interface SourceStream extends Closeable {
    Timeout timeout();

    long read(Buffer buffer, long j);
}
