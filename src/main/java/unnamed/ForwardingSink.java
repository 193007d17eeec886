/*
 * A sink that forwards writes, flushes, timeouts and close to a wrapped delegate, so a subclass
 * overrides only the calls it intercepts. A null delegate is rejected when the sink is built.
 */
package unnamed;

public abstract class ForwardingSink implements Sink {

    public final Sink delegate;


    public ForwardingSink(Sink delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public void write(Buffer source, long byteCount) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.delegate.write(source, byteCount);
    }

    @Override
    public void flush() {
        this.delegate.flush();
    }

    @Override
    public final Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public void close() {
        this.delegate.close();
    }

    @Override
    public final String toString() {
        // Uses the runtime subclass's name, so a subclass Foo wrapping sink S prints as "Foo(S)".
        String simpleName = getClass().getSimpleName();
        return simpleName + "(" + this.delegate + ")";
    }
}
