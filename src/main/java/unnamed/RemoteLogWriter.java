/*
 * Encodes log events and hands them to a transport. The constructor initialises the transport
 * registry, fetches the backend for the default encoding and builds up to two sender providers.
 * handle picks a provider by the options' format, and encodeLogEvent turns the event into JSON
 * text or ProtoEncoder bytes. Every encoded event is sent with VERY_LOW priority.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public final class RemoteLogWriter implements LogEventHandler {
    public final LoggingOptions options;
    /**
     * Null unless the "json" encoding is supported, in which case it is built from factory
     * argument 0.
     */
    public Provider jsonSender;
    public final Provider sender;

    public RemoteLogWriter(Context context, LoggingOptions options) {
        this.options = options;
        Encoding encoding = Encoding.DEFAULT;
        // Must run before getInstance so the registry has the context when the backend is fetched.
        TransportRegistry.initialize(context);
        TransportBackend transportBackend = TransportRegistry.getInstance().getTransport(encoding);

        if (Encoding.SUPPORTED_ENCODINGS.contains(new EncodingName("json"))) {
            this.jsonSender = new Provider(new TransportFactory(transportBackend, 0));
        }
        this.sender = new Provider(new TransportFactory(transportBackend, 1));
    }

    /**
     * Mutates the event first: the builder's isJson follows the format, optionFlag is cleared, and
     * the builder is wrapped in ClientInfo as the payload. Only then is the event encoded.
     */
    public static EncodedEvent encodeLogEvent(LoggingOptions loggingOptions, FieldName log) {
        byte[] bArr;
        EventBuilder builder = (EventBuilder) log.builder;
        builder.isJson = loggingOptions.format == 0;
        builder.optionFlag = false;
        ((HttpRequest) log.event).payload = new ClientInfo(builder);
        try {
            EncoderSetup.initialize();
            LogEventEncoder protoLogEventEncoder;
            JsonConfig jsonConfig;
            EncoderConfig configurator = EncoderConfig.INSTANCE;
            String jsonStr;
            if (loggingOptions.format == 0) {
                LogEventEncoder jsonLogEventEncoder = new LogEventEncoder((HttpRequest) log.event);
                jsonConfig = new JsonConfig();
                configurator.configure(jsonConfig);
                // Members with null values are left out of the JSON output.
                jsonConfig.ignoreNullValues = true;
                StringWriter stringWriter = new StringWriter();
                try {
                    JsonEncoderWriter jsonEncoderWriter = new JsonEncoderWriter(stringWriter, jsonConfig.objectEncoders, jsonConfig.valueEncoders, jsonConfig.fallbackEncoder, jsonConfig.ignoreNullValues);
                    jsonEncoderWriter.encode(jsonLogEventEncoder);
                    jsonEncoderWriter.finish();
                    jsonEncoderWriter.jsonWriter.flush();
                } catch (IOException e) {
                }

                jsonStr = stringWriter.toString();
                bArr = jsonStr.getBytes("utf-8");
            } else {
                protoLogEventEncoder = new LogEventEncoder((HttpRequest) log.event);
                ConfigBuilder configBuilder = new ConfigBuilder();
                configurator.configure(configBuilder);
                // The encoder gets its own copies of the configured encoder maps.
                ProtoEncoder protoEncoder = new ProtoEncoder(new HashMap(configBuilder.objectEncoders), new HashMap(configBuilder.valueEncoders), configBuilder.fallbackEncoder);
                bArr = protoEncoder.encode(protoLogEventEncoder);
            }
            return new EncodedEvent(bArr, Priority.VERY_LOW);
        } catch (UnsupportedEncodingException e) {
            // Turns the checked UTF-8 exception into an unchecked one for callers.
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
    }

    @Override
    public final void handle(FieldName log) {
        // For format 0, an event is dropped without notice when jsonSender is null; every other
        // format uses sender.
        if (options.format == 0) {
            Provider jsonSender = this.jsonSender;
            if (jsonSender != null) {
                ((TransportSender) jsonSender.get()).send(encodeLogEvent(options, log));
            }
            return;
        }
        ((TransportSender) sender.get()).send(encodeLogEvent(options, log));
    }
}
