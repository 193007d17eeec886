package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class CompositeHandler implements Callback2 {
    public final ArrayList<Callback2> listeners = new ArrayList<>();

    /**
     * The remote writer is added only when remote logging is enabled. Otherwise handle() does
     * nothing.
     */
    public CompositeHandler(Context context, RemoteLogOptions remoteLogOptions) {
        if (remoteLogOptions.enabled) {
            listeners.add(new RemoteLogWriter(context, remoteLogOptions));
        }
    }

    @Override
    public final void handle(FieldName u) {
        // Forwards to every listener in the order they were added.
        for (Callback2 listener : listeners) {
            listener.handle(u);
        }
    }
}
