/*
 * A message builder whose clone call returns cloneBuilder() and whose default-instance query
 * returns the inherited defaultInstance field.
 */
package unnamed;

public final class CloneableMessageLite extends MessageBuilder implements CloneableMessage {

    public CloneableMessageLite(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }

    @Override
    public final GeneratedMessage getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }
}
