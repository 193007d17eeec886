/*
 * Exposes one shared ObjectEncoder instance; its static block passes the field names "confidence"
 * and "languageCode" through a chain call with tag 1 and a build call with tag 2.
 */
package unnamed;

public final class ConfidenceLanguageEncoder implements ObjectEncoder {
    public static final ConfidenceLanguageEncoder INSTANCE = new ConfidenceLanguageEncoder();

    // Builds the field descriptors; the results are not kept.
    static {
        FieldDescriptor2 descriptor = FieldDescriptorFactory.ofName("confidence");
        Encoding3 encoding = Encoding3.DEFAULT;
        ProtoFieldBuilder.build(2, encoding, ProtoFieldBuilder.chain(1, encoding, descriptor, "languageCode"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        BoxLayouts.checkNotNull(obj);
        // The second argument must be an EncoderContext, otherwise this cast throws
        // ClassCastException.
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
