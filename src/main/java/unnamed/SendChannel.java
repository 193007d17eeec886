/*
 * Sending side of a channel, with suspending and immediate sends, close, and close callbacks.
 */
package unnamed;

public interface SendChannel {
    boolean close(Throwable th);

    void invokeOnClose(DispatchFunction dispatchFunction);

    boolean isClosedForSend();

    Object send(Object obj, Continuation continuation);

    Object trySend(Object obj);
}
