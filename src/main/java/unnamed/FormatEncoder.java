package unnamed;

public final class FormatEncoder implements ObjectEncoder {
    /**
     * One shared instance; the class keeps no per-instance state.
     */
    public static final FormatEncoder INSTANCE = new FormatEncoder();

    // registers the tagged field of this message
    static {
        DescriptorBuilder descriptor = FieldDescriptor2.of("format");
        // A single field: format under tag 1 with the default encoding.
        ProtoEncoderBuilder.tag(1, Encoding2.DEFAULT, descriptor);
    }

    @Override
    public final void encode(final Object value, final Object target) {
        Checks.checkNotNull(value);
        ProtoEncoderContext context = (ProtoEncoderContext) target;
        // always throws; the value is never written
        throw null;
    }
}
