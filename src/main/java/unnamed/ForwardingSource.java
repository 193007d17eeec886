/*
 * Wraps another source and passes reads, closing and timeouts straight to it. Subclasses may
 * override read and close to add behaviour, while timeout and the string form stay fixed.
 */
package unnamed;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;
import okio.Timeout;

public abstract class ForwardingSource implements SourceStream {

    public final SourceStream delegate;

    public ForwardingSource(SourceStream delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public final Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public final String toString() {
        // Prints the subclass's simple name around the delegate's text, for example "Foo(inner)".
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        // A null sink is rejected before delegating, while byteCount passes through unchecked.
        Intrinsics.checkNotNullParameter(sink, "sink");
        return this.delegate.read(sink, byteCount);
    }
}
