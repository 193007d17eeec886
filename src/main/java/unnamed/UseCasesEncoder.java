package unnamed;

public final class UseCasesEncoder implements ObjectEncoder {
    /**
     * One shared instance; the class keeps no per-instance state.
     */
    public static final UseCasesEncoder INSTANCE = new UseCasesEncoder();

    // registers the tagged field of this message
    static {
        DescriptorBuilder descriptor = FieldDescriptor2.of("useCases");
        // The list form is used, so useCases is treated as a collection under tag 1.
        ProtoEncoderBuilder.tagList(1, ListEncoding.DEFAULT, descriptor);
    }

    @Override
    public final void encode(final Object value, final Object target) {
        Checks.checkNotNull(value);
        ProtoEncoderContext context = (ProtoEncoderContext) target;
        // always throws; the value is never written
        throw null;
    }
}
