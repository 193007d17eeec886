/*
 * Streams decompressed bytes from a compressed source using java.util.zip.Inflater, writing the
 * output straight into the sink's tail segment. When the inflater needs input, each read hands it
 * the source buffer's head segment and inflates into the tail's free space. It then skips from the
 * source the input bytes the inflater consumed, and pendingInputBytes carries the count across
 * calls. A read loops until it produces output, reaches the end of the stream or finds the source
 * empty, and close ends the inflater and the source only once.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import okio.Okio;

public final class InflaterSource implements SourceStream {
    public boolean closed;
    public final Inflater inflater;
    /**
     * Number of head-segment bytes given to the inflater but not yet skipped from the source;
     * consumption is measured against the inflater's getRemaining().
     */
    public int pendingInputBytes;
    public final BufferedSource source;

    public InflaterSource(Source source, Inflater inflater) {
        this.source = Okio.buffer(source);
        this.inflater = inflater;
    }

    @Override
    public final Timeout timeout() {
        return this.source.timeout();
    }

    @Override
    public final void close() throws IOException {
        // A repeated close is a no-op, so end() and the source close run at most once.
        if (this.closed) {
            return;
        }
        this.inflater.end();
        this.closed = true;
        this.source.close();
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        try {
            Intrinsics.checkNotNullParameter(sink, "sink");
            // Each pass returns inflated bytes or -1, throws, or loops again; a negative byteCount
            // skips the loop and is rejected below.
            while (byteCount >= 0L) {
                if (this.closed) {
                    throw new IllegalStateException("closed".toString());
                }
                BufferedSource source = this.source;
                Inflater inflater = this.inflater;
                long bytesInflated;
                // A zero byteCount inflates nothing and goes straight to the end and exhaustion
                // checks.
                if (byteCount != 0L) {
                    try {
                        Segment tail = sink.writableSegment(1);
                        // Output is capped by byteCount and by the room left in the 8192-byte
                        // tail; for example, a tail with limit 8000 and a byteCount of 1000 allows
                        // 192 bytes.
                        int toRead = (int) Math.min(byteCount, 8192 - tail.limit);
                        // New input is set only after the inflater has drained the previous input,
                        // and at most one head segment is offered at a time.
                        if (inflater.needsInput() && !source.exhausted()) {
                            Segment head = source.getBuffer().head;
                            Intrinsics.checkNotNull(head);
                            int limit = head.limit;
                            int pos = head.pos;
                            // setInput keeps a reference to the segment's array, so those bytes
                            // must stay in the source until they are skipped below.
                            int remaining = this.pendingInputBytes = limit - pos;
                            inflater.setInput(head.data, pos, remaining);
                        }
                        int inflated = inflater.inflate(tail.data, tail.limit, toRead);
                        int pending = this.pendingInputBytes;
                        if (pending != 0) {
                            // Skip the input bytes the inflater has consumed
                            int consumed = pending - inflater.getRemaining();
                            // For example, 500 bytes pending with 120 remaining means 380 were
                            // consumed: pendingInputBytes drops to 120 and the source skips 380.
                            this.pendingInputBytes -= consumed;
                            source.skip(consumed);
                        }
                        if (inflated > 0) {
                            // Bytes were written directly into the segment's data, so the tail
                            // limit and the sink size are advanced by hand to match.
                            tail.limit += inflated;
                            long size = sink.size;
                            bytesInflated = inflated;
                            sink.size = size + bytesInflated;
                        } else {
                            // A tail that received nothing and holds no data is unlinked from the
                            // sink and returned to the pool.
                            if (tail.pos == tail.limit) {
                                sink.head = tail.pop();
                                SegmentPool.recycle(tail);
                            }
                            bytesInflated = 0L;
                        }
                    } catch (DataFormatException e) {
                        throw new IOException(e);
                    }
                } else {
                    bytesInflated = 0L;
                }
                if (bytesInflated > 0L) {
                    return bytesInflated;
                }
                // Both the end of the compressed stream and a preset-dictionary requirement are
                // reported as -1.
                if (inflater.finished() || inflater.needsDictionary()) {
                    return -1L;
                }
                // The inflater wants more input but the source has none, so the compressed data is
                // truncated; exhausted() also buffers more source bytes when they are available.
                if (source.exhausted()) {
                    throw new EOFException("source exhausted prematurely");
                }
            }
            String message = BoxLayouts.concatLong("byteCount < 0: ", byteCount);
            throw new IllegalArgumentException(message.toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
