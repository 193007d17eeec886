package unnamed;

public abstract class ProtobufSchemaLoader {
    public static final int MAP_FIELD_SCHEMA;

    static {
        MAP_FIELD_SCHEMA = 0;
        try {
            // The instance is not kept; failures to load the class are ignored.
            MapSchema schema = (MapSchema) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception unused) {
        }
    }
}
