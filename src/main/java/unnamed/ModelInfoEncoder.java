/*
 * Provides a singleton object encoder whose class initializer chains four field registrations
 * numbered 1 to 4 over name, type, version and featureLevel, using the default encoding.
 */
package unnamed;

public final class ModelInfoEncoder implements ObjectEncoder {
    public static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();

    static {
        FieldName fieldName = FieldNames.of("name");
        Encoding encoding = Encoding.DEFAULT;
        ProtoFields.addLastField(4, encoding, ProtoFields.addField(3, encoding, ProtoFields.addField(2, encoding, ProtoFields.addField(1, encoding, fieldName, "type"), "version"), "featureLevel"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The value is validated before the context argument is cast.
        ValueChecks.check(obj);
        ProtoEncoderContext protoEncoderContext = (ProtoEncoderContext) obj2;
        throw null;
    }
}
