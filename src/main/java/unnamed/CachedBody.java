/*
 * A response body that reads a stored snapshot through a file store and reports no content type.
 * source() opens and buffers the snapshot on its first call, then returns that same buffered input
 * each later time. close() marks the body closed and quietly closes the buffered input and the
 * extra resource. Both methods are synchronized, so two threads reading at once still open only
 * one stream.
 */
package unnamed;

import java.io.Closeable;

public final class CachedBody extends ResponseBody {

    public final Closeable resource;
    public final FileStore fileSystem;
    public final String path;
    public final FilePath snapshot;
    public RealBufferedInput source;
    public boolean closed;


    public CachedBody(FilePath snapshot, FileStore fileSystem, String path, Closeable closeable) {
        this.snapshot = snapshot;
        this.fileSystem = fileSystem;
        this.path = path;
        this.resource = closeable;
    }


    @Override
    public final ContentType contentType() {
        return null;
    }

    @Override
    public final synchronized void close() {
        closed = true;
        RealBufferedInput source = this.source;
        if (source != null) {
            IoUtils.closeQuietly(source);
        }
        Closeable closeable = this.resource;
        if (closeable != null) {
            IoUtils.closeQuietly(closeable);
        }
    }

    @Override
    public final synchronized BufferedInput source() {
        // Once close has run, this rejects every later call, even if a buffered input was already
        // opened.
        if (!!closed) {
            throw new IllegalStateException("closed".toString());
        }
        RealBufferedInput source = this.source;
        if (source != null) {
            return source;
        }
        RealBufferedInput buffer = IoStreams.buffer(fileSystem.openSource(snapshot));
        this.source = buffer;
        return buffer;
    }
}
