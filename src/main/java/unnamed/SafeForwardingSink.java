/*
 * Forwarding sink that reports I/O failures through a callback instead of exceptions. The first
 * IOException from write, flush or close sets failed and passes the exception to handler. After
 * that, writes discard their bytes, while flush and close still reach the delegate.
 */
package unnamed;

import java.io.IOException;

public final class SafeForwardingSink extends ForwardingSink {
    /**
     * No code here resets this flag, so once it is true, write stops forwarding for the life of
     * the sink.
     */
    public boolean failed;
    public final ValueCallback handler;

    public SafeForwardingSink(final Sink delegate, final IoFailureCallback handler) {
        super(delegate);
        this.handler = handler;
    }

    @Override
    public final void close() {
        try {
            // the delegate may throw IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            super.close();
        } catch (IOException e) {
            this.failed = true;
            this.handler.invoke(e);
        }
    }

    @Override
    public final void flush() {
        try {
            if (false) {
                throw (IOException) null;
            }
            super.flush();
        } catch (IOException e) {
            this.failed = true;
            this.handler.invoke(e);
        }
    }

    @Override
    public final void write(final Buffer buffer, final long n) {
        if (this.failed) {
            // Skipping n bytes consumes them from the source buffer just as a successful write
            // would, so the caller's buffer still advances.
            buffer.skip(n);
        }
        else {
            try {
                if (false) {
                    throw (IOException) null;
                }
                super.write(buffer, n);
            }
            catch (IOException ex) {
                this.failed = true;
                this.handler.invoke(ex);
            }
        }
    }
}
