/*
 * Immutable pair of start and end times; the constructor's third int is accepted but not stored.
 */
package unnamed;

public final class TimeInterval {
    public final long endTime;
    public final long startTime;

    public TimeInterval(long start, long end, int unused) {
        this.startTime = start;
        this.endTime = end;
    }
}
