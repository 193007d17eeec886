/*
 * Message builder that keeps the default instance given to LiteMessageBuilder, returns it from
 * defaultInstance, and clones through cloneBuilder.
 */
package unnamed;

public final class MessageBuilder2 extends LiteMessageBuilder implements MessageLiteOrBuilder {
    public MessageBuilder2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public final GeneratedMessageLite defaultInstance() {
        return this.defaultInstance;
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }
}
