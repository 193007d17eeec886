/*
 * Sends logged events through one of two transports made by the same runtime factory. The
 * constructor initializes the runtime, then builds the primary transport only when JSON payloads
 * are supported and always builds the fallback. onEvent picks a transport by the configured event
 * type and sends the encoded event.
 */
package unnamed;

import android.content.Context;

public final class EventTransport implements StateListener {

    public Transport primaryTransport;
    public final LoggingOptions config;
    public final Transport fallbackTransport;

    public EventTransport(Context context, LoggingOptions loggingOptions) {
        this.config = loggingOptions;
        TransportConfig transportConfig = TransportConfig.DEFAULT;
        EventRuntime.initialize(context);
        EventTransportFactory transportFactory = EventRuntime.getInstance().newFactory(transportConfig);
        // When JSON is not among the supported encodings, primaryTransport stays null.
        if (TransportConfig.SUPPORTED_ENCODINGS.contains(new PayloadEncoding("json"))) {
            this.primaryTransport = new Transport(new TransportSupplier(transportFactory, 2));
        }
        this.fallbackTransport = new Transport(new TransportSupplier(transportFactory, 3));
    }

    public static EncodedEvent toEvent(LoggingOptions loggingOptions, Event event) {
        int i = loggingOptions.firelogEventType;
        LogEvent logEvent = (LogEvent) event;
        // Both branches encode with the configured event type. Nonzero event types are sent at
        // default priority, and type 0 at very low priority.
        if (logEvent.type != 0) {
            byte[] bytes = logEvent.toBytes(i);
            return new EncodedEvent(bytes, EventPriority.DEFAULT);
        }
        byte[] bytes = logEvent.toBytes(i);
        return new EncodedEvent(bytes, EventPriority.VERY_LOW);
    }

    @Override
    public final void onEvent(Event event) {
        LoggingOptions loggingOptions = this.config;
        // A configured type of 0 uses the primary transport, and nothing is sent if it is null.
        // Any other value uses the fallback.
        if (loggingOptions.firelogEventType == 0) {
            Transport transport = this.primaryTransport;
            if (transport != null) {
                ((EventSink) transport.get()).send(toEvent(loggingOptions, event));
                return;
            }
            return;
        }
        ((EventSink) this.fallbackTransport.get()).send(toEvent(loggingOptions, event));
    }
}
