/*
 * Fans each log event out to a list of handlers. The list gets a remote log writer only when the
 * options enable it; otherwise events go nowhere.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class CompositeHandler implements LogEventHandler {
    public final ArrayList<LogEventHandler> listeners = new ArrayList<>();

    public CompositeHandler(Context context, RemoteLogOptions remoteLogOptions) {
        if (remoteLogOptions.enabled) {
            listeners.add(new RemoteLogWriter(context, remoteLogOptions));
        }
    }

    @Override
    public final void handle(FieldName u) {
        for (LogEventHandler listener : listeners) {
            // Handlers run in the order they were added.
            listener.handle(u);
        }
    }
}
