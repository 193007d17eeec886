/*
 * Sends a ping through the owner's writer and returns delayMs as the wait before the next run.
 * Under the owner's lock, a receivedCount below sentCount makes it fail the owner with no
 * exception and return -1 instead. Otherwise sentCount grows by one before the ping is sent. A
 * write IOException also fails the owner but still returns delayMs.
 */
package unnamed;

import java.io.IOException;

public final class IntervalPingTask extends LogRecord {
    public final Cache owner;
    public final long delayMs;

    public IntervalPingTask(String str, Cache cache, long j) {
        super(str, true);
        this.owner = cache;
        this.delayMs = j;
    }

    @Override
    public final long runOnce() {
        boolean failed;
        synchronized (this.owner) {
            Cache cache = this.owner;
            long received = cache.receivedCount;
            long sent = cache.sentCount;
            // For example, 2 received against 3 sent fails; 3 against 3 goes on and raises sent to
            // 4.
            if (received < sent) {
                failed = true;
            } else {
                cache.sentCount = sent + 1;
                failed = false;
            }
        }
        if (failed) {
            this.owner.fail(null);
            return -1L;
        }
        try {
            this.owner.writer.ping(false, 1, 0);
            return this.delayMs;
        } catch (IOException e) {
            this.owner.fail(e);
            return this.delayMs;
        }
    }
}
