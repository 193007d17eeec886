/*
 * Fans every event out to each listener in sinks, in insertion order. The constructor adds one
 * EventTransport only when the options enable Firelog; otherwise the list stays empty and events
 * are dropped.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeSink implements StateListener {
    public final ArrayList<StateListener> sinks = new ArrayList<>();

    public CompositeSink(Context context, LoggingOptions options) {
        if (options.enableFirelog) {
            this.sinks.add(new EventTransport(context, options));
        }
    }

    @Override // unnamed.StateListener
    public final void onEvent(Event event) {
        Iterator<StateListener> it = this.sinks.iterator();
        while (it.hasNext()) {
            it.next().onEvent(event);
        }
    }
}
