/*
 * Holds the locals of a suspended TypeUtils.awaitLifecycleStart call so it can resume where it
 * stopped. The session, channel, last result and step label live in these fields between
 * resumptions.
 */
package unnamed;

public final class AwaitLifecycleStartContinuation extends rl {
    public kc0 session;
    public tt0 channel;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit marks a resumption; the null argument is fine because state lives in this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return TypeUtils.awaitLifecycleStart(null, this);
    }

    public AwaitLifecycleStartContinuation(ol completion) {
        super(completion);
    }
}
